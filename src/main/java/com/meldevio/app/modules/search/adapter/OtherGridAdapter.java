/*
 * GridView adapter that shows attribute option labels as text cells and fills the ones whose check
 * flag is set. setList replaces the data and isShow switches between all options and a collapsed
 * view; each call refreshes the grid. A fresh cell is inflated for every position without reusing
 * convertView, and getItem and getItemId return no data.
 */
package com.meldevio.app.modules.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldevio.app.R;
import com.meldevio.app.modules.search.SearchGoodBean;

import java.util.List;

/**
 * 商品页面 搜索 其他环节的gridView适配器
 */
public class OtherGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference from setList, so changes made elsewhere to the same list show after the
     * next refresh.
     */
    private List<SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean> list;

    //是否显示全部 默认显示
    private boolean isShow;

    public void setList(List<SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void isShow(boolean b) {
        isShow = b;
        notifyDataSetChanged();
    }

    public OtherGridAdapter(Context context) {
        this.context = context;
        // Expanded by default, so every option is counted until isShow(false) is called.
        isShow = true;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells. Collapsed mode reports at most three, never more than
        // the list holds.
        return list == null ? 0 : isShow ? list.size() : Math.min(3, list.size());
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The option's label, not a name field, is the text shown in the cell.
        SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean item = list.get(position);
        TextView textView = (TextView) View.inflate(context, R.layout.text_condition, null);
        textView.setText(item.getSh_label());
        // The check flag on each option bean decides the style: filled shape with white text, or
        // outlined shape with #333333 text.
        if (item.isCheck()) {
            textView.setBackgroundResource(R.drawable.shape_radius_20_212121);
            textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_line_212121);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        return textView;
    }
}
