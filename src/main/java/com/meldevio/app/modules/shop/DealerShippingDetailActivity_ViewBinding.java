/*
 * Binds the twelve views of DealerShippingDetailActivity by id, and releases them on unbind.
 */
package com.meldevio.app.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class DealerShippingDetailActivity_ViewBinding implements Unbinder {
  private DealerShippingDetailActivity target;

  /**
   * Uses the window's decor view as the source, so each id is looked up across the whole screen.
   */
  @UiThread
  public DealerShippingDetailActivity_ViewBinding(DealerShippingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerShippingDetailActivity_ViewBinding(DealerShippingDetailActivity target,
      View source) {
    // The target is stored before the lookups, so unbind can later clear the same instance.
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. A wrong layout
    // therefore fails at bind time, not on first use.
    target.dealerShippingDetailTitlebar = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_titlebar, "field 'dealerShippingDetailTitlebar'", TitlebarView.class);
    target.dealerShippingDetailName = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_name, "field 'dealerShippingDetailName'", TextView.class);
    target.dealerShippingDetailRecycler = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_recycler, "field 'dealerShippingDetailRecycler'", RecyclerView.class);
    target.dealerShippingDetailDelivery = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_delivery, "field 'dealerShippingDetailDelivery'", ImageView.class);
    target.dealerShippingDetailNodelivery = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_nodelivery, "field 'dealerShippingDetailNodelivery'", ImageView.class);
    target.dealerShippingDetailFirstNum = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_first_num, "field 'dealerShippingDetailFirstNum'", TextView.class);
    target.dealerShippingDetailFirstUnit = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_first_unit, "field 'dealerShippingDetailFirstUnit'", TextView.class);
    target.dealerShippingDetailFirstPrice = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_first_price, "field 'dealerShippingDetailFirstPrice'", TextView.class);
    target.dealerShippingDetailSecondNum = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_second_num, "field 'dealerShippingDetailSecondNum'", TextView.class);
    target.dealerShippingDetailSecondUnit = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_second_unit, "field 'dealerShippingDetailSecondUnit'", TextView.class);
    target.dealerShippingDetailSecondPrice = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_second_price, "field 'dealerShippingDetailSecondPrice'", TextView.class);
    target.dealerShippingDetailFreeLayout = Utils.findRequiredViewAsType(source, R.id.dealer_shipping_detail_free_layout, "field 'dealerShippingDetailFreeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerShippingDetailActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity before the fields are cleared, so it no longer holds the
    // activity after unbind.
    this.target = null;

    // Nulling each field leaves the activity with no references to the views it was bound to.
    target.dealerShippingDetailTitlebar = null;
    target.dealerShippingDetailName = null;
    target.dealerShippingDetailRecycler = null;
    target.dealerShippingDetailDelivery = null;
    target.dealerShippingDetailNodelivery = null;
    target.dealerShippingDetailFirstNum = null;
    target.dealerShippingDetailFirstUnit = null;
    target.dealerShippingDetailFirstPrice = null;
    target.dealerShippingDetailSecondNum = null;
    target.dealerShippingDetailSecondUnit = null;
    target.dealerShippingDetailSecondPrice = null;
    target.dealerShippingDetailFreeLayout = null;
  }
}
