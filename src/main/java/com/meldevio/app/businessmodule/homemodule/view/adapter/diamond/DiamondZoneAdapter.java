/*
 * Binds each BannerNewItemBean into a cell built from the layout the caller passes in. The title
 * goes into the text view, its colour comes from the item's font colour string, and the image is
 * loaded through GlideUtil with a default placeholder.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.diamond;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;

import java.util.List;

public class DiamondZoneAdapter extends BaseQuickAdapter<BannerNewItemBean, BaseViewHolder> {


    /**
     * Because the caller chooses the layout, the same binding serves both the pair and the single
     * cell layouts.
     */
    public DiamondZoneAdapter(@Nullable List<BannerNewItemBean> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerNewItemBean item) {
        ImageView itemDiamondZoneLogo = helper.getView(R.id.item_diamond_zone_logo);
        TextView itemDiamondZoneText = helper.getView(R.id.item_diamond_zone_text);
        itemDiamondZoneText.setText(item.getTitle());
        // The string is checked with UtilCollection.isColor before Color.parseColor, so a value it
        // rejects gets a fixed fallback colour instead of reaching the parser.
        if (UtilCollection.isColor(item.getFont_color())){
            itemDiamondZoneText.setTextColor(Color.parseColor(item.getFont_color()));
        }else {
            itemDiamondZoneText.setTextColor(Color.parseColor("#333333"));
        }
        GlideUtil.displayImage(mContext, item.getImage(), itemDiamondZoneLogo,R.mipmap.defaults);
    }
}
