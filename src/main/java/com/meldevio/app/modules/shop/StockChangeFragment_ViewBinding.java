/*
 * Binds the stock-change screen's views into the fragment and routes clicks on four of them to a
 * single handler. The constructor looks up each view under the given source view and stores it in
 * the matching field of the target. For the four clickable views it also keeps its own reference,
 * so their listeners can be removed later. unbind may be called once, after construction: it nulls
 * every field it set on the target and clears the four click listeners.
 */
package com.meldevio.app.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the fragment only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class StockChangeFragment_ViewBinding implements Unbinder {
  private StockChangeFragment target;

  /**
   * Holds the view_sku view so that unbind can detach its listener after the fragment's own field
   * has been nulled; the next three fields do the same for the stock-change, type and time views.
   */
  private View view2131300010;

  private View view2131300016;

  private View view2131300027;

  private View view2131300020;

  @UiThread
  public StockChangeFragment_ViewBinding(final StockChangeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent under
    // source or the view is not of the requested class, so a layout change shows up here rather
    // than as a null later on.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.viewOther = Utils.findRequiredView(source, R.id.view_other, "field 'viewOther'");
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.ivSku = Utils.findRequiredViewAsType(source, R.id.iv_sku, "field 'ivSku'", ImageView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.ivStock = Utils.findRequiredViewAsType(source, R.id.iv_stock, "field 'ivStock'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // Each of the four clickable views is stored twice, in the target field and in a local field,
    // and all four forward to the same target.onClick with the clicked view as argument; the
    // debouncing listener drops a click that follows another too closely.
    view = Utils.findRequiredView(source, R.id.view_sku, "field 'viewSku' and method 'onClick'");
    target.viewSku = view;
    view2131300010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stock_change, "field 'viewStock' and method 'onClick'");
    target.viewStock = view;
    view2131300016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_type, "field 'viewType' and method 'onClick'");
    target.viewType = view;
    view2131300027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_time, "field 'viewTime' and method 'onClick'");
    target.viewTime = view;
    view2131300020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvStockDes = Utils.findRequiredViewAsType(source, R.id.tv_stock_des, "field 'tvStockDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockChangeFragment target = this.target;
    // Calling unbind a second time throws; the reference is cleared before the fields, so every
    // later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.viewHead = null;
    target.viewOther = null;
    target.tvSku = null;
    target.ivSku = null;
    target.tvStock = null;
    target.ivStock = null;
    target.tvType = null;
    target.ivType = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.viewSku = null;
    target.viewStock = null;
    target.viewType = null;
    target.viewTime = null;
    target.emptyView = null;
    target.tvTip = null;
    target.ivEmpty = null;
    target.tvStockNum = null;
    target.tvStockDes = null;

    // The listeners are removed through the locally kept views because the target's fields were
    // already nulled above.
    view2131300010.setOnClickListener(null);
    view2131300010 = null;
    view2131300016.setOnClickListener(null);
    view2131300016 = null;
    view2131300027.setOnClickListener(null);
    view2131300027 = null;
    view2131300020.setOnClickListener(null);
    view2131300020 = null;
  }
}
