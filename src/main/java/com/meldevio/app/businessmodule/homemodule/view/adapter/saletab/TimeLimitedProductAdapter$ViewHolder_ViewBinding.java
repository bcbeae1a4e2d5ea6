/*
 * Connects each view field of the time-limited product row holder to its view in the row layout,
 * and clears those fields again. The constructor looks up each id in the source view and stores
 * the result on the target, failing if an id is missing or has the wrong type. unbind drops the
 * target reference and nulls every field, and a second call throws.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.saletab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.AutoLineUtil;

public class TimeLimitedProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs and null afterwards; the null is how a repeated unbind is detected.
   */
  private TimeLimitedProductAdapter.ViewHolder target;

  @UiThread
  public TimeLimitedProductAdapter$ViewHolder_ViewBinding(TimeLimitedProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source; the quoted string only names the
    // field in that error message.
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.sell_out_layout = Utils.findRequiredView(source, R.id.sell_out_layout, "field 'sell_out_layout'");
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.buy_btn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buy_btn'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.sale_progress = Utils.findRequiredViewAsType(source, R.id.sale_progress, "field 'sale_progress'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    target.tvOfficialPrice = Utils.findRequiredViewAsType(source, R.id.tv_official_price, "field 'tvOfficialPrice'", TextView.class);
    // The view under al_tag is cast to the app's AutoLineUtil, so the layout must use that class
    // at this id.
    target.alTag = Utils.findRequiredViewAsType(source, R.id.al_tag, "field 'alTag'", AutoLineUtil.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TimeLimitedProductAdapter.ViewHolder target = this.target;
    // The check and the clearing of target come before the fields are nulled, so a second call
    // fails at once instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.divider = null;
    target.sell_out_layout = null;
    target.desc = null;
    target.buy_btn = null;
    target.price = null;
    target.sale_progress = null;
    target.image = null;
    target.progressBar = null;
    target.ivActivity = null;
    target.tvOfficialPrice = null;
    target.alTag = null;
    target.llProgress = null;
  }
}
