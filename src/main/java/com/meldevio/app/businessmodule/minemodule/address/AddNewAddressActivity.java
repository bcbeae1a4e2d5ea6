/*
 * Lets the user enter a recipient name, phone, detail address and area, then submits them through
 * the presenter. An intent extra "isGiving" equal to "1" switches to a gift-recipient mode. That
 * mode has its own submit button, no default toggle, and returns the new address to the caller.
 * The area is picked level by level in AddressSelectDialog. Each pick asks the presenter for child
 * regions, and the presenter answers through getAddressList. Alternatively, pasted text is sent
 * for identification and the parsed fields are filled in. A contact can also be picked to fill the
 * name and phone. Presenter results arrive through the contract's success and failure callbacks.
 */
package com.meldevio.app.businessmodule.minemodule.address;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddResultBean;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.City;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.address.contract.AddNewAddressContract;
import com.meldevio.app.businessmodule.minemodule.address.contract.AddNewAddressPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 新增、编辑收货地址activity
 */
@RuntimePermissions
public class AddNewAddressActivity extends FCBusinessActivity<AddNewAddressPresenter> implements AddNewAddressContract.View {

    @BindView(R.id.address_default_view)
    RelativeLayout defaultView;
    Intent mIntent;
    /**
     * address1 to address3 hold the area names shown in tvArea. In gift mode they are copied into
     * the result as province, city and area. They are filled either by the dialog or by
     * identification.
     */
    String address1;
    String address2;
    String address3;
    /**
     * Rebuilt on every openAreaDialog call. getAddressList writes into it, so region lists must
     * only arrive after a dialog has been opened.
     */
    private AddressSelectDialog dialog;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.zsq_address_commit)
    TextView zsq_address_commit;//赠送时用到的提交

    private String default_address ="0";//是否为默认地址 0是非 1是

    /**
     * Final region id, required before saving. It comes from onSelected or from the identified
     * county code.
     */
    String cityId;

    @BindView(R.id.et_text_content)
    EditText etTextContent;

    private boolean isGiving=false;//是否为赠送收货地址


    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    private String username;
    private String usernumber;
    RxPermissions rxPermissions;
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.tag_default)
    TextView tagDefault;
    /**
     * Grade stamped onto every City built in getAddressList. It is "3" for the top-level list and
     * takes the dialog's position for each later list.
     */
    private String mPositon="3";
    private String isPurchase="0";



    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.edit_address));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        // Overwrites the "0" default. It becomes null when the extra is absent, and the value is
        // passed unchanged to AddressSelectDialog.
        isPurchase=getIntent().getStringExtra("isPurchase");

        String isGivingFlag= getIntent().getStringExtra("isGiving");
        // Only the exact string "1" turns on gift mode. A missing or empty extra, or any other
        // value, keeps the normal mode.
        if (isGivingFlag!=null&& isGivingFlag.length()>0&& isGivingFlag.equals("1"))
        {
            isGiving=true;
        }
        // Gift mode hides the default-address row and the normal save button and shows
        // zsq_address_commit. Both buttons run the same submit path.
        if (isGiving)
        {
            mNavigationBar.setTitle(getString(R.string.add_recipient_address));
            defaultView.setVisibility(View.GONE);
            zsq_address_commit.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
        }else {
            mNavigationBar.setTitle(getString(R.string.add_new_address));
            defaultView.setVisibility(View.VISIBLE);
            zsq_address_commit.setVisibility(View.GONE);
        }

        etName.setHintTextColor(Color.parseColor("#999FAA"));
        etPhone.setHintTextColor(Color.parseColor("#999FAA"));
        etAddressDetail.setHintTextColor(Color.parseColor("#999FAA"));



        rxPermissions = new RxPermissions(AddNewAddressActivity.this);
        // Keeps default_address in step with the checkbox as the string flag the presenter
        // expects.
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    default_address="1";
                }else {
                    default_address="0";
                }
            }
        });
    }


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_add_new_address;
    }


    @OnClick({R.id.tv_save,R.id.tv_area,R.id.ll_choose_area,R.id.rl_right, R.id.zsq_address_commit,R.id.tv_empty,R.id.tv_identify})
    void onClick(View view){
        switch (view.getId()){
            case R.id.ll_choose_area:
               openAreaDialog();
                break;
            case R.id.tv_empty:
                etTextContent.setText("");
                break;
            case R.id.tv_identify:
                // Identification needs non-empty text. Otherwise a toast is shown and nothing is
                // sent.
                if(TextUtils.isEmpty(etTextContent.getText().toString())){
                    showToast(getString(R.string.please_enter_identification_content));
                    return;
                }
                mPresenter.identificationAddress(etTextContent.getText().toString());
                break;
            case R.id.tv_save:
            // Checks run in this order: detail address present, detail address format, area
            // chosen, name present, phone format. The first failure shows its toast and returns
            // before the loading indicator appears.
            case R.id.zsq_address_commit: {//添加地址
                String address=etAddressDetail.getText().toString().trim();
                String name=etName.getText().toString().trim();
                String phone=etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(address)){
                    showToast(getString(R.string.address_cannot_be_empty));
                    return;
                }

                if(!UtilCollection.isAddress(address)){
                    showToast(getString(R.string.address_format_error));
                    return;
                }
                if(TextUtils.isEmpty(cityId)){
                    showToast(getString(R.string.please_select_area));
                    return;
                }
                if(TextUtils.isEmpty(name)){
                    showToast(getString(R.string.please_fill_consignee));
                    return;
                }
                if(!StringsUtils.isPhoneNum(phone)){
                    showToast(getString(R.string.wrong_format_phone_number));
                    return;
                }
                baseShowCommitLoading(getString(R.string.loading));
                // Spaces are removed from the detail address only. The name and phone are sent
                // trimmed but otherwise as typed.
                mPresenter.addNewAddress(cityId,address.replace(" ",""),default_address,name,phone);
                break;
            }
            case R.id.tv_area:
                openAreaDialog();
                break;

            case R.id.rl_right:
                // Asks for READ_CONTACTS at runtime. Once it is granted, the contact picker opens
                // with request code 0. When it is denied, no message is shown here.
                rxPermissions.requestEach(Manifest.permission.READ_CONTACTS).subscribe(permission -> {
                    if (permission.granted) {
                        Intent intents = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intents, 0);
                    } else {
                        boolean shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale;
                    }

                });


                break;
        }


    }

    /**
     * Opens a fresh dialog, then loads the top level, so the first list belongs to this dialog.
     */
    private void openAreaDialog(){
        dialog = new AddressSelectDialog(mContext,isPurchase);
        dialog.setOnSelectListener(new AddressSelectDialog.OnSelectListener() {
            /**
             * @param position 区域级别
             * @param fatherId 区域父级id
             * @param name 区域名字
             */
            @Override
            public void onSelect(String position, String fatherId, String name) {
                // Records the level of the tapped entry and fetches its children. Only the names
                // of level "4" and level "5" picks are kept, in address1 and address2.
                mPositon=position;
                mPresenter.getRegionList(fatherId);
                if ("4".equals(position)){
                    address1=name;
                }
                else if ("5".equals(position)){
                    address2=name;
                }

            }

            /**
             * @param cityId 地址id
             * name 地址名字
             */
            @Override
            public void onSelected(String cityId,String name) {//省市区街道选择完
                // Last level chosen. The id becomes cityId, the label is rebuilt from all three
                // names, and the dialog closes.
                AddNewAddressActivity.this.cityId=cityId;
                address3=name;
                tvArea.setText(address1+" "+address2+" "+address3);
                tvArea.setTextColor(Color.parseColor("#141922"));
                dialog.dismiss();
            }
        });
        dialog.show();
        // Resets the grade before requesting the children of root id "0". Reopening the dialog
        // therefore starts again from the top even after a deeper pick.
        mPositon="3";
        mPresenter.getRegionList("0");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK result is read as a picked contact.
        // Every branch below ends in getUserInfo.
        if (resultCode == Activity.RESULT_OK) {
            //判断是否有权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    mIntent = data;
                    getUserInfo(data);
                } else {
                    getUserInfo(data);
                }
            } else {
                getUserInfo(data);
            }
        }

    }

    @Override
    protected void onPause() {
        // Hides the keyboard before the activity leaves the foreground.
        hideSoftInput(etPhone);
        super.onPause();
    }


    @OnShowRationale({Manifest.permission.READ_CONTACTS})
    void showAllowRead(final PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage(getString(R.string.read_contact_permissions)).setPositiveButton(getString(R.string.determine),
                (dialog, button) -> request.proceed()).setNegativeButton(getString(R.string.cancel), (dialog, button) -> request.cancel()).show();

    }

    @OnPermissionDenied(value = {Manifest.permission.READ_CONTACTS})
    void showDeniedForContact() {
        Toast.makeText(this, getString(R.string.refuse), Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain(value = {Manifest.permission.READ_CONTACTS})
    void showNeverAskForContact() {
        Toast.makeText(this, getString(R.string.don_ask_again), Toast.LENGTH_SHORT).show();
    }


    @NeedsPermission({Manifest.permission.READ_CONTACTS})
    void getUserInfo(Intent data) {
        ContentResolver reContentResolverol = getContentResolver();
        Uri contactData = data.getData();
        Cursor cursor = managedQuery(contactData, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor != null && cursor.moveToFirst()) {
                    username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                }
                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                //得到联系人号码
                Cursor phone = reContentResolverol.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + " = ?", new String[]{contactId}, null);
                while (phone != null && phone.moveToNext()) {
                    usernumber = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    etName.setText(username);
                    etPhone.setText(usernumber.replace(" ",""));
                }
                if (phone != null) {
                    phone.close();
                }
            }
        }
    }

    @Override
    public void getAddressList(AddressListBean.DataBean data) {//获取省市区街道dialog数据

        ArrayList<City> list=new ArrayList<>();
        for (AddressListBean.DataBean.ShItemsBean item:data.getSh_items())
        {
            City city=new City();
            city.setGrade(mPositon);
            city.setId(item.getSh_id());
            city.setName(item.getSh_name());
            list.add(city);
        }
        dialog.setCities(list);

    }

    @Override
    public void addAddressSuccess(AddResultBean.DataBean data) {//添加收货地址成功
        baseHiddenCommitLoading();
        if (isGiving)
        {
            showToast(getString(R.string.submit_succeed));
            Observable.just("s").delay(2, TimeUnit.SECONDS)
                    .subscribe(num -> {
                        finish();
                    });
            String address=etAddressDetail.getText().toString().trim();
            String name=etName.getText().toString().trim();
            String phone=etPhone.getText().toString().trim();
            AddressBean.DataBean.ShItemsBean shItemsBean=new AddressBean.DataBean.ShItemsBean();
            shItemsBean.setSh_id(data.getSh_address_id());
            shItemsBean.setSh_mobile(phone);
            shItemsBean.setSh_full_name(name);
            shItemsBean.setSh_address(address);
            shItemsBean.setSh_city_id(cityId);
            if (address1!=null)
                shItemsBean.setSh_province(address1);
            if (address2!=null)
                shItemsBean.setSh_city(address2);
            if (address3!=null)
                shItemsBean.setSh_area(address3);
            Intent it = new Intent();
            it.putExtra("default_address",shItemsBean);
            setResult(120, it);
            finish();
        }else {
            showToast(getString(R.string.add_address_succeed));
            Observable.just("s").delay(2, TimeUnit.SECONDS)
                    .subscribe(num -> {
                        finish();
                    });
            finish();
        }
    }

    @Override
    public void addAddressFailed(String msg) {//添加地址失败
        baseHiddenCommitLoading();
        showToast(msg);
    }


    @Override
    public void identificationAddressSucceed(IdentificationAddressBean.DataBean data) {
        // The region id and the three names are always replaced, even with empty values. The area
        // text turns dark only if at least one name is non-empty. Name, phone and detail fields
        // are overwritten only by non-empty values.
        cityId=data.getCounty_code();
        address1=data.getProvince();
        address2=data.getCity();
        address3=data.getCounty();
        tvArea.setText(address1+" "+address2+" "+address3);
        if (!TextUtils.isEmpty(data.getProvince())||!TextUtils.isEmpty(data.getCity())||!TextUtils.isEmpty(data.getCounty()))
            tvArea.setTextColor(Color.parseColor("#141922"));
        if(!TextUtils.isEmpty(data.getPerson())){
            etName.setText(data.getPerson());
        }
        if(!TextUtils.isEmpty(data.getMobile())){
            etPhone.setText(data.getMobile());

        }
        if(!TextUtils.isEmpty(data.getDetail())){
            etAddressDetail.setText(data.getDetail());
        }

    }

    @Override
    public void identificationAddressFailed(String msg) {
        baseHiddenCommitLoading();
        showToast(msg);
    }


}
