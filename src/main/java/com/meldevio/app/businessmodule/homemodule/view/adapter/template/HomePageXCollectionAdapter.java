/*
 * Binds the featured-collection section. When the collection list has entries, it shows the
 * section and its title and wires the title to open brand_list_url. It also fills a vertical
 * RecyclerView with a ConcentrationProductAdapter over the whole list, and an empty list hides the
 * section instead.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.template;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeNewCmsIndexBean;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.utils.CommonUtil;

import java.util.List;

//精选专题
public class HomePageXCollectionAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private List<HomeNewCmsIndexBean> sh_rem_collection;
    /**
     * Target opened when the section title is tapped.
     */
    private String brand_list_url;

    public HomePageXCollectionAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams, String brand_list_url, List<HomeNewCmsIndexBean> sh_rem_collection) {
        this.mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        this.mLayoutParams = mLayoutParams;
        this.brand_list_url = brand_list_url;
        this.sh_rem_collection = sh_rem_collection;
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // A fresh copy on every bind keeps holders from sharing one params object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        //精选活动
        LinearLayout selected_collection_layout = (LinearLayout) holder.itemView.findViewById(R.id.selected_collection_layout);
        View view_title = holder.itemView.findViewById(R.id.view_title);
        RecyclerView concentrationRecyclerView = (RecyclerView) holder.itemView.findViewById(R.id.concentrationRecyclerView);
        // A null list skips the whole block, so neither branch sets visibility and the views keep
        // their previous state. Only a non-null empty list hides the section.
        if (null != sh_rem_collection) {
            if (null != sh_rem_collection && sh_rem_collection.size() > 0) {
                selected_collection_layout.setVisibility(View.VISIBLE);
                view_title.setVisibility(View.VISIBLE);
                // Opens brand_list_url with all other goAnyWhere arguments empty.
                view_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转更多品牌/精选专题
                        CommonUtil.goAnyWhere(mContext, brand_list_url, "", "", "", "", "");
                    }
                });
                // A new layout manager and a new adapter are created on every bind, and a fixed
                // label string is passed to the inner adapter.
                concentrationRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));//精选活动
                ConcentrationProductAdapter concentrationProductAdapter = new ConcentrationProductAdapter(mContext, "首页", sh_rem_collection);
                concentrationRecyclerView.setAdapter(concentrationProductAdapter);
            } else {
                selected_collection_layout.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type.
        return 3;
    }
}
