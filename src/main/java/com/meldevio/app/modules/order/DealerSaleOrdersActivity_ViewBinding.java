/*
 * Assigns each view field of a DealerSaleOrdersActivity by looking up its id in a given root view.
 * It also routes clicks on the back, after-sale, auto-order card and help views to the activity's
 * onViewClicked. The constructor does all the lookups in one pass and unbind reverses them. The
 * four clickable views are kept in their own fields so unbind can detach their listeners, and a
 * binding can be unbound only once.
 */
package com.meldevio.app.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.R;

public class DealerSaleOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind call finds it null and throws.
   */
  private DealerSaleOrdersActivity target;

  private View saleOrdersAutoLayoutView;

  private View saleOrdersBackView;

  private View saleOrdersAfterSaleView;

  private View saleOrdersHelpView;

  @UiThread
  public DealerSaleOrdersActivity_ViewBinding(DealerSaleOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerSaleOrdersActivity_ViewBinding(final DealerSaleOrdersActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has
    // another type. The quoted text names the field in that error message.
    target.saleOrdersTitle = Utils.findRequiredViewAsType(source, R.id.sale_orders_title, "field 'saleOrdersTitle'", TextView.class);
    target.saleOrdersBg = Utils.findRequiredViewAsType(source, R.id.sale_orders_bg, "field 'saleOrdersBg'", ImageView.class);
    target.saleOrdersDesc = Utils.findRequiredViewAsType(source, R.id.sale_orders_desc, "field 'saleOrdersDesc'", TextView.class);
    target.saleOrdersAutoTitle = Utils.findRequiredViewAsType(source, R.id.sale_orders_auto_title, "field 'saleOrdersAutoTitle'", TextView.class);
    target.saleOrdersAutoTotal = Utils.findRequiredViewAsType(source, R.id.sale_orders_auto_total, "field 'saleOrdersAutoTotal'", TextView.class);
    target.saleOrdersAutoUnit = Utils.findRequiredViewAsType(source, R.id.sale_orders_auto_unit, "field 'saleOrdersAutoUnit'", TextView.class);
    target.saleOrdersAutoDesc = Utils.findRequiredViewAsType(source, R.id.sale_orders_auto_desc, "field 'saleOrdersAutoDesc'", TextView.class);
    target.saleOrdersAutoRight = Utils.findRequiredViewAsType(source, R.id.sale_orders_auto_right, "field 'saleOrdersAutoRight'", LinearLayout.class);
    // Clickable views are first found untyped, so the same view can be cast into the activity's
    // field and also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.sale_orders_auto_layout, "field 'saleOrdersAutoLayout' and method 'onViewClicked'");
    target.saleOrdersAutoLayout = Utils.castView(view, R.id.sale_orders_auto_layout, "field 'saleOrdersAutoLayout'", LinearLayout.class);
    saleOrdersAutoLayoutView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the back view: look it up, cast it into the field, keep it for unbinding
    // and forward clicks.
    view = Utils.findRequiredView(source, R.id.sale_orders_back, "field 'saleOrdersBack' and method 'onViewClicked'");
    target.saleOrdersBack = Utils.castView(view, R.id.sale_orders_back, "field 'saleOrdersBack'", RelativeLayout.class);
    saleOrdersBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_orders_after_sale, "field 'saleOrdersAfterSale' and method 'onViewClicked'");
    target.saleOrdersAfterSale = Utils.castView(view, R.id.sale_orders_after_sale, "field 'saleOrdersAfterSale'", TextView.class);
    saleOrdersAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers need only the typed lookup and are not kept in this class.
    target.saleOrdersBar = Utils.findRequiredViewAsType(source, R.id.sale_orders_bar, "field 'saleOrdersBar'", Toolbar.class);
    target.saleOrdersHead = Utils.findRequiredViewAsType(source, R.id.sale_orders_head, "field 'saleOrdersHead'", CollapsingToolbarLayout.class);
    target.saleOrdersTab = Utils.findRequiredViewAsType(source, R.id.sale_orders_tab, "field 'saleOrdersTab'", CommonTabLayout.class);
    target.saleOrdersCoordinator = Utils.findRequiredViewAsType(source, R.id.sale_orders_coordinator, "field 'saleOrdersCoordinator'", CoordinatorLayout.class);
    target.saleOrdersAppbar = Utils.findRequiredViewAsType(source, R.id.sale_orders_appbar, "field 'saleOrdersAppbar'", AppBarLayout.class);
    target.saleOrdersPager = Utils.findRequiredViewAsType(source, R.id.sale_orders_pager, "field 'saleOrdersPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.sale_orders_help, "field 'saleOrdersHelp' and method 'onViewClicked'");
    target.saleOrdersHelp = Utils.castView(view, R.id.sale_orders_help, "field 'saleOrdersHelp'", ImageView.class);
    saleOrdersHelpView = view;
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
    DealerSaleOrdersActivity target = this.target;
    // Copies target into a local first, so the field can be cleared at once while the activity's
    // views are still nulled through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy.
    target.saleOrdersTitle = null;
    target.saleOrdersBg = null;
    target.saleOrdersDesc = null;
    target.saleOrdersAutoTitle = null;
    target.saleOrdersAutoTotal = null;
    target.saleOrdersAutoUnit = null;
    target.saleOrdersAutoDesc = null;
    target.saleOrdersAutoRight = null;
    target.saleOrdersAutoLayout = null;
    target.saleOrdersBack = null;
    target.saleOrdersAfterSale = null;
    target.saleOrdersBar = null;
    target.saleOrdersHead = null;
    target.saleOrdersTab = null;
    target.saleOrdersCoordinator = null;
    target.saleOrdersAppbar = null;
    target.saleOrdersPager = null;
    target.saleOrdersHelp = null;

    // Each listener is removed before the view reference is dropped, so the views no longer hold
    // listeners that call back into the activity.
    saleOrdersAutoLayoutView.setOnClickListener(null);
    saleOrdersAutoLayoutView = null;
    saleOrdersBackView.setOnClickListener(null);
    saleOrdersBackView = null;
    saleOrdersAfterSaleView.setOnClickListener(null);
    saleOrdersAfterSaleView = null;
    saleOrdersHelpView.setOnClickListener(null);
    saleOrdersHelpView = null;
  }
}
