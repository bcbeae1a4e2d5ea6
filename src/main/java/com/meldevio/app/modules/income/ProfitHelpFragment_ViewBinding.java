/*
 * Binds ProfitHelpFragment's RecyclerView from its layout and clears it on unbind, which may run
 * only once.
 */
package com.meldevio.app.modules.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ProfitHelpFragment_ViewBinding implements Unbinder {
  private ProfitHelpFragment target;

  @UiThread
  public ProfitHelpFragment_ViewBinding(ProfitHelpFragment target, View source) {
    this.target = target;

    // Throws if profit_help_recycler is missing from the layout or is not a RecyclerView.
    target.profitHelpRecycler = Utils.findRequiredViewAsType(source, R.id.profit_help_recycler, "field 'profitHelpRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitHelpFragment target = this.target;
    // A repeat unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitHelpRecycler = null;
  }
}
