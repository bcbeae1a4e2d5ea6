/*
 * Wires a SellerRecommendProductAdapter.ViewHolder to the views of one inflated row and later
 * releases them. The constructor looks up each view id in the row's root and writes the view
 * straight into the holder's public fields. unbind clears those fields and can run only once per
 * binding.
 */
package com.meldevio.app.modules.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class SellerRecommendProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private SellerRecommendProductAdapter.ViewHolder target;

  @UiThread
  public SellerRecommendProductAdapter$ViewHolder_ViewBinding(SellerRecommendProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so a missing view fails at bind time
    // rather than on first use.
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.product_layout = Utils.findRequiredView(source, R.id.product_layout, "field 'product_layout'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_money_earn = Utils.findRequiredViewAsType(source, R.id.tv_money_earn, "field 'tv_money_earn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerRecommendProductAdapter.ViewHolder target = this.target;
    // Calling unbind twice on the same binding ends here with an exception instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.more = null;
    target.line = null;
    target.product_layout = null;
    target.image = null;
    target.title = null;
    target.price = null;
    target.tv_money_earn = null;
  }
}
