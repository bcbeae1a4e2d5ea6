/*
 * GridView adapter that shows promotion filter entries as text cells. Unlike the grid adapters
 * with check flags, it decides selection by comparing each entry's id with the type string passed
 * to setList together with the list. That call replaces both values and refreshes the grid. Each
 * cell is inflated new, and getItem and getItemId return no data.
 */
package com.meldevio.app.modules.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldevio.app.R;
import com.meldevio.app.modules.search.SearchGoodBean;

import java.util.List;

/**
 * 商品页面 筛选抬头 分类
 */
public class PromotionAdapter extends BaseAdapter {

    private Context context;
    private List<SearchGoodBean.DataBean.ShPromotionsBean> list;
    /**
     * Compared with each entry's id in getView to choose the selected style.
     */
    private String promotion_type = "";

    public PromotionAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SearchGoodBean.DataBean.ShPromotionsBean> list, String type) {
        this.list = list;
        this.promotion_type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        SearchGoodBean.DataBean.ShPromotionsBean item = list.get(position);
        TextView textView = (TextView) View.inflate(context, R.layout.text_condition, null);
        textView.setText(item.getSh_name());
        // An entry is selected only when its id is non-empty and equals promotion_type; a null
        // type never matches, because equals returns false for null.
        if (!TextUtils.isEmpty(item.getSh_id()) && item.getSh_id().equals(promotion_type)) {
            textView.setBackgroundResource(R.drawable.bg_rect_buy_black);
            textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setBackgroundResource(R.drawable.bg_rect_tag_black);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        return textView;
    }
}
