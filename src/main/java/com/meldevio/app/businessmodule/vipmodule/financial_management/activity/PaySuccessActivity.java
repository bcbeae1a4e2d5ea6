/*
 * Shows a result screen whose text and buttons depend on two intent extras, which the router
 * injects before setup. When msg is empty, the layout's defaults stay unless isLading is "1"; in
 * that case the description changes, the order-list button is hidden and the home button is
 * recolored. A non-empty msg replaces the description and leaves only the acknowledge button
 * visible. Every button closes the screen, and the home button first navigates to the main route.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;

@Route(path = "/pay/success")
public class PaySuccessActivity extends FCBaseActivity {
    @BindView(R.id.pay_success_desc)
    TextView paySuccessDesc;
    @BindView(R.id.pay_success_order_list)
    TextView paySuccessOrderList;
    @BindView(R.id.pay_success_home)
    TextView paySuccessHome;
    @BindView(R.id.pay_success_know)
    TextView paySuccessKnow;

    @Autowired(name = "is_lading")
    String isLading = "";
    @Autowired(name = "msg")
    String msg;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle("申请成功").setLineHidden(true);

    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // msg takes precedence: when msg has text, isLading is not checked at all.
        if (TextUtils.isEmpty(msg)) {
            // Calling equals on the literal keeps this check null-safe when the extra was absent.
            if ("1".equals(isLading)) {
                paySuccessDesc.setText("恭喜你, 订单提仓成功!");
                paySuccessOrderList.setVisibility(View.GONE);
                paySuccessHome.setTextColor(getResources().getColor(R.color.white));
                paySuccessHome.setBackgroundColor(getResources().getColor(R.color.color_333333));
            }
        } else {
            paySuccessDesc.setText(msg);
            paySuccessHome.setVisibility(View.GONE);
            paySuccessOrderList.setVisibility(View.GONE);
            paySuccessKnow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_purchase_pay_success;
    }

    @OnClick({R.id.pay_success_order_list, R.id.pay_success_home, R.id.pay_success_know})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_success_order_list:
                finish();
                break;
            case R.id.pay_success_home:
                // Navigation to the main route starts before finish() closes this screen.
                ARouter.getInstance().build("/index/MainActivity").navigation();
                finish();
                break;
            case R.id.pay_success_know:
                finish();
                break;
        }
    }
}
