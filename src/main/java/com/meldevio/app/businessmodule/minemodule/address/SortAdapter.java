/*
 * Lists shipment companies in a BaseAdapter, showing each company's name and a letter header over
 * the first entry for each initial letter. getView reuses rows through a ViewHolder stored as the
 * row's tag. It then asks getPositionForSection where the item's letter group begins, and shows
 * the header only on that row. Each letter gets one header, at its first match, so the headers
 * only line up when the list is ordered by first letter.
 */
package com.meldevio.app.businessmodule.minemodule.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;
import com.meldevio.app.R;

import java.util.List;

public class SortAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ShipmentsBean.DataBean.ShShipmentCompanysBean> list;

    public SortAdapter(Context mContext, List<ShipmentsBean.DataBean.ShShipmentCompanysBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder holder = null;
        ShipmentsBean.DataBean.ShShipmentCompanysBean name = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout params from the XML root are not
            // applied to the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_logistics_company, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Example: for letters A, A, B, looking up A returns 0 and looking up B returns 2. Rows 0
        // and 2 show a header and row 1 hides it.
        int section = getPositionForSection(list.get(position).getFirstLetter());
        if (position == section) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(name.getFirstLetter().toUpperCase());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        holder.name.setText(list.get(position).getSh_name());
        return convertView;
    }

    static final class ViewHolder {
        TextView name;
        TextView catalog;
    }

    /**
     * Scans from the start and returns the first index whose first letter matches, ignoring case,
     * or -1 if none does. The scan runs again on every row bind.
     */
    public int getPositionForSection(String firstName) {

        for (int i = 0; i < getCount(); i++) {
            ShipmentsBean.DataBean.ShShipmentCompanysBean s = list.get(i);
            if (firstName.equalsIgnoreCase(s.getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }
}
