/*
 * Shows one row per collection: a poster image that opens the collection's url on tap and, under
 * it, a horizontal list of that collection's products driven by ConcentrationProductItemAdapter.
 * The collections list is used as given and read by position, so the caller owns it and must
 * notify this adapter after changing it.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.template;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeNewCmsIndexBean;
import com.meldevio.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * dec:精选活动，每个活动一张海报加一行横向商品
 */
public class ConcentrationProductAdapter extends RecyclerView.Adapter<ConcentrationProductAdapter.ViewHolder> {

    private Context context;
    private String source;
    private List<HomeNewCmsIndexBean> collections;

    public ConcentrationProductAdapter(Context context, String source, List<HomeNewCmsIndexBean> collections) {
        this.context = context;
        this.source = source;
        this.collections = collections;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_concentration_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeNewCmsIndexBean collect = collections.get(position);
        GlideUtil.displayImage(context, collect.getImage(), holder.image, R.mipmap.defaults_1);
        // The tap passes the collection url and title, the source given to the constructor and a
        // fixed section label, with the other arguments left empty.
        holder.image.setOnClickListener(v -> CommonUtil.goAnyWhere(context, collect.getUrl(), "", "", collect.getTitle(), "", source, "精选活动"));
        // Every bind gives the inner list a new layout manager and a new adapter, so a recycled
        // row never keeps the products of the collection it showed before.
        holder.products.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A null product list becomes an empty one, so the inner list shows nothing instead of
        // receiving null.
        holder.products.setAdapter(new ConcentrationProductItemAdapter(context,
                collect.getProducts() == null ? new ArrayList<>() : collect.getProducts(), collect, collect.getTitle(), source, collect.getId()));
    }

    @Override
    public int getItemCount() {
        // A null collections list counts as empty.
        return collections == null ? 0 : collections.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RecyclerView products;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            products = itemView.findViewById(R.id.concentration_products);
        }
    }
}
