/*
 * Supplies product rows to a list-style view. setList swaps the data and triggers a redraw.
 * getView inflates a row for a position, fills the image, texts and prices, and can place an
 * activity label icon over the product image. The label's size comes from its stored icon
 * dimensions, halved and converted from dp, and its corner comes from a location string. getItem
 * returns null and getItemId returns 0 for every position.
 */
package com.meldevio.app.modules.firstpager.fragments.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.baselibrary.bean.firstpager.NewProductDiscountBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.App;
import com.meldevio.app.R;

import java.util.List;

public class NewGoodsGridAdapter extends BaseAdapter {
    /**
     * Products shown; it stays null until setList runs, and null counts as zero rows.
     */
    List<NewProductDiscountBean.DataBean.ShProductsBean> list;
    private Context context;

    public NewGoodsGridAdapter(Context context) {
        this.context = context;
    }


    public void setList(List<NewProductDiscountBean.DataBean.ShProductsBean> list) {
        this.list = list;
        // notifyDataSetChanged makes the host view ask again for the count and the rows.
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
        NewProductDiscountBean.DataBean.ShProductsBean bean = list.get(position);
        // Each call inflates a new row, so label visibility and size start from the layout
        // defaults and nothing carries over from another product.
        View view = View.inflate(context, R.layout.item_new_good_discount, null);
        ViewHolder viewHolder = new ViewHolder(view);
        App.picasso.load(bean.getSh_image())
                .fit()
                .into(viewHolder.ivGoods);
        viewHolder.tvTitle.setText(bean.getSh_name());
        viewHolder.tvSubTitle.setText(bean.getSh_subname());
        viewHolder.tvPriceNow.setText("¥" + bean.getSh_show_price());
        viewHolder.tvPriceOlder.setText("¥" + bean.getSh_line_price());
        viewHolder.tvPriceOlder.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The label shows only when it exists and both its height and icon are non-empty. The
        // width is parsed only when non-empty, and then must hold a numeric string. Otherwise the
        // label keeps its layout default.
        if (bean.getSh_label() != null && !TextUtils.isEmpty(bean.getSh_label().getSh_icon_height()) && !TextUtils.isEmpty(bean.getSh_label().getSh_icon())) {
            App.picasso.load(bean.getSh_label().getSh_icon())
                    .fit()
                    .into(viewHolder.ivActivity);
            viewHolder.ivActivity.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ivActivity.getLayoutParams();
            // The icon value is halved before dp conversion. For example, a height of "60" gives
            // 30dp, and integer division also turns "61" into 30dp.
            layoutParams.height = ScreenUtils.dp2px(Integer.valueOf(bean.getSh_label().getSh_icon_height()) / 2);
            if (!TextUtils.isEmpty(bean.getSh_label().getSh_icon_width())) {
                layoutParams.width = ScreenUtils.dp2px(Integer.valueOf(bean.getSh_label().getSh_icon_width()) / 2);
            }
            // A location that matches no case keeps only the size change. A null location throws
            // NullPointerException, because a switch on a String calls hashCode.
            switch (bean.getSh_label().getSh_location()) {
                case "right_top"://右上角
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                case "left_top"://左上角
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case "left_bottom"://左下角
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    // Bottom placements add a 7dp right and bottom margin, while top placements
                    // keep the layout's margins.
                    layoutParams.setMargins(0, 0, ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
                    break;
                case "right_bottom"://右下角
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.setMargins(0, 0, ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
                    break;
            }
            // Setting the params again applies the changed rules and size so the label is laid out
            // anew.
            viewHolder.ivActivity.setLayoutParams(layoutParams);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price_now)
        TextView tvPriceNow;
        @BindView(R.id.tv_price_older)
        TextView tvPriceOlder;
        @BindView(R.id.iv_activity)
        ImageView ivActivity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
