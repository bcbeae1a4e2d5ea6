/*
 * Shows a grid of entries, each with a name and an image loaded through GlideUtil. The list is
 * replaced through setList, and setCategoryList forwards to it.
 */
package com.meldevio.app.modules.category.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.category.beans.CategoryAllIndexBean;

import java.util.List;

/**
 * 分类页的二级分类、品牌宫格
 */
public class CategoryBrandGridAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryAllIndexBean.ShItemBean> list;

    public CategoryBrandGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Same effect as setList: stores the list and redraws.
     */
    public void setCategoryList(List<CategoryAllIndexBean.ShItemBean> list) {
        setList(list);
    }

    public void setList(List<CategoryAllIndexBean.ShItemBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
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
        // convertView is reused when given, so the name and image are set on every call to
        // overwrite what the recycled cell showed. Views are found by id each time because no
        // holder is kept.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_category_grid, null);
        CategoryAllIndexBean.ShItemBean item = list.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getSh_name());
        // R.mipmap.defaults is passed along with the item's image address.
        GlideUtil.displayImage(context, item.getSh_image(), (ImageView) view.findViewById(R.id.iv_image), R.mipmap.defaults);
        return view;
    }
}
