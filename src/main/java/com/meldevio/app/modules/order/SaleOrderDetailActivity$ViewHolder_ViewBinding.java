/*
 * Binds the views of one product row on the sale order detail screen to the fields of
 * SaleOrderDetailActivity.ViewHolder, and clears them again in unbind. The constructor looks up
 * each id in the given row view and assigns it to its field. unbind nulls the same thirteen fields
 * and drops the holder, so it may run only once.
 */
package com.meldevio.app.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.PriceIntegralLayout;

public class SaleOrderDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind clears it, and unbind uses null to
   * detect a second call.
   */
  private SaleOrderDetailActivity.ViewHolder target;

  @UiThread
  public SaleOrderDetailActivity$ViewHolder_ViewBinding(SaleOrderDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type makes ButterKnife throw,
    // with the quoted field name in the message, so the row layout must contain all thirteen ids.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSkus = Utils.findRequiredViewAsType(source, R.id.tv_skus, "field 'tvSkus'", TextView.class);
    target.llSkuContainer = Utils.findRequiredViewAsType(source, R.id.ll_sku_container, "field 'llSkuContainer'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", PriceIntegralLayout.class);
    target.tagPriceVip = Utils.findRequiredViewAsType(source, R.id.tag_price_vip, "field 'tagPriceVip'", TextView.class);
    target.tvGosNum = Utils.findRequiredViewAsType(source, R.id.tv_gos_num, "field 'tvGosNum'", TextView.class);
    target.tvApplyAftersale = Utils.findRequiredViewAsType(source, R.id.tv_apply_aftersale, "field 'tvApplyAftersale'", TextView.class);
    // layoutPrice, layoutGoodDesc and viewLine are plain Views, so they are found without a type
    // check.
    target.layoutPrice = Utils.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.tvPickGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_pick_good_num, "field 'tvPickGoodNum'", TextView.class);
    target.layoutGoodDesc = Utils.findRequiredView(source, R.id.layout_good_desc, "field 'layoutGoodDesc'");
    target.tvGoodDesc = Utils.findRequiredViewAsType(source, R.id.tv_good_desc, "field 'tvGoodDesc'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderDetailActivity.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above fails on any later call.
    this.target = null;

    target.ivGood = null;
    target.tvTitle = null;
    target.tvSkus = null;
    target.llSkuContainer = null;
    target.llPrice = null;
    target.tagPriceVip = null;
    target.tvGosNum = null;
    target.tvApplyAftersale = null;
    target.layoutPrice = null;
    target.tvPickGoodNum = null;
    target.layoutGoodDesc = null;
    target.tvGoodDesc = null;
    target.viewLine = null;
  }
}
