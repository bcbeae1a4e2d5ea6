/*
 * Binds SelectGoodsDialog's two option icons to its fields and routes clicks on its close,
 * custody, send and confirm views to onViewClicked, and unbind undoes both. Every lookup is
 * required, so a layout missing any of the six ids throws during binding.
 */
package com.meldevio.app.modules.purchase.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class SelectGoodsDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second call is rejected with IllegalStateException.
   */
  private SelectGoodsDialog target;

  private View closeView;

  private View custodyView;

  private View sendView;

  private View confirmView;

  @UiThread
  public SelectGoodsDialog_ViewBinding(SelectGoodsDialog target) {
    // Searches the dialog's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsDialog_ViewBinding(final SelectGoodsDialog target, View source) {
    this.target = target;

    View view;
    target.ivCustody = Utils.findRequiredViewAsType(source, R.id.iv_custody, "field 'ivCustody'", ImageView.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    // The four clickable frames are looked up as plain views because the dialog keeps no field for
    // them; these cached references exist only for unbind.
    view = Utils.findRequiredView(source, R.id.fl_purchase_sku_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_custody, "method 'onViewClicked'");
    custodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCustody = null;
    target.ivSend = null;

    // Listeners are cleared before the references are dropped, since the anonymous listeners hold
    // the dialog and the calls need the cached views.
    closeView.setOnClickListener(null);
    closeView = null;
    custodyView.setOnClickListener(null);
    custodyView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
