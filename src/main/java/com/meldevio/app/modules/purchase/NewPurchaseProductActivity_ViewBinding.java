/*
 * View binder for NewPurchaseProductActivity: the constructor looks up each annotated view by id,
 * assigns it to the activity's fields and attaches debounced click listeners that forward to
 * onViewClicked, keeping the clicked views so unbind can detach them. unbind clears every bound
 * field and listener and may run once only.
 */
package com.meldevio.app.modules.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.PurchaseTabLayout;
import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class NewPurchaseProductActivity_ViewBinding implements Unbinder {
  private NewPurchaseProductActivity target;

  /**
   * These three views are kept so unbind can remove their listeners; the bottom image and see
   * views have no activity field of their own.
   */
  private View purchaseTelView;

  private View purchaseBottomImgView;

  private View purchaseSeeView;

  @UiThread
  public NewPurchaseProductActivity_ViewBinding(NewPurchaseProductActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPurchaseProductActivity_ViewBinding(final NewPurchaseProductActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing from the layout or the view has another
    // type, naming the field in the error.
    target.purchaseBg = Utils.findRequiredViewAsType(source, R.id.purchase_bg, "field 'purchaseBg'", ImageView.class);
    target.purchaseBar = Utils.findRequiredViewAsType(source, R.id.purchase_bar, "field 'purchaseBar'", TitlebarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PurchaseTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.purchaseShop = Utils.findRequiredViewAsType(source, R.id.purchase_shop, "field 'purchaseShop'", ImageView.class);
    target.purchaseName = Utils.findRequiredViewAsType(source, R.id.purchase_name, "field 'purchaseName'", TextView.class);
    // purchase_tel is both a field and a click target, so it is found once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.purchase_tel, "field 'purchaseTel' and method 'onViewClicked'");
    target.purchaseTel = Utils.castView(view, R.id.purchase_tel, "field 'purchaseTel'", TextView.class);
    purchaseTelView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.purchaseBottomNum = Utils.findRequiredViewAsType(source, R.id.purchase_bottom_num, "field 'purchaseBottomNum'", TextView.class);
    target.purchaseBottomSelectedNum = Utils.findRequiredViewAsType(source, R.id.purchase_bottom_selected_num, "field 'purchaseBottomSelectedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase_bottom_img, "method 'onViewClicked'");
    purchaseBottomImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_see, "method 'onViewClicked'");
    purchaseSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPurchaseProductActivity target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseBg = null;
    target.purchaseBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.purchaseShop = null;
    target.purchaseName = null;
    target.purchaseTel = null;
    target.tvNotice = null;
    target.purchaseBottomNum = null;
    target.purchaseBottomSelectedNum = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    purchaseTelView.setOnClickListener(null);
    purchaseTelView = null;
    purchaseBottomImgView.setOnClickListener(null);
    purchaseBottomImgView = null;
    purchaseSeeView.setOnClickListener(null);
    purchaseSeeView = null;
  }
}
