/*
 * Binds DealerStockFragment's two root layouts and its RecyclerView to views in its layout, and
 * clears those fields again on unbind.
 */
package com.meldevio.app.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class DealerStockFragment_ViewBinding implements Unbinder {
  private DealerStockFragment target;

  @UiThread
  public DealerStockFragment_ViewBinding(DealerStockFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type. The layout must
    // therefore contain all three ids before the fragment can use them.
    target.dealerStockRoot = Utils.findRequiredViewAsType(source, R.id.dealer_stock_root, "field 'dealerStockRoot'", LinearLayout.class);
    target.dealerStockRecordRoot = Utils.findRequiredViewAsType(source, R.id.dealer_stock_record_root, "field 'dealerStockRecordRoot'", LinearLayout.class);
    target.dealerStockRecycler = Utils.findRequiredViewAsType(source, R.id.dealer_stock_recycler, "field 'dealerStockRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerStockFragment target = this.target;
    // Unbinding a second time throws rather than clearing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealerStockRoot = null;
    target.dealerStockRecordRoot = null;
    target.dealerStockRecycler = null;
  }
}
