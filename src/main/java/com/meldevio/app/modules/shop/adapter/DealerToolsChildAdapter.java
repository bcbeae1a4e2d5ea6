/*
 * Renders the child cells of a tools section, using the two-column cell layout for item type 0 and
 * the four-column one for type 1, as set by DealerToolsAdapter. Each cell loads its image and
 * fills the texts that belong to its type. A click passes the item's redirect target and id to
 * CommonUtil.goAnyWhereBundle.
 */
package com.meldevio.app.modules.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.beans.DealerItemBean;
import com.meldevio.app.utils.CommonUtil;

import java.util.HashMap;
import java.util.List;

public class DealerToolsChildAdapter extends BaseMultiItemQuickAdapter<DealerItemBean, BaseViewHolder> {
    public DealerToolsChildAdapter(List<DealerItemBean> data) {
        super(data);
        addItemType(0, R.layout.item_dealer_bench_child_two);
        addItemType(1, R.layout.item_dealer_bench_child_four);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerItemBean item) {
        ViewTransformUtil.glideImageView(mContext, item.imgUrl, (ImageView) helper.getView(R.id.item_dealer_bench_child_image), R.mipmap.defaults);
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.item_dealer_bench_child_title, item.newbieTitle);
                helper.setText(R.id.item_dealer_bench_child_desc, item.subTitle);
                break;
            case 1:
                helper.setText(R.id.item_dealer_bench_child_subtitle, item.classicTitle);
                break;
        }
        // The listener is reassigned on each bind, so a recycled view opens the item it currently
        // shows.
        helper.itemView.setOnClickListener(v -> {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("target", item.redirectUrl);
            hashMap.put("target_id", item.redirectId);
            CommonUtil.goAnyWhereBundle(mContext, hashMap);
        });
    }
}
