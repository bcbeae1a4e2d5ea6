/*
 * Binds each material post to a row: the author's circular avatar, name, time, share count,
 * collapsible text, and a three-column grid of its images built with MaterialImageGridAdapter.
 * Clicks are forwarded to an OnRecyclerViewListener. Share taps report the post and its row
 * position; image taps report the image index and the row position. Handlers are attached only
 * during binding and only when a listener is set, so it must be set before rows are bound.
 */
package com.meldevio.app.modules.goods.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.beans.MaterialsDetailBean;
import com.meldevio.app.widget.ExpandableTextView;

public class MaterialRecommendAdapter extends BaseQuickAdapter<MaterialsDetailBean.MaterialsBean, BaseViewHolder> {

    private OnRecyclerViewListener listener;

    public MaterialRecommendAdapter() {
        super(R.layout.item_material_recommend);
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final MaterialsDetailBean.MaterialsBean item) {

        GlideUtil.displayCircleImage(mContext,item.getAvatar(),(ImageView)viewHolder.getView(R.id.iv_material_avatar), R.mipmap.flower_avatar_default);
        viewHolder.setText(R.id.tv_material_nickname, item.getUser_name())
                .setText(R.id.tv_material_time, item.getCreate_at())
                .setText(R.id.tv_share_number, mContext.getString(R.string.number_of_shares, item.getShare_num()));

        ExpandableTextView contentTextView = viewHolder.getView(R.id.tv_material_content);
        // Empty content hides the expandable text. Visibility is set in both branches so recycled
        // rows do not keep the old state.
        if (TextUtils.isEmpty(item.getContent()))
            contentTextView.setVisibility(View.GONE);
        else {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(item.getContent());
        }

        RecyclerView mRecyclerView = viewHolder.getView(R.id.material_picture_recycler);
        // Each bind creates a new layout manager and nested adapter, replacing those from the
        // row's previous item.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager1);
        MaterialImageGridAdapter materialItemImageAdapter = new MaterialImageGridAdapter(R.layout.item_material_recommend_iamge);
        materialItemImageAdapter.bindToRecyclerView(mRecyclerView);
        // With a null resource list the new nested adapter stays empty, so the grid shows no
        // images.
        if (item.getResource() != null)
            materialItemImageAdapter.replaceData(item.getResource());

        if (null != listener) {
            viewHolder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position is read at click time, so it reflects moves that happened
                    // after binding.
                    listener.onShareClickListener(v, item, viewHolder.getAdapterPosition());
                }
            });

            materialItemImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position is the image index within the nested grid; adapterPosition is the
                    // post's row in this list.
                    listener.onImageItemClickListener(view, position, viewHolder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Callbacks for share and image taps; neither fires unless the listener was set before the row
     * was bound.
     */
    public interface OnRecyclerViewListener {
        void onShareClickListener(View view,MaterialsDetailBean.MaterialsBean materialsBean, int position);
        void onImageItemClickListener(View view, int position, int adapterPosition);
    }
}
