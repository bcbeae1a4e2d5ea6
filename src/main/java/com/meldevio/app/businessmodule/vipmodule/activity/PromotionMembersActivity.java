/*
 * Shows the VIP center's promoted-members screen as a static page: it sets a fixed title and a
 * layout and loads no data.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.os.Bundle;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;

///VIP中心的推广会员
public class PromotionMembersActivity extends FCBusinessActivity {
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // The title is a string literal rather than a string resource, so it does not change with
        // the device language.
        navigationBar.setTitle("推广会员");
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_promotion_member;
    }

    /**
     * Left empty, so the screen shows only what activity_promotion_member declares.
     */
    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

    }
}
