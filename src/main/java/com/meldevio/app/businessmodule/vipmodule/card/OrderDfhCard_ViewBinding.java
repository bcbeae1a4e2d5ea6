/*
 * Binds and clears the view fields of an OrderDfhCard for ButterKnife's Unbinder. The constructor
 * looks up each of the seven views in the given item view by id and stores it on the target.
 * unbind nulls them all and refuses a second call.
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

public class OrderDfhCard_ViewBinding implements Unbinder {
  private OrderDfhCard target;

  @UiThread
  public OrderDfhCard_ViewBinding(OrderDfhCard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the requested class,
    // so a layout lacking any of these ids fails here.
    target.orderViwe = Utils.findRequiredViewAsType(source, R.id.orderViwe, "field 'orderViwe'", OrderView.class);
    target.btnTv = Utils.findRequiredViewAsType(source, R.id.btn_tv, "field 'btnTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.btnShipByYourself = Utils.findRequiredViewAsType(source, R.id.btn_ship_by_yourself, "field 'btnShipByYourself'", TextView.class);
    target.btnCompanyDelivery = Utils.findRequiredViewAsType(source, R.id.btn_company_delivery, "field 'btnCompanyDelivery'", TextView.class);
    target.btnTransferCompanyDelivery = Utils.findRequiredViewAsType(source, R.id.btn_transfer_company_delivery, "field 'btnTransferCompanyDelivery'", TextView.class);
    target.btnFillInLogistics = Utils.findRequiredViewAsType(source, R.id.btn_fill_in_logistics, "field 'btnFillInLogistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDfhCard target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderViwe = null;
    target.btnTv = null;
    target.desTv = null;
    target.btnShipByYourself = null;
    target.btnCompanyDelivery = null;
    target.btnTransferCompanyDelivery = null;
    target.btnFillInLogistics = null;
  }
}
