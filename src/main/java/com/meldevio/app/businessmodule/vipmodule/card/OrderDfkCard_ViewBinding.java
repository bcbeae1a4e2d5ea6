/*
 * Looks up the single OrderView of an OrderDfkCard by id when binding and nulls it on unbind. A
 * missing or wrongly typed view fails the lookup, and a second unbind throws because the target is
 * cleared first.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.view.OrderView;

public class OrderDfkCard_ViewBinding implements Unbinder {
  private OrderDfkCard target;

  @UiThread
  public OrderDfkCard_ViewBinding(OrderDfkCard target, View source) {
    this.target = target;

    target.orderViwe = Utils.findRequiredViewAsType(source, R.id.orderViwe, "field 'orderViwe'", OrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDfkCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderViwe = null;
  }
}
