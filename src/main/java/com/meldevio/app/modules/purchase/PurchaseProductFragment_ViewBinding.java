/*
 * Binds the purchase product fragment's list, refresh layout and grand-total views to their ids
 * inside a given root view, and clears them again on unbind. Each lookup throws with the field
 * name if the id is absent or has another type, and a second unbind throws because the target is
 * nulled first.
 */
package com.meldevio.app.modules.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseProductFragment_ViewBinding implements Unbinder {
  private PurchaseProductFragment target;

  @UiThread
  public PurchaseProductFragment_ViewBinding(PurchaseProductFragment target, View source) {
    this.target = target;

    // The quoted description is used in the exception message when this lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.viewGrandTotal = Utils.findRequiredViewAsType(source, R.id.ll_grand_total, "field 'viewGrandTotal'", LinearLayout.class);
    target.tvGrandTotalTextFront = Utils.findRequiredViewAsType(source, R.id.tv_grand_total_text_front, "field 'tvGrandTotalTextFront'", TextView.class);
    target.tvGrandTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_grand_total_num, "field 'tvGrandTotalNum'", TextView.class);
    target.tvGrandTotalTextAfter = Utils.findRequiredViewAsType(source, R.id.tv_grand_total_text_after, "field 'tvGrandTotalTextAfter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseProductFragment target = this.target;
    // Prevents a repeated unbind from running after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment outlive its view tree without keeping it referenced.
    target.recyclerView = null;
    target.swipeLayout = null;
    target.viewGrandTotal = null;
    target.tvGrandTotalTextFront = null;
    target.tvGrandTotalNum = null;
    target.tvGrandTotalTextAfter = null;
  }
}
