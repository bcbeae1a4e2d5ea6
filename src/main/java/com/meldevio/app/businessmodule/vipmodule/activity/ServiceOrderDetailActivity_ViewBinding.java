/*
 * Binds the service order detail screen's views into fields of the activity and sends clicks on
 * six views to its single onViewClicked method. The one-argument constructor uses the window's
 * decor view as the search root and passes it to the two-argument constructor. That constructor
 * fills every field and attaches a listener to each clickable view. It keeps each clickable view
 * in its own field so that unbind can later detach the listener. unbind nulls the activity's
 * fields and removes the listeners, and it may run only once for each binding.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
  private ServiceOrderDetailActivity target;

  /**
   * Each of the six view fields holds a view that was given a click listener. The field exists
   * only so unbind can remove that listener and drop the reference.
   */
  private View negotiationTvView;

  private View btn1TvView;

  private View btn2TvView;

  private View emptyViewView;

  private View kefuViewView;

  private View telViewView;

  @UiThread
  public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target) {
    // The decor view is the top of the window's hierarchy, so every id in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailActivity_ViewBinding(final ServiceOrderDetailActivity target,
      View source) {
    this.target = target;

    // One temporary variable is reused for each clickable view. Each view is found once, cast into
    // the activity's field where there is one, kept in its own field and given a listener.
    View view;
    target.containerProduct = Utils.findRequiredViewAsType(source, R.id.container_product, "field 'containerProduct'", LinearLayout.class);
    target.stepIv = Utils.findRequiredViewAsType(source, R.id.step_iv, "field 'stepIv'", ImageView.class);
    // If the id is not found, the quoted description is what the lookup reports, naming both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.negotiation_tv, "field 'negotiationTv' and method 'onViewClicked'");
    target.negotiationTv = Utils.castView(view, R.id.negotiation_tv, "field 'negotiationTv'", TextView.class);
    negotiationTvView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler, so onViewClicked has to tell the views apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.supplierTv = Utils.findRequiredViewAsType(source, R.id.supplier_tv, "field 'supplierTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.jinkaTv = Utils.findRequiredViewAsType(source, R.id.jinka_tv, "field 'jinkaTv'", TextView.class);
    target.youhuiTv = Utils.findRequiredViewAsType(source, R.id.youhui_tv, "field 'youhuiTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn1_tv, "field 'btn1Tv' and method 'onViewClicked'");
    target.btn1Tv = Utils.castView(view, R.id.btn1_tv, "field 'btn1Tv'", TextView.class);
    btn1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2_tv, "field 'btn2Tv' and method 'onViewClicked'");
    target.btn2Tv = Utils.castView(view, R.id.btn2_tv, "field 'btn2Tv'", TextView.class);
    btn2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", LinearLayout.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'btnView'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
    target.errorIv = Utils.findRequiredViewAsType(source, R.id.error_iv, "field 'errorIv'", ImageView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    emptyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // kefu_view and tel_view only need a click handler, so they are found but never stored in a
    // field of the activity.
    view = Utils.findRequiredView(source, R.id.kefu_view, "method 'onViewClicked'");
    kefuViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_view, "method 'onViewClicked'");
    telViewView = view;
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
    ServiceOrderDetailActivity target = this.target;
    // The null check makes a second unbind fail at once instead of nulling fields that may already
    // belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerProduct = null;
    target.stepIv = null;
    target.negotiationTv = null;
    target.supplierTv = null;
    target.totalTv = null;
    target.jinkaTv = null;
    target.youhuiTv = null;
    target.couponTv = null;
    target.numTv = null;
    target.amountTv = null;
    target.btn1Tv = null;
    target.btn2Tv = null;
    target.containerContent = null;
    target.btnView = null;
    target.rootView = null;
    target.errorIv = null;
    target.errorTv = null;
    target.emptyView = null;

    // Every listener holds the final target from the constructor. Removing the listeners releases
    // the views' hold on the activity, and each field is nulled right after its listener is
    // removed.
    negotiationTvView.setOnClickListener(null);
    negotiationTvView = null;
    btn1TvView.setOnClickListener(null);
    btn1TvView = null;
    btn2TvView.setOnClickListener(null);
    btn2TvView = null;
    emptyViewView.setOnClickListener(null);
    emptyViewView = null;
    kefuViewView.setOnClickListener(null);
    kefuViewView = null;
    telViewView.setOnClickListener(null);
    telViewView = null;
  }
}
