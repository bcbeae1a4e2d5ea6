/*
 * Connects UnfreezeListFragment's annotated view fields and its back-button handler to views in
 * the inflated layout. The constructor looks up each view by id, assigns it to the fragment, and
 * routes clicks on the back view to the fragment's onClick through a debouncing listener. unbind
 * reverses all of this and works only once.
 */
package com.meldevio.app.modules.income;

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

public class UnfreezeListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private UnfreezeListFragment target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view2131296405;

  @UiThread
  public UnfreezeListFragment_ViewBinding(final UnfreezeListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so an id missing from the layout makes the binding fail with a
    // message that names the field.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296405 = view;
    // Repeated quick taps are debounced before they reach onClick.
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
    UnfreezeListFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.tvTip = null;
    target.ivEmpty = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
