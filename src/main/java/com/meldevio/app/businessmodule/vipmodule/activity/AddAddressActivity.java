/*
 * Collects a new shipping address on a full-screen form: a region picked step by step through
 * AddressSelectDialog, a street detail, a recipient name and a phone number. The dialog and the
 * presenter take turns. Each pick in the dialog asks the presenter for the next region list, and
 * getAddressList turns the answer into City items for the dialog, tagging them with the level
 * stored in mPositon beforehand. Submitting checks the four inputs and sends them through
 * addNewAddress, and addAddressSuccess then records the refund address as set and closes. Every
 * exit goes through finish, which clears the user manager's isShowAfterAddress flag.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddResultBean;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.City;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.address.AddressSelectDialog;
import com.meldevio.app.businessmodule.minemodule.address.contract.AddNewAddressContract;
import com.meldevio.app.businessmodule.minemodule.address.contract.AddNewAddressPresenter;

import java.util.ArrayList;

public class AddAddressActivity extends FCBusinessActivity<AddNewAddressPresenter> implements AddNewAddressContract.View {

    /**
     * Names of the first two region levels picked; address3 holds the final one, and all three are
     * joined with spaces into the region text.
     */
    String address1;
    String address2;
    String address3;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.street_edit)
    EditText streetEdit;
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.tel_tv)
    EditText telTv;
    /**
     * Level stamped on every City built from the next region list, so it must be set before each
     * getRegionList call; "3" is the level of the first list.
     */
    private String mPositon = "3";
    /**
     * Id of the final region picked, sent as the region of the new address.
     */
    private String as_id="";
    private AddressSelectDialog dialog;
    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_add_address;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to match its parent in both width and height.
        Window window=this.getWindow();
        WindowManager.LayoutParams param=window.getAttributes();
        param.width= WindowManager.LayoutParams.MATCH_PARENT;
        param.height= WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(param);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
        // fullScreen runs here, together with hiding the stock navigation bar.
        fullScreen();
    }
    private void openAreaDialog() {
        // A new dialog is built on each open and kept in the field that getAddressList fills and
        // addAddressSuccess dismisses.
        dialog = new AddressSelectDialog(this,"0");
        dialog.setOnSelectListener(new AddressSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(String position, String id, String name) {
                // For each intermediate pick, the level is recorded before its children are
                // requested. A pick at level "4" or "5" also stores its name, so picks A at 4, B
                // at 5 and then final C give the region text "A B C".
                mPositon = position;
                mPresenter.getRegionList(id);
                if ("4".equals(position)) {
                       address1=name;
                } else if ("5".equals(position)) {
                      address2=name;
                }
            }

            @Override
            public void onSelected(String id, String name) {
                // Final pick: closes the dialog, keeps the id for submission and writes the joined
                // names into the region text.
                dialog.dismiss();
                as_id=id;
                address3=name;
                addressTv.setText(address1+" "+address2+" "+address3);
            }
        });

        dialog.show();
        // Starts the chain at the first level: level "3" with parent id "0".
        mPositon = "3";
        mPresenter.getRegionList("0");
    }

    @Override
    public void getAddressList(AddressListBean.DataBean dataBean) {
        // Each returned item becomes a City carrying the current level and the item's id and name,
        // and the whole list is then passed to the dialog.
        ArrayList<City> list = new ArrayList<>();
        for (AddressListBean.DataBean.ShItemsBean bean : dataBean.getSh_items()) {
            City city = new City();
            city.setGrade(mPositon);
            city.setId(bean.getSh_id());
            city.setName(bean.getSh_name());
            list.add(city);
        }
        dialog.setCities(list);
    }

    @Override
    public void identificationAddressSucceed(IdentificationAddressBean.DataBean dataBean) {

    }

    @Override
    public void addAddressSuccess(AddResultBean.DataBean dataBean) {
        // On success, records that a refund address exists, shows a toast, clears the flag and
        // closes both the dialog and the screen.
        UserDataManager.getInstance().updateCheckRefundAddress(true);
        ToastUtil.showToast("提交成功");
        UserDataManager.getInstance().isShowAfterAddress = false;
        dialog.dismiss();
        finish();
    }

    @Override
    public void addAddressFailed(String errorMessage) {
        ToastUtil.showToast("提交失败");
    }

    @Override
    public void identificationAddressFailed(String errorMessage) {

    }

    @Override
    public void onBackPressed() {
        // Back and the close icon both set result code 50 before finishing.
        setResult(50);
        finish();
    }

    @OnClick({R.id.close_iv, R.id.ok_tv, R.id.address_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                setResult(50);
                finish();
                break;
            case R.id.ok_tv:
                // Checks run in the order region, street, name, phone; the first empty one shows
                // its prompt and stops, so only one missing field is reported per tap.
                if (addressTv.getText().toString().length() <= 0) {
                    ToastUtil.showToast("请选择所在地区");
                    return;
                }
                if (streetEdit.getText().toString().length() <= 0) {
                    ToastUtil.showToast("请输入详细地址");
                    return;
                }
                if (nameTv.getText().toString().length() <= 0) {
                    ToastUtil.showToast("请输入收件人姓名");
                    return;
                }
                if (telTv.getText().toString().length() <= 0) {
                    ToastUtil.showToast("请输入联系人电话");
                    return;
                }
                String address=streetEdit.getText().toString().trim();
                // The region goes as its id; spaces are stripped from the detail that is sent, and
                // the recipient's name and phone follow, as the address form sends them.
                mPresenter.addNewAddress(as_id,address.replace(" ",""),"1",nameTv.getText().toString(),telTv.getText().toString());
                break;
            case R.id.address_tv:
                openAreaDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_from_bottom);
        // Runs on every exit path, including success, back and close.
        UserDataManager.getInstance().isShowAfterAddress = false;
    }
    private void fullScreen() {
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | 0x00001000);
        }
    }
}
