/*
 * Finds the search screen's views in the activity's window, stores them in
 * SearchServiceOrderActivity's fields, and routes clicks on the clear icon and the cancel button
 * to onViewClicked. Each lookup is required, so the layout must be set before binding or a missing
 * id throws. unbind clears the fields and both click listeners, and it may run only once.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchServiceOrderActivity_ViewBinding implements Unbinder {
  private SearchServiceOrderActivity target;

  /**
   * Kept so unbind can remove the clear icon's click listener; the field below does the same for
   * the cancel button.
   */
  private View view2131297380;

  private View view2131299894;

  @UiThread
  public SearchServiceOrderActivity_ViewBinding(SearchServiceOrderActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchServiceOrderActivity_ViewBinding(final SearchServiceOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.vfEdit = Utils.findRequiredViewAsType(source, R.id.vf_edit, "field 'vfEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131297380 = view;
    // A debouncing listener, so a burst of rapid taps is not all delivered to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // The cancel button has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.vf_cancel, "method 'onViewClicked'");
    view2131299894 = view;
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
    SearchServiceOrderActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vfEdit = null;
    target.ivClear = null;
    target.smartRefresh = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.statusIv = null;
    target.statusTv = null;

    view2131297380.setOnClickListener(null);
    view2131297380 = null;
    view2131299894.setOnClickListener(null);
    view2131299894 = null;
  }
}
