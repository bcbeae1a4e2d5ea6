/*
 * Connects MonthlyIncomeFragment to its layout. The constructor looks up five required views by
 * id, stores them in the fragment's fields, and attaches a debouncing click listener to the month
 * selector that forwards to onViewClicked. unbind reverses this and can run only once per binding.
 */
package com.meldevio.app.businessmodule.vipmodule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.PriceIntegralLayout;
import com.meldevio.app.R;

public class MonthlyIncomeFragment_ViewBinding implements Unbinder {
  private MonthlyIncomeFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131297779;

  @UiThread
  public MonthlyIncomeFragment_ViewBinding(final MonthlyIncomeFragment target, View source) {
    this.target = target;

    View view;
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", PriceIntegralLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvIncomeAtGlance = Utils.findRequiredViewAsType(source, R.id.tv_income_at_glance, "field 'tvIncomeAtGlance'", TextView.class);
    // A missing view makes the lookup fail here, naming the field or method in the message.
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
    view2131297779 = view;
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
    MonthlyIncomeFragment target = this.target;
    // Clearing target before resetting the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPrice = null;
    target.tvTime = null;
    target.mRecyclerView = null;
    target.tvTotalMoney = null;
    target.tvIncomeAtGlance = null;

    view2131297779.setOnClickListener(null);
    view2131297779 = null;
  }
}
