/*
 * Finds the six views that MaterialDetailActivity needs inside a source view, stores each one in
 * the matching activity field, and clears all of them in unbind. The one-argument constructor uses
 * the window's decor view as the source. A view that is missing or has the wrong type makes
 * binding fail with a message naming the field.
 */
package com.meldevio.app.modules.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialDetailActivity_ViewBinding implements Unbinder {
  private MaterialDetailActivity target;

  @UiThread
  public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not a RecyclerView, and
    // the error names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.tvOriginalAmount = Utils.findRequiredViewAsType(source, R.id.tv_original_amount, "field 'tvOriginalAmount'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialDetailActivity target = this.target;
    // A second call to unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvDiscountAmount = null;
    target.tvOriginalAmount = null;
    target.mSmartRefreshLayout = null;
  }
}
