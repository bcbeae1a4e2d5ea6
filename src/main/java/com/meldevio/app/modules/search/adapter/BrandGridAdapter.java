/*
 * Feeds the brand filters to a grid and draws each brand as a text chip whose look shows whether
 * it is checked. isShow switches between all brands and the first three, then refreshes the grid.
 * The adapter holds the caller's list itself, so setting a brand's check flag and calling
 * notifyDataSetChanged redraws that chip.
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
 * 商品页面 搜索品牌筛选环节的GridView适配器
 */
public class BrandGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor stores this reference and does not copy it. A null list gives an empty grid.
     */
    private List<SearchGoodBean.DataBean.ShBrandsBean> list;

    //是否显示全部 默认显示
    private boolean isShow = true;

    public BrandGridAdapter(Context context, List<SearchGoodBean.DataBean.ShBrandsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Calls notifyDataSetChanged so the new count from getCount takes effect at once.
     */
    public void isShow(boolean b) {
        isShow = b;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Collapsed mode shows the first three brands, like the category grid.
        return list == null ? 0 : isShow ? list.size() : Math.min(list.size(), 3);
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
        // The list is indexed directly, so position must be below getCount.
        SearchGoodBean.DataBean.ShBrandsBean brand = list.get(position);
        TextView textView = (TextView) View.inflate(context, R.layout.text_condition, null);
        textView.setText(brand.getSh_name());
        // A checked brand gets a filled dark shape with white text, and an unchecked one gets an
        // outline with dark grey text.
        textView.setBackgroundResource(brand.isCheck() ? R.drawable.shape_radius_20_212121 : R.drawable.shape_line_212121);
        textView.setTextColor(Color.parseColor(brand.isCheck() ? "#ffffff" : "#333333"));
        return textView;
    }
}
