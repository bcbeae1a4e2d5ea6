/*
 * Grid adapter for selectable filter options that can collapse to its first three entries. setList
 * and setSize replace the data or the mode and then redraw. Each cell is a fresh TextView styled
 * by the option's check flag.
 */
package com.meldevio.app.modules.category.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldevio.app.R;
import com.meldevio.app.modules.category.beans.CategoryDetailBean;

import java.util.List;

/**
 * 筛选抽屉里的店铺/分类选项，收起时只显示一行（3个）
 */
public class AttributesGridAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryDetailBean.ShItemsBean.ShCategorysBean> list;
    /**
     * Starts expanded, so all items show until setSize(false) is called.
     */
    private boolean allShow = true;

    public AttributesGridAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CategoryDetailBean.ShItemsBean.ShCategorysBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSize(boolean allShow) {
        this.allShow = allShow;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives 0. Collapsed shows at most three, so 7 options give 3 and 2 options
        // give 2. Expanded shows all.
        return list == null ? 0 : allShow ? list.size() : Math.min(3, list.size());
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryDetailBean.ShItemsBean.ShCategorysBean item = list.get(position);
        // convertView is not reused, so every call inflates a new TextView from text_condition.
        TextView textView = (TextView) View.inflate(context, R.layout.text_condition, null);
        textView.setText(item.getSh_name());
        // Checked options get the filled shape with white text. Others get the outlined shape with
        // dark grey text.
        textView.setBackgroundResource(item.isCheck() ? R.drawable.shape_radius_20_212121 : R.drawable.shape_line_212121);
        textView.setTextColor(Color.parseColor(item.isCheck() ? "#ffffff" : "#333333"));
        return textView;
    }
}
