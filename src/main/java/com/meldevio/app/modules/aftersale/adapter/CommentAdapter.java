/*
 * Binds each product to a row and writes edits straight back into the product objects, so reading
 * the list later gives the latest text and rating. Because rows are reused, each bind detaches the
 * old text watcher and rating listener before it fills in values.
 */
package com.meldevio.app.modules.aftersale.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.aftersale.CommentProductBean;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;

/**
 * 评价商品：每个商品一行，心得文字和星级写回商品，添加图片（rl_add_img）由页面处理。
 */
public class CommentAdapter extends BaseQuickAdapter<CommentProductBean.DataBean.ShProductsBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_comment_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentProductBean.DataBean.ShProductsBean item) {
        // Shows the image count over 4, with no files counting as 0; for example, two files give
        // "2/4".
        helper.setText(R.id.tv_title, item.getSh_name())
                .setText(R.id.tv_left, (item.getFiles() == null ? 0 : item.getFiles().size()) + "/4")
                .addOnClickListener(R.id.rl_add_img);
        ViewTransformUtil.glideImageView(mContext, item.getSh_image(), helper.getView(R.id.iv_good), R.mipmap.defaults);
        // Rows are recycled: the watcher of the row's previous product is removed before refilling.
        EditText etComment = helper.getView(R.id.et_comment);
        if (etComment.getTag() instanceof TextWatcher) {
            etComment.removeTextChangedListener((TextWatcher) etComment.getTag());
        }
        // The text is filled after the old watcher is removed and before the new one is added, so
        // the fill writes into neither product.
        etComment.setText(item.getComment());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text on every change.
                item.setComment(s.toString().trim());
            }
        };
        etComment.addTextChangedListener(watcher);
        // The tag keeps the watcher so the next bind of this row can remove it.
        etComment.setTag(watcher);
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // Cleared first so the setRating below does not fire the previous product's listener.
        ratingBar.setOnRatingBarChangeListener(null);
        // checkLevel is an integer string; null shows 0 stars, and a non-integer string throws
        // NumberFormatException.
        ratingBar.setRating(item.getCheckLevel() == null ? 0 : Integer.parseInt(item.getCheckLevel()));
        // Whole stars are stored as strings, so 3.0 becomes "3"; a rating of 0 stores null, which
        // matches the null read above.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> item.setCheckLevel(rating > 0 ? String.valueOf((int) rating) : null));
    }
}
