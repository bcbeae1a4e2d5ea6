/*
 * Binds the stock-manager activity's four views and routes clicks on three ids to its
 * onViewClicked(View), then releases them on unbind. The one-argument constructor searches the
 * activity window's decor view; the two-argument form takes any root. Click views are kept here so
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.meldevio.app.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.R;

public class DealerProductManagerActivity_ViewBinding implements Unbinder {
  private DealerProductManagerActivity target;

  private View filterTextClickView;
  private View backClickView;
  private View shippingClickView;

  @UiThread
  public DealerProductManagerActivity_ViewBinding(DealerProductManagerActivity target) {
    // The decor view is the window's top view, so every id in the content layout set by
    // setContentView lies beneath it; calling this before setContentView makes the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerProductManagerActivity_ViewBinding(final DealerProductManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dealerProductManagerTab = Utils.findRequiredViewAsType(source, R.id.dealer_product_manager_tab, "field 'dealerProductManagerTab'", CommonTabLayout.class);
    target.dealerProductManagerViewpager = Utils.findRequiredViewAsType(source, R.id.dealer_product_manager_viewpager, "field 'dealerProductManagerViewpager'", ViewPager.class);
    // The filter text is both a field and a click target, so its lookup message names both and the
    // same instance is cast and wired.
    view = Utils.findRequiredView(source, R.id.dealer_product_manager_filter_text, "field 'dealerProductManagerFilterText' and method 'onViewClicked'");
    target.dealerProductManagerFilterText = Utils.castView(view, R.id.dealer_product_manager_filter_text, "field 'dealerProductManagerFilterText'", TextView.class);
    filterTextClickView = view;
    // Debounced like the other two listeners; all three share onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_product_manager_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_product_manager_shipping, "method 'onViewClicked'");
    shippingClickView = view;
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
    DealerProductManagerActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.dealerProductManagerTab = null;
    target.dealerProductManagerViewpager = null;
    target.dealerProductManagerFilterText = null;

    // Removing the listeners releases the activity reference each one captured from the views.
    filterTextClickView.setOnClickListener(null);
    filterTextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shippingClickView.setOnClickListener(null);
    shippingClickView = null;
  }
}
