/*
 * Binds tv_submit to PickGoodsActivity.tvSubmit and routes clicks on tv_submit, rl_back and
 * tv_look_order to the activity's onClick; unbind clears the field and detaches the three
 * listeners. The three views are also kept here because only tv_submit has a field on the
 * activity.
 */
package com.meldevio.app.modules.pickgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class PickGoodsActivity_ViewBinding implements Unbinder {
  private PickGoodsActivity target;

  private View tvSubmitView;

  private View rlBackView;

  private View tvLookOrderView;

  @UiThread
  public PickGoodsActivity_ViewBinding(PickGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickGoodsActivity_ViewBinding(final PickGoodsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back and tv_look_order are bound for clicks only, so no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'onClick'");
    tvLookOrderView = view;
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
    PickGoodsActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvLookOrderView.setOnClickListener(null);
    tvLookOrderView = null;
  }
}
