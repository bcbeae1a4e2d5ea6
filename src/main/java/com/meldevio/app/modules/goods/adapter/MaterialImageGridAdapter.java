/*
 * Shows one thumbnail per resource in a material's image grid, using the row layout passed to the
 * constructor.
 */
package com.meldevio.app.modules.goods.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.beans.MaterialsDetailBean;
import com.squareup.picasso.Picasso;

public class MaterialImageGridAdapter extends BaseQuickAdapter<MaterialsDetailBean.MaterialsBean.ResourceBean, BaseViewHolder> {

    public MaterialImageGridAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MaterialsDetailBean.MaterialsBean.ResourceBean bean) {
        ImageView item_home_iv = viewHolder.getView(R.id.item_home_iv);

        // fit() waits until the view is measured and scales the thumbnail to its size, then
        // center-crops. The default product drawable shows both while loading and when loading
        // fails.
        Picasso.with(mContext).load(bean.getThumbnail())
                .placeholder(R.drawable.product_default)
                .error(R.drawable.product_default)
                .fit().centerCrop().into(item_home_iv);
    }

}
