/*
 * Binds IncomeAndExpendActivity's header, tab layout, pager and total text fields, and routes back
 * clicks to its onClick. unbind releases them once and throws on a repeat call.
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

public class IncomeAndExpendActivity_ViewBinding implements Unbinder {
  private IncomeAndExpendActivity target;

  private View view7f09005b;

  @UiThread
  public IncomeAndExpendActivity_ViewBinding(IncomeAndExpendActivity target) {
    // For an activity, views are looked up from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeAndExpendActivity_ViewBinding(final IncomeAndExpendActivity target, View source) {
    this.target = target;

    View view;
    // viewHead is bound as a plain View with no type check, unlike the other fields.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvTotalExpenses = Utils.findRequiredViewAsType(source, R.id.tv_total_expenses, "field 'tvTotalExpenses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f09005b = view;
    // Debounced, so repeat taps in quick succession are dropped before they reach onClick.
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
    IncomeAndExpendActivity target = this.target;
    // target is cleared on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTotalIncome = null;
    target.tvTotalExpenses = null;

    // Removes the listener registered in the constructor before dropping the reference.
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
  }
}
