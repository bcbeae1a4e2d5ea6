/*
 * Pages through one goods item's images, building a fixed-height image view for each page and
 * sending any tap to the product detail screen with the item's product id. instantiateItem creates
 * and adds each view and returns it as the page key. destroyItem removes that same view, so
 * isViewFromObject matches pages by identity.
 */
package com.meldevio.app.modules.firstpager.fragments.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.bean.firstpager.GoodProduct;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

import java.util.List;

public class GoodProductImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<GoodProduct.DataBean.ShItemsBean.ShImageBean> list;
    /**
     * Item whose product id is carried by the tap on every page.
     */
    GoodProduct.DataBean.ShItemsBean bean;

    GoodProductImagePagerAdapter(Context context, List<GoodProduct.DataBean.ShItemsBean.ShImageBean> list, GoodProduct.DataBean.ShItemsBean bean) {
        this.context = context;
        this.list = list;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        // A null image list counts as zero pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setAdjustViewBounds(true);
        // Height is fixed at 210dp and width fills the pager; the image is requested at screen
        // width by that same height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(210));
        view.setLayoutParams(params);
        GlideUtil.displayImage(context, list.get(position).getSh_image(), view, R.mipmap.defaults_1, ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(210));
        // The view is added to the container before it is returned, as PagerAdapter requires.
        container.addView(view);
        view.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/goods/CommodityDetailActivity")
                    .withString("id", bean.getSh_product_id())
                    .navigation();
        });
        return view;
    }
}
