/*
 * Binds each pending-settlement order row: buyer avatar, name, order type, time, optional refund
 * note, amount, and either one product image with its name or a horizontal strip of images. The
 * strip is a nested RecyclerView that gets a new horizontal layout manager and a new
 * ClearAccountImageAdapter on every bind, filled from the item's orderImage list. Touches on that
 * strip are passed to the row view, so the row still reacts to presses made over the images.
 */
package com.meldevio.app.modules.income.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.model.UnClearAccountBean;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.internal.Utils;

/**
 * 描述：待结算adapter
 */
public class ClearAccountAdapter extends BaseQuickAdapter<UnClearAccountBean.GoodsBean,BaseViewHolder> {
    /**
     * Context given by the caller, used for image loading and for building the nested list; it
     * shadows the context field the base adapter keeps.
     */
    private final Context mContext;

    public ClearAccountAdapter(Context context) {
        super(R.layout.item_clear_account);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnClearAccountBean.GoodsBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvName = helper.getView(R.id.tv_nick_name);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvNick = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_create_time);
        View view_single_img = helper.getView(R.id.view_single_img);
        ImageView ivImg = helper.getView(R.id.image);
        TextView tvTitle = helper.getView(R.id.tv_title);
        View view_more_img = helper.getView(R.id.view_more_img);
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        TextView tvMoney = helper.getView(R.id.tv_account);

        // The avatar is cropped to a circle with a white border of toDp(2), and the default head
        // icon is passed as its placeholder.
        ViewTransformUtil.glideImageView(mContext, item.headImgUrl, ivHead, new CropCircleWithBorderTransformation(Utils.toDp(2),0xFFFFFFFF), R.mipmap.user_head_default_icon);
        tvName.setText(item.showName);
        tvNick.setText(item.orderType);
        tvTime.setText(item.orderTime);
        // Each branch sets visibility explicitly because row views are recycled and may still
        // carry the previous row's refund note.
        if (!TextUtils.isEmpty(item.refundDesc)){
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(item.refundDesc);
        }else {
            tvStatus.setVisibility(View.GONE);
        }
        // Only exactly one image selects the single layout; null, empty and two-or-more lists all
        // fall to the strip branch, and both branches set both layouts' visibility for recycled
        // rows.
        if (item.orderImage!=null && item.orderImage.size()==1){//只有一张图片
            view_single_img.setVisibility(View.VISIBLE);
            view_more_img.setVisibility(View.GONE);
            ViewTransformUtil.glideImageView(mContext, item.orderImage.get(0).image, ivImg, new RoundedCornersTransformation(ScreenUtils.dp2px(3),0), R.mipmap.defaults, ScreenUtils.dp2px(54), ScreenUtils.dp2px(54));
            tvTitle.setText(item.orderImage.get(0).name);
        }else {//大于多张或无图片
            view_single_img.setVisibility(View.GONE);
            view_more_img.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            ClearAccountImageAdapter imageAdapter = new ClearAccountImageAdapter(mContext);
            recyclerView.setAdapter(imageAdapter);
            // forward touches on the image list to the item view
            recyclerView.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));
            // The strip is bound to the image adapter before data arrives; setNewData then
            // supplies the order images and refreshes it.
            imageAdapter.bindToRecyclerView(recyclerView);
            imageAdapter.setNewData(item.orderImage);
        }
        tvMoney.setText(item.amount);
    }
}
