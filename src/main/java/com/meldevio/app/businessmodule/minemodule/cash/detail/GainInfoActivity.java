/*
 * Shows one wallet income or expense record: the navigation bar setup reads the type extra and
 * titles the page, init requests the detail by the id extra, and the answer fills in the signed
 * amount, the type reason and one row per tip. A tap on the error view repeats the same request.
 */
package com.meldevio.app.businessmodule.minemodule.cash.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.cash.bean.CashDetailBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.CashInfoBean;
import com.meldevio.app.businessmodule.minemodule.cash.contract.CashInfoContract;
import com.meldevio.app.businessmodule.minemodule.cash.contract.CashInfoPresenter;

/**
 * 钱包收入（type "1"）或支出（type "2"）记录的详情，按 extra "id" 读取。
 */
public class GainInfoActivity extends FCBusinessActivity<CashInfoPresenter> implements CashInfoContract.View {
    /**
     * Set while the navigation bar is built, so that step must run before any detail arrives; the
     * sign of the amount depends on it.
     */
    private boolean isGain;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_gain_info;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // Only "1" counts as income; "2", any other value or an absent extra all read as expense.
        isGain = "1".equals(getBundleString("type"));
        navigationBar.setTitle(isGain ? "收入详情" : "支出详情");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        mPresenter.getBalanceDetail(getBundleString("id"));
    }

    @Override
    public void showCashDetailData(CashDetailBean.DataBean dataBean) {
        TextView tvAmount = findViewById(R.id.tv_amount);
        Utils.setDin(tvAmount, this);
        // Example: sh_amount "12.50" shows as "+12.50" for income and "-12.50" for expense.
        tvAmount.setText((isGain ? "+" : "-") + dataBean.getSh_amount());
        ((TextView) findViewById(R.id.tv_type)).setText(dataBean.getSh_type_reason());
        LinearLayout llCon = findViewById(R.id.ll_con);
        // Old rows are cleared first, so a second answer after a retry does not stack rows.
        llCon.removeAllViews();
        if (dataBean.getSh_tip() != null) {
            for (CashDetailBean.ShTipBean tip : dataBean.getSh_tip()) {
                View itemView = View.inflate(mContext, R.layout.item_cash_detail, null);
                ((TextView) itemView.findViewById(R.id.tv_tag)).setText(tip.getSh_title());
                ((TextView) itemView.findViewById(R.id.tv_desc)).setText(tip.getSh_content());
                llCon.addView(itemView);
            }
        }
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        mPresenter.getBalanceDetail(getBundleString("id"));
    }

    /**
     * Withdrawal records open CashPayInfoActivity instead.
     */
    @Override
    public void showData(CashInfoBean.DataBean dataBean) {
    }
}
