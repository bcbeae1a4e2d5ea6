/*
 * Binds PaySuccessActivity's four text views from a root view, which is the window's decor view by
 * default, and routes clicks on three of them to the activity's onClick. Each clickable view is
 * kept in its own field so that unbind can remove its listener. unbind also nulls the activity's
 * view fields and the stored target, and a second call throws.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Each of these three fields holds one clickable view found in the constructor. They are kept
   * only so unbind can detach the listeners.
   */
  private View view2131298000;

  private View view2131297997;

  private View view2131297999;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.paySuccessDesc = Utils.findRequiredViewAsType(source, R.id.pay_success_desc, "field 'paySuccessDesc'", TextView.class);
    // The view is fetched once, stored in the activity field through a type-checked cast, and then
    // reused to attach the listener.
    view = Utils.findRequiredView(source, R.id.pay_success_order_list, "field 'paySuccessOrderList' and method 'onClick'");
    target.paySuccessOrderList = Utils.castView(view, R.id.pay_success_order_list, "field 'paySuccessOrderList'", TextView.class);
    view2131298000 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards the
    // clicked view, and onClick then switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_home, "field 'paySuccessHome' and method 'onClick'");
    target.paySuccessHome = Utils.castView(view, R.id.pay_success_home, "field 'paySuccessHome'", TextView.class);
    view2131297997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_know, "field 'paySuccessKnow' and method 'onClick'");
    target.paySuccessKnow = Utils.castView(view, R.id.pay_success_know, "field 'paySuccessKnow'", TextView.class);
    view2131297999 = view;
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
    PaySuccessActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paySuccessDesc = null;
    target.paySuccessOrderList = null;
    target.paySuccessHome = null;
    target.paySuccessKnow = null;

    // Listeners are removed so the released views no longer hold listeners that point to target.
    view2131298000.setOnClickListener(null);
    view2131298000 = null;
    view2131297997.setOnClickListener(null);
    view2131297997 = null;
    view2131297999.setOnClickListener(null);
    view2131297999 = null;
  }
}
