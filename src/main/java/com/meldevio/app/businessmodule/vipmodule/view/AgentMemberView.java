/*
 * A vertical panel that inflates agent_member_view and shows the dealer's profit along with counts
 * of sale orders and refunds. setDealerShop fills in the counts and the profit, then calls setEye.
 * setEye shows or masks the profit according to a flag in SystemConfigStorage, and a click on tv1
 * flips that flag. Clicks on the item rows open SaleOrderActivity or ServiceOrderActivity with a
 * target extra that names the status list to show, and income_view opens InComeActivity.
 */
package com.meldevio.app.businessmodule.vipmodule.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.activity.InComeActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.SaleOrderActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.ServiceOrderActivity;
import com.meldevio.app.businessmodule.vipmodule.bean.Member;

public class AgentMemberView extends LinearLayout {

    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.num1_tv)
    TextView num1Tv;
    @BindView(R.id.num2_tv)
    TextView num2Tv;
    @BindView(R.id.num3_tv)
    TextView num3Tv;
    @BindView(R.id.num4_tv)
    TextView num4Tv;
    @BindView(R.id.num5_tv)
    TextView num5Tv;
    @BindView(R.id.num6_tv)
    TextView num6Tv;
    @BindView(R.id.num7_tv)
    TextView num7Tv;
    @BindView(R.id.num8_tv)
    TextView num8Tv;
    /**
     * The context given at construction; setDealerShop reads drawables and colors through it.
     */
    private Context mContext;
    /**
     * The last non-null profit text, kept so that setEye can put it back after masking.
     */
    private String dealerProfit;


    /**
     * Two-argument constructor, so the view can be created from an XML layout; orientation is set
     * before inflating so that the child views stack vertically.
     */
    public AgentMemberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.setOrientation(VERTICAL);
        initView();

    }

    private void initView() {
        // The layout is inflated into this view itself, and the binding must come after it because
        // ButterKnife looks the ids up in the inflated views.
        LayoutInflater.from(getContext()).inflate(R.layout.agent_member_view, this);
        ButterKnife.bind(this);

        // The same Utils.setDin treatment is applied to all eight count views and to the total.
        Utils.setDin(num1Tv, getContext());
        Utils.setDin(num2Tv, getContext());
        Utils.setDin(num3Tv, getContext());
        Utils.setDin(num4Tv, getContext());
        Utils.setDin(num5Tv, getContext());
        Utils.setDin(num6Tv, getContext());
        Utils.setDin(num7Tv, getContext());
        Utils.setDin(num8Tv, getContext());
        Utils.setDin(totalTv, getContext());
    }

    /**
     * item2 and item5 both pass pending_review, but to different activities, so the same target
     * string stands for a different list on each screen.
     */
    @OnClick({R.id.income_view, R.id.item1_v, R.id.item2_v, R.id.item8_v, R.id.item3_v, R.id.tv1, R.id.item4_v, R.id.item5_v,R.id.item6_v, R.id.item7_v})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.income_view:
                getContext().startActivity(new Intent(getContext(), InComeActivity.class));
                break;
            case R.id.item1_v:
                startSaleOrderActivity("dealer_pend_count");
                break;
            case R.id.item2_v:
                startSaleOrderActivity("pending_review");
                break;
            case R.id.item3_v:
                startSaleOrderActivity("dealer_ship_count");
                break;
            case R.id.item4_v:
                startSaleOrderActivity("dealer_complete_count");
                break;
            case R.id.item5_v:
                startServiceOrderActivity("pending_review");
                break;
            case R.id.item6_v:
                startServiceOrderActivity("pending_refund");
                break;
            case R.id.item7_v:
                startServiceOrderActivity("refunded");
                break;
            case R.id.item8_v:
                startSaleOrderActivity("dealer_paid_count");
                break;
            case R.id.tv1:
                // toggle whether the profit amount is shown
                boolean open = SystemConfigStorage.getInstance().isOpen();
                // The flag is kept in SystemConfigStorage rather than in this view, and setEye
                // redraws from it right away.
                SystemConfigStorage.getInstance().setOpen(!open);
                setEye();
                break;
        }
    }

    /**
     * The target extra selects which status list the opened activity shows;
     * startServiceOrderActivity uses the same key.
     */
    private void startSaleOrderActivity(String target) {
        Intent intent = new Intent(getContext(), SaleOrderActivity.class);
        intent.putExtra("target", target);
        getContext().startActivity(intent);
    }

    private void startServiceOrderActivity(String target) {
        Intent intent = new Intent(getContext(), ServiceOrderActivity.class);
        intent.putExtra("target", target);
        getContext().startActivity(intent);
    }

    /**
     * sellerOrderNum is read without a null check, so it must be non-null. A null dealerProfit
     * keeps the earlier profit, and a null sellerRefundNum leaves the refund counts as they were.
     */
    public void setDealerShop(Member.SellerOrderNumBean sellerOrderNum, String dealerProfit, Member.SellerRefundNumBean sellerRefundNum) {
        if (dealerProfit != null) {
            this.dealerProfit = dealerProfit;
            // setEye at the end of this method writes totalTv again, so this text stays only while
            // the eye is open.
            totalTv.setText(this.dealerProfit);
        }

        //待审核订单
        if ("0".equals(sellerOrderNum.getDealer_wait_audit()) || TextUtils.isEmpty(sellerOrderNum.getDealer_wait_audit())){
            // A count of "0" or an empty one gets a plain white background and dark text; any
            // other value, e.g. "3", gets the bg_message_num badge with white text.
            num2Tv.setBackground(mContext.getResources().getDrawable(R.color.white));
            num2Tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }else {
            num2Tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_message_num));
            num2Tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        num2Tv.setText(sellerOrderNum.getDealer_wait_audit());
        // These four order counts are shown as received, without the badge styling.
        num8Tv.setText(sellerOrderNum.getDealer_paid_count());
        num1Tv.setText(sellerOrderNum.getDealer_pend_count());
        num3Tv.setText(sellerOrderNum.getDealer_ship_count());
        num4Tv.setText(sellerOrderNum.getDealer_complete_count());

        // The refund counts use the same badge rule as the pending-audit count.
        if (sellerRefundNum != null) {
            if ("0".equals(sellerRefundNum.getRefund_wait_approve_count()) || TextUtils.isEmpty(sellerRefundNum.getRefund_wait_approve_count())){
                num5Tv.setBackground(mContext.getResources().getDrawable(R.color.white));
                num5Tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }else {
                num5Tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_message_num));
                num5Tv.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            num5Tv.setText(sellerRefundNum.getRefund_wait_approve_count());

            if ("0".equals(sellerRefundNum.getRefund_wait_pay_count()) || TextUtils.isEmpty(sellerRefundNum.getRefund_wait_pay_count())){
                num6Tv.setBackground(mContext.getResources().getDrawable(R.color.white));
                num6Tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }else {
                num6Tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_message_num));
                num6Tv.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            num6Tv.setText(sellerRefundNum.getRefund_wait_pay_count());
            // The count of finished refunds gets no badge styling.
            num7Tv.setText(sellerRefundNum.getRefund_done_count());
        }

        // Runs last so that a masked state overrides the profit text just set.
        setEye();
    }

    /**
     * With the flag open, tv1 gets the open-eye icon and the total shows the profit at 23sp with
     * the unit visible. With it closed, tv1 gets the closed-eye icon, the total shows "*** ***" at
     * 15sp and the unit is hidden. If no profit has been stored yet, the open state shows empty
     * text.
     */
    private void setEye() {
        boolean open = SystemConfigStorage.getInstance().isOpen();
        if (open) {
            tv1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_open_eyes, 0);
            totalTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
            totalTv.setText(dealerProfit);
            unitTv.setVisibility(VISIBLE);
        } else {
            tv1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_close_eyes, 0);
            totalTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            totalTv.setText("*** ***");
            unitTv.setVisibility(GONE);
        }
    }
}
