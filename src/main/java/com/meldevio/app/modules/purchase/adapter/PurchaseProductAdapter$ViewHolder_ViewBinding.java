/*
 * Fills the twelve view fields of PurchaseProductAdapter.ViewHolder from an item_purchase row and
 * clears them again in unbind. Each lookup is required, so a row layout missing any of these ids,
 * or holding one with a different view type, fails when the holder is created. unbind works only
 * once; a second call throws IllegalStateException.
 */
package com.meldevio.app.modules.purchase.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.meldevio.app.widget.TagTextView;

public class PurchaseProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind.
   */
  private PurchaseProductAdapter.ViewHolder target;

  @UiThread
  public PurchaseProductAdapter$ViewHolder_ViewBinding(PurchaseProductAdapter.ViewHolder target,
      View source) {
    // The source is the row's root view, as passed by ButterKnife.bind(this, view) in the holder's
    // constructor.
    this.target = target;

    target.itemPurchaseImg = Utils.findRequiredViewAsType(source, R.id.item_purchase_img, "field 'itemPurchaseImg'", ImageView.class);
    target.itemPurchaseLogo = Utils.findRequiredViewAsType(source, R.id.item_purchase_logo, "field 'itemPurchaseLogo'", ImageView.class);
    target.itemPurchaseName = Utils.findRequiredViewAsType(source, R.id.item_purchase_name, "field 'itemPurchaseName'", TagTextView.class);
    // Looked up without a type because the field is declared as a plain View and only its
    // visibility is changed.
    target.viewPurchaseAgainBuy = Utils.findRequiredView(source, R.id.ll_purchase_again_buy, "field 'viewPurchaseAgainBuy'");
    target.itemPurchaseHeadAgainBuy = Utils.findRequiredViewAsType(source, R.id.item_purchase_head_again_buy, "field 'itemPurchaseHeadAgainBuy'", TextView.class);
    target.viewPurchaseLine = Utils.findRequiredView(source, R.id.view_purchase_line, "field 'viewPurchaseLine'");
    target.itemPurchaseAgainBuy = Utils.findRequiredViewAsType(source, R.id.item_purchase_again_buy, "field 'itemPurchaseAgainBuy'", TextView.class);
    target.itemPurchaseTotalNum = Utils.findRequiredViewAsType(source, R.id.item_purchase_total_num, "field 'itemPurchaseTotalNum'", TextView.class);
    // Found only as a View; its clicks are wired through the adapter's addOnClickListener, not
    // here.
    target.itemPurchaseSelect = Utils.findRequiredView(source, R.id.item_purchase_select, "field 'itemPurchaseSelect'");
    target.itemPurchasePriceDesc = Utils.findRequiredViewAsType(source, R.id.item_purchase_price_desc, "field 'itemPurchasePriceDesc'", TextView.class);
    target.itemPurchasePrice = Utils.findRequiredViewAsType(source, R.id.item_purchase_price, "field 'itemPurchasePrice'", PriceIntegralLayout.class);
    target.itemPurchaseLine = Utils.findRequiredView(source, R.id.item_purchase_line, "field 'itemPurchaseLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseProductAdapter.ViewHolder target = this.target;
    // Stops a second unbind from silently running on a holder that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPurchaseImg = null;
    target.itemPurchaseLogo = null;
    target.itemPurchaseName = null;
    target.viewPurchaseAgainBuy = null;
    target.itemPurchaseHeadAgainBuy = null;
    target.viewPurchaseLine = null;
    target.itemPurchaseAgainBuy = null;
    target.itemPurchaseTotalNum = null;
    target.itemPurchaseSelect = null;
    target.itemPurchasePriceDesc = null;
    target.itemPurchasePrice = null;
    target.itemPurchaseLine = null;
  }
}
