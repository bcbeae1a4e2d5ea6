/*
 * RecyclerView adapter that binds product cards for one collection. It shows at most five
 * products, each with image, title, price and a struck-through line price. When the collection has
 * more than five products, the fifth card also shows a more link that opens the collection's URL.
 * Tapping a card starts NewCommodityDetailActivity with the product id plus source extras taken
 * from the constructor.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.template;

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
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeNewCmsIndexBean;
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeNewCmsItemBean;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.utils.CommonUtil;

import java.util.List;

public class ConcentrationProductItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HomeNewCmsItemBean> shProducts;
    /**
     * Supplies the URL opened by the more link.
     */
    private HomeNewCmsIndexBean shCollect;
    //专题信息埋点
    private String activity_title;
    /**
     * source is passed to CommonUtil.goAnyWhere by the more link, while activity_title and
     * activity_id go into the detail intent's extras.
     */
    private String source;
    private String activity_id;

    public ConcentrationProductItemAdapter(Context context, List<HomeNewCmsItemBean> shProducts, HomeNewCmsIndexBean shCollect, String activity_title, String source, String activity_id) {
        this.context = context;
        this.shProducts = shProducts;
        this.shCollect = shCollect;
        this.activity_title = activity_title;
        this.source = source;
        this.activity_id = activity_id;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_concentration_product_item_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        //左侧
        if(position==0){
            // Only position 0 shows the left gap view. Every later card hides it, which also
            // resets recycled holders.
            holder1.viewLeftGap.setVisibility(View.VISIBLE);
        }else {
            holder1.viewLeftGap.setVisibility(View.GONE);
        }

        // The more link and its line appear only on position 4, the last card shown, and only when
        // the list is longer than the five-item cap. With exactly five products, position 4 hides
        // them. Both branches set visibility because holders are recycled.
        if (position == 4 && shProducts.size() > 5) {
            holder1.more.setVisibility(View.VISIBLE);
            holder1.line.setVisibility(View.VISIBLE);
        } else {
            holder1.more.setVisibility(View.GONE);
            holder1.line.setVisibility(View.GONE);
        }
        HomeNewCmsItemBean shProduct = shProducts.get(position);
        GlideUtil.displayImage(context, shProduct.getImage(), holder1.image, R.mipmap.defaults);
        holder1.title.setText(shProduct.getTitle());
        Utils.set_price_style2(holder1.price, "¥ " + shProduct.getShow_price());
        Utils.setDin(holder1.price, context);
        // The price gets a ¥ prefix with a space, while the line price gets one without.
        // setPaintFlags replaces all flags, so anti-aliasing is set alongside strike-through.
        holder1.tvOfficialPrice.setText("¥" + shProduct.getLine_price());
        holder1.tvOfficialPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder1.tvOfficialPrice.setVisibility(View.VISIBLE);
        holder1.product_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewCommodityDetailActivity.class);
                // The click position travels as a string extra; for example, the third card sends
                // "2".
                intent.putExtra("id", shProduct.getProduct_id());
                intent.putExtra("source_page", "首页");
                intent.putExtra("source_module", "精选活动");
                intent.putExtra("source_position",""+position);
                intent.putExtra("product_sourcepage", activity_title);
                intent.putExtra("source_page_id", activity_id);
                context.startActivity(intent);
            }
        });
        holder1.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from opening the collection URL is caught and dropped, including
                // one from a null shCollect, so the tap then does nothing.
                try {
                    CommonUtil.goAnyWhere(context, shCollect.getUrl(), "", "", "", "", source,"精选活动");
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at five: 8 products give 5 cards, and 3 products give 3.
        return shProducts.size() <= 5 ? shProducts.size() : 5;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        public View item;
        @BindView(R.id.view_left_gap)
        public View viewLeftGap;
        @BindView(R.id.more)
        public View more;
        @BindView(com.sobot.chat.R.id.line)
        public View line;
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
            // Fills the annotated fields through the generated binding class, which throws if a
            // required id is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
