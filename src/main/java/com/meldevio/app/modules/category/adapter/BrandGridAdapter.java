/*
 * Adapter over a list set at construction. Each top entry is shown as a TextView whose style
 * follows its select flag.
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
 * 分类商品页顶部 tab 的全部展开弹窗
 */
public class BrandGridAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryDetailBean.ShTopArrBean> list;

    /**
     * The list is kept by reference and there is no setter, so the owner changes items in place
     * and triggers the redraw itself.
     */
    public BrandGridAdapter(Context context, List<CategoryDetailBean.ShTopArrBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is allowed and shows nothing.
        return list == null ? 0 : list.size();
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
        CategoryDetailBean.ShTopArrBean item = list.get(position);
        // A new view is inflated on each call, ignoring convertView. Selected entries get the
        // filled shape and white text.
        TextView textView = (TextView) View.inflate(context, R.layout.text_condition, null);
        textView.setText(item.getSh_name());
        textView.setBackgroundResource(item.isSelect() ? R.drawable.shape_radius_20_212121 : R.drawable.shape_line_212121);
        textView.setTextColor(Color.parseColor(item.isSelect() ? "#ffffff" : "#333333"));
        return textView;
    }
}
