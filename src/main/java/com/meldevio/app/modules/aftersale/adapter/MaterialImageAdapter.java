/*
 * Binds each image URL to one cell of a grid. The ImageView is fixed to size by size before
 * loading, so every cell takes the same square space whatever the picture's own proportions.
 */
package com.meldevio.app.modules.aftersale.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片网格：每张图片为边长 size 的正方形，圆角 radius dp。
 */
public class MaterialImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final int size;
    private final int radius;

    public MaterialImageAdapter(int size, int radius) {
        super(R.layout.item_img);
        this.size = size;
        this.radius = radius;
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        // setGone with false hides the delete badge of the item layout, so these cells are for
        // display only.
        helper.setGone(R.id.iv_delete, false);
        ImageView image = helper.getView(R.id.image);
        // Width and height are written into the view's existing layout params, and the same size
        // goes to the loader, so the request and the view agree on the target dimensions.
        image.getLayoutParams().width = size;
        image.getLayoutParams().height = size;
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewTransformUtil.glideImageView(mContext, url, image, new RoundedCornersTransformation(ScreenUtils.dp2px(radius), 0), R.mipmap.defaults, size, size);
    }
}
