/*
 * Draws filter options as text chips and highlights those whose val is in the selection list.
 * setPosition toggles one value, keeping either many values or just one depending on isMultiple,
 * and then redraws everything. Type 1 chips wrap their text width and use a different unselected
 * background.
 */
package com.meldevio.app.modules.income.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.aftersale.IncomeCommisssionFilterBean;
import com.meldevio.app.R;

import java.util.ArrayList;
import java.util.List;

public class IncomeFilterAdapter extends BaseQuickAdapter<IncomeCommisssionFilterBean, BaseViewHolder> {

    private int type;
    /**
     * Holds item vals as given to setPosition, not adapter indices.
     */
    private List<String> selectPositions;
    private boolean isMultiple;

    public IncomeFilterAdapter(int type,boolean isMultiple) {
        super(R.layout.item_filter);
        this.type = type;
        this.isMultiple = isMultiple;
        selectPositions = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeCommisssionFilterBean item) {
        TextView view = helper.getView(R.id.item_text_root);
        view.setText(item.getName());
        if (type == 1){
            view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Selection is matched by item.getVal(), so two items with the same val highlight
        // together.
        if (selectPositions.contains(item.getVal())) {
            view.setBackgroundResource(R.drawable.shape_team_select);
            view.setTextColor(0xFFF23051);
        } else {
            view.setBackgroundResource(type == 0 ? R.drawable.shape_team_default : R.drawable.shape_round_f0f2f5);
            view.setTextColor(0xFF141922);
        }
    }

   public List<String> getSelectPositions(){
        return selectPositions;
   }

   /**
    * Example in single mode with ["a"] selected: setPosition("b") gives ["b"], and calling it
    * again with "b" gives []. In multi mode, "b" is added next to "a".
    */
   public void setPosition(String position){
        if (selectPositions.contains(position)){
            selectPositions.remove(position);
        }else {
            if (isMultiple) {//多选
                selectPositions.add(position);
            }else {
                selectPositions.clear();
                selectPositions.add(position);
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelection(){
        selectPositions.clear();
        notifyDataSetChanged();
    }
}
