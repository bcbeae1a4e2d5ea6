/*
 * Binds the fragment's refresh layout and list from the inflated root view, and routes taps on
 * rl_back to the fragment's onClick. unbind clears both fields and the listener, and it throws if
 * called a second time.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendLogisticInfoFragment_ViewBinding implements Unbinder {
  private SendLogisticInfoFragment target;

  private View view2131298251;

  @UiThread
  public SendLogisticInfoFragment_ViewBinding(final SendLogisticInfoFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'recyclerView'", RecyclerView.class);
    // rl_back has no field on the fragment. The view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131298251 = view;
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
    SendLogisticInfoFragment target = this.target;
    // The target being null means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    view2131298251.setOnClickListener(null);
    view2131298251 = null;
  }
}
