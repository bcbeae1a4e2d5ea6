/*
 * RecyclerView adapter for search suggestions. Each SearchAssociateBean fills one
 * item_search_associate row.
 */
package com.meldevio.app.modules.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.search.beans.SearchAssociateBean;

public class SearchAssociateAdapter extends BaseQuickAdapter<SearchAssociateBean,BaseViewHolder> {

    public SearchAssociateAdapter() {
        super(R.layout.item_search_associate);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAssociateBean item) {
        // Only the keyword is shown; the bean's target type and value are not used here.
        helper.setText(R.id.item_search_associate_text,item.getKey_word());
    }

}
