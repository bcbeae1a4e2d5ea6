/*
 * Binds the views of the after-sale purchase detail screen to fields of
 * AfterSalePurchaseDetailActivity and wires six of them to its onViewClicked handler. The
 * constructor looks up every view by id under a root view, checks its type and stores it on the
 * activity. For each clickable view it also keeps the view in a private field and attaches a
 * debouncing listener that forwards the click. unbind may run only once: it clears each activity
 * field and detaches the six listeners, so the views no longer keep the activity reachable through
 * those listener objects.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.meldevio.app.widget.TitlebarView;

public class AfterSalePurchaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and cleared by unbind, which uses null here to
   * detect a second call.
   */
  private AfterSalePurchaseDetailActivity target;

  /**
   * This and the five fields below keep the views that received click listeners, so unbind can
   * remove the listener from each. Views without a listener need no such field, because for them
   * only the activity's own references are cleared.
   */
  private View view2131296344;

  private View view2131296378;

  private View view2131296844;

  private View view2131297036;

  private View view2131296354;

  private View view2131296388;

  /**
   * Uses the activity window's decor view as the search root, so every id must be present in the
   * activity's content hierarchy.
   */
  @UiThread
  public AfterSalePurchaseDetailActivity_ViewBinding(AfterSalePurchaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source. A required lookup throws an IllegalStateException naming the
   * field when the id is absent, and the typed variants also throw when the found view is not of
   * the declared class. Fields are assigned in order, so a failure leaves the earlier ones set.
   * target is final so the anonymous listeners can call back into it.
   */
  @UiThread
  public AfterSalePurchaseDetailActivity_ViewBinding(final AfterSalePurchaseDetailActivity target,
      View source) {
    // Stored first so unbind can later reach the activity.
    this.target = target;

    View view;
    // Kept as a plain View because no specific type is requested for this id.
    target.afterSaleDetailView = Utils.findRequiredView(source, R.id.after_sale_detail_view, "field 'afterSaleDetailView'");
    target.afterSaleDetailBar = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_bar, "field 'afterSaleDetailBar'", TitlebarView.class);
    target.afterSaleDetailRefresh = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_refresh, "field 'afterSaleDetailRefresh'", SwipeRefreshLayout.class);
    target.afterSaleDetailTitle = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_title, "field 'afterSaleDetailTitle'", TextView.class);
    target.afterSaleDetailSubtitle = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_subtitle, "field 'afterSaleDetailSubtitle'", TextView.class);
    target.afterSaleDetailDescLayout = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_desc_layout, "field 'afterSaleDetailDescLayout'", LinearLayout.class);
    target.afterSaleDetailAddressTitle = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_address_title, "field 'afterSaleDetailAddressTitle'", TextView.class);
    target.afterSaleDetailAddressName = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_address_name, "field 'afterSaleDetailAddressName'", TextView.class);
    target.afterSaleDetailAddressMobile = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_address_mobile, "field 'afterSaleDetailAddressMobile'", TextView.class);
    target.afterSaleDetailAddressDetail = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_address_detail, "field 'afterSaleDetailAddressDetail'", TextView.class);
    target.afterSaleDetailAddressLayout = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_address_layout, "field 'afterSaleDetailAddressLayout'", ConstraintLayout.class);
    // Looked up as a plain View first so the same reference can be cast into the field, stored for
    // unbind and given a listener. The description text names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.after_sale_detail_progress_btn, "field 'afterSaleDetailProgressBtn' and method 'onViewClicked'");
    target.afterSaleDetailProgressBtn = Utils.castView(view, R.id.after_sale_detail_progress_btn, "field 'afterSaleDetailProgressBtn'", TextView.class);
    view2131296844 = view;
    // All six clickable views route to the one onViewClicked, so the activity has to tell them
    // apart by the clicked view's id. The debouncing base class drops repeated clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five images, like the money-progress text and three images below, are required
    // lookups, so the layout has to provide every one of them.
    target.saleDetailProgressGoodIv1 = Utils.findRequiredViewAsType(source, R.id.sale_detail_progress_good_iv1, "field 'saleDetailProgressGoodIv1'", ImageView.class);
    target.saleDetailProgressGoodIv2 = Utils.findRequiredViewAsType(source, R.id.sale_detail_progress_good_iv2, "field 'saleDetailProgressGoodIv2'", ImageView.class);
    target.saleDetailProgressGoodIv3 = Utils.findRequiredViewAsType(source, R.id.sale_detail_progress_good_iv3, "field 'saleDetailProgressGoodIv3'", ImageView.class);
    target.saleDetailProgressGoodIv4 = Utils.findRequiredViewAsType(source, R.id.sale_detail_progress_good_iv4, "field 'saleDetailProgressGoodIv4'", ImageView.class);
    target.saleDetailProgressGoodIv5 = Utils.findRequiredViewAsType(source, R.id.sale_detail_progress_good_iv5, "field 'saleDetailProgressGoodIv5'", ImageView.class);
    target.afterSaleDetailProgressGood = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_progress_good, "field 'afterSaleDetailProgressGood'", LinearLayout.class);
    target.saleDetailProgressMoneyText1 = Utils.findRequiredViewAsType(source, R.id.sale_detail_progress_money_text1, "field 'saleDetailProgressMoneyText1'", TextView.class);
    target.saleDetailProgressMoneyIv1 = Utils.findRequiredViewAsType(source, R.id.sale_detail_progress_money_iv1, "field 'saleDetailProgressMoneyIv1'", ImageView.class);
    target.saleDetailProgressMoneyIv2 = Utils.findRequiredViewAsType(source, R.id.sale_detail_progress_money_iv2, "field 'saleDetailProgressMoneyIv2'", ImageView.class);
    target.saleDetailProgressMoneyIv3 = Utils.findRequiredViewAsType(source, R.id.sale_detail_progress_money_iv3, "field 'saleDetailProgressMoneyIv3'", ImageView.class);
    target.afterSaleDetailProgressMoney = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_progress_money, "field 'afterSaleDetailProgressMoney'", LinearLayout.class);
    target.afterSaleDetailProgressLayout = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_progress_layout, "field 'afterSaleDetailProgressLayout'", LinearLayout.class);
    // Another untyped lookup, like afterSaleDetailView.
    target.afterSaleDetailProgressLine = Utils.findRequiredView(source, R.id.after_sale_detail_progress_line, "field 'afterSaleDetailProgressLine'");
    target.afterSaleDetailProductList = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_product_list, "field 'afterSaleDetailProductList'", LinearLayout.class);
    // Custom widget type; the typed lookup fails if the view with this id is of another class.
    target.afterSaleDetailProductPrice = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_product_price, "field 'afterSaleDetailProductPrice'", PriceIntegralLayout.class);
    target.afterSaleDetailProductLayout = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_product_layout, "field 'afterSaleDetailProductLayout'", LinearLayout.class);
    // Both RecyclerViews are only bound here; adapters and layout managers are left to the
    // activity.
    target.afterSaleDetailOther = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_other, "field 'afterSaleDetailOther'", RecyclerView.class);
    target.afterSaleDetailImage = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_image, "field 'afterSaleDetailImage'", RecyclerView.class);
    target.afterSaleDetailImageLayout = Utils.findRequiredViewAsType(source, R.id.after_sale_detail_image_layout, "field 'afterSaleDetailImageLayout'", LinearLayout.class);
    // Same pattern as the progress button: cast into the field, remembered in view2131296344, then
    // given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.after_sale_detail_cancel, "field 'afterSaleDetailCancel' and method 'onViewClicked'");
    target.afterSaleDetailCancel = Utils.castView(view, R.id.after_sale_detail_cancel, "field 'afterSaleDetailCancel'", TextView.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sale_detail_logistic_edit, "field 'afterSaleDetailLogisticEdit' and method 'onViewClicked'");
    target.afterSaleDetailLogisticEdit = Utils.castView(view, R.id.after_sale_detail_logistic_edit, "field 'afterSaleDetailLogisticEdit'", TextView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sale_detail_logistic_view, "field 'afterSaleDetailLogisticView' and method 'onViewClicked'");
    target.afterSaleDetailLogisticView = Utils.castView(view, R.id.after_sale_detail_logistic_view, "field 'afterSaleDetailLogisticView'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View lookup with no click handler, so no private field is kept for it.
    target.afterSaleDetailRoot = Utils.findRequiredView(source, R.id.after_sale_detail_root, "field 'afterSaleDetailRoot'");
    view = Utils.findRequiredView(source, R.id.after_sale_detail_again, "field 'afterSaleDetailAgain' and method 'onViewClicked'");
    target.afterSaleDetailAgain = Utils.castView(view, R.id.after_sale_detail_again, "field 'afterSaleDetailAgain'", TextView.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the six clickable views; its reference goes to view2131297036.
    view = Utils.findRequiredView(source, R.id.after_sale_detail_update, "field 'afterSaleDetailUpdate' and method 'onViewClicked'");
    target.afterSaleDetailUpdate = Utils.castView(view, R.id.after_sale_detail_update, "field 'afterSaleDetailUpdate'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works only while a target is still held; a second call throws because target was already
   * nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    AfterSalePurchaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later call fails fast.
    this.target = null;

    // Nulls every field the constructor assigned so the activity stops referencing the view tree.
    target.afterSaleDetailView = null;
    target.afterSaleDetailBar = null;
    target.afterSaleDetailRefresh = null;
    target.afterSaleDetailTitle = null;
    target.afterSaleDetailSubtitle = null;
    target.afterSaleDetailDescLayout = null;
    target.afterSaleDetailAddressTitle = null;
    target.afterSaleDetailAddressName = null;
    target.afterSaleDetailAddressMobile = null;
    target.afterSaleDetailAddressDetail = null;
    target.afterSaleDetailAddressLayout = null;
    target.afterSaleDetailProgressBtn = null;
    target.saleDetailProgressGoodIv1 = null;
    target.saleDetailProgressGoodIv2 = null;
    target.saleDetailProgressGoodIv3 = null;
    target.saleDetailProgressGoodIv4 = null;
    target.saleDetailProgressGoodIv5 = null;
    target.afterSaleDetailProgressGood = null;
    target.saleDetailProgressMoneyText1 = null;
    target.saleDetailProgressMoneyIv1 = null;
    target.saleDetailProgressMoneyIv2 = null;
    target.saleDetailProgressMoneyIv3 = null;
    target.afterSaleDetailProgressMoney = null;
    target.afterSaleDetailProgressLayout = null;
    target.afterSaleDetailProgressLine = null;
    target.afterSaleDetailProductList = null;
    target.afterSaleDetailProductPrice = null;
    target.afterSaleDetailProductLayout = null;
    target.afterSaleDetailOther = null;
    target.afterSaleDetailImage = null;
    target.afterSaleDetailImageLayout = null;
    target.afterSaleDetailCancel = null;
    target.afterSaleDetailLogisticEdit = null;
    target.afterSaleDetailLogisticView = null;
    target.afterSaleDetailRoot = null;
    target.afterSaleDetailAgain = null;
    target.afterSaleDetailUpdate = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity through the captured target. The order matches the order in which the listeners
    // were set.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
