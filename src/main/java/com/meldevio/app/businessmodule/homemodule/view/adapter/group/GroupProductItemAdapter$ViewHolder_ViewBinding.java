/*
 * ButterKnife binding for GroupProductItemAdapter.ViewHolder. The constructor looks up each view
 * by id in the inflated item and stores it in the holder's public fields. unbind may run once and
 * nulls those fields so the holder no longer keeps the views.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class GroupProductItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind and marks the binding as cleared.
   */
  private GroupProductItemAdapter.ViewHolder target;

  @UiThread
  public GroupProductItemAdapter$ViewHolder_ViewBinding(GroupProductItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field.
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.viewLeftGap = Utils.findRequiredView(source, R.id.view_left_gap, "field 'viewLeftGap'");
    target.product_layout = Utils.findRequiredView(source, R.id.product_layout, "field 'product_layout'");
    // The AsType variant also casts the found view and fails if it is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvOfficialPrice = Utils.findRequiredViewAsType(source, R.id.tv_official_price, "field 'tvOfficialPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupProductItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order matches the constructor; every field bound there is cleared here.
    target.item = null;
    target.viewLeftGap = null;
    target.product_layout = null;
    target.image = null;
    target.title = null;
    target.price = null;
    target.tvOfficialPrice = null;
  }
}
