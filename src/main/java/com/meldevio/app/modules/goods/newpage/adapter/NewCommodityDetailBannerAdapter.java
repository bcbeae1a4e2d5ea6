/*
 * Binds the single banner cell of a vlayout commodity detail page: a ViewPager of product images
 * backed by a GoodsImageAdapter, a current/total page counter, and an optional activity icon laid
 * over the first page. Each bind replaces the pager's adapter and its page listener, releasing the
 * earlier ones rather than stacking them. The icon's size and margins arrive from the server in
 * image pixels and are scaled by screen width over image width before being applied. destroy()
 * releases the image adapter from the latest bind.
 */
package com.meldevio.app.modules.goods.newpage.adapter;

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
import com.meldevio.app.modules.goods.adapter.GoodsImageAdapter;

import java.util.ArrayList;

public class NewCommodityDetailBannerAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    private LayoutHelper mLayoutHelper;
    private int mCount= 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    CommodityDetailData data;
    GoodsImageAdapter imageAdapter;


    Activity mContext;


    /**
     * When layoutParams is non-null, each bind gives the item view its own copy of them; data must
     * be non-null by the first bind because onBindViewHolder reads every value from it without
     * checks.
     */
    public NewCommodityDetailBannerAdapter(  Activity context ,LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams,
                                             CommodityDetailData data) {
        this.mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
        this.data = data;
    }


    public NewCommodityDetailBannerAdapter(
            Activity context,
            LayoutHelper layoutHelper,
            int count) {
        this(context,layoutHelper, count, null,null);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {


        if (mLayoutParams != null) {
            // A fresh copy per bind, so the stored params object is never shared between item
            // views.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        ViewPager  pager = holder.itemView.findViewById(R.id.vp_goods);
        TextView accont_txt1 = holder.itemView.findViewById(R.id.accont_txt1);
        TextView accont_txt2 = holder.itemView.findViewById(R.id.accont_txt2);
        ImageView ivActivity = holder.itemView.findViewById(R.id.iv_activity);
        Utils.setDin(accont_txt1,mContext);
        Utils.setDin(accont_txt2,mContext);



        // A new GoodsImageAdapter is built on every bind; the previous one is destroyed first, and
        // the field keeps only the latest one for destroy().
        if (imageAdapter != null) {
            imageAdapter.destroy();
        }
        imageAdapter  = new GoodsImageAdapter(data.getProduct_id(),data.getTitle(),data.getImages(),
                mContext,data.getVideo(),new GoodsImageAdapter.OnClickViewListener() {
            @Override
            public void getPosition(int position) {
                // Opens the routed picture viewer with the full image list, product id, title and
                // the tapped position; getImages must return an ArrayList for this cast to
                // succeed.
                Fragment fragment_userInfo = (Fragment) ARouter.getInstance().build("/goods/LookPictureFragment")
                        .withStringArrayList("urlList", (ArrayList<String>) data.getImages())
                        .withString("product_id", data.getProduct_id())
                        .withString("product_name", data.getTitle())
                        .withInt("position", position)
                        .navigation();
                FragmentHostActivity.openFragment(mContext, fragment_userInfo);
            }
        });
        pager.setAdapter(imageAdapter);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 20);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.vp_goods);


        layoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(14));

        accont_txt1.setText("1");
        // The counter starts on page one; with 5 pages the two views read 1 and /5, and
        // onPageSelected below updates only the first of them.
        accont_txt2.setText("/" + imageAdapter.getCount());


        // Scale from server image pixels to screen pixels, 1 when no image width is given.
        // Example: screen width 1080 and image_width "750" give 1.44, so an icon width of "100"
        // becomes 144 px and a margin of "20" becomes 28 px after the int cast.
        double bierl = 1;

        if(!TextUtils.isEmpty(data.getImage_width())){
            // A non-empty image_width must parse as a number, or parseDouble throws.
            bierl = ScreenUtils.getScreenWidth() / Double.parseDouble(data.getImage_width());
        }

        // Only height and width are checked here. An empty margin string counts as 0; a non-empty
        // one must be an integer string whenever both are set, or parseInt throws.
        if (data.getIcon_info() != null &&
                !TextUtils.isEmpty(data.getIcon_info().iconHeight)
                && !TextUtils.isEmpty(data.getIcon_info().iconWidth)) {


            int iconLeftMargin = (int) (parseMargin(data.getIcon_info().iconLeftMargin) * bierl);
            int iconTopMargin = (int) (parseMargin(data.getIcon_info().iconTopMargin) * bierl);
            int iconBottomMargin = (int) (parseMargin(data.getIcon_info().iconBottomMargin) * bierl);

            ViewTransformUtil.glideImageView(mContext,data.getIcon_info().iconImage,
                    ivActivity, R.mipmap.defaults);

            ivActivity.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams paramsiv = (RelativeLayout.LayoutParams) ivActivity.getLayoutParams();

            // Integer.valueOf throws on a non-numeric width or height; the scaled value is
            // truncated toward zero by the int cast.
            paramsiv.width = (int) (bierl * (Integer.valueOf(this.data.getIcon_info().iconWidth))) ;
            paramsiv.height =( int) (bierl * (Integer.valueOf(this.data.getIcon_info().iconHeight).intValue()));



            // paramsiv is the view's own params object, reused across binds, so rules and margins
            // from a previous bind are cleared before the type-specific ones are added; an anchor
            // of 0 removes a rule.
            paramsiv.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            paramsiv. addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            paramsiv.setMargins(0, 0, 0, 0);

            // "1" pins the icon to the left and to the pager's bottom edge with scaled left, top
            // and bottom margins; "2" pins it left only with the same margins; any other value
            // leaves it with no rules and zero margins. A null type throws in the string switch.
            switch (data.getIcon_info().iconMarginType) {
                case "1":
                    paramsiv.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.vp_goods);
                    paramsiv.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    paramsiv.setMargins(iconLeftMargin, iconTopMargin, 0, iconBottomMargin);
                    break;
                case "2":
                    paramsiv.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    paramsiv.setMargins(iconLeftMargin, iconTopMargin, 0, iconBottomMargin);
                    break;
                default:
                    break;
            }
            ivActivity.setLayoutParams(paramsiv);
        } else {
            ivActivity.setVisibility(View.GONE);
        }


        // Visibility at bind time decides whether the icon may reappear when the user returns to
        // the first page.
        final boolean showIcon = ivActivity.getVisibility() == View.VISIBLE;
        // The previous listener is kept in the pager's tag under the vp_goods id so a rebind can
        // detach it; without this every bind would add one more listener to the same pager.
        ViewPager.OnPageChangeListener oldListener =
                (ViewPager.OnPageChangeListener) pager.getTag(R.id.vp_goods);
        if (oldListener != null) {
            pager.removeOnPageChangeListener(oldListener);
        }
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                accont_txt1.setText((position + 1) + "");
                // The icon shows only on the first page, and only if this bind made it visible.
                if (position == 0 && showIcon) {
                    ivActivity.setVisibility(View.VISIBLE);
                } else {
                    ivActivity.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        pager.setTag(R.id.vp_goods, pageListener);
        pager.addOnPageChangeListener(pageListener);

    }

    /**
     * Null or empty gives 0; any other text must be a plain integer, or parseInt throws
     * NumberFormatException.
     */
    private static int parseMargin(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public int getItemCount() {
        return mCount;
    }


    @Override
    public int getItemViewType(int position) {
        // View type 0, distinct from the 2, 4 and 6 returned by the sibling adapters in this
        // package.
        return 0;
    }


    /**
     * Releases the GoodsImageAdapter from the latest bind; those from earlier binds were already
     * destroyed in onBindViewHolder.
     */
    public void destroy() {
        if (imageAdapter != null) {
            imageAdapter.destroy();
        }
    }
}
