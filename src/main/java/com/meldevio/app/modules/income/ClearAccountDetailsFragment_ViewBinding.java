/*
 * Binds the title, list and back button of ClearAccountDetailsFragment to its layout and sends
 * back clicks through a DebouncingOnClickListener to target.onClick. unbind clears both fields and
 * the listener, and throws if it is called a second time.
 */
package com.meldevio.app.modules.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ClearAccountDetailsFragment_ViewBinding implements Unbinder {
  private ClearAccountDetailsFragment target;

  private View view2131296405;

  @UiThread
  public ClearAccountDetailsFragment_ViewBinding(final ClearAccountDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back view is kept in view2131296405 so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296405 = view;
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
    ClearAccountDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
