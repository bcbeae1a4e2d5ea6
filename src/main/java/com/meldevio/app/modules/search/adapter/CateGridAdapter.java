/*
 * GridView adapter that shows category filter entries as text cells and fills the ones whose check
 * flag is set. A caller passes the data through setList and switches between the full list and a
 * collapsed view through isShow; both calls refresh the grid. getView inflates a new cell for each
 * position and does not reuse convertView. Cells read their beans straight from the list, so
 * getItem and getItemId return no data.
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
 * 商品页面 搜索分类筛选环节的GridView适配器
 */

public class CateGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, because setList assigns it without copying, so later edits to the
     * caller's list appear on the next refresh.
     */
    private List<SearchGoodBean.DataBean.ShCategorysBean> list;

    //是否显示全部 默认显示
    private boolean isShow;

    public void setList(List<SearchGoodBean.DataBean.ShCategorysBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void isShow(boolean b) {
        isShow = b;
        notifyDataSetChanged();
    }

    public CateGridAdapter(Context context) {
        this.context = context;
        // Starts expanded, so every entry shows until isShow(false) is called.
        isShow = true;
    }

    @Override
    public int getCount() {
        // No list means no cells. Collapsed mode reports at most three cells, never more than the
        // list holds, so getView reads positions 0 to 2 at most.
        return list == null ? 0 : isShow ? list.size() : Math.min(list.size(), 3);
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
        // Positions come from getCount, so in collapsed mode only indexes 0 to 2 are read.
        SearchGoodBean.DataBean.ShCategorysBean brand = list.get(position);
        TextView textView = (TextView) View.inflate(context, R.layout.text_condition, null);
        textView.setText(brand.getSh_name());
        // A checked entry gets the filled shape with white text; an unchecked one gets the
        // outlined shape with #333333 text.
        if (brand.isCheck()) {
            textView.setBackgroundResource(R.drawable.shape_radius_20_212121);
            textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_line_212121);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        return textView;
    }
}
