/*
 * Connects LogisticsSplitActivity's annotated view fields and its back-button handler to the views
 * under a root, and undoes this in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each Utils.findRequiredViewAsType call throws if the id is absent or
 * has the wrong type, and its quoted text names the field in the error.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class LogisticsSplitActivity_ViewBinding implements Unbinder {
  private LogisticsSplitActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the rl_back view.
   */
  private View view2131298251;

  @UiThread
  public LogisticsSplitActivity_ViewBinding(LogisticsSplitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsSplitActivity_ViewBinding(final LogisticsSplitActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTotalPieces = Utils.findRequiredViewAsType(source, R.id.tv_total_pieces, "field 'tvTotalPieces'", TextView.class);
    target.tvNumberSplits = Utils.findRequiredViewAsType(source, R.id.tv_number_splits, "field 'tvNumberSplits'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlMultiProduct = Utils.findRequiredViewAsType(source, R.id.rl_multi_product, "field 'rlMultiProduct'", RelativeLayout.class);
    target.llMultiPackage = Utils.findRequiredViewAsType(source, R.id.ll_multi_package, "field 'llMultiPackage'", LinearLayout.class);
    target.tvSplitOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_split_order_number, "field 'tvSplitOrderNumber'", TextView.class);
    target.tvSplitTotalPieces = Utils.findRequiredViewAsType(source, R.id.tv_split_total_pieces, "field 'tvSplitTotalPieces'", TextView.class);
    target.rlCommodityView = Utils.findRequiredViewAsType(source, R.id.rl_commodity_view, "field 'rlCommodityView'", RecyclerView.class);
    target.tvSplitPackNum = Utils.findRequiredViewAsType(source, R.id.tv_split_pack_num, "field 'tvSplitPackNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131298251 = view;
    // DebouncingOnClickListener drops rapid repeat taps, then forwards the tap to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsSplitActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvTotalPieces = null;
    target.tvNumberSplits = null;
    target.mRecyclerView = null;
    target.rlMultiProduct = null;
    target.llMultiPackage = null;
    target.tvSplitOrderNumber = null;
    target.tvSplitTotalPieces = null;
    target.rlCommodityView = null;
    target.tvSplitPackNum = null;

    // Detaching the listener drops its reference to the activity, which the field nulling alone
    // would not do.
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
  }
}
