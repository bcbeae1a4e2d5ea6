/*
 * Binds the detail screen's view fields to their layout ids and clears them again. The
 * one-argument constructor looks the views up under the activity's window decor view. The
 * two-argument one resolves each field with findRequiredViewAsType, passing a field description
 * that names the field when a view is absent or of the wrong type. unbind nulls every bound field
 * and the stored target, and it can run only once per binding.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class RedPackedDetailActivity_ViewBinding implements Unbinder {
  private RedPackedDetailActivity target;

  @UiThread
  public RedPackedDetailActivity_ViewBinding(RedPackedDetailActivity target) {
    // Uses the decor view as the search root so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackedDetailActivity_ViewBinding(RedPackedDetailActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these assignments does not matter; each id fills
    // exactly one field of the activity.
    target.tvRedPackPay = Utils.findRequiredViewAsType(source, R.id.tv_red_pack_pay, "field 'tvRedPackPay'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.llRepack = Utils.findRequiredViewAsType(source, R.id.ll_repack, "field 'llRepack'", LinearLayout.class);
    target.tvRepack = Utils.findRequiredViewAsType(source, R.id.tv_repack, "field 'tvRepack'", TextView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.llPrices = Utils.findRequiredViewAsType(source, R.id.ll_prices, "field 'llPrices'", LinearLayout.class);
    target.llCon = Utils.findRequiredViewAsType(source, R.id.ll_con, "field 'llCon'", LinearLayout.class);
    target.rlCon = Utils.findRequiredViewAsType(source, R.id.rl_con, "field 'rlCon'", RelativeLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackedDetailActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.tvRedPackPay = null;
    target.llContainer = null;
    target.tvAllPrice = null;
    target.tvFreight = null;
    target.tvDiscount = null;
    target.tvFinalPrice = null;
    target.llDiscount = null;
    target.llRepack = null;
    target.tvRepack = null;
    target.llReturn = null;
    target.llPrices = null;
    target.llCon = null;
    target.rlCon = null;
    target.tvTag = null;
  }
}
