/*
 * ButterKnife binding that fills the public view fields of
 * ConcentrationProductItemAdapter.ViewHolder from its item view and clears them again on unbind.
 * The constructor fails fast if any id is absent, and unbind may run only once per binding.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ConcentrationProductItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConcentrationProductItemAdapter.ViewHolder target;

  @UiThread
  public ConcentrationProductItemAdapter$ViewHolder_ViewBinding(ConcentrationProductItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws, naming the quoted field, when the id is not found in source. A
    // layout lacking any of these ids therefore fails when the holder is created rather than on
    // first use.
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.viewLeftGap = Utils.findRequiredView(source, R.id.view_left_gap, "field 'viewLeftGap'");
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    // This id comes from a library's R class rather than the app's own.
    target.line = Utils.findRequiredView(source, com.sobot.chat.R.id.line, "field 'line'");
    target.product_layout = Utils.findRequiredView(source, R.id.product_layout, "field 'product_layout'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvOfficialPrice = Utils.findRequiredViewAsType(source, R.id.tv_official_price, "field 'tvOfficialPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcentrationProductItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.viewLeftGap = null;
    target.more = null;
    target.line = null;
    target.product_layout = null;
    target.image = null;
    target.title = null;
    target.price = null;
    target.tvOfficialPrice = null;
  }
}
