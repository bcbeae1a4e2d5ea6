/*
 * Binds the eight header views of CategoryDetailActivity.ViewHolder by id from a source view and
 * clears them again on unbind. The constructor must run before any holder field is read. unbind
 * may run only once: a second call finds target already null and throws.
 */
package com.meldevio.app.modules.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class CategoryDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private CategoryDetailActivity.ViewHolder target;

  @UiThread
  public CategoryDetailActivity$ViewHolder_ViewBinding(CategoryDetailActivity.ViewHolder target,
      View source) {
    // Keeps the holder so unbind can clear the same fields later. A null target marks the bindings
    // as already cleared.
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type. The quoted field name goes into that error message.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceIcon = Utils.findRequiredViewAsType(source, R.id.tv_price_icon, "field 'tvPriceIcon'", ImageView.class);
    target.tvFilt = Utils.findRequiredViewAsType(source, R.id.tv_filt, "field 'tvFilt'", TextView.class);
    target.tvFiltLayout = Utils.findRequiredViewAsType(source, R.id.tv_filt_layout, "field 'tvFiltLayout'", LinearLayout.class);
    target.llSelector = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelector'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvDefault = null;
    target.tvSaleVolume = null;
    target.tvPrice = null;
    target.tvPriceIcon = null;
    target.tvFilt = null;
    target.tvFiltLayout = null;
    target.llSelector = null;
  }
}
