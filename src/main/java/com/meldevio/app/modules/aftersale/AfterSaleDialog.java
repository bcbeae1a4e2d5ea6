/*
 * The constructor turns the refund detail's ButtonArrBean flags into an operate code and a title
 * before onCreate lays out the dialog. On confirm it checks the reason and the return address,
 * packs reason and address_id into a JSON string, and hands that to the listener together with the
 * refund id. An address picked elsewhere comes back through updateAddress.
 */
package com.meldevio.app.modules.aftersale;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.aftersale.NewRefundDetailsBean;
import com.meldevio.app.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家处理售后：确认所点的操作（通过、拒绝、收货、退款…）。拒绝类操作（isLower）须填写原因，
 * 审核通过退货时带上退货地址（可改选）。确认后把售后单 id、操作和操作数据（JSON）交给监听者。
 */
public class AfterSaleDialog extends Dialog {

    public interface OnClickAfterSaleListener {
        void clickUpdateAddress();

        void clickConfirm(String refundId, String operate, String operateData);
    }

    private final NewRefundDetailsBean data;
    private final boolean isLower;
    private final OnClickAfterSaleListener listener;
    /**
     * Both stay empty when no flag is set, which gives an empty title and an empty operate code on
     * confirm.
     */
    private String operate = "", title = "";
    /**
     * Stays empty until updateAddress runs; the default address shown in onCreate does not set it.
     */
    private String addressId = "";
    private TextView tvAddress;

    public AfterSaleDialog(@NonNull Activity activity, NewRefundDetailsBean data, boolean isLower, OnClickAfterSaleListener listener) {
        super(activity, R.style.MyDialog);
        this.data = data;
        this.isLower = isLower;
        this.listener = listener;
        // The operation is the last flag the detail screen set, in the order it checks them.
        NewRefundDetailsBean.ButtonArrBean b = data.buttonArr;
        // Example: if isClickMoneyRefuseApproveBtn and isClickMoneyPassApproveBtn are both true,
        // the later call wins and operate becomes "money_pass_approve" with the title 审核通过.
        pick(b.isClickMoneyRefuseApproveBtn, "money_refuse_approve", "审核拒绝");
        pick(b.isClickMoneyPayConfirmBtn, "money_pay_confirm", "确认退款");
        pick(b.isClickProductRefuseApproveBtn, "product_refuse_approve", "审核拒绝");
        pick(b.isClickProductReceiveRefuseBtn, "product_receive_refuse", "拒绝收货");
        pick(b.isClickProductPayConfirmBtn, "product_pay_confirm", "确认退款");
        pick(b.isClickMoneyPassApproveBtn, "money_pass_approve", "审核通过");
        pick(b.isClickMoneyPayRefuseBtn, "money_pay_refuse", "拒绝退款");
        pick(b.isClickProductPassApproveBtn, "product_pass_approve", "审核通过");
        pick(b.isClickProductWaitShipmentCancelBtn, "product_wait_shipment_cancel", "用户协商取消");
        pick(b.isClickProductReceiveConfirmBtn, "product_receive_confirm", "确认收货");
        pick(b.isClickProductPayRefuseBtn, "product_pay_refuse", "拒绝退款");
        pick(b.isClickMoneyBehalfPassApproveBtn, "money_behalf_pass_approve", "审核通过");
        pick(b.isClickProductCustodyPassApproveBtn, "product_custody_pass_approve", "审核通过");
    }

    /**
     * Overwrites only when clicked is true, so an unset flag never clears an earlier match.
     */
    private void pick(boolean clicked, String operate, String title) {
        if (clicked) {
            this.operate = operate;
            this.title = title;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_after_sale);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText("退款金额：¥" + data.refundAmount);
        EditText etReason = findViewById(R.id.et_reason);
        // The field is hidden when isLower is false, so the reason sent is whatever text it holds,
        // normally empty.
        etReason.setVisibility(isLower ? View.VISIBLE : View.GONE);
        // Approving a return needs the address the goods go back to; the seller's default is shown.
        View viewAddress = findViewById(R.id.view_address);
        tvAddress = findViewById(R.id.tv_address);
        // Only product_pass_approve shows the address block; the other approvals do not.
        viewAddress.setVisibility("product_pass_approve".equals(operate) ? View.VISIBLE : View.GONE);
        // The default address shows only when it is present with a non-empty address line.
        if (data.sellerAddress != null && !TextUtils.isEmpty(data.sellerAddress.address)) {
            tvAddress.setText(data.sellerAddress.fullName + " " + data.sellerAddress.mobile + "\n" + data.sellerAddress.address);
        }
        // The dialog only reports the tap; the caller chooses the address and then calls
        // updateAddress.
        findViewById(R.id.tv_change_address).setOnClickListener(v -> listener.clickUpdateAddress());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String reason = etReason.getText().toString().trim();
            if (isLower && TextUtils.isEmpty(reason)) {
                ToastUtil.showToast("请输入拒绝原因");
                return;
            }
            // The check tests the label text, not addressId, so a shown default address passes.
            if (viewAddress.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvAddress.getText())) {
                ToastUtil.showToast("请选择退货地址");
                return;
            }
            // Both keys are always written, empty strings included.
            JSONObject operateData = new JSONObject();
            try {
                operateData.put("reason", reason);
                operateData.put("address_id", addressId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog stays open here; closing it after confirm is left to the listener.
            listener.clickConfirm(data.id, operate, operateData.toString());
        });
    }

    /**
     * The return address chosen in the address list replaces the default one.
     */
    public void updateAddress(String addressId, String fullName, String mobile, String address) {
        // tvAddress is assigned in onCreate, so this must be called after the dialog has been
        // shown.
        this.addressId = addressId;
        tvAddress.setText(fullName + " " + mobile + "\n" + address);
    }
}
