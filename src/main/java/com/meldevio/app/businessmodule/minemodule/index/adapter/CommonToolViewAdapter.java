/*
 * Shows a list of tools that setToolList replaces wholesale; each bound item prefers a non-empty
 * image url, loaded through GlideUtil, over its icon resource, and a tap forwards the view and its
 * bean to the listener if one is set.
 */
package com.meldevio.app.businessmodule.minemodule.index.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselibrary.bean.personal.CommonToolListBean;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页常用工具格子：本地工具用图标资源，服务端下发的工具用图片地址。
 */
public class CommonToolViewAdapter extends RecyclerView.Adapter<CommonToolViewAdapter.ToolHolder> {
    private final Context mContext;
    /**
     * Starts empty so getItemCount works before any list is set.
     */
    private List<CommonToolListBean> toolList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CommonToolViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is stored as given and must not be null, since getItemCount reads its size; every
     * row is redrawn after the swap.
     */
    public void setToolList(List<CommonToolListBean> toolList) {
        this.toolList = toolList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolHolder holder, int position) {
        CommonToolListBean bean = toolList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Example: an image of "" or null falls back to getIcon(), while any non-empty url is
        // loaded in place of the icon.
        if (!TextUtils.isEmpty(bean.getImage())) {
            GlideUtil.displayImage(mContext, bean.getImage(), holder.ivIcon);
        } else {
            holder.ivIcon.setImageResource(bean.getIcon());
        }
        // Set on every bind so a recycled view forwards the bean it now shows; the listener is
        // read at click time, so setting it later still works.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(v, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return toolList.size();
    }

    static class ToolHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;

        ToolHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, CommonToolListBean bean);
    }
}
