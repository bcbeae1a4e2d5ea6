/*
 * Binds BalanceCashFragment's recyclerView from the inflated view and clears it again on unbind;
 * binding fails at once if the view is absent or is not a RecyclerView.
 */
package com.meldevio.app.businessmodule.minemodule.cash.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class BalanceCashFragment_ViewBinding implements Unbinder {
  private BalanceCashFragment target;

  @UiThread
  public BalanceCashFragment_ViewBinding(BalanceCashFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceCashFragment target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
