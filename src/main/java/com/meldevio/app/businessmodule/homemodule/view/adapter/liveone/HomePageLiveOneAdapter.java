/*
 * Binds each live banner ad into a row: it sizes the image to the screen width minus 30dp and sets
 * its height from the banner's own aspect ratio, or from 343:85 when the banner gives no size. A
 * tap sends the banner's target data to CommonUtil.goNewAnyWhere.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.liveone;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;
import com.meldevio.app.utils.CommonUtil;

import java.util.List;

public class HomePageLiveOneAdapter extends BaseQuickAdapter<BannerNewItemBean, BaseViewHolder> {

    public HomePageLiveOneAdapter(int ad_layout, @Nullable List<BannerNewItemBean> list) {
        super(ad_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerNewItemBean item) {

        ImageView imageView = helper.getView(R.id.image);
        // 15dp on each side, converted to pixels for the current density.
        int widthPadding = ScreenUtils.dp2px(15 * 2);
        int width = ScreenUtils.getScreenWidth() - widthPadding;
        // Default ratio 343:85; with a 1080px screen at 3x density, width is 1080 − 90 = 990 and
        // height 990 × 85 / 343 = 245.
        int height = width * 85 / 343;
        if (!TextUtils.isEmpty(item.getWidth()) && !TextUtils.isEmpty(item.getHeight())) {
            // Width and height arrive as strings; parseInt throws on any non-numeric text, and a
            // width of 0 makes the division below throw ArithmeticException.
            int intWidth = Integer.parseInt(item.getWidth());
            int intHeight = Integer.parseInt(item.getHeight());
            // Keeps the banner's ratio at the computed width: a 750×200 banner at width 990 gives
            // 200 × 990 / 750 = 264.
            height = (intHeight * width) / intWidth;
        }
        GlideUtil.displayImage(mContext, item.getImage(), imageView);
        // Only width and height carry over into the new RelativeLayout params.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(width, height));
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(v -> {

                // The ad name is passed for both of the last two arguments.
                CommonUtil.goNewAnyWhere(mContext, item.getTarget_platform(), item.getTarget_message(),
                        item.getTarget(), item.getTarget_id(),
                        item.getImage(), item.getS_ad_name(), item.getS_ad_name());
        });
    }
}
