/*
 * Fills the reviews block of a product detail page as a vlayout DelegateAdapter block. The header
 * shows the total review count, and the first review, if any, shows avatar, nickname, text and
 * time. With no reviews, the review row and the see-all link are hidden and the header shows a
 * no-reviews message. Tapping the header opens CommentActivity for the product, but only when
 * reviews exist.
 */
package com.meldevio.app.modules.goods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CommodityComment;
import com.dralabex.baselibrary.bean.goods.CommodityCommentContent;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.App;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.modules.goods.activity.CommentActivity;
import com.meldevio.app.widget.CircleTransform;

import java.util.List;

/**
 * 商品详情页的评价区
 */
public class CommodityDetailCommentAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    Activity mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Must hold a non-null comment object, since bind reads it without null checks.
     */
    CommodityDetailData data;

    public CommodityDetailCommentAdapter(Activity context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null, null);
    }

    public CommodityDetailCommentAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, CommodityDetailData data) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.data = data;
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

    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // Set margins to layout view
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        TextView tv_comment_num = (TextView) holder.itemView.findViewById(R.id.tv_comment_num);
        TextView tv_username = (TextView) holder.itemView.findViewById(R.id.tv_username);
        TextView tv_comment = (TextView) holder.itemView.findViewById(R.id.tv_comment);
        TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_time);
        ImageView iv_head = (ImageView) holder.itemView.findViewById(R.id.iv_head);
        View ll_comment = holder.itemView.findViewById(R.id.ll_comment);
        View tv_comment_all = holder.itemView.findViewById(R.id.tv_comment_all);
        View comment_head_layout=holder.itemView.findViewById(R.id.comment_head_layout);
        CommodityComment customComment = data.getComment();
        // Uses the server's total count rather than the list size, so the header can show more
        // reviews than were loaded.
        tv_comment_num.setText("商品评价(" + customComment.getTotal_count() + ")");
        List<CommodityCommentContent> comments = customComment.getContents();
        if (comments != null && comments.size() > 0) {
            // Only the first review appears here as a preview; the full list lives in
            // CommentActivity.
            CommodityCommentContent comment = comments.get(0);
            // Loads the avatar at a 36dp square and crops it round with CircleTransform. An empty
            // URL leaves the ImageView untouched.
            if (!TextUtils.isEmpty(comment.getAvatar()))
                App.picasso.load(comment.getAvatar()).resize(ScreenUtils.dp2px(36), ScreenUtils.dp2px(36)).transform(new CircleTransform()).into(iv_head);
            tv_username.setText(comment.getNickname());
            tv_comment.setText(comment.getDetail());
            // The time text is set only when non-empty.
            if (!TextUtils.isEmpty(comment.getShow_at()))
                tv_time.setText(comment.getShow_at());
        } else {
            ll_comment.setVisibility(View.GONE);
            tv_comment_num.setText("暂无评价");
            tv_comment_all.setVisibility(View.GONE);
        }
        // Uses the same non-empty check as the bind, so with no reviews a tap does nothing. The
        // comments list is captured at bind time.
        comment_head_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comments != null && comments.size() > 0) {
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    // CommentActivity receives only the product id under the "id" key.
                    intent.putExtra("id", data.getProduct_id());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // View type 4 keeps these holders apart from the banner (0) and description (6) blocks.
        return 4;
    }

    public int getItemCount() {
        return mCount;
    }
}
