/*
 * Builds the image carousel at the top of a product detail page as one block of a vlayout
 * DelegateAdapter. Each bind gives a ViewPager a fresh GoodsImageAdapter over the product's images
 * and video and shows a "current/total" page counter. It also places an optional promotional icon
 * whose size and margins come from the product's icon info, scaled by screen width over the
 * product's stated image width. Tapping a page opens a picture-viewer fragment at that index
 * through ARouter. The owner calls destroy() to release the last image adapter.
 */
package com.meldevio.app.modules.goods.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.base.MainViewHolder;

import java.util.ArrayList;

/**
 * 商品详情页顶部的图片轮播
 */
public class CommodityDetailBannerAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    Activity mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Item count reported to the layout, fixed at construction.
     */
    private int mCount = 0;
    /**
     * Optional params copied onto the item view on every bind.
     */
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    CommodityDetailData data;
    GoodsImageAdapter imageAdapter;
    /**
     * Leaves both the layout params and the product data null.
     */
    public CommodityDetailBannerAdapter(Activity context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null,null);
    }
    public CommodityDetailBannerAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams,CommodityDetailData data) {
        this.mContext=context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams=layoutParams;
        this.data=data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offset) {

    }

    /**
     * Every bind destroys the previous GoodsImageAdapter and builds a new one, so destroy() reaches
     * the most recent one.
     */
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // A new copy is made per bind so item views don't share and mutate one params instance.
        if (mLayoutParams != null) {
            // Set margins to layout view
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        ViewPager viewPage = holder.itemView.findViewById(R.id.vp_goods);
        TextView accont_txt1 = holder.itemView.findViewById(R.id.accont_txt1);
        TextView accont_txt2 = holder.itemView.findViewById(R.id.accont_txt2);
        ImageView ivActivity = holder.itemView.findViewById(R.id.iv_activity);
        Utils.setDin(accont_txt1,mContext);
        Utils.setDin(accont_txt2,mContext);
        if (imageAdapter != null) {
            imageAdapter.destroy();
        }
        // The callback gets the tapped page index. The image list is cast to ArrayList because
        // withStringArrayList takes one, so getImages() must hold an ArrayList at runtime or the
        // cast throws ClassCastException.
        imageAdapter = new GoodsImageAdapter(data.getProduct_id(),data.getTitle(),data.getImages(), mContext,data.getVideo(),new GoodsImageAdapter.OnClickViewListener() {
            @Override
            public void getPosition(int position) {
                Fragment f1 = (Fragment) ARouter.getInstance().build("/goods/LookPictureFragment")
                        .withStringArrayList("urlList", (ArrayList<String>) data.getImages())
                        .withString("product_id",data.getProduct_id())
                        .withString("product_name",data.getTitle())
                        .withInt("position",position)
                        .navigation();
                FragmentHostActivity.openFragment(mContext, f1);
            }
        });

        viewPage.setAdapter(imageAdapter);
        RelativeLayout.LayoutParams paramsAdd = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
        paramsAdd.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.vp_goods);
        paramsAdd.setMargins(0,0,0, ScreenUtils.dp2px(14));

        // The counter starts at "1" because the newly set adapter shows page 0.
        accont_txt1.setText("1");
        accont_txt2.setText("/"+imageAdapter.getCount());
        // Scale maps the product's design width to the screen. With a 1080px screen and
        // image_width "750", scale is 1.44, so an icon width of "100" becomes 144px. With no image
        // width, scale stays 1.0 and the icon values are used as raw pixels.
        double scale = 1.0;
        if (!TextUtils.isEmpty(data.getImage_width())){
            double iconWidth = ScreenUtils.getScreenWidth();
            double image_width = Double.parseDouble(data.getImage_width());
            scale = iconWidth/image_width;
        }
        // Needs icon info with non-empty width and height. It is final so the page listener can
        // read it later.
        final boolean hasIcon = data.getIcon_info()!=null&& !TextUtils.isEmpty(data.getIcon_info().iconHeight)&& !TextUtils.isEmpty(data.getIcon_info().iconWidth);
        if (hasIcon) {
            // The margins are parsed with Integer.parseInt, so an empty or non-numeric margin
            // string throws NumberFormatException even when width and height are set.
            int leftMargin = (int) (Integer.parseInt(data.getIcon_info().iconLeftMargin) * scale);
            int topMargin = (int) (Integer.parseInt(data.getIcon_info().iconTopMargin) * scale);
            int bottomMargin = (int) (Integer.parseInt(data.getIcon_info().iconBottomMargin) * scale);

            ViewTransformUtil.glideImageView(mContext,data.getIcon_info().iconImage,ivActivity,R.mipmap.defaults);
            ivActivity.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) ivActivity.getLayoutParams();
            layoutParams.width = (int) (Integer.valueOf(data.getIcon_info().iconWidth) * scale);
            layoutParams.height = (int) (Integer.valueOf(data.getIcon_info().iconHeight) * scale);
            // The icon's params object carries over between binds, so rules and margins from an
            // earlier bind are cleared first. addRule with 0 removes a rule.
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,0);
            layoutParams.setMargins(0,0,0,0);
            // Type "1" pins the icon to the pager's bottom and the parent's left. Type "2" pins it
            // only to the left, so its vertical place comes from the top margin. Any other value
            // leaves it with no alignment rules and zero margins.
            switch (data.getIcon_info().iconMarginType){
                case "1":
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.vp_goods);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins(leftMargin, topMargin, 0, bottomMargin);
                    break;
                case "2":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins(leftMargin, topMargin, 0, bottomMargin);
                    break;
            }
            ivActivity.setLayoutParams(layoutParams);
        }else {
            ivActivity.setVisibility(View.GONE);
        }
        // Without clearing, each rebind would stack another listener on the same pager.
        viewPage.clearOnPageChangeListeners();
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                // ViewPager indices are zero-based, so page 0 shows "1".
                accont_txt1.setText((i + 1) + "");
                // The icon overlays only the first page. Paging away hides it, and coming back
                // shows it again when the product has one.
                if (i==0 && hasIcon){
                    ivActivity.setVisibility(View.VISIBLE);
                }else {
                    ivActivity.setVisibility(View.GONE);
                }
            }

            @Override public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override public void onPageScrollStateChanged(int arg0) {}
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Distinct from 4 (comments) and 6 (description), so vlayout doesn't recycle holders
        // across these blocks.
        return 0;
    }

    public int getItemCount() {
        return mCount;
    }
    /**
     * Only the adapter from the latest bind is held, so only that one is released.
     */
    public void destroy() {
        if (imageAdapter!=null)
            imageAdapter.destroy();
    }
}
