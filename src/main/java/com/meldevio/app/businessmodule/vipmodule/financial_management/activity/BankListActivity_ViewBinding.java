/*
 * Connects BankListActivity's recycler view and confirm button fields to its layout by id, using
 * the window's decor view as the root when only the activity is given, and clears both fields on
 * unbind.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bank_list_recycler, "field 'recyclerView'", RecyclerView.class);
    target.bankListConfirm = Utils.findRequiredViewAsType(source, R.id.bank_list_confirm, "field 'bankListConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    // target is nulled first, so unbind works only once; a second call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bankListConfirm = null;
  }
}
