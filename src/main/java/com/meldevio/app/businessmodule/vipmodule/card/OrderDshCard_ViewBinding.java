/*
 * Connects OrderDshCard's OrderView and button fields to the item view's children by id, failing
 * if either is missing or has the wrong class. unbind nulls both fields and throws if called again
 * after the target is cleared.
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

public class OrderDshCard_ViewBinding implements Unbinder {
  private OrderDshCard target;

  @UiThread
  public OrderDshCard_ViewBinding(OrderDshCard target, View source) {
    this.target = target;

    target.orderViwe = Utils.findRequiredViewAsType(source, R.id.orderViwe, "field 'orderViwe'", OrderView.class);
    target.btnTv = Utils.findRequiredViewAsType(source, R.id.btn_tv, "field 'btnTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDshCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderViwe = null;
    target.btnTv = null;
  }
}
