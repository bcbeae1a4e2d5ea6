/*
 * Shows four account figures as text and routes taps on their rows to matching screens.
 * Construction inflates the layout and wires click listeners on the four rows; initView then
 * applies Utils.setDin to the four text fields, initData fills placeholder zeros, and refreshData
 * replaces them with values from order info. Every tap first checks Config.FROZEN, showing
 * FrozenDialog and stopping when it equals "2", then checks login through the UserDataManager
 * singleton and opens either the target screen or QuickLoginActivity.
 */
package com.meldevio.app.businessmodule.minemodule.index.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.meldevio.app.R;
import com.meldevio.app.base.FrozenDialog;
import com.meldevio.app.businessmodule.minemodule.point.PointActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.coupon.CouponActivity;

public class PersonDataView extends FrameLayout implements View.OnClickListener {
    private TextView tvRedpackMoney;
    private TextView tvYhqNo;
    private TextView tvCard;
    private LinearLayout llCash;
    private TextView tvCash;
    private LinearLayout llRedpack;
    private View llYhq;
    private FrameLayout llXfk;
    private ImageView ivCouponValidity;
    private ImageView ivGoldCoinValidity;

    public PersonDataView(@NonNull Context context) {
        super(context);
        // initUI needs the inflated children under this frame, so it has to follow the inflate.
        LayoutInflater.from(context).inflate(R.layout.layout_person_data, this);
        initUI();
    }

    public PersonDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_person_data, this);
        initUI();
    }

    /**
     * Only the four row containers receive this as click listener. llYhq is kept as a plain View
     * so any view type may carry that id, while the other lookups cast and throw
     * ClassCastException if the layout holds a different type.
     */
    private void initUI() {
        llCash = (LinearLayout) findViewById(R.id.ll_cash);
        llCash.setOnClickListener(this);
        tvCash = (TextView) findViewById(R.id.tv_cash);
        llRedpack = (LinearLayout) findViewById(R.id.ll_redpack);
        llRedpack.setOnClickListener(this);
        tvRedpackMoney = (TextView) findViewById(R.id.tv_redpack_money);
        llYhq = findViewById(R.id.ll_yhq);
        llYhq.setOnClickListener(this);
        tvYhqNo = (TextView) findViewById(R.id.tv_yhq_no);
        ivCouponValidity = (ImageView) findViewById(R.id.iv_coupon_validity);
        llXfk = (FrameLayout) findViewById(R.id.ll_xfk);
        llXfk.setOnClickListener(this);
        tvCard = (TextView) findViewById(R.id.tv_card);
        ivGoldCoinValidity = (ImageView) findViewById(R.id.iv_gold_coin_validity);
    }

    public void initView(){
        Utils.setDin(tvRedpackMoney,getContext());
        Utils.setDin(tvYhqNo,getContext());
        Utils.setDin(tvCard,getContext());
        Utils.setDin(tvCash,getContext());
    }

    /**
     * Puts placeholder text in the same four fields refreshData fills, leaving the two expiry
     * icons in whatever visibility they already had.
     */
    public void initData() {
        tvRedpackMoney.setText("0.00");
        tvYhqNo.setText("0");
        tvCard.setText("0");
        tvCash.setText("0.00");
    }

    /**
     * Values are shown exactly as the bean returns them, with no formatting or default; a null
     * string leaves a field empty rather than restoring the placeholder. Each expiry icon is shown
     * only when its flag is true and otherwise set to GONE, so it takes no space.
     */
    public void refreshData(CustomerOrderInfo.DataBean dataBean){
        tvRedpackMoney.setText(dataBean.getBupiao());
        tvYhqNo.setText(dataBean.getSalesrule_num());
        ivCouponValidity.setVisibility(dataBean.isIs_coupon_expire_flag() ? VISIBLE : GONE);
        ivGoldCoinValidity.setVisibility(dataBean.isGold_expire_flag() ? VISIBLE : GONE);
        tvCash.setText(dataBean.getBalance());
        tvCard.setText(dataBean.getIntegral());
    }

    /**
     * The frozen check comes before the login check in every branch, so the dialog appears even
     * for a logged-out user. The cash and redpack rows navigate by ARouter path with a new
     * FCBaseIntercept as navigation callback, while the coupon and card rows start activities
     * directly; CouponActivity gets no extras because null is passed as the pair array.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_cash) {
            if ("2".equals(Config.FROZEN)){
                FrozenDialog.showFrozen(getContext());
                return;
            }
            if (UserDataManager.getInstance().isSystemLogin()) {
                ARouter.getInstance().build("/mine/income").navigation(getContext(),new FCBaseIntercept());
            } else {
                startActivitryWithBundle(QuickLoginActivity.class,new String[][]{{"intentSource","我的"}});
            }
        } else if (v.getId() == R.id.ll_redpack) {
            if ("2".equals(Config.FROZEN)){
                FrozenDialog.showFrozen(getContext());
                return;
            }
            if (UserDataManager.getInstance().isSystemLogin()) {
                ARouter.getInstance().build("/mine/gongzhubi").navigation(getContext(),new FCBaseIntercept());
            } else {
                startActivitryWithBundle(QuickLoginActivity.class,new String[][]{{"intentSource","我的"}});
            }
        } else if (v.getId() == R.id.ll_yhq) {
            if ("2".equals(Config.FROZEN)){
                FrozenDialog.showFrozen(getContext());
                return;
            }
            if (UserDataManager.getInstance().isSystemLogin())
                startActivitryWithBundle(CouponActivity.class, null);
            else {
                startActivitryWithBundle(QuickLoginActivity.class,new String[][]{{"intentSource","我的"}});
            }
        } else if (v.getId() == R.id.ll_xfk) {
            if ("2".equals(Config.FROZEN)){
                FrozenDialog.showFrozen(getContext());
                return;
            }
            if (UserDataManager.getInstance().isSystemLogin())
                getContext().startActivity(new Intent(getContext(), PointActivity.class));
            else {
                startActivitryWithBundle(QuickLoginActivity.class,new String[][]{{"intentSource","我的"}});
            }
        }
    }

    /**
     * Same pair contract as the launcher in JoiningOrderListView: element 0 of each inner array is
     * the extra name, element 1 its value, and null skips extras entirely.
     */
    private void startActivitryWithBundle(@NonNull Class c,String[][] bundles) {
        Intent intent = new Intent(getContext(),c);
        Bundle bundle = new Bundle();
        if (bundles != null) {
            for (String[] value : bundles) {
                bundle.putString(value[0], value[1]);
            }
            intent.putExtras(bundle);
        }
        getContext().startActivity(intent);
    }
}
