/*
 * Connects UnClearAccountFragment to its layout. The constructor looks up each view by id in the
 * given root and assigns it to the fragment's fields. It also routes clicks on the back view to
 * target.onClick. findRequiredView throws if an id is missing, so layout changes surface at bind
 * time. unbind nulls the fields, detaches the listener and clears the target, and may run only
 * once.
 */
package com.meldevio.app.modules.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnClearAccountFragment_ViewBinding implements Unbinder {
  private UnClearAccountFragment target;

  /**
   * Keeps the back view so unbind can remove the listener it attached.
   */
  private View view2131296405;

  @UiThread
  public UnClearAccountFragment_ViewBinding(final UnClearAccountFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // emptyView is declared as a plain View and needs no type cast.
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296405 = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards them to the
    // fragment's onClick.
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
    UnClearAccountFragment target = this.target;
    // The target is cleared on the first call, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAccount = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.tvTip = null;
    target.ivEmpty = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
