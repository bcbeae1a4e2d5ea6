/*
 * Screen where the user picks a courier and enters a tracking number for a return, then submits
 * both through the presenter. The courier choices arrive asynchronously from getShipmentItems into
 * list, and taps on the courier row do nothing until then. In edit mode the saved courier and
 * number are prefilled. A successful submit broadcasts "aftersale_refresh", returns RESULT_OK and
 * closes the screen.
 */
package com.meldevio.app.modules.aftersale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.contract.AddReturnLogistContract;
import com.meldevio.app.modules.aftersale.contract.AddReturnLogistPresenter;
import com.meldevio.app.widget.TitlebarView;

import java.util.List;

/**
 * 填写退货物流：选择快递公司、填写快递单号。extras: refund_id (after-sale id, or the shipment id
 * when type is "order"), type, update ("1" edits the saved shipment_company / shipment_code /
 * track_no).
 */
public class AddReturnLogistActivity extends BaseActivity<AddReturnLogistPresenter> implements AddReturnLogistContract.View {
    private TextView tvCompany;
    private EditText etNo;

    /**
     * company and code are the chosen courier's name and code. Both stay null until they are
     * picked or prefilled, and only company is checked before submit.
     */
    private String refundId, type, company, code;
    private List<ShipmentsBean.DataBean.ShShipmentCompanysBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addlogist);
        TitlebarView titleBar = findViewById(R.id.title_bar);
        tvCompany = findViewById(R.id.tv_reason);
        etNo = findViewById(R.id.et_no);
        // Both the row and its label open the picker.
        findViewById(R.id.rl_choose).setOnClickListener(this::onClick);
        tvCompany.setOnClickListener(this::onClick);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onClick);
        refundId = getBundleString("refund_id");
        type = getBundleString("type");
        titleBar.setTitle("1".equals(getBundleString("update")) ? "修改物流信息" : "填写退货物流");
        titleBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // In edit mode the courier name, its code and the tracking number come from the extras.
        if ("1".equals(getBundleString("update"))) {
            company = getBundleString("shipment_company");
            code = getBundleString("shipment_code");
            etNo.setText(getBundleString("track_no"));
        }
        // The placeholder shows when no courier name is set, including edit mode with an empty
        // saved name.
        tvCompany.setText(TextUtils.isEmpty(company) ? "请选择快递公司" : company);
        // Loaded on every create; the picker only works once showShipments has stored the result.
        mPresenter.getShipmentItems();
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
            case R.id.tv_reason:
                // Before the list arrives, or if it came back empty, the tap is ignored with no
                // message.
                if (list == null || list.isEmpty()) {
                    return;
                }
                ShipmentDialog dialog = new ShipmentDialog(mContext, list);
                // The dialog's choice replaces the name and the code together and updates the
                // label.
                dialog.setOnConfirmListener((name, shCode) -> {
                    company = name;
                    code = shCode;
                    tvCompany.setText(name);
                });
                dialog.show();
                break;
            case R.id.tv_confirm:
                // The number is trimmed, so spaces alone count as empty.
                String trackNo = etNo.getText().toString().trim();
                // The courier is checked before the number, so when both are missing only the
                // courier prompt shows.
                if (TextUtils.isEmpty(company)) {
                    showToast("请选择快递公司");
                    return;
                }
                if (TextUtils.isEmpty(trackNo)) {
                    showToast("请填写物流单号");
                    return;
                }
                show_progressDialog();
                mPresenter.submit(type, refundId, company, code, trackNo);
                break;
        }
    }

    @Override
    public void showShipments(List<ShipmentsBean.DataBean.ShShipmentCompanysBean> list) {
        this.list = list;
    }

    @Override
    public void showResult(boolean success, String msg) {
        // The progress dialog closes and the message shows for both outcomes; on failure the
        // screen stays open for another try.
        dismiss_progressDialog();
        showToast(msg);
        if (success) {
            // Posted before the result is set and the screen closes, so listeners on RxBus for
            // this string are notified first.
            RxBus.$().post("aftersale_refresh");
            setResult(RESULT_OK);
            finish();
        }
    }
}
