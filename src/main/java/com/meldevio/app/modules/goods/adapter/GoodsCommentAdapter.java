/*
 * Binds each CommentMessage into a review row: circular avatar, nickname, day, optional SKU
 * attributes, comment text, an optional reply block, and a grid of photos three per row. Every
 * optional section is explicitly shown or hidden because holders are recycled between comments.
 * Tapping a photo opens ImageGalleryDialog over the whole photo list, starting at that photo.
 */
package com.meldevio.app.modules.goods.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.goods.CommentMessage;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.ImageGalleryDialog;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class GoodsCommentAdapter extends BaseQuickAdapter<CommentMessage, BaseViewHolder> {
    /**
     * Thumbnail side length: the screen width minus 108dp, split three ways.
     */
    int width =(int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(108)) / 3f);
    public GoodsCommentAdapter() {
        super(R.layout.item_good_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentMessage item) {
        helper.setText(R.id.tv_username, item.getNick_name());
        helper.setText(R.id.tv_time, item.getDay_at());
        // The avatar is loaded at 44dp square, cropped to a circle with a border width of 0, with
        // the default user head as placeholder.
        ViewTransformUtil.glideImageView(mContext, item.getHeadimgurl(),
                (ImageView) helper.getView(R.id.iv_head),
                new CropCircleWithBorderTransformation(
                        0, 0xFFFFFF),R.mipmap.user_head_default_icon,ScreenUtils.dp2px(44),ScreenUtils.dp2px(44));

        GridLayout gridLayout = helper.getView(R.id.gridLayout);
        LinearLayout llReply = helper.getView(R.id.ll_reply);
        TextView tvTrangle = helper.getView(R.id.tv_trangle);
        TextView tvReply = helper.getView(R.id.tv_reply);
        TextView tvSku = helper.getView(R.id.tv_sku);
        TextView tvComment = helper.getView(R.id.tv_comment);
        // An empty or null string hides the view. Otherwise the text is set and the view is made
        // visible again.
        if (TextUtils.isEmpty(item.getAttributes())) {
            tvSku.setVisibility(View.GONE);
        } else {
            tvSku.setText(item.getAttributes());
            tvSku.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getDetail())) {
            tvComment.setVisibility(View.GONE);
        } else {
            tvComment.setText(item.getDetail());
            tvComment.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getReply_detail())) {
            llReply.setVisibility(View.GONE);
        } else {
            llReply.setVisibility(View.VISIBLE);
            tvReply.setText(item.getReply_detail());
            // The icon font is loaded from assets on every bind that has a reply, and it is
            // applied only to the triangle glyph view.
            Typeface iconfont = Typeface.createFromAsset(mContext.getResources().getAssets(), "fonts/iconfont.ttf");
            tvTrangle.setTypeface(iconfont);
        }

        final List<String> list = item.getImages();
        // The grid is cleared first because a recycled holder still contains the previous
        // comment's thumbnails. It stays empty when the image list is null.
        gridLayout.removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final String img = list.get(i);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.displayImage(mContext,img,imageView,R.mipmap.defaults);
                gridLayout.addView(imageView);
                // Each thumbnail is a width-by-width square. Its margins are set here, after
                // addView, through setLayoutParams.
                GridLayout.LayoutParams layoutParams=new GridLayout.LayoutParams(new ViewGroup.LayoutParams(width,width));
                // three images per row: no right margin on the last column, no bottom margin on the last row
                if (i % 3 != 2){
                    layoutParams.rightMargin = ScreenUtils.dp2px(12);
                }
                // For example, with 5 images the last row is (5 - 1) / 3 = 1, so images 0 to 2 get
                // a bottom margin. Images 0, 1, 3 and 4 get a right margin because their i % 3 is
                // not 2.
                if ((i / 3) != (list.size() - 1) / 3) {
                    layoutParams.bottomMargin = ScreenUtils.dp2px(12);
                }
                imageView.setLayoutParams(layoutParams);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // show is called before setCurrentPage. indexOf returns the first match,
                        // so duplicate URLs open at their first occurrence.
                        ImageGalleryDialog imageGalleryDialog = new ImageGalleryDialog(mContext, list);
                        imageGalleryDialog.show();
                        imageGalleryDialog.setCurrentPage(list.indexOf(img));
                    }
                });
            }
        }
    }
}
