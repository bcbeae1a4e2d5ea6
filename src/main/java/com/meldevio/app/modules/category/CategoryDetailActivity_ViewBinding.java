/*
 * Binds CategoryDetailActivity's views with Butter Knife. Each view is found by id in a source
 * view, cast to its field's type and assigned to the activity. One shared click listener is then
 * attached to the back, sort, filter, reset and complete views, and all of them forward to the
 * activity's onClick. unbind only drops the reference to the activity.
 */
package com.meldevio.app.modules.category;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.NonScrollGridView;

/**
 * View binding of CategoryDetailActivity: its views by id, and onClick for the sort, filter and back views.
 */
public class CategoryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private CategoryDetailActivity target;

    @UiThread
    public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target) {
        // With only the activity given, lookups start from its window's decor view. The content
        // view must therefore be in place before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryDetailActivity_ViewBinding(final CategoryDetailActivity target, View source) {
        this.target = target;
        // Each lookup requires a view with that id and of that type. The quoted field name only
        // labels the error when the view is missing.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // tv_price_icon is bound as an ImageView and also receives the shared click listener
        // below.
        target.tvPriceIcon = Utils.findRequiredViewAsType(source, R.id.tv_price_icon, "field 'tvPriceIcon'", ImageView.class);
        target.tvFilt = Utils.findRequiredViewAsType(source, R.id.tv_filt, "field 'tvFilt'", TextView.class);
        target.tvFiltLayout = Utils.findRequiredViewAsType(source, R.id.tv_filt_layout, "field 'tvFiltLayout'", LinearLayout.class);
        target.llSelector = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelector'", LinearLayout.class);
        target.rlArrowRight = Utils.findRequiredViewAsType(source, R.id.rl_arrow_right, "field 'rlArrowRight'", RelativeLayout.class);
        target.rlBrandsSelector = Utils.findRequiredViewAsType(source, R.id.rl_brands_selector, "field 'rlBrandsSelector'", RelativeLayout.class);
        target.llConditionOther = Utils.findRequiredViewAsType(source, R.id.ll_condition_other, "field 'llConditionOther'", LinearLayout.class);
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        // noScrollPromotion and brandCategoryNsgv are cast to the app's NonScrollGridView, so
        // those ids must be of that class in the layout.
        target.noScrollPromotion = Utils.findRequiredViewAsType(source, R.id.noScrollPromotion, "field 'noScrollPromotion'", NonScrollGridView.class);
        target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", RelativeLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
        target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvAllBrand = Utils.findRequiredViewAsType(source, R.id.tv_all_brand, "field 'tvAllBrand'", TextView.class);
        target.shadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadow'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.brandCategoryText = Utils.findRequiredViewAsType(source, R.id.brand_category_text, "field 'brandCategoryText'", TextView.class);
        target.brand_category_arrow = Utils.findRequiredViewAsType(source, R.id.brand_category_arrow, "field 'brand_category_arrow'", ImageView.class);
        target.brandCategoryNsgv = Utils.findRequiredViewAsType(source, R.id.brand_category_nsgv, "field 'brandCategoryNsgv'", NonScrollGridView.class);
        target.categoryBrandLl = Utils.findRequiredViewAsType(source, R.id.category_brand_ll, "field 'categoryBrandLl'", LinearLayout.class);
        // One listener serves every clickable view. DebouncingOnClickListener ignores a tap that
        // follows another too quickly, so a double tap reaches onClick once. The tapped view is
        // passed on so onClick can tell the views apart.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // These eight ids get the click handler. Views bound above but not listed here, such as
        // tvFilt or llSelector, are not wired to onClick by this binding.
        for (int id : new int[]{R.id.rl_back, R.id.tv_complete, R.id.tv_reset, R.id.tv_default, R.id.tv_sale_volume, R.id.tv_price_icon, R.id.tv_price, R.id.tv_filt_layout}) {
            // This is another required lookup, so each clickable id must also exist in the source
            // view.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException. Only this binding's reference is cleared;
        // the activity's view fields keep their views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
