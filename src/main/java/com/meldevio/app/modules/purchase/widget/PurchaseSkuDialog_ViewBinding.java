/*
 * Wires a PurchaseSkuDialog's views to its fields and click handler, and undoes that wiring. The
 * two-argument constructor looks up each required view by id under a source view, casts it to the
 * field's declared type and writes it straight into the dialog's package-visible fields. Six of
 * those views also get a debouncing click listener that forwards to the dialog's onViewClicked.
 * The one-argument constructor uses the dialog window's decor view as the source. unbind reverses
 * everything once: it clears the dialog's fields, detaches the six listeners and drops its own
 * references, and a second call throws.
 */
package com.meldevio.app.modules.purchase.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class PurchaseSkuDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PurchaseSkuDialog target;

  /**
   * Kept only so unbind can remove the listener from the close view; the other five View fields
   * below do the same for their clickable views.
   */
  private View dialogPurchaseSkuCloseView;

  private View dialogPurchaseSkuCartView;

  private View dialogPurchaseSkuBuyView;

  private View dialogPurchaseSkuImgView;

  private View viewPurchaseSkuReduceView;

  private View viewPurchaseSkuPlusView;

  @UiThread
  public PurchaseSkuDialog_ViewBinding(PurchaseSkuDialog target) {
    // Searches the dialog's decor view, so the dialog's content must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseSkuDialog_ViewBinding(final PurchaseSkuDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field when
    // the id is absent under source, and also fails when the view is not of the given class; a
    // failure partway leaves the fields assigned so far already set.
    target.dialogPurchaseSkuPrice = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_price, "field 'dialogPurchaseSkuPrice'", TextView.class);
    // Views that are both a field and a click target are looked up once as a plain View and then
    // cast for the field, so the listener and the field share one instance.
    view = Utils.findRequiredView(source, R.id.dialog_purchase_sku_close, "field 'dialogPurchaseSkuClose' and method 'onViewClicked'");
    target.dialogPurchaseSkuClose = Utils.castView(view, R.id.dialog_purchase_sku_close, "field 'dialogPurchaseSkuClose'", FrameLayout.class);
    dialogPurchaseSkuCloseView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast repeat tap reaches onViewClicked once; the anonymous class captures target, which is
    // why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same onViewClicked, so the dialog must tell them apart by
        // clickedView.getId().
        target.onViewClicked(clickedView);
      }
    });
    target.dialogPurchaseSkuAttributes = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_attributes, "field 'dialogPurchaseSkuAttributes'", TextView.class);
    target.dialogPurchaseSkuHead = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_head, "field 'dialogPurchaseSkuHead'", FrameLayout.class);
    target.dialogPurchaseSkuRecycler = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_recycler, "field 'dialogPurchaseSkuRecycler'", RecyclerView.class);
    // The reduce and plus ImageViews are bound as fields only; their clicks are taken by the
    // separate view_purchase_sku_reduce and view_purchase_sku_plus views further down.
    target.dialogPurchaseSkuReduce = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_reduce, "field 'dialogPurchaseSkuReduce'", ImageView.class);
    target.dialogPurchaseSkuNum = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_num, "field 'dialogPurchaseSkuNum'", EditText.class);
    target.dialogPurchaseSkuPlus = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_plus, "field 'dialogPurchaseSkuPlus'", ImageView.class);
    target.dialogPurchaseSkuHint = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_hint, "field 'dialogPurchaseSkuHint'", TextView.class);
    target.dialogPurchaseSkuHintLayout = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_hint_layout, "field 'dialogPurchaseSkuHintLayout'", LinearLayout.class);
    target.dialogPurchaseSkuTotal = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_total, "field 'dialogPurchaseSkuTotal'", TextView.class);
    target.dialogPurchaseSkuRecyclerPrice = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_recycler_price, "field 'dialogPurchaseSkuRecyclerPrice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_purchase_sku_cart, "field 'dialogPurchaseSkuCart' and method 'onViewClicked'");
    target.dialogPurchaseSkuCart = Utils.castView(view, R.id.dialog_purchase_sku_cart, "field 'dialogPurchaseSkuCart'", TextView.class);
    dialogPurchaseSkuCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_purchase_sku_buy, "field 'dialogPurchaseSkuBuy' and method 'onViewClicked'");
    target.dialogPurchaseSkuBuy = Utils.castView(view, R.id.dialog_purchase_sku_buy, "field 'dialogPurchaseSkuBuy'", TextView.class);
    dialogPurchaseSkuBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dialogPurchaseSkuBottom = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_bottom, "field 'dialogPurchaseSkuBottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_purchase_sku_img, "field 'dialogPurchaseSkuImg' and method 'onViewClicked'");
    target.dialogPurchaseSkuImg = Utils.castView(view, R.id.dialog_purchase_sku_img, "field 'dialogPurchaseSkuImg'", ImageView.class);
    dialogPurchaseSkuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dialogPurchaseSkuPriceDescLayout = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_price_desc_layout, "field 'dialogPurchaseSkuPriceDescLayout'", FrameLayout.class);
    target.dialogPurchaseSkuPriceDesc = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_price_desc, "field 'dialogPurchaseSkuPriceDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_purchase_sku_reduce, "method 'onViewClicked'");
    viewPurchaseSkuReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_purchase_sku_plus, "method 'onViewClicked'");
    viewPurchaseSkuPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseSkuDialog target = this.target;
    // Clearing this.target before anything else makes any later unbind hit this check and throw
    // instead of touching nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields lets the views be collected even while the dialog object lives
    // on; dialog code that reads them after unbind sees null.
    target.dialogPurchaseSkuPrice = null;
    target.dialogPurchaseSkuClose = null;
    target.dialogPurchaseSkuAttributes = null;
    target.dialogPurchaseSkuHead = null;
    target.dialogPurchaseSkuRecycler = null;
    target.dialogPurchaseSkuReduce = null;
    target.dialogPurchaseSkuNum = null;
    target.dialogPurchaseSkuPlus = null;
    target.dialogPurchaseSkuHint = null;
    target.dialogPurchaseSkuHintLayout = null;
    target.dialogPurchaseSkuTotal = null;
    target.dialogPurchaseSkuRecyclerPrice = null;
    target.dialogPurchaseSkuCart = null;
    target.dialogPurchaseSkuBuy = null;
    target.dialogPurchaseSkuBottom = null;
    target.dialogPurchaseSkuImg = null;
    target.dialogPurchaseSkuPriceDescLayout = null;
    target.dialogPurchaseSkuPriceDesc = null;

    // Each listener is removed before its cached view is dropped, because the setOnClickListener
    // call needs that reference and the listener holds the dialog.
    dialogPurchaseSkuCloseView.setOnClickListener(null);
    dialogPurchaseSkuCloseView = null;
    dialogPurchaseSkuCartView.setOnClickListener(null);
    dialogPurchaseSkuCartView = null;
    dialogPurchaseSkuBuyView.setOnClickListener(null);
    dialogPurchaseSkuBuyView = null;
    dialogPurchaseSkuImgView.setOnClickListener(null);
    dialogPurchaseSkuImgView = null;
    viewPurchaseSkuReduceView.setOnClickListener(null);
    viewPurchaseSkuReduceView = null;
    viewPurchaseSkuPlusView.setOnClickListener(null);
    viewPurchaseSkuPlusView = null;
  }
}
