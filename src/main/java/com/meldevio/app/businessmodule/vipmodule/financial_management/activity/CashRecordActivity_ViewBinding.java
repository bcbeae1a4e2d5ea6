/*
 * Looks up the four views of CashRecordActivity by id in the given root view, which is the
 * window's decor view by default, and stores them in the activity's fields. unbind clears those
 * fields and the stored target.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class CashRecordActivity_ViewBinding implements Unbinder {
  private CashRecordActivity target;

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.cashRecordInTotal = Utils.findRequiredViewAsType(source, R.id.cash_record_in_total, "field 'cashRecordInTotal'", TextView.class);
    target.cashRecordAlreadyTotal = Utils.findRequiredViewAsType(source, R.id.cash_record_already_total, "field 'cashRecordAlreadyTotal'", TextView.class);
    target.cashRecordRefresh = Utils.findRequiredViewAsType(source, R.id.cash_record_refresh, "field 'cashRecordRefresh'", SwipeRefreshLayout.class);
    target.cashRecordRecycler = Utils.findRequiredViewAsType(source, R.id.cash_record_recycler, "field 'cashRecordRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashRecordInTotal = null;
    target.cashRecordAlreadyTotal = null;
    target.cashRecordRefresh = null;
    target.cashRecordRecycler = null;
  }
}
