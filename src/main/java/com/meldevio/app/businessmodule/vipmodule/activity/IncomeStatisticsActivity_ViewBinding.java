/*
 * Binds the statistics activity's bar, app bar, title, tab layout and pager fields to views in the
 * layout. It also sends clicks on back_iv to the activity's onViewClicked. unbind clears those
 * fields and that listener, and it fails if called again.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.R;

public class IncomeStatisticsActivity_ViewBinding implements Unbinder {
    private com.meldevio.app.businessmodule.vipmodule.activity.IncomeStatisticsActivity target;

    /**
     * Kept so unbind can detach the listener; the activity has no field for back_iv.
     */
    private View backIvView;

    @UiThread
    public IncomeStatisticsActivity_ViewBinding(com.meldevio.app.businessmodule.vipmodule.activity.IncomeStatisticsActivity target) {
        // Searches the whole window through the decor view, the root used when an activity binds
        // itself.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeStatisticsActivity_ViewBinding(final com.meldevio.app.businessmodule.vipmodule.activity.IncomeStatisticsActivity target, View source) {
        this.target = target;

        // Each lookup fails immediately if the ID is missing from the layout or the view has a
        // different type.
        target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", FrameLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIvView = view;
        // Debounced, so repeated quick taps on back_iv call onViewClicked, and therefore finish,
        // only once.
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
        com.meldevio.app.businessmodule.vipmodule.activity.IncomeStatisticsActivity target = this.target;
        // A null target means unbind has already run, so repeating it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barView = null;
        target.appbar = null;
        target.tvTitleName = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Detaching the listener breaks the view's link back to the activity through the anonymous
        // listener.
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
