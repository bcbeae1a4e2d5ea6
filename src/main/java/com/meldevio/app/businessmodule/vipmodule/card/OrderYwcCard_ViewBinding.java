/*
 * Looks up the OrderView and amount TextView by id in the item view and assigns them to
 * OrderYwcCard's fields. unbind nulls both and drops its own target reference.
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

public class OrderYwcCard_ViewBinding implements Unbinder {
  private OrderYwcCard target;

  @UiThread
  public OrderYwcCard_ViewBinding(OrderYwcCard target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws, naming the quoted field in the message.
    target.orderViwe = Utils.findRequiredViewAsType(source, R.id.orderViwe, "field 'orderViwe'", OrderView.class);
    target.daozhangTv = Utils.findRequiredViewAsType(source, R.id.daozhang_tv, "field 'daozhangTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderYwcCard target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderViwe = null;
    target.daozhangTv = null;
  }
}
