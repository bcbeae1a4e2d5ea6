/*
 * Connects ProfitFragment's annotated view fields to the views found under a source view, and
 * routes taps on the empty view to onViewClicked through a debouncing listener. The constructor
 * fills every field; unbind clears them and detaches the listener, and may run only once per
 * binding.
 */
package com.meldevio.app.businessmodule.vipmodule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitFragment_ViewBinding implements Unbinder {
  private ProfitFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after target.emptyView has been
   * set to null.
   */
  private View emptyViewClickable;

  @UiThread
  public ProfitFragment_ViewBinding(final ProfitFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // One lookup serves both the field and the click binding, so the same view object is cast and
    // kept.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    emptyViewClickable = view;
    // The debouncing listener collapses rapid repeated taps into one, so a burst of taps does not
    // start several retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitFragment target = this.target;
    // A second call finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.statusIv = null;
    target.statusTv = null;
    target.emptyView = null;

    emptyViewClickable.setOnClickListener(null);
    emptyViewClickable = null;
  }
}
