/*
 * Connects CategoryFragment to its layout. The constructor looks up each annotated view by id in
 * the inflated root, casts it to the field's type and assigns it on the fragment. unbind later
 * sets every one of those fields back to null. The two calls must come in that order, and unbind
 * may run only once per binding.
 */
package com.meldevio.app.modules.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.NonScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    target.tvAllProduct = Utils.findRequiredViewAsType(source, R.id.tv_all_product, "field 'tvAllProduct'", TextView.class);
    target.noScrollCategory = Utils.findRequiredViewAsType(source, R.id.noScrollCategory, "field 'noScrollCategory'", NonScrollGridView.class);
    target.categoryStoreLayout = Utils.findRequiredViewAsType(source, R.id.category_store_layout, "field 'categoryStoreLayout'", FrameLayout.class);
    target.tvBrandAll = Utils.findRequiredViewAsType(source, R.id.tv_brand_all, "field 'tvBrandAll'", TextView.class);
    target.noScrollBrand = Utils.findRequiredViewAsType(source, R.id.noScrollBrand, "field 'noScrollBrand'", NonScrollGridView.class);
    target.flBrands = Utils.findRequiredViewAsType(source, R.id.fl_brands, "field 'flBrands'", FrameLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rlNullNet = Utils.findRequiredViewAsType(source, R.id.rl_null_net, "field 'rlNullNet'", RelativeLayout.class);
    target.categoryBack = Utils.findRequiredViewAsType(source, R.id.category_back, "field 'categoryBack'", FrameLayout.class);
    target.categorySearchLayout = Utils.findRequiredViewAsType(source, R.id.category_search_layout, "field 'categorySearchLayout'", LinearLayout.class);
    target.categorySearch = Utils.findRequiredViewAsType(source, R.id.category_search, "field 'categorySearch'", LinearLayout.class);
    target.categorySearchTv = Utils.findRequiredViewAsType(source, R.id.category_search_tv, "field 'categorySearchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared below
    // before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivCategory = null;
    target.tvAllProduct = null;
    target.noScrollCategory = null;
    target.categoryStoreLayout = null;
    target.tvBrandAll = null;
    target.noScrollBrand = null;
    target.flBrands = null;
    target.swipeLayout = null;
    target.tvRefresh = null;
    target.rlNullNet = null;
    target.categoryBack = null;
    target.categorySearchLayout = null;
    target.categorySearch = null;
    target.categorySearchTv = null;
  }
}
