/*
 * Shows the detail page for one cash-out record: it reads the record id from the launch bundle,
 * asks the presenter for the record, and fills the page when the presenter calls showData. The
 * record's status code decides which optional rows stay on screen. Tapping the underlined service
 * link opens a Sobot customer-service chat. If loading fails, the error view's retry sends the
 * same request again with the stored id.
 */
package com.meldevio.app.businessmodule.minemodule.cash.detail;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.cash.bean.CashDetailBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.CashInfoBean;
import com.meldevio.app.businessmodule.minemodule.cash.contract.CashInfoContract;
import com.meldevio.app.businessmodule.minemodule.cash.contract.CashInfoPresenter;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

public class CashPayInfoActivity extends FCBusinessActivity<CashInfoPresenter> implements CashInfoContract.View {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_cash_no)
    TextView tvCashNo;
    @BindView(R.id.ll_invoice_type)
    LinearLayout llInvoiceType;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_verify_time)
    TextView tvVerifyTime;
    @BindView(R.id.ll_verify_time)
    LinearLayout llVerifyTime;

    @BindView(R.id.tv_remit_time)
    TextView tvRemitTime;
    @BindView(R.id.ll_remit_time)
    LinearLayout llRemitTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ll_personal_id)
    LinearLayout llPersonalId;
    @BindView(R.id.tv_personal_id)
    TextView tvPersonalId;

    @BindView(R.id.service_txt0)
    TextView service_txt0;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.service_layout)
    View service_layout;
    /**
     * Record id from the "id" bundle extra, kept so the retry in onClickPageStateErrorView can
     * repeat the request.
     */
    String id;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_cash_pay_info;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("提现详情");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Underline and anti-aliasing are set on the TextView's own Paint, so they apply to every
        // draw of the service link.
        service.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        service.getPaint().setAntiAlias(true); //抗锯齿
        // The id must be read before the request, because getBalanceCashInfo receives it directly;
        // a missing extra passes whatever getBundleString returns for an absent key.
        id = getBundleString("id");
        mPresenter.getBalanceCashInfo(id);
    }

    @Override
    public void showData(CashInfoBean.DataBean dataBean) {
        tvAccountName.setText(dataBean.getSh_real_name());
        tvAccountNum.setText(dataBean.getSh_acount());
        tvApplyTime.setText(dataBean.getSh_create_at());
        tvCashNo.setText(dataBean.getSh_cash_no());
        tvRemitTime.setText(dataBean.getSh_done_at());
        tvVerifyTime.setText(dataBean.getSh_verify_at());
        // The amount is shown with a leading minus sign, so the text reads as money leaving the
        // balance.
        tv.setText("-" + StringsUtils.keep2num(dataBean.getSh_amount()));
        tvStatus.setText(dataBean.getSh_status_label());
        tvReason.setText(dataBean.getSh_refuse_resaon());
        // The personal-id row is only hidden here, never shown again, so it stays visible only
        // when the layout starts it visible.
        if (!TextUtils.isEmpty(dataBean.getSh_id_card_no())) {
            tvPersonalId.setText(dataBean.getSh_id_card_no());
        } else {
            llPersonalId.setVisibility(View.GONE);
        }
        // Unlike the id row, the real-name row is set explicitly both ways, so its visibility
        // follows the latest data.
        if (!TextUtils.isEmpty(dataBean.getSh_real_name())) {
            llRealName.setVisibility(View.VISIBLE);
            tvRealName.setText(dataBean.getSh_real_name());
        } else {
            llRealName.setVisibility(View.GONE);
        }

        // Each case only hides rows, except llReason in case "3". A status outside "0" to "4" hits
        // no case and leaves every row as the layout defines it. Both the container and its
        // TextView are hidden where they appear together.
        switch (dataBean.getSh_status()) {
            // Status "0" hides the remit, reason and verify rows and replaces the service hint
            // text with the message that the review result will be given soon.
            case "0":
                llRemitTime.setVisibility(View.GONE);
                llReason.setVisibility(View.GONE);
                llVerifyTime.setVisibility(View.GONE);
                tvRemitTime.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
                tvVerifyTime.setVisibility(View.GONE);
                service_txt0.setText("审核结果会尽快给出");
                break;
            // Status "1" keeps the verify-time row and hides the remit and reason rows.
            case "1":
                llRemitTime.setVisibility(View.GONE);
                llReason.setVisibility(View.GONE);
                tvRemitTime.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
                break;
            // Status "2" keeps the remit-time row, hides the reason and verify rows, and also
            // hides the whole service area.
            case "2":
                llReason.setVisibility(View.GONE);
                llVerifyTime.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
                service_layout.setVisibility(View.GONE);
                break;
            // Status "3" is the only case that forces the reason row visible; it also hides the
            // remit and verify rows and the service area.
            case "3":
                llRemitTime.setVisibility(View.GONE);
                llReason.setVisibility(View.VISIBLE);
                llVerifyTime.setVisibility(View.GONE);
                tvRemitTime.setVisibility(View.GONE);
                service_layout.setVisibility(View.GONE);
                break;
            // Status "4" keeps the reason row and service area and hides the remit and verify
            // rows.
            case "4":
                llRemitTime.setVisibility(View.GONE);
                llVerifyTime.setVisibility(View.GONE);
                tvRemitTime.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.service})
    void onClick(View v){
        switch (v.getId()){
            case R.id.service:
                Information information = SobotManager.getBaseInfo();
                // The title display mode is set before the chat starts, so the chat screen opens
                // with the default title mode.
                SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                SobotApi.startSobotChat(mContext, information);
                break;
        }
    }

    @Override
    public void baseShowError() {
        super.baseShowError();
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // The retry repeats the first request with the id saved in requireInitUIAndData.
        mPresenter.getBalanceCashInfo(id);
    }

    @Override
    public void showCashDetailData(CashDetailBean.DataBean dataBean) {

    }
}
