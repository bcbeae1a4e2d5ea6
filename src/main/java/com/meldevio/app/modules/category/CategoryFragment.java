/*
 * Shows a two-level category browser. A vertical list of first-level categories comes from the
 * presenter through showData. Choosing one loads its banner image, a grid of child categories and
 * a grid of brands through getCategoryBrandList. Taps on those grids, the banner and the two "all"
 * links open CategoryDetailActivity, with type "0" for categories and "1" for brands. The handlers
 * share firstList, curPosition and dataBeen, which hold the loaded list, the selected index and
 * its bean. The first flag makes only the first showData after setup or a refresh select entry 0.
 */
package com.meldevio.app.modules.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.common.config.Config;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.category.adapter.CategoryBrandGridAdapter;
import com.meldevio.app.modules.category.adapter.ClassOneAdapter;
import com.meldevio.app.modules.category.beans.CategoryAllIndexBean;
import com.meldevio.app.modules.category.contract.CategoryContract;
import com.meldevio.app.modules.category.contract.CategoryPresenter;
import com.meldevio.app.modules.search.SearchHistoryActivity;
import com.meldevio.app.widget.NonScrollGridView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 分类
 */
@Route(path = "/home/CategoryFragment")
public class CategoryFragment extends BaseFragment<CategoryPresenter> implements CategoryContract.View {
    /**
     * Public and mutable, so any code can reassign it.
     */
    public static String TAG = "CategoryFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.tv_all_product)
    TextView tvAllProduct;
    @BindView(R.id.noScrollCategory)
    NonScrollGridView noScrollCategory;
    @BindView(R.id.category_store_layout)
    FrameLayout categoryStoreLayout;
    @BindView(R.id.tv_brand_all)
    TextView tvBrandAll;
    @BindView(R.id.noScrollBrand)
    NonScrollGridView noScrollBrand;
    @BindView(R.id.fl_brands)
    FrameLayout flBrands;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rl_null_net)
    RelativeLayout rlNullNet;
    @BindView(R.id.category_back)
    FrameLayout categoryBack;
    @BindView(R.id.category_search_layout)
    LinearLayout categorySearchLayout;
    @BindView(R.id.category_search)
    LinearLayout categorySearch;
    @BindView(R.id.category_search_tv)
    TextView categorySearchTv;
    /**
     * 分类和品牌馆的adapter
     */
    CategoryBrandGridAdapter categoryGridAdapter, brandGridAdapter;
    /**
     * 一级分类的数据
     */
    List<CategoryAllIndexBean.ShCategorysBean> firstList;
    /**
     * Index into firstList of the selected first-level category; every detail launch reads its id,
     * name and image from this entry.
     */
    int curPosition = 0;
    private ClassOneAdapter classOneAdapter;
    /**
     * True until showData has auto-selected entry 0; the pull-to-refresh and retry handlers set it
     * back to true so the reloaded list is reselected from the top.
     */
    private boolean first = true;
    private RxBus rxBus;
    /**
     * Bean most recently passed to getCategoryBrandList; the two grid click handlers index its
     * child and brand lists by the tapped position.
     */
    CategoryAllIndexBean.ShCategorysBean dataBeen;
    private String pageName;

    /**
     * The page name is stored under "page_name" and read once in initOnlyOnce, where the value
     * "main" hides the back button.
     */
    public static CategoryFragment newInstance(String pageName) {
        CategoryFragment categoryFragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_category, null);
    }

    /**
     * Guards the case where the views are not bound yet or have been released, so a call at that
     * point changes nothing.
     */
    public void setKeyword(String keyword){
        if (this.categorySearchTv!= null){
            categorySearchTv.setText(keyword);
        }
    }

    @Override
    protected void initOnlyOnce() {
        pageName = getArguments().getString("page_name");
        // Any page name other than "main", including null or empty, shows a back button that
        // finishes the host activity.
        if (TextUtils.isEmpty(pageName) || !"main".equals(pageName)){
            categoryBack.setVisibility(View.VISIBLE);
            categoryBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }else {
            // On the main page the back button is hidden, the search bar is pushed below the
            // status bar, and the search box gets a 16dp left margin to fill the space.
            categoryBack.setVisibility(View.GONE);
            categorySearchLayout.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()),0,0);
            ((ViewGroup.MarginLayoutParams) categorySearch.getLayoutParams()).leftMargin = ScreenUtils.dp2px(16);
        }

        rxBus = RxBus.$();
        swipeLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //计算iv高度
        int width11 = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(1);
        float wdith1151 = (width11 * 11)/15.0F - ScreenUtils.dp2px(32);
        final int ivHeight = (int) (wdith1151 * 17/50.0F);
        ivCategory.getLayoutParams().height = ivHeight;
        classOneAdapter = new ClassOneAdapter();
        recyclerView.setAdapter(classOneAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        classOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the entry that is already selected reloads nothing.
            if (position == classOneAdapter.getClickPosition()) {
                return;
            }
            // The list scrolls two rows past the tapped row, in the direction of travel, so the
            // neighbours stay in view. For example, from 3 to 5 it scrolls to 7 if the list has
            // more than 7 entries. From 3 to 1 the target would be -1, so no scroll happens.
            if(position>curPosition){
                //往下跳，要显示后面的
                int showPos = position +2;
                if(showPos>=0&& showPos<firstList.size()){
                    recyclerView.smoothScrollToPosition(showPos);
                }
            }else{
                int showPos = position -2;
                if(showPos>=0&& showPos< firstList.size()){
                    recyclerView.smoothScrollToPosition(showPos);
                }
            }
            // The selection is updated before the grids reload, so later detail launches use the
            // new entry.
            curPosition = position;
            classOneAdapter.setClickPosition(position);

            // A null entry still becomes the selected row, but the banner and grids keep showing
            // the previous category.
            if(firstList.get(position)!=null){
                getCategoryBrandList(firstList.get(position));
                ViewTransformUtil.glideImageView(mContext,firstList.get(position).getSh_image(), ivCategory,new RoundedCornersTransformation(ScreenUtils.dp2px(7),0),R.mipmap.defaults);
            }
        });
        // Results come back through showData on success, or through loadFail or loadError.
        mPresenter.getCategoryData();
        // With no keyword in Config, the hint falls back to the value stored under "search_hint".
        if(Config.search_term_keyword==null){
            categorySearchTv.setText(SPUtils.getInstance().getString("search_hint"));
        }
        //注册热搜词+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        rxBus.OnEvent(rxBus.register("search_hint"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object obj) throws Exception {
                // Every event posted under "search_hint" replaces the search box text with the
                // event's toString.
                categorySearchTv.setText(obj.toString());

            }
        });
        //搜索+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        categorySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchHistoryActivity.class);
                //设置默认搜索词文字
                if (Config.search_term_keyword !=null){
                    // The current box text is handed to the search screen only when Config holds a
                    // keyword.
                    intent.putExtra("hint_word", categorySearchTv.getText().toString().trim());
                }
                startActivity(intent);
            }
        });

        // Two separate instances of the same adapter type, one per grid, so each keeps its own
        // list.
        categoryGridAdapter = new CategoryBrandGridAdapter(mContext);
        brandGridAdapter = new CategoryBrandGridAdapter(mContext);
        noScrollCategory.setAdapter(categoryGridAdapter);
        noScrollBrand.setAdapter(brandGridAdapter);
        noScrollCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CategoryDetailActivity.class);
                intent.putExtra("type", "0");
                // cid comes from the selected first-level entry and brand_category_id from the
                // tapped child of dataBeen. Both match, because every selection change calls
                // getCategoryBrandList.
                intent.putExtra("cid",firstList.get(curPosition).getSh_id());
                intent.putExtra("brand_category_id",dataBeen.getSh_childs().get(position).getSh_id());
                intent.putExtra("image",dataBeen.getSh_image());
                intent.putExtra("title",dataBeen.getSh_name());
                startActivity(intent);
            }
        });
        noScrollBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CategoryDetailActivity.class);
                // The same launch as the category grid, with type "1" and the id of the tapped
                // brand.
                intent.putExtra("type", "1");
                intent.putExtra("cid",firstList.get(curPosition).getSh_id());
                intent.putExtra("brand_category_id",dataBeen.getSh_brands().get(position).getSh_id());
                intent.putExtra("image",dataBeen.getSh_image());
                intent.putExtra("title",dataBeen.getSh_name());
                startActivity(intent);
            }
        });
        //全部商品
        tvAllProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // firstList is null until the first successful load, so taps before then do
                // nothing.
                if(firstList!=null){
                    startActivitryWithBundle(CategoryDetailActivity.class,new String[]{"from", "firstpage"},new String[]{"type", "0"},new String[]{"cid",firstList.get(curPosition).getSh_id()},new String[]{"title",firstList.get(curPosition).getSh_name()},new String[]{"image",firstList.get(curPosition).getSh_image()});

                }
            }
        });
        //品牌馆
        tvBrandAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(firstList!=null){
                    startActivitryWithBundle(CategoryDetailActivity.class,new String[]{"from", "firstpage"},new String[]{"type", "1"},new String[]{"cid",firstList.get(curPosition).getSh_id()},new String[]{"title",firstList.get(curPosition).getSh_name()},new String[]{"image",firstList.get(curPosition).getSh_image()});

                }
            }
        });


        // The banner opens the same all-products view as tvAllProduct.
        ivCategory.setOnClickListener(v -> {
            if(firstList!=null){
                startActivitryWithBundle(CategoryDetailActivity.class,new String[]{"from", "firstpage"},new String[]{"type", "0"},new String[]{"cid",firstList.get(curPosition).getSh_id()},new String[]{"title",firstList.get(curPosition).getSh_name()},new String[]{"image",firstList.get(curPosition).getSh_image()});

            }
        });

        // Resetting first and curPosition makes the next showData select entry 0 and reload its
        // banner and grids.
        swipeLayout.setOnRefreshListener(refreshLayout -> {
            first = true;
            curPosition = 0;
            mPresenter.getCategoryData();
        });
        // The retry button on the no-network view uses the same reset as pull-to-refresh.
        tvRefresh.setOnClickListener(v->{
            first = true;
            curPosition = 0;
            mPresenter.getCategoryData();
        });
        // The parent's setup runs only after every view and listener here is in place.
        super.initOnlyOnce();
    }

    @Override
    public void onResume() {
        // Records a "page_category" analytics event on every resume, not just the first.
        MobclickAgent.onEvent(mContext, "page_category");
        super.onResume();
    }

    @Override
    public void showData(List<CategoryAllIndexBean.ShCategorysBean> list) {
        // The layout may already be released when the callback arrives, hence the null check.
        if(swipeLayout!=null){
            swipeLayout.finishRefresh();
        }
        rlNullNet.setVisibility(View.GONE);
        // When first is false, the row list is replaced but the banner, grids and curPosition stay
        // as they were.
        firstList = list;
        classOneAdapter.setNewData(list);
        if (first) {
            first = false;
            classOneAdapter.setClickPosition(0);
            System.out.println();
            // A null or empty list leaves the banner and grids showing their previous content.
            if (firstList != null && firstList.size() > 0) {
                GlideUtil.displayRoundImage(mContext, firstList.get(0).getSh_image(), ivCategory, 7, R.mipmap.defaults_1);
                getCategoryBrandList(firstList.get(0));
            }
        }

    }

    @Override
    public void loadFail(String msg) {
        if(swipeLayout!=null){
            swipeLayout.finishRefresh(false);
        }
        if(!TextUtils.isEmpty(msg)){
            showToast(msg);
        }
    }

    @Override
    public void loadError(String msg) {
        if(swipeLayout!=null){
            swipeLayout.finishRefresh(false);
        }
        //网络加载失败
        if (isVisible()) {
            showToast("网络连接失败");
        }
        rlNullNet.setVisibility(View.VISIBLE);
    }

    /**
     * Saves the bean as dataBeen for the grid click handlers and always fills the child grid. The
     * brand section is hidden and its list cleared when the brand list is null or empty; otherwise
     * it is shown with those brands.
     */
    public void getCategoryBrandList(CategoryAllIndexBean.ShCategorysBean list) {
        dataBeen = list;
        categoryGridAdapter.setCategoryList(dataBeen.getSh_childs());
        if (null == dataBeen || dataBeen.getSh_brands() == null || dataBeen.getSh_brands().size() <= 0) {
            categoryStoreLayout.setVisibility(View.GONE);
            brandGridAdapter.setList(null);
        } else {
            categoryStoreLayout.setVisibility(View.VISIBLE);
            brandGridAdapter.setList(dataBeen.getSh_brands());
        }
    }
}
