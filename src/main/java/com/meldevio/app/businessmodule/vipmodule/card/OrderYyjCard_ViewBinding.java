/*
 * Assigns OrderYyjCard's OrderView and tip TextView from the item view by id, and clears them in
 * unbind. The binding lives from card creation until unbind.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.view.OrderView;

public class OrderYyjCard_ViewBinding implements Unbinder {
  private OrderYyjCard target;

  @UiThread
  public OrderYyjCard_ViewBinding(OrderYyjCard target, View source) {
    this.target = target;

    // Throws if either id is missing or maps to another view class; the message names the quoted
    // field.
    target.orderViwe = Utils.findRequiredViewAsType(source, R.id.orderViwe, "field 'orderViwe'", OrderView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderYyjCard target = this.target;
    // Clearing target before nulling the fields makes repeated unbind calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderViwe = null;
    target.tipTv = null;
  }
}
