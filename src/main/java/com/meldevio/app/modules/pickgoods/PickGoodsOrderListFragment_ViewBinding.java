/*
 * Fills the four view fields of PickGoodsOrderListFragment from its root view by resource id, and
 * clears them again in unbind. The fragment uses these fields, for example refreshLayout in
 * initOnlyOnce, so this constructor has to run before that. Calling unbind a second time throws,
 * because the first call sets target to null.
 */
package com.meldevio.app.modules.pickgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PickGoodsOrderListFragment_ViewBinding implements Unbinder {
  private PickGoodsOrderListFragment target;

  @UiThread
  public PickGoodsOrderListFragment_ViewBinding(PickGoodsOrderListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickGoodsOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.viewTip = null;
    target.tvTip = null;
    target.recyclerView = null;
  }
}
