/*
 * Lets the user enter a courier company and tracking number for an order and submit them through
 * the presenter. onCreate binds views, injects order_id and type, then requests delivery details
 * and the company list; showData fills the receiver and any existing express info and reveals the
 * page, while showShippingList stores the companies. Tapping the company row opens a picker for
 * result 295, whose chosen company code is kept in code. Confirm checks the number and code,
 * disables itself until showResult re-enables it, and closes the screen when the result is
 * successful.
 */
package com.meldevio.app.modules.purchase;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;
import com.dralabex.baselibrary.bean.purchase.DeliveryDetailBean;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.purchase.contract.PurchaseShippingContract;
import com.meldevio.app.modules.purchase.contract.PurchaseShippingPresenter;
import com.meldevio.app.widget.TitlebarView;

import java.io.Serializable;
import java.util.List;

@Route(path = "/purchase/PurchaseShippingActivity")
public class PurchaseShippingActivity extends BaseActivity<PurchaseShippingPresenter>
        implements PurchaseShippingContract.View {
    @BindView(R.id.purchase_shipping_bar)
    TitlebarView purchaseShippingBar;
    @BindView(R.id.purchase_shipping_root)
    LinearLayout purchaseShippingRoot;
    @BindView(R.id.purchase_shipping_name)
    TextView purchaseShippingName;
    @BindView(R.id.purchase_shipping_mobile)
    TextView purchaseShippingMobile;
    @BindView(R.id.purchase_shipping_address)
    TextView purchaseShippingAddress;
    @BindView(R.id.purchase_shipping_courier_company)
    TextView purchaseShippingCourierCompany;
    @BindView(R.id.purchase_shipping_courier_number)
    EditText purchaseShippingCourierNumber;
    @BindView(R.id.purchase_shipping_confirm)
    TextView purchaseShippingConfirm;
    @BindView(R.id.purchase_shipping_courier_company_layout)
    ConstraintLayout purchaseShippingCourierCompanyLayout;

    /**
     * Filled by ARouter injection from the "order_id" intent extra and passed to both presenter
     * requests.
     */
    @Autowired(name = "order_id")
    String orderId;
    /**
     * Passed unchanged to confirmShipping; defaults to 0 when the extra is absent.
     */
    @Autowired(name = "type")
    int type;
    /**
     * Stays null until showShippingList runs, which keeps the company picker closed.
     */
    private List<ShipmentsBean.DataBean.ShShipmentCompanysBean> list;
    /**
     * Carrier code sent with the confirmation; set either from existing express info or from the
     * picker.
     */
    private String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_shipping);
        ButterKnife.bind(this);
        // Injection has to come before the presenter calls below, because they read orderId
        // immediately.
        ARouter.getInstance().inject(this);
        mPresenter.getShippingData(orderId, "");
        mPresenter.getShippingList(0);
        purchaseShippingBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @OnClick({R.id.purchase_shipping_confirm, R.id.purchase_shipping_courier_company_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purchase_shipping_courier_company_layout:
                // A tap before the company list has arrived does nothing.
                if (list == null) {
                    return;
                }
                ARouter.getInstance().build("/purchase/LogisticsCompanyActivity")
                        .withSerializable("list", (Serializable) list)
                        .navigation(this, 295);
                break;
            case R.id.purchase_shipping_confirm:
                String number = purchaseShippingCourierNumber.getText().toString();
                // The tracking number is checked first, then the company code; each failure shows
                // a toast and returns without sending anything.
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showToast("请输入快递单号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请选择快递公司");
                    return;
                }
                // Disabled to block repeat submissions until showResult answers.
                purchaseShippingConfirm.setEnabled(false);
                mPresenter.confirmShipping(type, orderId, number, code);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the previous company and code
        // unchanged.
        if (requestCode == 295 && resultCode == RESULT_OK) {
            ShipmentsBean.DataBean.ShShipmentCompanysBean shShipmentCompanysBean = (ShipmentsBean.DataBean.ShShipmentCompanysBean) data.getSerializableExtra("bean");
            purchaseShippingCourierCompany.setText(shShipmentCompanysBean.getSh_name());
            // The dark colour marks a chosen value, against the grey placeholder colour used in
            // showData.
            purchaseShippingCourierCompany.setTextColor(Color.parseColor("#141922"));
            code = shShipmentCompanysBean.getSh_code();
        }
    }

    @Override
    public void showShippingList(List<ShipmentsBean.DataBean.ShShipmentCompanysBean> list) {
        // The reference is stored as is and later handed to the picker as a Serializable.
        this.list = list;
    }

    @Override
    public void showResult(boolean result, String msg) {
        // Re-enabled on both success and failure; only a successful result closes the screen.
        purchaseShippingConfirm.setEnabled(true);
        ToastUtil.showToast(msg);
        if (result) {
            finish();
        }
    }

    @Override
    public void showData(DeliveryDetailBean bean) {
        purchaseShippingName.setText(bean.getReceive_info().getName());
        purchaseShippingMobile.setText(bean.getReceive_info().getMobile());
        purchaseShippingAddress.setText(bean.getReceive_info().getAddress());
        if (bean.getExpress_info() != null) {
            // Taken even when the shipment name is empty, so a prefilled carrier code lets confirm
            // pass without opening the picker.
            code = bean.getExpress_info().getCarrier_code();
            // An empty name shows the placeholder prompt in grey; a present name shows it in the
            // dark colour.
            purchaseShippingCourierCompany.setText(TextUtils.isEmpty(bean.getExpress_info().getShipment_name()) ? "请选择快递公司" : bean.getExpress_info().getShipment_name());
            purchaseShippingCourierCompany.setTextColor(Color.parseColor(TextUtils.isEmpty(bean.getExpress_info().getShipment_name()) ? "#999faa" : "#141922"));
            purchaseShippingCourierNumber.setText(TextUtils.isEmpty(bean.getExpress_info().getTrack_no()) ? "" : bean.getExpress_info().getTrack_no());
        }
        // The page becomes visible only once the delivery details have arrived.
        purchaseShippingRoot.setVisibility(View.VISIBLE);
    }
}
