/*
 * Connects PromotionProfitActivity's annotated fields to views found under a source view and sends
 * clicks on the statistics link, back button and withdrawal button to its onViewClicked. The
 * one-argument constructor searches the activity's decor view. References to the three clickable
 * views are kept so unbind can detach their listeners. unbind also nulls every bound field and may
 * run only once; a second call throws IllegalStateException.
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

public class PromotionProfitActivity_ViewBinding implements Unbinder {
  private PromotionProfitActivity target;

  /**
   * Holds the statistics link view so unbind can clear its click listener; the two fields below do
   * the same for the back and withdrawal views.
   */
  private View view2131299452;

  private View view2131296407;

  private View view2131300057;

  @UiThread
  public PromotionProfitActivity_ViewBinding(PromotionProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionProfitActivity_ViewBinding(final PromotionProfitActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing under source, so the layout must contain
    // every one of these views; the string names the field in that error.
    target.totalV = Utils.findRequiredView(source, R.id.total_v, "field 'totalV'");
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.djsTv = Utils.findRequiredViewAsType(source, R.id.djs_tv, "field 'djsTv'", TextView.class);
    target.yjsTv = Utils.findRequiredViewAsType(source, R.id.yjs_tv, "field 'yjsTv'", TextView.class);
    target.ytxTv = Utils.findRequiredViewAsType(source, R.id.ytx_tv, "field 'ytxTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", FrameLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvWithdrawIncome = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_income, "field 'tvWithdrawIncome'", TextView.class);
    // The statistics link is both a field and a click target, so it is looked up once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_income_statistics, "field 'tvIncomeStatistics' and method 'onViewClicked'");
    target.tvIncomeStatistics = Utils.castView(view, R.id.tv_income_statistics, "field 'tvIncomeStatistics'", TextView.class);
    view2131299452 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // released on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_tv, "method 'onViewClicked'");
    view2131300057 = view;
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
    PromotionProfitActivity target = this.target;
    // target is cleared right after this check, which is what makes a second unbind fail here.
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
    target.tvTitleName = null;
    target.tvWithdrawIncome = null;
    target.tvIncomeStatistics = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131299452.setOnClickListener(null);
    view2131299452 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131300057.setOnClickListener(null);
    view2131300057 = null;
  }
}
