/*
 * Shows up to five of a seller's recommended products in a RecyclerView, each with a rounded
 * image, a title and a styled price, and a tap opens that product's detail screen. getItemCount
 * caps the row count at five, and onBindViewHolder relies on that cap: row index 4 is the last one
 * drawn and the only place a "more" link to the seller's store can appear. Views are reached
 * through the ButterKnife-bound ViewHolder, and navigation goes through ARouter paths.
 */
package com.meldevio.app.modules.goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.commonbean.product.ProductMessage;
import com.meldevio.app.R;

import java.util.List;

public class SellerRecommendProductAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list is stored, not copied, so changes to it show up on the next bind or count.
     */
    private List<ProductMessage> productMessages;
    /**
     * Passed to the store screen as store_id when the more link is tapped.
     */
    String seller_id;
    String isBoutique;

    public SellerRecommendProductAdapter(Context context, List<ProductMessage> productMessages, String seller_id, String isBoutique){
        this.context = context;
        this.productMessages = productMessages;
        this.seller_id = seller_id;
        this.isBoutique = isBoutique;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_recommend_product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The "more" entry is shown on the last visible item when the list is truncated
        if(position == 4){
            // With 8 products there are 5 rows, and row 4 shows the more link and its divider.
            // With exactly 5 products there are 5 rows and no more link. The GONE branches matter
            // because a recycled holder may still carry VISIBLE from an earlier bind.
            if(productMessages.size()>5){
                viewHolder.more.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
            }else{
                viewHolder.more.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            }
        }else{
            viewHolder.more.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.GONE);
        }
        ProductMessage productMessage = productMessages.get(position);
        GlideUtil.displayRoundImage(context,productMessage.getImage(),viewHolder.image,7, R.mipmap.defaults);
        viewHolder.title.setText(productMessage.getTitle());
        Utils.set_price_style(viewHolder.price, "￥" + productMessage.getPrice());
        Utils.setDin(viewHolder.price,context);

        // Listeners are replaced on every bind, so a recycled holder opens the product at its
        // current position.
        viewHolder.product_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/goods/CommodityDetailActivity")
                        .withString("id",productMessage.getProduct_id())
                        .navigation();
            }
        });
        // Set on every row, but the more view is visible only on row 4 when the list is longer
        // than five.
        viewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/shop/StoreActivity")
                        .withString("store_id", seller_id)
                        .navigation();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Never more than five rows, whatever the list size; an empty list gives zero.
        return productMessages.size() > 5 ? 5 : productMessages.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        public View item;
        @BindView(R.id.more)
        public View more;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.product_layout)
        public View product_layout;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.price)
        public TextView price;
        @BindView(R.id.tv_money_earn)
        public TextView tv_money_earn;

        public ViewHolder(View v) {
            super(v);
            // Fills the annotated fields through the generated binding class; the fields are null
            // until this returns.
            ButterKnife.bind(this, v);
        }
    }
}
