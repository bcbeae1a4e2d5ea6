/*
 * Shows the income detail of a task-type reward. The presenter loads the record for the "id" extra
 * and calls getDetailSuccess, which fills in the amount, rebuilds the tip rows and inflates one
 * view per mission with that mission's products nested inside. Both containers are cleared before
 * they are filled, so a retry from the error view replaces the rows instead of adding more. Rows
 * whose value is empty are hidden through setRow.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.redpack.contract.RedPackedDetailContract;
import com.meldevio.app.businessmodule.minemodule.redpack.contract.RedPackedDetailPresenter;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.coupon.beans.RedPackedDetailsBean;

/**
 * 任务类（page_type 4 及以上）向日葵币收入详情：数量、说明和完成任务的明细（邀请的好友、订单、签到天数、
 * 是否通过及原因、涉及的商品）。extras: id、title_type、type。
 */
public class RedPackedDetailTaskActivity extends FCBusinessActivity<RedPackedDetailPresenter> implements RedPackedDetailContract.View {

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_red_packed_task_detail;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("收入详情");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The same request, with the same id and 0, is sent again from onClickPageStateErrorView.
        mPresenter.getRedPackedOrderDetail(getBundleString("id"), 0);
    }

    @Override
    public void getDetailSuccess(RedPackedDetailsBean detail) {
        // A null detail leaves every view as the layout defines it.
        if (detail == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_red_pack_pay)).setText("+" + detail.getSh_amount());
        LinearLayout llTips = findViewById(R.id.ll_tips);
        // Clearing first stops a second successful load from adding the tips a second time.
        llTips.removeAllViews();
        if (detail.getSh_tip() != null) {
            for (RedPackedDetailsBean.ShTipBean tip : detail.getSh_tip()) {
                View itemView = View.inflate(mContext, R.layout.item_cash_detail, null);
                ((TextView) itemView.findViewById(R.id.tv_tag)).setText(tip.getSh_title());
                TextView tvDesc = itemView.findViewById(R.id.tv_desc);
                tvDesc.setText(tip.getSh_content());
                // Only tips that carry a url become links: they are tinted and open that url in
                // BridgeActivity. Tips without a url stay plain text.
                if (!TextUtils.isEmpty(tip.getSh_url())) {
                    tvDesc.setTextColor(0xff7399e5);
                    tvDesc.setOnClickListener(v -> startActivitry(BridgeActivity.class, new String[]{"url", tip.getSh_url()}));
                }
                llTips.addView(itemView);
            }
        }
        LinearLayout llMissions = findViewById(R.id.ll_missions);
        llMissions.removeAllViews();
        // The tips above are already filled and the mission container has just been cleared, so a
        // null mission list leaves that section empty.
        if (detail.getSh_mission() == null) {
            return;
        }
        for (RedPackedDetailsBean.ShMissionBean mission : detail.getSh_mission()) {
            View itemView = View.inflate(mContext, R.layout.item_red_packed_mission, null);
            setRow(itemView, R.id.tv_nick, "好友：", mission.getSh_nick_name());
            setRow(itemView, R.id.tv_time, "时间：", mission.getSh_invite_time());
            setRow(itemView, R.id.tv_order_no, "订单号：", mission.getSh_order_no());
            setRow(itemView, R.id.tv_sign_days, "签到天数：", mission.getSh_sign_day_num());
            // The status value is never empty, so this row is always visible. Only a pass value of
            // exactly "1" reads 已通过; any other value, null included, reads 未通过.
            setRow(itemView, R.id.tv_status, "", "1".equals(mission.getSh_pass()) ? "已通过" : "未通过");
            setRow(itemView, R.id.tv_reason, "原因：", mission.getSh_reason());
            // Products go into the container inside this mission's own view, so each mission lists
            // only its own products.
            LinearLayout llProducts = itemView.findViewById(R.id.ll_products);
            if (mission.getSh_list() != null) {
                for (RedPackedDetailsBean.ShTaskProductBean product : mission.getSh_list()) {
                    View productView = View.inflate(mContext, R.layout.item_red_packed_product, null);
                    GlideUtil.displayRoundImage(mContext, product.getSh_image(), productView.findViewById(R.id.iv_good), 4);
                    ((TextView) productView.findViewById(R.id.tv_title)).setText(product.getSh_name());
                    // Each key-value pair gets a trailing space and the result is trimmed, so
                    // pairs 颜色/红 and 尺码/L become "颜色：红 尺码：L".
                    String details = "";
                    if (product.getSh_detail() != null) {
                        for (RedPackedDetailsBean.ShDetailBean d : product.getSh_detail()) {
                            details += d.getSh_key() + "：" + d.getSh_value() + " ";
                        }
                    }
                    ((TextView) productView.findViewById(R.id.tv_skus)).setText(details.trim());
                    ((TextView) productView.findViewById(R.id.tv_price)).setText("¥" + product.getSh_price());
                    ((TextView) productView.findViewById(R.id.tv_gos_num)).setText("x" + product.getSh_num());
                    llProducts.addView(productView);
                }
            }
            llMissions.addView(itemView);
        }
    }

    /**
     * An empty value hides its row.
     */
    private void setRow(View itemView, int id, String label, String value) {
        TextView tv = itemView.findViewById(id);
        // A null value is joined as the text "null", but that row is already hidden, so the text
        // is never seen.
        tv.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        tv.setText(label + value);
    }

    /**
     * Nothing is done here on failure. The request is retried through onClickPageStateErrorView.
     */
    @Override
    public void getDetailFailed() {
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Sends the first request again with the same id. On success both lists are rebuilt from
        // empty.
        mPresenter.getRedPackedOrderDetail(getBundleString("id"), 0);
    }
}
