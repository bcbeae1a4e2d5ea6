/*
 * Binds each view field of the purchase product detail activity to its view in a layout tree by
 * resource id, and later clears those fields. The one-argument constructor uses the window's decor
 * view as the root and hands off to the two-argument constructor, which looks up every id under
 * that root. Each lookup fails with an exception naming the field if the id is absent or the view
 * has another type. unbind may run only once per binding, because a second call finds the target
 * already cleared and throws.
 */
package com.meldevio.app.modules.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.meldevio.app.R;

public class PurchaseProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; a null value means the bindings have already
   * been cleared.
   */
  private PurchaseProductDetailActivity target;

  @UiThread
  public PurchaseProductDetailActivity_ViewBinding(PurchaseProductDetailActivity target) {
    // The decor view is the root of the whole window, so setContentView must already have run or
    // the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works for any root view that contains all seventeen ids, not only the activity's window.
   */
  @UiThread
  public PurchaseProductDetailActivity_ViewBinding(PurchaseProductDetailActivity target,
      View source) {
    this.target = target;

    // The quoted description appears in the exception that ButterKnife's Utils throws when the id
    // is missing or the cast fails, which makes a broken layout easy to trace.
    target.purchaseProductDetailBanner = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_banner, "field 'purchaseProductDetailBanner'", ViewPager.class);
    target.purchaseProductDetailVideo = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_video, "field 'purchaseProductDetailVideo'", JzvdStd.class);
    target.purchaseProductDetailBannerNum = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_banner_num, "field 'purchaseProductDetailBannerNum'", TextView.class);
    target.purchaseProductDetailBannerLayout = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_banner_layout, "field 'purchaseProductDetailBannerLayout'", FrameLayout.class);
    target.purchaseProductDetailPrice = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_price, "field 'purchaseProductDetailPrice'", TextView.class);
    target.purchaseProductDetailPriceUnit = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_price_unit, "field 'purchaseProductDetailPriceUnit'", TextView.class);
    target.purchaseProductDetailTitle = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_title, "field 'purchaseProductDetailTitle'", TextView.class);
    target.purchaseProductDetailStoreLogo = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_store_logo, "field 'purchaseProductDetailStoreLogo'", ImageView.class);
    target.purchaseProductDetailStoreName = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_store_name, "field 'purchaseProductDetailStoreName'", TextView.class);
    target.purchaseProductDetailNoticeImg = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_notice_img, "field 'purchaseProductDetailNoticeImg'", ImageView.class);
    target.purchaseProductDetailWebView = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_webView, "field 'purchaseProductDetailWebView'", WebView.class);
    target.purchaseProductDetailBack = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_back, "field 'purchaseProductDetailBack'", ImageView.class);
    // This one and viewPurchaseBottom are bound as plain View with no cast, so any view type with
    // that id is accepted.
    target.purchaseProductDetailAlpha = Utils.findRequiredView(source, R.id.purchase_product_detail_alpha, "field 'purchaseProductDetailAlpha'");
    target.purchaseProductDetailScroll = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_scroll, "field 'purchaseProductDetailScroll'", NestedScrollView.class);
    target.purchaseProductDetailConfirm = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_confirm, "field 'purchaseProductDetailConfirm'", TextView.class);
    target.purchaseBottomNum = Utils.findRequiredViewAsType(source, R.id.purchase_bottom_num, "field 'purchaseBottomNum'", TextView.class);
    target.viewPurchaseBottom = Utils.findRequiredView(source, R.id.view_purchase_bottom, "field 'viewPurchaseBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseProductDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise silently null the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    // Nulling every field stops the activity from holding references to the view tree once the
    // binding is released.
    target.purchaseProductDetailBanner = null;
    target.purchaseProductDetailVideo = null;
    target.purchaseProductDetailBannerNum = null;
    target.purchaseProductDetailBannerLayout = null;
    target.purchaseProductDetailPrice = null;
    target.purchaseProductDetailPriceUnit = null;
    target.purchaseProductDetailTitle = null;
    target.purchaseProductDetailStoreLogo = null;
    target.purchaseProductDetailStoreName = null;
    target.purchaseProductDetailNoticeImg = null;
    target.purchaseProductDetailWebView = null;
    target.purchaseProductDetailBack = null;
    target.purchaseProductDetailAlpha = null;
    target.purchaseProductDetailScroll = null;
    target.purchaseProductDetailConfirm = null;
    target.purchaseBottomNum = null;
    target.viewPurchaseBottom = null;
  }
}
