/*
 * Connects AfterSaleServeFragment's annotated fields to views found under the given root, and
 * routes clicks on the back and filter views to the fragment's onClick. The constructor needs an
 * inflated layout holding every id it looks up; unbind reverses it once, clearing the fields and
 * removing both click listeners.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSaleServeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private AfterSaleServeFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewBack;

  private View viewFiltrate;

  @UiThread
  public AfterSaleServeFragment_ViewBinding(final AfterSaleServeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source, using the quoted text in the error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    // Both listeners pass the click to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "method 'onClick'");
    viewFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleServeFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.viewHead = null;
    target.emptyView = null;
    target.tvTip = null;
    target.tvReload = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFiltrate.setOnClickListener(null);
    viewFiltrate = null;
  }
}
