/*
 * Lets the user edit one saved shipping address. The screen is opened with the address as a
 * serialized "bean" extra and an "isPurchase" flag, fills the form from the bean, and sends the
 * edited fields through the presenter's updateAddress, closing when that succeeds. The region can
 * be set in two ways. One is AddressSelectDialog, where each chosen level asks the presenter for
 * its children and getAddressList feeds them back into the dialog. The other is pasted free text
 * that the presenter recognizes into region, person, phone and detail. A contact picked from the
 * system contacts app can also fill the name and phone. areaId, address1 to address3 and mPositon
 * are shared by the dialog callbacks, the presenter callbacks and the save check.
 */
package com.meldevio.app.businessmodule.minemodule.address;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.City;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.baselibrary.bean.address.UpdateAddressBean;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.address.contract.EditAddressContract;
import com.meldevio.app.businessmodule.minemodule.address.contract.EditAddressPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;

public class EditAddressActivity extends FCBusinessActivity<EditAddressPresenter> implements EditAddressContract.View {
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tag_tel)
    TextView tagTel;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tag_area)
    TextView tagArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tag_default)
    TextView tagDefault;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.et_text_content)
    EditText etTextContent;

    /**
     * Seeded from the bean at start and read again from the form on each save tap, so save always
     * sends what is on screen.
     */
    String uname;
    String uphone;
    String address;
    /**
     * Name and number read from a picked contact; with several numbers, usernumber ends as the
     * last phone row read.
     */
    private String username;
    private String usernumber;
    RxPermissions rxPermissions;
    private AddressSelectDialog dialog;
    /**
     * Grade stamped onto every City built in getAddressList. It is set just before each region
     * request, so a response is tagged with the level that was asked for.
     */
    private String mPositon = "3";
    /**
     * Id of the lowest chosen region sent with the update. It starts as the saved area id and is
     * replaced by a dialog pick or by the recognized county code; save refuses to run while it is
     * empty.
     */
    private String areaId;
    /**
     * Names joined into tvArea. address1 and address2 come from dialog grades "4" and "5" or from
     * the recognized province and city, and address3 comes from the final pick or the recognized
     * county.
     */
    String address1;
    String address2;
    String address3;
    /**
     * Record being edited: its sh_id picks the record on update, and its sh_is_default flag is
     * written directly by the checkbox.
     */
    private AddressBean.DataBean.ShItemsBean itemsBean;
    /**
     * Handed to AddressSelectDialog; overwritten from the intent at start, so the "0" default
     * becomes null when the extra is absent.
     */
    private String isPurchase = "0";


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle(getString(R.string.edit_address));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_add_new_address;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        isPurchase = getIntent().getStringExtra("isPurchase");
        // The bean is dereferenced right below, so this screen must be started with a "bean" extra
        // or it throws a NullPointerException.
        itemsBean = (AddressBean.DataBean.ShItemsBean) getIntent().getSerializableExtra("bean");
        etName.setText(itemsBean.getSh_full_name());
        etAddressDetail.setText(itemsBean.getSh_address());
        etPhone.setText(itemsBean.getSh_mobile());
        tvArea.setText(itemsBean.getSh_province() + " " + itemsBean.getSh_city() + " " + itemsBean.getSh_area());
        tvArea.setTextColor(Color.parseColor("#141922"));
        rxPermissions = new RxPermissions(this);
        // The flag stored in itemsBean is what save sends, so toggling the box changes the default
        // flag of the update.
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    itemsBean.setSh_is_default("1");
                } else {
                    itemsBean.setSh_is_default("0");
                }
            }
        });
        // Seeding from the bean lets a save without touching the area keep the original area id.
        areaId = itemsBean.getSh_area_id();
        address = itemsBean.getSh_address();
        uname = itemsBean.getSh_full_name();
        uphone = itemsBean.getSh_mobile();
        // Only the string "1" counts as default; any other value, null included, leaves the box
        // unchecked.
        if ("1".equals(itemsBean.getSh_is_default())) {
            cbCheck.setChecked(true);
        } else {
            cbCheck.setChecked(false);
        }
    }

    @Override
    protected void onPause() {
        hideSoftInput(etPhone);
        super.onPause();
    }

    /**
     * One handler for all six clickable views, which the view binding wires with a debouncing
     * listener.
     */
    @OnClick({R.id.tv_save, R.id.rl_right, R.id.tv_area, R.id.ll_choose_area, R.id.tv_empty, R.id.tv_identify})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Checks run in a fixed order and stop at the first failure with a toast: empty
                // detail, detail format, missing area id, empty name, then phone format.
                address = etAddressDetail.getText().toString().trim();
                uname = (etName.getText()).toString().trim();
                uphone = (etPhone.getText()).toString().trim();
                if (TextUtils.isEmpty(address)) {
                    showToast(getString(R.string.address_cannot_be_empty));
                    return;
                }
                if (!UtilCollection.isAddress(address)) {
                    showToast(getString(R.string.address_format_error));
                    return;
                }
                if (TextUtils.isEmpty(areaId)) {
                    showToast(getString(R.string.please_select_area));
                    return;
                }
                if (TextUtils.isEmpty(uname)) {
                    showToast(getString(R.string.please_fill_consignee));
                    return;
                }
                if (!StringsUtils.isPhoneNum(uphone)) {
                    showToast(getString(R.string.wrong_format_phone_number));
                    return;
                }
                // Spaces are removed from the detail only here, after validation ran on the
                // trimmed text, so "12 Main St" is checked as typed and sent as "12MainSt".
                mPresenter.updateAddress(itemsBean.getSh_id(), areaId, address.replace(" ", ""), itemsBean.getSh_is_default(), uname, uphone);
                break;
            case R.id.rl_right:
                // The picker starts only once READ_CONTACTS is granted, and its result comes back
                // to onActivityResult with request code 0.
                rxPermissions.requestEach(Manifest.permission.READ_CONTACTS).subscribe(permission -> {
                    if (permission.granted) {
                        Intent i = new Intent(Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(i, 0);
                    } else {
                        boolean b = permission.shouldShowRequestPermissionRationale;
                    }
                });
                break;
            case R.id.tv_area:
            case R.id.ll_choose_area:
                openAreaDialog();
                break;
            case R.id.tv_empty:
                etTextContent.setText("");
                break;
            case R.id.tv_identify:
                // The text is not trimmed, so input made only of spaces passes this check and is
                // sent.
                if (TextUtils.isEmpty(etTextContent.getText().toString())) {
                    showToast(getString(R.string.please_enter_identification_content));
                    return;
                }
                mPresenter.identificationAddress(etTextContent.getText().toString());
                break;
        }
    }

    /**
     * A new dialog is built on each open, and getAddressList writes into the dialog field, so
     * region lists always reach the dialog opened last.
     */
    private void openAreaDialog() {
        dialog = new AddressSelectDialog(mContext, isPurchase);
        dialog.setOnSelectListener(new AddressSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(String grade, String parentId, String name) {
                mPositon = grade;
                mPresenter.getRegionList(parentId);
                if ("4".equals(grade)) {
                    address1 = name;
                } else if ("5".equals(grade)) {
                    address2 = name;
                }
            }

            @Override
            public void onSelected(String areaId, String name) {
                EditAddressActivity.this.areaId = areaId;
                address3 = name;
                tvArea.setText(address1 + " " + address2 + " " + address3);
                dialog.dismiss();

            }
        });
        dialog.show();
        // Reset after show so the root list, requested with parent "0", is tagged grade "3"
        // whatever an earlier load left in mPositon.
        mPositon = "3";
        mPresenter.getRegionList("0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is read; a cancelled picker leaves the form as it was.
        if (resultCode == RESULT_OK) {
            //处理 朋友返回的联系人信息（URI）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    getUserInfo(data);
                } else {
                    getUserInfo(data);
                }
            } else {
                getUserInfo(data);
            }
        }
    }

    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    void getUserInfo(Intent data) {
        ContentResolver contentResolver = getContentResolver();
        Cursor query = managedQuery(data.getData(), null, null, null, null);
        // Returns with no change if the query gives no cursor or no rows.
        if (query == null) return;
        query.moveToFirst();
        if (!query.isFirst()) return;
        username = query.getString(query.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));

        /**
         *  获取电话号码
         */
        String contactId = query.getString(query.getColumnIndex(ContactsContract.PhoneLookup._ID));
        Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
        // A contact with no phone rows leaves both fields untouched, since the name is only
        // written inside the loop.
        if (phone == null) return;
        while (phone.moveToNext()) {
            usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            etName.setText(username);
            etPhone.setText(usernumber.replace(" ", ""));
        }
        phone.close();
    }

    @Override
    public void addAddressFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void audateAddressSuccess(UpdateAddressBean.DataBean dataBean) {
        finish();
    }

    @Override
    public void getAddressList(AddressListBean.DataBean dataBean) {
        ArrayList<City> list = new ArrayList<>();
        for (AddressListBean.DataBean.ShItemsBean shItemsBean : dataBean.getSh_items()) {
            City city = new City();
            city.setGrade(mPositon);
            city.setId(shItemsBean.getSh_id());
            city.setName(shItemsBean.getSh_name());
            list.add(city);
        }
        dialog.setCities(list);
    }

    @Override
    public void identificationAddressSucceed(IdentificationAddressBean.DataBean dataBean) {
        // Recognition replaces the area id and all three region names together, even empty ones,
        // while person, phone and detail are overwritten only when recognized.
        areaId = dataBean.getCounty_code();
        address1 = dataBean.getProvince();
        address2 = dataBean.getCity();
        address3 = dataBean.getCounty();
        tvArea.setText(address1 + " " + address2 + " " + address3);
        // The area text gets the filled-in color when at least one region name came back.
        if (!TextUtils.isEmpty(dataBean.getProvince()) || !TextUtils.isEmpty(dataBean.getCity()) || !TextUtils.isEmpty(dataBean.getCounty())) {
            tvArea.setTextColor(Color.parseColor("#141922"));
        }
        if (!TextUtils.isEmpty(dataBean.getPerson())) {
            etName.setText(dataBean.getPerson());
        }
        if (!TextUtils.isEmpty(dataBean.getMobile())) {
            etPhone.setText(dataBean.getMobile());
        }
        if (!TextUtils.isEmpty(dataBean.getDetail())) {
            etAddressDetail.setText(dataBean.getDetail());
        }
    }

    @Override
    public void identificationAddressFailed(String msg) {
        // Clears the commit loading state before showing the error message.
        baseHiddenCommitLoading();
        showToast(msg);
    }
}
