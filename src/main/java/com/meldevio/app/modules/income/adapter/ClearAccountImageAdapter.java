/*
 * Binds one product thumbnail of a multi-image pending-settlement row, used as the nested
 * horizontal strip inside ClearAccountAdapter.
 */
package com.meldevio.app.modules.income.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.model.UnClearAccountBean;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 描述：待结算图片adapter（多张图片）
 */
public class ClearAccountImageAdapter extends BaseQuickAdapter<UnClearAccountBean.GoodsBean.ImageBean,BaseViewHolder> {
    private Context mContext;
    public ClearAccountImageAdapter(Context context) {
        super(R.layout.item_image_clear_account);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, UnClearAccountBean.GoodsBean.ImageBean item) {
        ImageView ivImg = helper.getView(R.id.image);
        // Same treatment as the single-image case, with 3dp rounded corners, the default picture
        // as placeholder and a 54dp by 54dp target size, so strip thumbnails match the lone image.
        ViewTransformUtil.glideImageView(mContext, item.image, ivImg, new RoundedCornersTransformation(ScreenUtils.dp2px(3),0), R.mipmap.defaults, ScreenUtils.dp2px(54), ScreenUtils.dp2px(54));
    }
}
