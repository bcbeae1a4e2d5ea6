/*
 * Connects a PickGoodsListFragment to the views in its inflated layout. The constructor looks up
 * six views by resource id under source and writes them straight into the fragment's fields.
 * unbind sets those same fields back to null. The binding keeps the fragment in target so that
 * unbind can reach it.
 */
package com.meldevio.app.modules.pickgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PickGoodsListFragment_ViewBinding implements Unbinder {
  private PickGoodsListFragment target;

  @UiThread
  public PickGoodsListFragment_ViewBinding(PickGoodsListFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from source and names the
    // field from the description string, so a layout without these ids fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickGoodsListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.viewTip = null;
    target.tvTip = null;
    target.viewRoot = null;
    target.recyclerView = null;
    target.scrollLayout = null;
  }
}
