/*
 * Lists up to five products of a grouped series in a RecyclerView. Each row shows image, title,
 * price in the DIN style and a struck-through line price. A tap opens the product detail screen
 * with the product id and the shared extra params as JSON. Rows come from the list given at
 * construction, read by position.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.group.GroupProductBean;
import com.meldevio.app.businessmodule.homemodule.bean.group.GroupProductListBean;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.google.gson.Gson;

import java.util.List;

/**
 * dec:组合系列商品的adapter
 */
public class GroupProductItemAdapter extends RecyclerView.Adapter {

    /**
     * List is read by position on each bind; changes to it show only after the adapter is told to
     * refresh.
     */
    private List<GroupProductListBean> shProducts;
    private Context context;
    /**
     * Same params object is sent with every product opened from this list.
     */
    private GroupProductBean.ExtraParams params;

    public GroupProductItemAdapter(Context context, List<GroupProductListBean> shProducts, GroupProductBean.ExtraParams params) {
        this.context = context;
        this.shProducts = shProducts;
        this.params = params;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // without being added to it yet.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_group_product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // Only the first row shows the left gap; recycled holders must be reset to GONE, or a row
        // moved from position 0 would keep the gap.
        if(position==0){
            holder.viewLeftGap.setVisibility(View.VISIBLE);
        }else{
            holder.viewLeftGap.setVisibility(View.GONE);
        }
        final GroupProductListBean shProduct = shProducts.get(position);
        GlideUtil.displayImage(context, shProduct.getImage(), holder.image, R.mipmap.defaults);

        holder.title.setText(shProduct.getTitle());
        // The show price is formatted into the dollar-sign string resource before styling, then
        // setDin applies the typeface to the same TextView.
        Utils.set_price_style2(holder.price, context.getString(R.string.text_dollar_sign, shProduct.getShow_price()));
        Utils.setDin(holder.price, context);

        holder.tvOfficialPrice.setText(context.getString(R.string.text_dollar_sign, shProduct.getLine_price()));
        // setPaintFlags replaces the whole flag set, so anti-aliasing is passed again along with
        // the strike-through.
        holder.tvOfficialPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.tvOfficialPrice.setVisibility(View.VISIBLE);

        // The listener is replaced on each bind and captures this position's product, so a
        // recycled row never opens the product it showed earlier.
        holder.product_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewCommodityDetailActivity.class);
                intent.putExtra("id", shProduct.getProduct_id());
                // Gson serializes the params at click time; a null params object becomes the text
                // "null".
                intent.putExtra("extra_params", new Gson().toJson(params));
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: a list of 8 shows 5, a list of 3 shows all 3, and an empty
        // list shows none.
        if (shProducts.size() <= 5) return shProducts.size();
        return 5;
    }


    /**
     * Row views are filled in by the generated ViewBinding class when ButterKnife.bind runs in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        public View item;
        @BindView(R.id.view_left_gap)
        public View viewLeftGap;
        @BindView(R.id.product_layout)
        public View product_layout;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.price)
        public TextView price;

        @BindView(R.id.tv_official_price)
        public TextView tvOfficialPrice;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
