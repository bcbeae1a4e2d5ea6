/*
 * Binds PurchaseOrdersActivity's header, tab strip, description and pager views into its fields by
 * id. Clicks on the back button, the title, the title arrow and the after-sale text all go to the
 * target's onViewClicked. The constructor needs the layout already set, since a missing id fails
 * the lookup. The clickable views are also kept in this binding's own fields, so unbind can detach
 * their listeners after nulling the target's fields, and unbind may run only once.
 */
package com.meldevio.app.modules.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.R;

public class PurchaseOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private PurchaseOrdersActivity target;

  /**
   * This field and the three below keep the clickable views so their listeners can be removed
   * after the target's fields are cleared.
   */
  private View purchaseOrdersBackView;

  private View purchaseOrdersTitleView;

  private View purchaseOrdersTitleArrowView;

  private View purchaseOrdersAfterSaleView;

  /**
   * Searches the window's decor view, so setContentView must have run first.
   */
  @UiThread
  public PurchaseOrdersActivity_ViewBinding(PurchaseOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrdersActivity_ViewBinding(final PurchaseOrdersActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast to the field type, kept, then
    // given a listener.
    View view;
    target.purchaseOrdersBg = Utils.findRequiredViewAsType(source, R.id.purchase_orders_bg, "field 'purchaseOrdersBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.purchase_orders_back, "field 'purchaseOrdersBack' and method 'onViewClicked'");
    target.purchaseOrdersBack = Utils.castView(view, R.id.purchase_orders_back, "field 'purchaseOrdersBack'", FrameLayout.class);
    purchaseOrdersBackView = view;
    // ButterKnife's debouncing listener drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners share onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    // Title and arrow are bound separately but reach the same menu branch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.purchase_orders_title, "field 'purchaseOrdersTitle' and method 'onViewClicked'");
    target.purchaseOrdersTitle = Utils.castView(view, R.id.purchase_orders_title, "field 'purchaseOrdersTitle'", TextView.class);
    purchaseOrdersTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_orders_title_arrow, "field 'purchaseOrdersTitleArrow' and method 'onViewClicked'");
    target.purchaseOrdersTitleArrow = Utils.castView(view, R.id.purchase_orders_title_arrow, "field 'purchaseOrdersTitleArrow'", ImageView.class);
    purchaseOrdersTitleArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_orders_after_sale, "field 'purchaseOrdersAfterSale' and method 'onViewClicked'");
    target.purchaseOrdersAfterSale = Utils.castView(view, R.id.purchase_orders_after_sale, "field 'purchaseOrdersAfterSale'", TextView.class);
    purchaseOrdersAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single step.
    target.purchaseOrdersDesc = Utils.findRequiredViewAsType(source, R.id.purchase_orders_desc, "field 'purchaseOrdersDesc'", TextView.class);
    target.purchaseOrdersTab = Utils.findRequiredViewAsType(source, R.id.purchase_orders_tab, "field 'purchaseOrdersTab'", CommonTabLayout.class);
    target.purchaseOrdersContent = Utils.findRequiredViewAsType(source, R.id.purchase_orders_content, "field 'purchaseOrdersContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets this.target be nulled before the fields are cleared.
    PurchaseOrdersActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity.
    target.purchaseOrdersBg = null;
    target.purchaseOrdersBack = null;
    target.purchaseOrdersTitle = null;
    target.purchaseOrdersTitleArrow = null;
    target.purchaseOrdersAfterSale = null;
    target.purchaseOrdersDesc = null;
    target.purchaseOrdersTab = null;
    target.purchaseOrdersContent = null;

    // The kept views are used because the activity's fields are already null.
    purchaseOrdersBackView.setOnClickListener(null);
    purchaseOrdersBackView = null;
    purchaseOrdersTitleView.setOnClickListener(null);
    purchaseOrdersTitleView = null;
    purchaseOrdersTitleArrowView.setOnClickListener(null);
    purchaseOrdersTitleArrowView = null;
    purchaseOrdersAfterSaleView.setOnClickListener(null);
    purchaseOrdersAfterSaleView = null;
  }
}
