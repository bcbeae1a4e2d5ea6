/*
 * Binds the review-summary cell of the commodity detail page: a header with the total review
 * count, a preview of the first review, and a tap on the header that opens the full comment list.
 * All values come from the CommodityDetailData given at construction. With no reviews the preview
 * and the see-all view are hidden and the header text is replaced.
 */
package com.meldevio.app.modules.goods.newpage.adapter;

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

public class NewCommodityDetailCommentAdapter  extends DelegateAdapter.Adapter<MainViewHolder> {

    private LayoutHelper mLayoutHelper;
    private int mCount= 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    CommodityDetailData data;
    int width;

    Activity mContext;


    /**
     * data and its comment must both be non-null by the first bind; onBindViewHolder dereferences
     * them without checks.
     */
    public NewCommodityDetailCommentAdapter(  Activity context ,LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams,
                                              CommodityDetailData data) {
        this.mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
        this.data = data;
        width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(124)) / 3f);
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
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        TextView tv_comment_num = holder.itemView.findViewById(R.id.tv_comment_num);
        TextView tv_username = holder.itemView.findViewById(R.id.tv_username);
        TextView tv_comment = holder.itemView.findViewById(R.id.tv_comment);
        TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
        ImageView iv_head = holder.itemView.findViewById(R.id.iv_head);
        View commentView = holder.itemView.findViewById(R.id.ll_comment);
        View tvAllView = holder.itemView.findViewById(R.id.tv_comment_all);
        View layoutHead = holder.itemView.findViewById(R.id.comment_head_layout);
        //评论
        CommodityComment comment = data.getComment();
        // The header is a fixed label followed by the total in parentheses, so a total of 12 gives
        // the label then (12).
        tv_comment_num.setText("用户口碑" + "(" + comment.getTotal_count() + ")");


        final List<CommodityCommentContent> contents = comment.getContents();
        if (contents != null && contents.size() > 0) {

            // Only the first review is previewed, however many the list holds.
            final CommodityCommentContent content = contents.get(0);
            if (!TextUtils.isEmpty(content.getAvatar())) {

                // The avatar is resized to 32 dp square and cropped by CircleTransform; with an
                // empty avatar URL iv_head is not touched and keeps whatever it already shows.
                App.picasso.load(content.getAvatar())
                        .resize(ScreenUtils.dp2px(32), ScreenUtils.dp2px(32))
                        .transform(new CircleTransform())
                        .into(iv_head);
            }
            tv_username.setText(content.getNickname());
            tv_comment.setText(content.getDetail());
            // The time view is written only for a non-empty show_at, so otherwise it keeps its
            // existing text.
            if (!TextUtils.isEmpty(content.getShow_at())) {
                tv_time.setText(content.getShow_at());
            }

        } else {
            // Hides the preview row and the see-all view, and overwrites the count header set
            // above with a fixed text.
            commentView.setVisibility(View.GONE);
            tv_comment_num.setText("暂无评价");
            tvAllView.setVisibility(View.GONE);
        }




        //评论列表
        layoutHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is captured at bind time; taps do nothing when it was null or empty,
                // otherwise CommentActivity starts with the product id under the extra key id.
                if (contents != null && contents.size() > 0) {
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    intent.putExtra("id", data.getProduct_id());
                    mContext.startActivity(intent);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mCount;
    }


    @Override
    public int getItemViewType(int position) {
        // View type 4, distinct from the 0, 2 and 6 used by the sibling adapters.
        return 4;
    }



    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

}
