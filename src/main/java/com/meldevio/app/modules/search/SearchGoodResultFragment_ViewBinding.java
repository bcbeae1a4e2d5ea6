/*
 * Connects the fragment's fields to views in the inflated layout and routes their clicks to it.
 * The constructor looks up each required view by id, casts it to the field's type and gives the
 * four sort views and the filter row listeners that call onClick or openDrawer. Each clickable
 * view is also kept in a field of its own so unbind can remove its listener later. unbind clears
 * the fragment's view fields and detaches those listeners, and a second call throws
 * IllegalStateException.
 */
package com.meldevio.app.modules.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SearchGoodResultFragment_ViewBinding implements Unbinder {
  private SearchGoodResultFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners; the field names are as given.
   */
  private View view2131299352;
  private View view2131299682;
  private View view2131299625;
  private View view2131299626;
  private View view2131299386;

  @UiThread
  public SearchGoodResultFragment_ViewBinding(final SearchGoodResultFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is not in the layout, naming the quoted field in the
    // message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onClick'");
    target.tvDefault = Utils.castView(view, R.id.tv_default, "field 'tvDefault'", TextView.class);
    view2131299352 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_volume, "field 'tvSaleVolume' and method 'onClick'");
    target.tvSaleVolume = Utils.castView(view, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    view2131299682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view2131299625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both the price text and its icon go to onClick, which handles them in one case.
    view = Utils.findRequiredView(source, R.id.tv_price_icon, "field 'tvPriceIcon' and method 'onClick'");
    target.tvPriceIcon = Utils.castView(view, R.id.tv_price_icon, "field 'tvPriceIcon'", ImageView.class);
    view2131299626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFilt = Utils.findRequiredViewAsType(source, R.id.tv_filt, "field 'tvFilt'", TextView.class);
    // The filter row calls openDrawer instead of onClick.
    view = Utils.findRequiredView(source, R.id.tv_filt_layout, "field 'tvFiltLayout' and method 'openDrawer'");
    target.tvFiltLayout = Utils.castView(view, R.id.tv_filt_layout, "field 'tvFiltLayout'", LinearLayout.class);
    view2131299386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openDrawer();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodResultFragment target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of the destroyed layout.
    target.swipeRefreshLayout = null;
    target.tvDefault = null;
    target.tvSaleVolume = null;
    target.tvPrice = null;
    target.tvPriceIcon = null;
    target.tvFilt = null;
    target.tvFiltLayout = null;
    target.recyclerView = null;
    target.ivBackTop = null;
    target.llSelect = null;

    // Listeners are removed so the views no longer refer to the fragment through the click
    // callbacks.
    view2131299352.setOnClickListener(null);
    view2131299352 = null;
    view2131299682.setOnClickListener(null);
    view2131299682 = null;
    view2131299625.setOnClickListener(null);
    view2131299625 = null;
    view2131299626.setOnClickListener(null);
    view2131299626 = null;
    view2131299386.setOnClickListener(null);
    view2131299386 = null;
  }
}
