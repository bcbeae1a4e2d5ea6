/*
 * Generated ButterKnife binding that looks up the ViewHolder's item view and grid by id and
 * assigns them to its fields; unbind clears those fields and may run only once per binding.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.promotions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class Ad0Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Ad0Adapter.ViewHolder target;

  @UiThread
  public Ad0Adapter$ViewHolder_ViewBinding(Ad0Adapter.ViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ad0Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.gridLayout = null;
  }
}
