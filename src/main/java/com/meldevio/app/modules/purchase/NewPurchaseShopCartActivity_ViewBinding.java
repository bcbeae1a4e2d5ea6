/*
 * Binds the shopping-cart screen's views into fields of NewPurchaseShopCartActivity by looking up
 * each id under a root view. Clicks on four of them (notice icon, confirm button, selected layout
 * and delete text) are routed to the target's onViewClicked. The constructor must run after the
 * activity's layout is in place, because every lookup is required and fails when its id is
 * missing. The four clickable views are also held in this binding's own fields, so unbind can
 * detach their listeners after it has nulled the target's fields. unbind may be called only once.
 */
package com.meldevio.app.modules.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class NewPurchaseShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private NewPurchaseShopCartActivity target;

  /**
   * This field and the three below keep the clickable views apart from the target's fields, so
   * their listeners can still be removed once those fields are nulled.
   */
  private View purchaseCartNoticeIconView;

  private View purchaseCartConfirmView;

  private View purchaseCartSelectedLayoutView;

  private View tvPurchaseCartDeleteView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs.
   */
  @UiThread
  public NewPurchaseShopCartActivity_ViewBinding(NewPurchaseShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is searched for under source, and the quoted description names the field, plus the
   * method where there is one, for the error raised when an id is absent.
   */
  @UiThread
  public NewPurchaseShopCartActivity_ViewBinding(final NewPurchaseShopCartActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to the field's type, kept,
    // and then given a listener.
    View view;
    target.purchaseCartBar = Utils.findRequiredViewAsType(source, R.id.purchase_cart_bar, "field 'purchaseCartBar'", TitlebarView.class);
    target.purchaseCartNoticeText = Utils.findRequiredViewAsType(source, R.id.purchase_cart_notice_text, "field 'purchaseCartNoticeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase_cart_notice_icon, "field 'purchaseCartNoticeIcon' and method 'onViewClicked'");
    target.purchaseCartNoticeIcon = Utils.castView(view, R.id.purchase_cart_notice_icon, "field 'purchaseCartNoticeIcon'", ImageView.class);
    purchaseCartNoticeIconView = view;
    // Uses ButterKnife's debouncing listener, so a quick second tap is dropped instead of reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.purchaseCartNoticeLayout = Utils.findRequiredViewAsType(source, R.id.purchase_cart_notice_layout, "field 'purchaseCartNoticeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.purchase_cart_confirm, "field 'purchaseCartConfirm' and method 'onViewClicked'");
    target.purchaseCartConfirm = Utils.castView(view, R.id.purchase_cart_confirm, "field 'purchaseCartConfirm'", TextView.class);
    purchaseCartConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.purchaseCartSelectedIcon = Utils.findRequiredViewAsType(source, R.id.purchase_cart_selected_icon, "field 'purchaseCartSelectedIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.purchase_cart_selected_layout, "field 'purchaseCartSelectedLayout' and method 'onViewClicked'");
    target.purchaseCartSelectedLayout = Utils.castView(view, R.id.purchase_cart_selected_layout, "field 'purchaseCartSelectedLayout'", FrameLayout.class);
    purchaseCartSelectedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.purchaseCartPrice = Utils.findRequiredViewAsType(source, R.id.purchase_cart_price, "field 'purchaseCartPrice'", TextView.class);
    target.purchaseCartNum = Utils.findRequiredViewAsType(source, R.id.purchase_cart_num, "field 'purchaseCartNum'", TextView.class);
    target.purchaseCartBottomLayout = Utils.findRequiredViewAsType(source, R.id.purchase_cart_bottom_layout, "field 'purchaseCartBottomLayout'", ConstraintLayout.class);
    target.purchaseCartRecycler = Utils.findRequiredViewAsType(source, R.id.purchase_cart_recycler, "field 'purchaseCartRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_purchase_cart_delete, "field 'tvPurchaseCartDelete' and method 'onViewClicked'");
    target.tvPurchaseCartDelete = Utils.castView(view, R.id.tv_purchase_cart_delete, "field 'tvPurchaseCartDelete'", TextView.class);
    tvPurchaseCartDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewAllInfo = Utils.findRequiredView(source, R.id.view_all_info, "field 'viewAllInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so this.target can be nulled before the fields are cleared.
    NewPurchaseShopCartActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.purchaseCartBar = null;
    target.purchaseCartNoticeText = null;
    target.purchaseCartNoticeIcon = null;
    target.purchaseCartNoticeLayout = null;
    target.purchaseCartConfirm = null;
    target.purchaseCartSelectedIcon = null;
    target.purchaseCartSelectedLayout = null;
    target.purchaseCartPrice = null;
    target.purchaseCartNum = null;
    target.purchaseCartBottomLayout = null;
    target.purchaseCartRecycler = null;
    target.tvPurchaseCartDelete = null;
    target.viewAllInfo = null;

    // Listeners are removed through the kept views, because the target's matching fields are
    // already null at this point.
    purchaseCartNoticeIconView.setOnClickListener(null);
    purchaseCartNoticeIconView = null;
    purchaseCartConfirmView.setOnClickListener(null);
    purchaseCartConfirmView = null;
    purchaseCartSelectedLayoutView.setOnClickListener(null);
    purchaseCartSelectedLayoutView = null;
    tvPurchaseCartDeleteView.setOnClickListener(null);
    tvPurchaseCartDeleteView = null;
  }
}
