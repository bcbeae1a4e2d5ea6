/*
 * Connects UnfreezeActivity to its layout. The constructor looks up each view by id and assigns it
 * to the activity's fields. It also routes clicks on rl_back to target.onClick. Missing ids make
 * findRequiredView throw during binding. unbind clears the fields and the listener, and may be
 * called only once.
 */
package com.meldevio.app.modules.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.R;

public class UnfreezeActivity_ViewBinding implements Unbinder {
  private UnfreezeActivity target;

  /**
   * Keeps the rl_back view so unbind can detach its listener.
   */
  private View view2131298251;

  @UiThread
  public UnfreezeActivity_ViewBinding(UnfreezeActivity target) {
    // The one-argument form binds against the activity window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnfreezeActivity_ViewBinding(final UnfreezeActivity target, View source) {
    this.target = target;

    View view;
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvTotalExpenses = Utils.findRequiredViewAsType(source, R.id.tv_total_expenses, "field 'tvTotalExpenses'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131298251 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfreezeActivity target = this.target;
    // Because the target is nulled below, a second unbind is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTotalIncome = null;
    target.tvTotalExpenses = null;
    target.tvTitle = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
  }
}
