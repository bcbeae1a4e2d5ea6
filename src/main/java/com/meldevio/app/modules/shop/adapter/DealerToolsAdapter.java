/*
 * Binds each tools section to a header with a title and subtitle, plus a nested, non-scrolling
 * grid of child entries. The itemType field, changed through setType, picks a two-column grid for
 * 0 or a four-column grid with dividers for 1. The type is copied into every child bean so that
 * DealerToolsChildAdapter inflates the matching cell layout.
 */
package com.meldevio.app.modules.shop.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.beans.DealerBean;
import com.meldevio.app.modules.shop.beans.DealerItemBean;

public class DealerToolsAdapter extends BaseQuickAdapter<DealerBean.ToolsAdvBean, BaseViewHolder> {
    private int itemType = 0;

    public DealerToolsAdapter() {
        super(R.layout.item_dealer_bench_tools);
    }

    /**
     * Changing the type rebinds all rows, so padding, column count and child cell layouts are
     * rebuilt.
     */
    public void setType(int type) {
        itemType = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerBean.ToolsAdvBean item) {
        // The divider line is shown only in type 1, and never under the last row.
        helper.setText(R.id.item_dealer_bench_tools_title, item.title)
                .setText(R.id.item_dealer_bench_tools_subtitle, item.subTitle)
                .setGone(R.id.item_dealer_bench_tools_line, itemType == 1 && helper.getAdapterPosition() != getItemCount() - 1);
        RecyclerView recycler = helper.getView(R.id.item_dealer_bench_tools_recycler);
        if (item.items != null && item.items.size() > 0) {
            switch (itemType) {
                case 0:
                    recycler.setPadding(ScreenUtils.dp2px(16), ScreenUtils.dp2px(5), ScreenUtils.dp2px(7), 0);
                    // Vertical scrolling is turned off so the inner grid does not scroll by itself
                    // inside the outer list.
                    recycler.setLayoutManager(new GridLayoutManager(mContext, 2) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    break;
                case 1:
                    // Bottom padding is 8dp on the last section and 18dp on every other section.
                    recycler.setPadding(ScreenUtils.dp2px(6), ScreenUtils.dp2px(6), ScreenUtils.dp2px(6), ScreenUtils.dp2px(helper.getAdapterPosition() == getItemCount() - 1 ? 8 : 18));
                    recycler.setLayoutManager(new GridLayoutManager(mContext, 4) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    break;
            }
            // Child types must be set before the child adapter is built, because that adapter
            // picks each cell's layout from the bean's item type.
            for (DealerItemBean product : item.items) {
                product.setItemType(itemType);
            }
            DealerToolsChildAdapter adapter = new DealerToolsChildAdapter(item.items);
            adapter.bindToRecyclerView(recycler);
            recycler.setVisibility(View.VISIBLE);
        } else {
            // With a null or empty child list the grid is hidden, leaving only the header.
            recycler.setVisibility(View.GONE);
        }
    }
}
