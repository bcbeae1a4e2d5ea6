/*
 * Shows a paginated two-column staggered grid of goods for a search keyword, with sort tabs, a
 * filter-drawer hook, pull-to-refresh and a back-to-top button. Every query goes through
 * mPresenter.searchGoodList with the current condition bean, keyword, page, page size 20 and sort
 * key, and the presenter answers through showSearchGood or loadFailed. searchNewCondition resets
 * page to 1 so the reply replaces the list, while load-more sends the already incremented page so
 * the reply is appended. The host must be a SearchResultActivity, because its search_type is read
 * through a cast, and it hears about each reply through OnOpenDrawerListerner.
 */
package com.meldevio.app.modules.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselibrary.bean.firstpager.SearchConditionBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.adapter.CommonGoodsRecyclerAdapter;
import com.meldevio.app.modules.search.contract.GoodResultContract;
import com.meldevio.app.modules.search.contract.GoodResultPresenter;
import com.meldevio.app.widget.StaggeredGoodsItemDecoration;

/**
 * 商品派选结果
 */
public class SearchGoodResultFragment extends BaseFragment<GoodResultPresenter> implements GoodResultContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_sale_volume)
    TextView tvSaleVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_icon)
    ImageView tvPriceIcon;
    @BindView(R.id.tv_filt)
    TextView tvFilt;
    @BindView(R.id.tv_filt_layout)
    LinearLayout tvFiltLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;

    /**
     * Page to request next; 1 means the reply replaces the list, and showSearchGood increments it
     * after every reply, so after the first page it holds 2.
     */
    private int page = 1;
    private CommonGoodsRecyclerAdapter searchGoodRecyclerAdapter;
    String keyword;
    /**
     * Sort key sent with every request; onClick moves it among "new", "hot", "price_desc" and
     * "price_asc".
     */
    String sort = "new";
    SearchConditionBean conditionBean;
    FCPageStateView emptyView;
    private StaggeredGridLayoutManager layoutManager;
    private OnOpenDrawerListerner onOpenDrawerListerner;
    /**
     * Last reply, handed to the drawer listener when the filter row is tapped; null until a search
     * has answered.
     */
    private SearchGoodBean.DataBean dataBean;
    /**
     * True after a keyword is set until a reply has been passed to the listener; initView only
     * searches while it is true, and onRefreshCondition receives it.
     */
    private boolean first = true;

    /**
     * The keyword travels in the arguments Bundle and is read back in initOnlyOnce.
     */
    public static SearchGoodResultFragment getInstance(@NonNull String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        SearchGoodResultFragment fragment = new SearchGoodResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_search_good_result, null);
    }

    @Override
    protected void initOnlyOnce() {
        // Without arguments the keyword stays null and is sent as null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString("keyword");
        }
        layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        /*瀑布流item布局交换位置解决：设置StaggeredGridLayoutManager
         的GAP_HANDLING_NONE属性，该属性定义了重新计算布局项跨距时的行为*/
        layoutManager.setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        searchGoodRecyclerAdapter = new CommonGoodsRecyclerAdapter();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        searchGoodRecyclerAdapter.setStrings("搜索结果页面", "", "", keyword, ((SearchResultActivity) getActivity()).search_type);
        recyclerView.setAdapter(searchGoodRecyclerAdapter);
        searchGoodRecyclerAdapter.bindToRecyclerView(recyclerView);
        emptyView = new FCPageStateView(getActivity());
        //表示不是错误页面
        emptyView.setViewState(1, R.mipmap.icon_empty_result, "换个词，说不定可行");
        emptyView.setVisibility(View.GONE);
        searchGoodRecyclerAdapter.setEmptyView(emptyView);
        recyclerView.addItemDecoration(new StaggeredGoodsItemDecoration(ScreenUtils.dp2px(10.0f)));
        // Starts with no filters; searchGoods replaces the whole bean when the drawer applies
        // conditions.
        conditionBean = new SearchConditionBean();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with the current sort and filters.
                searchNewCondition();
            }
        });

        /*设置上拉加载*/
        searchGoodRecyclerAdapter.setOnLoadMoreListener(() -> {
            setSelectTag();
            // Sends the page already incremented by the previous reply, so each scroll to the end
            // asks for the next 20 items.
            mPresenter.searchGoodList(conditionBean.getAttributes(), conditionBean.getBrand_ids(), conditionBean.getCids(), conditionBean.getStart_price(), conditionBean.getEnd_price(), keyword, page + "", "20", sort, conditionBean.getPromotion_type());
        }, recyclerView);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //屏幕停止滚动时检查是否有数据完全被移除屏幕
                StaggeredGridLayoutManager layoutManager =
                        (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // Arrays are sized by span count, but the check below reads indexes 0 and 1, so
                // the span count must stay at least 2.
                int[] lastCompletePositions = new int[layoutManager.getSpanCount()];
                layoutManager.findFirstCompletelyVisibleItemPositions(lastCompletePositions);
                // When scrolling stops with item 1 fully visible at the top of either column,
                // spans are reassigned so the columns are laid out again under GAP_HANDLING_NONE.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (lastCompletePositions[0] == 1 || lastCompletePositions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
                //根据第一个可见位置显示或隐藏回到顶部按钮
                int[] lastCompletePositions1 = new int[layoutManager.getSpanCount()];
                layoutManager.findFirstVisibleItemPositions(lastCompletePositions1);
                if (ivBackTop != null) {

                    // Only the first column is checked: first visible position 8 shows the button,
                    // 7 or less hides it.
                    if (lastCompletePositions1[0] <= 7) {
                        ivBackTop.setVisibility(View.INVISIBLE);
                    } else {
                        ivBackTop.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        ivBackTop.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            // Hidden at once rather than waiting for the next idle scroll state.
            ivBackTop.setVisibility(View.GONE);
        });
    }


    @Override
    protected void initView(View view) {
        // first only turns false once a listener has received a reply, so with no listener set
        // every initView call searches again.
        if (first)
            searchNewCondition();
        super.initView(view);
    }

    @OnClick(R.id.tv_filt_layout)
    void openDrawer() {
        // Passes the last reply, which may still be null if no search has answered.
        if (onOpenDrawerListerner != null)
            onOpenDrawerListerner.onOpenListerner(dataBean);

    }

    //搜索副标题排序
    @OnClick({R.id.tv_default,
            R.id.tv_sale_volume,
            R.id.tv_price,
            R.id.tv_price_icon})
    void onClick(View view) {
        // Tapping the active "new" or "hot" tab does nothing; switching tabs recolors them, resets
        // the price icon and restarts from page 1. A price tap from "new" or "hot" selects
        // descending, and later taps toggle it, e.g. new → price_desc → price_asc → price_desc.
        switch (view.getId()) {
            case R.id.tv_default:
                //最新新品
                if ("new".equals(sort)) {
                    //不处理
                } else if ("hot".equals(sort)) {
                    tvDefault.setTextColor(getResources().getColor(R.color.color_333333));
                    tvSaleVolume.setTextColor(getResources().getColor(R.color.textColor_999));
                    sort = "new";
                    searchNewCondition();
                } else if ("price_desc".equals(sort) || "price_asc".equals(sort)) {
                    tvPriceIcon.setImageResource(R.mipmap.paixu_icon);
                    tvPrice.setTextColor(getResources().getColor(R.color.textColor_999));
                    tvDefault.setTextColor(getResources().getColor(R.color.color_333333));
                    sort = "new";
                    searchNewCondition();
                }
                break;


            case R.id.tv_sale_volume:
                //最热
                if ("hot".equals(sort)) {
                    //不处理
                } else if ("new".equals(sort)) {
                    tvSaleVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    tvDefault.setTextColor(getResources().getColor(R.color.textColor_999));
                    sort = "hot";
                    searchNewCondition();
                } else if ("hot".equals(sort)) {
                } else if ("price_desc".equals(sort) || "price_asc".equals(sort)) {
                    tvPriceIcon.setImageResource(R.mipmap.paixu_icon);

                    tvSaleVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    tvPrice.setTextColor(getResources().getColor(R.color.textColor_999));
                    sort = "hot";
                    searchNewCondition();
                }
                break;


            case R.id.tv_price:
            case R.id.tv_price_icon:

                if ("new".equals(sort)) {
                    sort = "price_desc";//降序
                    tvSaleVolume.setTextColor(getResources().getColor(R.color.textColor_999));//最热
                    tvDefault.setTextColor(getResources().getColor(R.color.textColor_999));//最新新品
                    tvPrice.setTextColor(getResources().getColor(R.color.color_333333));//价格
                    tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);

                } else if ("hot".equals(sort)) {
                    sort = "price_desc";//降序
                    tvSaleVolume.setTextColor(getResources().getColor(R.color.textColor_999));//最热
                    tvDefault.setTextColor(getResources().getColor(R.color.textColor_999));//最新新品
                    tvPrice.setTextColor(getResources().getColor(R.color.color_333333));//价格
                    tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);

                } else if ("price_desc".equals(sort)) {
                    sort = "price_asc";
                    tvPriceIcon.setImageResource(R.mipmap.paixu_top_icon);

                } else if ("price_asc".equals(sort)) {
                    sort = "price_desc";
                    tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);
                }

                // Reached after every price tap, since each branch changes sort.
                searchNewCondition();
                break;

        }
    }


    private void searchNewCondition() {
        // Page is reset before the call so the reply replaces the list instead of being appended.
        page = 1;
        searchGoodRecyclerAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        mPresenter.searchGoodList(conditionBean.getAttributes(), conditionBean.getBrand_ids(), conditionBean.getCids(), conditionBean.getStart_price(), conditionBean.getEnd_price(), keyword, page + "", "20", sort, conditionBean.getPromotion_type());
    }

    //重点工作：搜索关键字
    public void searchNewKeyWord(String et_string) {
        // first is set so the reply is reported as a fresh result; this method searches at once,
        // while setNewKeyWord leaves the search to the next initView.
        first = true;
        keyword = et_string;
        searchNewCondition();
    }

    public void setNewKeyWord(String et_string) {
        first = true;
        keyword = et_string;
    }


    @Override
    public void showSearchGood(SearchGoodBean.DataBean data) {
        dataBean = data;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        searchGoodRecyclerAdapter.loadMoreComplete();
        searchGoodRecyclerAdapter.setStrings("搜索结果页面", "", "", keyword, ((SearchResultActivity) getActivity()).search_type);
        emptyView.setVisibility(page == 1 && (data.getSh_products() == null || data.getSh_products().size() == 0) ? View.VISIBLE : View.GONE);

        if (page == 1) {
            searchGoodRecyclerAdapter.setNewData(data.getSh_products());
        } else {
            searchGoodRecyclerAdapter.addData(data.getSh_products());
        }
        //返回数据为空或没有更多数据时关闭上拉加载
        if (data == null || data.getSh_products() == null || data.getSh_products().size() <= 0 || ("0".equals(data.getSh_has_more()))) {
            searchGoodRecyclerAdapter.setEnableLoadMore(false);
        }
        page++;
        if (onOpenDrawerListerner != null) {
            onOpenDrawerListerner.onRefreshCondition(data, first);
            // Cleared only when a listener exists and has just received the reply.
            if (first)
                first = false;
        }
    }

    public void searchGoods(SearchConditionBean conditionBean) {
        // Replaces the filters wholesale and restarts at page 1 with the current sort.
        this.conditionBean = conditionBean;
        setSelectTag();
        searchNewCondition();
    }

    private void setSelectTag() { //标识已经选择了的条件
        if (!TextUtils.isEmpty(conditionBean.getStart_price()) || !TextUtils.isEmpty(conditionBean.getEnd_price()) ||
                conditionBean.getBrand_ids() != null && conditionBean.getBrand_ids().size() != 0 ||
                conditionBean.getAttributes() != null && conditionBean.getAttributes().size() != 0 ||
                !TextUtils.isEmpty(conditionBean.getPromotion_type()) ||
                conditionBean.getCids() != null && conditionBean.getCids().size() != 0


                ) {

        } else {

        }
    }

    @Override
    public void loadFailed() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);

        }
        // The empty view is shown on any failure, including a failed later page over an existing
        // list.
        emptyView.setVisibility(View.VISIBLE);
        // page was not incremented, so a retried load-more asks for the same page.
        searchGoodRecyclerAdapter.loadMoreFail();
    }

    public void setOnOpenDrawerListerner(OnOpenDrawerListerner onOpenDrawerListerner) {
        this.onOpenDrawerListerner = onOpenDrawerListerner;
    }

    /**
     * Host callbacks: onOpenListerner when the filter row is tapped, onRefreshCondition after
     * every reply.
     */
    public interface OnOpenDrawerListerner {
        void onOpenListerner(SearchGoodBean.DataBean data);

        void onRefreshCondition(SearchGoodBean.DataBean data, boolean first);
    }
}
