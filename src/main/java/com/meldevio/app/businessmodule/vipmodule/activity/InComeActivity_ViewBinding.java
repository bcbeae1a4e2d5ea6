/*
 * Connects the income activity to its layout: the constructor finds each required view by ID,
 * stores it in the activity's fields, and attaches click listeners to three views. Each of those
 * listeners forwards to the activity's onViewClicked. unbind reverses this by clearing the
 * activity's fields and detaching the listeners, and it may be called only once. The binding's own
 * fields keep the clickable views so that unbind can reach them, even when the activity has no
 * field for them.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.R;

/**
 * Holds the activity and the clickable views between binding and unbinding, so one instance serves
 * exactly one bind/unbind cycle.
 */
public class InComeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private com.meldevio.app.businessmodule.vipmodule.activity.InComeActivity target;

    /**
     * Kept only so unbind can remove the listener, because back_iv and withdrawal_tv have no
     * matching field on the activity.
     */
    private View tvIncomeStatisticsView;
    private View backIvView;
    private View withdrawalTvView;

    @UiThread
    public InComeActivity_ViewBinding(com.meldevio.app.businessmodule.vipmodule.activity.InComeActivity target) {
        // Uses the window's decor view as the search root, so IDs are looked up across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InComeActivity_ViewBinding(final com.meldevio.app.businessmodule.vipmodule.activity.InComeActivity target, View source) {
        this.target = target;

        // Stored as a plain View with no type check, unlike the fields below, which are cast to
        // the declared widget class.
        target.totalV = Utils.findRequiredView(source, R.id.total_v, "field 'totalV'");
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        target.djsTv = Utils.findRequiredViewAsType(source, R.id.djs_tv, "field 'djsTv'", TextView.class);
        target.yjsTv = Utils.findRequiredViewAsType(source, R.id.yjs_tv, "field 'yjsTv'", TextView.class);
        target.ytxTv = Utils.findRequiredViewAsType(source, R.id.ytx_tv, "field 'ytxTv'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", FrameLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.dzfTv = Utils.findRequiredViewAsType(source, R.id.dzf_tv, "field 'dzfTv'", TextView.class);
        target.yzfTv = Utils.findRequiredViewAsType(source, R.id.yzf_tv, "field 'yzfTv'", TextView.class);
        View view;
        // The description names both the field and the method, so the error raised when the ID is
        // absent points at both bindings.
        view = Utils.findRequiredView(source, R.id.tv_income_statistics, "field 'tvIncomeStatistics' and method 'onViewClicked'");
        // castView checks the view found above against TextView, reusing the same lookup for the
        // field and the click binding.
        target.tvIncomeStatistics = Utils.castView(view, R.id.tv_income_statistics, "field 'tvIncomeStatistics'", TextView.class);
        tvIncomeStatisticsView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // posted, so rapid taps trigger onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for its click, so nothing is written to the activity here.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawal_tv, "method 'onViewClicked'");
        withdrawalTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        com.meldevio.app.businessmodule.vipmodule.activity.InComeActivity target = this.target;
        // A second unbind reaches this point with target already null and fails instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalV = null;
        target.totalTv = null;
        target.djsTv = null;
        target.yjsTv = null;
        target.ytxTv = null;
        target.tabLayout = null;
        target.appbar = null;
        target.viewPager = null;
        target.barView = null;
        target.img = null;
        target.dzfTv = null;
        target.yzfTv = null;
        target.tvIncomeStatistics = null;

        // Removing the listeners drops the views' reference to the activity held through the
        // anonymous listener classes.
        tvIncomeStatisticsView.setOnClickListener(null);
        tvIncomeStatisticsView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        withdrawalTvView.setOnClickListener(null);
        withdrawalTvView = null;
    }
}
