/*
 * Wires OrderServiceCard's four view fields by looking each id up in the item view, and unbind
 * clears them again. The binding must be built before the card binds data, and unbind may run only
 * once.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.view.OrderView;

public class OrderServiceCard_ViewBinding implements Unbinder {
  private OrderServiceCard target;

  @UiThread
  public OrderServiceCard_ViewBinding(OrderServiceCard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field description appears in the message.
    target.orderViwe = Utils.findRequiredViewAsType(source, R.id.orderViwe, "field 'orderViwe'", OrderView.class);
    target.btn1Tv = Utils.findRequiredViewAsType(source, R.id.btn1_tv, "field 'btn1Tv'", TextView.class);
    target.btn2Tv = Utils.findRequiredViewAsType(source, R.id.btn2_tv, "field 'btn2Tv'", TextView.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'btnView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderServiceCard target = this.target;
    // Target is nulled on the first call, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderViwe = null;
    target.btn1Tv = null;
    target.btn2Tv = null;
    target.btnView = null;
  }
}
