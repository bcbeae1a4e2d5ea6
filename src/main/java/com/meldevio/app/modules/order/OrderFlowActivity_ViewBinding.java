/*
 * Binds the four views of the order-flow screen into OrderFlowActivity's fields by resource id and
 * clears them again in unbind(). No click listeners are installed, so unbinding only nulls the
 * fields. The one-argument constructor searches the activity's decor view, so it must run on the
 * UI thread after the layout is set. Each lookup is required and checks the view's class, failing
 * if an id is missing or of the wrong class.
 */
package com.meldevio.app.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class OrderFlowActivity_ViewBinding implements Unbinder {
  private OrderFlowActivity target;

  @UiThread
  public OrderFlowActivity_ViewBinding(OrderFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFlowActivity_ViewBinding(OrderFlowActivity target, View source) {
    this.target = target;

    target.orderFlowBar = Utils.findRequiredViewAsType(source, R.id.order_flow_bar, "field 'orderFlowBar'", TitlebarView.class);
    target.orderFlowImg = Utils.findRequiredViewAsType(source, R.id.order_flow_img, "field 'orderFlowImg'", ImageView.class);
    target.orderFlowOrderNo = Utils.findRequiredViewAsType(source, R.id.order_flow_order_no, "field 'orderFlowOrderNo'", TextView.class);
    target.orderFlowRecycler = Utils.findRequiredViewAsType(source, R.id.order_flow_recycler, "field 'orderFlowRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFlowActivity target = this.target;
    // A second unbind() throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderFlowBar = null;
    target.orderFlowImg = null;
    target.orderFlowOrderNo = null;
    target.orderFlowRecycler = null;
  }
}
