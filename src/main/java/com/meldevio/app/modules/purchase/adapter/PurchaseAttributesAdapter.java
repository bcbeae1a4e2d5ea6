/*
 * Shows one row per CommodityAttribute, with its label and a TagFlowLayout of its options as tags.
 * attrList holds one set of selected option indices per row, indexed by row position. A tag click
 * replaces that row's set with the flow layout's current selection and hands the whole list to the
 * OnAttrItemClickListener. The list is also reported when the last row binds, so the caller gets
 * the starting selection without a tap. A row whose attribute has exactly one option has that
 * option selected automatically.
 */
package com.meldevio.app.modules.purchase.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.goods.CommodityAttribute;
import com.dralabex.baselibrary.bean.goods.CommodityAttributeOption;
import com.meldevio.app.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PurchaseAttributesAdapter extends BaseQuickAdapter<CommodityAttribute, BaseViewHolder> {

    /**
     * Optional callback; each report is skipped while it is null.
     */
    private OnAttrItemClickListener onAttrItemClickListener;

    /**
     * Slot i holds the selected option positions for attribute row i; the caller receives this
     * same list object and not a copy.
     */
    List<Set<Integer>> attrList = new ArrayList<>();

    public PurchaseAttributesAdapter() {
        super(R.layout.item_purchase_sku_attributes);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityAttribute item) {
        helper.setText(R.id.item_purchase_attributes_title,item.getLabel());

        TagFlowLayout attrFlowLayout = helper.getView(R.id.item_purchase_attributes_flow);

        // A new tag adapter is built on every bind, so earlier selections shown in a recycled row
        // are dropped.
        TagAdapter<CommodityAttributeOption> tagAdapter = new TagAdapter<CommodityAttributeOption>(item.getOptions()) {
            @Override
            public View getView(FlowLayout parent, int position, CommodityAttributeOption commodityAttributeOption) {
                // Inflated without attaching, because the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_purchase_attributes_child, attrFlowLayout, false);
                tv.setText(commodityAttributeOption.getTitle());
                return tv;
            }
        };

        // Adds this row's slot only once, so the set(position, ...) calls below have an index to
        // write to, and empties it on every bind, since the new tag adapter starts unselected.
        int row = helper.getLayoutPosition();
        while (attrList.size() <= row) attrList.add(new HashSet<>());
        attrList.set(row, new HashSet<>());
        attrFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Uses the adapter position at click time rather than the bind-time row, so the
                // set lands on the row that is currently shown.
                attrList.set(helper.getAdapterPosition(),attrFlowLayout.getSelectedList());

                if (null != onAttrItemClickListener)
                    onAttrItemClickListener.onAttrItemClick(attrList);

                return false;
            }
        });

        attrFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        // The adapter is set after both listeners so they are already in place when its tags are
        // shown.
        attrFlowLayout.setAdapter(tagAdapter);

        // For example, an attribute whose only option is one size gets {0} in its slot right away,
        // so the user never has to tap it.
        if (item.getOptions().size() == 1){
            tagAdapter.setSelectedList(0);
            attrList.set(helper.getLayoutPosition(),attrFlowLayout.getSelectedList());
        }

        // With 3 attributes, binding row 2 gives 2 + 1 == 3 and fires the callback; rows 0 and 1
        // do not.
        if (helper.getLayoutPosition() + 1 == getItemCount() && null != onAttrItemClickListener)
            onAttrItemClickListener.onAttrItemClick(attrList);
    }


    /**
     * Set before data is bound if the first report, sent when the last row binds, must be
     * received.
     */
    public void setOnAttrItemClickListener(OnAttrItemClickListener onAttrItemClickListener) {
        this.onAttrItemClickListener = onAttrItemClickListener;
    }

    public interface OnAttrItemClickListener{
        void onAttrItemClick(List<Set<Integer>> attrList);
    }
}
