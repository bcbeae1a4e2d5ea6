/*
 * Shows a two-column staggered grid of products for one activity, fetched page by page through the
 * presenter and re-sorted from a header bar. initOnlyOnce injects activityId, wires up the list,
 * scroll, load-more and pull-to-refresh, then requests page 1. Every request goes through getData
 * with the current sort and a page size of 20. Results arrive in showGatherGoodsList, which
 * appends to goodList, records total and stops load-more once the list reaches total. Sort clicks
 * change sort and the header colours, clear the list and fetch page 1 again, while refresh also
 * resets the sort to "new".
 */
package com.meldevio.app.modules.cart;

import android.content.Intent;
import android.support.v4.app.Fragment;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.cart.adapter.GatherGoodsRecyclerAdapter;
import com.meldevio.app.modules.cart.beans.GatherBean;
import com.meldevio.app.modules.cart.contract.GatherGoodsContract;
import com.meldevio.app.modules.cart.contract.GatherGoodsPresenter;
import com.meldevio.app.widget.StaggeredGoodsItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/cart/GatherGoodsFragment")
public class GatherGoodsFragment extends BaseFragment<GatherGoodsPresenter> implements GatherGoodsContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_sale_volume)
    TextView tvSaleVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_icon)
    ImageView tvPriceIcon;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;

    /**
     * Products accumulated across all loaded pages; stays null until the first response that is
     * not an empty page 1.
     */
    private List<GatherBean.DataBean.ProductsBean> goodList;
    private GatherGoodsRecyclerAdapter searchGoodRecyclerAdapter;
    private String sort = "new";//默认：new  销量：hot  价格：price_desc 降序 price_asc  升序
    /**
     * End-of-list footer, attached to the adapter only once all items are loaded and hidden
     * whenever a new search starts.
     */
    private View footView;
    /**
     * Product count reported by the latest response; load-more fetches only while goodList holds
     * fewer items than this.
     */
    private int total;
    /**
     * Placeholder registered with the adapter for an empty list; kept GONE until a failure or an
     * empty first page makes it visible.
     */
    private View emptyView;
    /**
     * Filled from the fragment arguments by the router injection in initOnlyOnce and sent with
     * every list request.
     */
    @Autowired(name = "activityId")
    String activityId;

    public GatherGoodsFragment() {

    }

    public static GatherGoodsFragment newInstance() {
        return new GatherGoodsFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_gather_goods, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        // Must run before getGoodsFirstPage below, otherwise the first request goes out without
        // activityId.
        ARouter.getInstance().inject(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, items stay in their assigned columns; the scroll listener below
        // calls invalidateSpanAssignments to rebalance them.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // No item animator, so appended pages and reset lists appear without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new StaggeredGoodsItemDecoration(ScreenUtils.dp2px(10)));
        searchGoodRecyclerAdapter = new GatherGoodsRecyclerAdapter();
        recyclerView.setAdapter(searchGoodRecyclerAdapter);
        searchGoodRecyclerAdapter.bindToRecyclerView(recyclerView);

        footView = View.inflate(mContext, R.layout.bottom_common, null);
        emptyView = View.inflate(mContext, R.layout.null_search, null);
        TextView tvTip = emptyView.findViewById(R.id.tv_tip);
        tvTip.setText("没有找到您要的商品");
        // The empty view is handed to the adapter but hidden at once, so it does not show before
        // the first response; showGatherGoodsListFailed makes it visible.
        searchGoodRecyclerAdapter.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);

        // Tracks scrolling to toggle the back-to-top button and to hide or restore the activity
        // banner.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isSlidingToDown = false;

            //第一个完整可见item和第一个可见item的位置集合
            int[] firstCompletelyVisibleItems;

            int[] firstVisibleItems;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                //layoutManager就是RecyclerView里面子item的对应的StaggeredGridLayoutManager的布局管理器

                firstCompletelyVisibleItems = new int[layoutManager.getSpanCount()];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstCompletelyVisibleItems);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Indexes [0] and [1] rely on the two spans set above; when either column's
                    // first fully visible item is position 1 at rest, the columns are reassigned
                    // to close gaps near the top.
                    if ((firstCompletelyVisibleItems[0] == 1) || (firstCompletelyVisibleItems[1] == 1)) {
                        //首个完整可见的item位置为1时重新分配各列
                        layoutManager.invalidateSpanAssignments();
                    }
                }

                firstVisibleItems = new int[layoutManager.getSpanCount()];
                layoutManager.findFirstVisibleItemPositions(firstVisibleItems);

                if (ivBackTop != null) {
                    // Only the first column's first visible position counts: position 7 hides the
                    // button, position 8 shows it.
                    if (firstVisibleItems[0] <= 7) {
                        ivBackTop.setVisibility(View.INVISIBLE);
                    } else {
                        ivBackTop.setVisibility(View.VISIBLE);
                    }
                }

                // The banner returns only when the list settles at the very top (it cannot scroll
                // up further) and is hidden as soon as a drag begins.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        llActivity.setVisibility(View.VISIBLE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (llActivity.getVisibility() == View.VISIBLE) {
                        llActivity.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToDown = false;
                } else {
                    //小于0表示，正在向上滚动
                    isSlidingToDown = true;
                }
            }
        });
        // Works out the next page from the count already held, at 20 per page. For example, 40
        // items gives 40/20+1 = 3, and 45 items also gives 3 because of integer division. Nothing
        // is requested once goodList reaches total.
        searchGoodRecyclerAdapter.setOnLoadMoreListener(() -> {
            if (goodList.size() < total) {
                int page = goodList.size() / Integer.valueOf("20") + 1;
                getData(String.valueOf(page));
            }
        }, recyclerView);

        // Pull-to-refresh reuses the first-page path, which also resets sorting to "new".
        swipeLayout.setOnRefreshListener(() -> getGoodsFirstPage());

        getGoodsFirstPage();
    }

    @OnClick({R.id.fl_back, R.id.tv_default, R.id.tv_sale_volume, R.id.ll_price, R.id.iv_back_top, R.id.iv_goto_cart})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                // Closes the hosting activity; requireNonNull throws at once if the fragment is
                // detached.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.iv_back_top:
                // Hides the button and restores the banner directly, then jumps to the first item.
                ivBackTop.setVisibility(View.GONE);
                llActivity.setVisibility(View.VISIBLE);
                recyclerView.scrollToPosition(0);
                break;
            case R.id.tv_default:
                clickDefault();
                break;
            case R.id.tv_sale_volume:
                clickVolume();
                break;
            case R.id.ll_price:
                clickPrice();
                break;
            case R.id.iv_goto_cart:
                // Opens the cart only when a customer_id is stored; otherwise the login screen is
                // started instead.
                String token = SPUtils.getInstance().getString("customer_id");
                if (!TextUtils.isEmpty(token)) {
                    // The cart fragment is resolved through the router with from="activity" and
                    // shown inside FragmentHostActivity.
                    Fragment mFragment = (Fragment) ARouter.getInstance().build("/cart/ShopCartFragment")
                            .withString("from", "activity").navigation();
                    FragmentHostActivity.openFragment(getActivity(), mFragment);
                } else {
                    startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts over from page 1. It clears the loaded items and re-enables load-more, which
     * showGatherGoodsList turns off at the end of the list. It also resets any other sort back to
     * "new" with the matching header colours.
     */
    private void getGoodsFirstPage() {
        ivBackTop.setVisibility(View.GONE);
        if (goodList != null) {
            goodList.clear();
            emptyView.setVisibility(View.GONE);
            searchGoodRecyclerAdapter.notifyDataSetChanged();
        }
        searchGoodRecyclerAdapter.setEnableLoadMore(true);

        if (!"new".equals(sort)) {
            if ("hot".equals(sort)) {
                tvDefault.setTextColor(getResources().getColor(R.color.color_333333));
                tvSaleVolume.setTextColor(getResources().getColor(R.color.textColor_999));
                sort = "new";
            } else if ("price_desc".equals(sort) || ("price_asc".equals(sort))) {
                tvDefault.setTextColor(getResources().getColor(R.color.color_333333));
                tvSaleVolume.setTextColor(getResources().getColor(R.color.textColor_999));
                tvPriceIcon.setImageResource(R.mipmap.paixu_icon);
                tvPrice.setTextColor(getResources().getColor(R.color.textColor_999));
                sort = "new";
            }
        }
        getData("1");
    }

    /**
     * Switches back to the default sort; when sort is already "new" it does nothing and sends no
     * request.
     */
    private void clickDefault() {
        if (!"new".equals(sort)) {
            if ("hot".equals(sort)) {
                tvDefault.setTextColor(getResources().getColor(R.color.color_333333));
                tvSaleVolume.setTextColor(getResources().getColor(R.color.textColor_999));
                sort = "new";

                //搜索
                searchNewCondition();
            } else if ("price_desc".equals(sort) || ("price_asc".equals(sort))) {
                tvDefault.setTextColor(getResources().getColor(R.color.color_333333));
                tvSaleVolume.setTextColor(getResources().getColor(R.color.textColor_999));
                tvPriceIcon.setImageResource(R.mipmap.paixu_icon);
                tvPrice.setTextColor(getResources().getColor(R.color.textColor_999));
                sort = "new";

                //搜索
                searchNewCondition();
            }
        }
    }

    /**
     * Selects sales-volume sort. A click while already on "hot" is ignored, and leaving a price
     * sort also resets the price arrow.
     */
    private void clickVolume() {
        if ("new".equals(sort)) {
            tvSaleVolume.setTextColor(getResources().getColor(R.color.color_333333));
            tvDefault.setTextColor(getResources().getColor(R.color.textColor_999));
            sort = "hot";

            //搜索
            searchNewCondition();
        } else if ("hot".equals(sort)) {
            //无任何操作
        } else if ("price_desc".equals(sort) || ("price_asc".equals(sort))) {
            tvPriceIcon.setImageResource(R.mipmap.paixu_icon);
            tvSaleVolume.setTextColor(getResources().getColor(R.color.color_333333));
            tvPrice.setTextColor(getResources().getColor(R.color.textColor_999));
            sort = "hot";

            //搜索
            searchNewCondition();
        }
    }

    /**
     * From "new" or "hot", price sort starts at price_desc; each further click toggles between
     * price_desc and price_asc with the matching arrow icon. Unlike the other sort buttons, it
     * always refetches.
     */
    private void clickPrice() {
        if ("new".equals(sort)) {
            sort = "price_desc";
            tvSaleVolume.setTextColor(getResources().getColor(R.color.textColor_999));
            tvDefault.setTextColor(getResources().getColor(R.color.textColor_999));
            tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);
            tvPrice.setTextColor(getResources().getColor(R.color.color_333333));
        } else if ("hot".equals(sort)) {
            sort = "price_desc";
            tvSaleVolume.setTextColor(getResources().getColor(R.color.textColor_999));
            tvDefault.setTextColor(getResources().getColor(R.color.textColor_999));
            tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);
            tvPrice.setTextColor(getResources().getColor(R.color.color_333333));
        } else if ("price_desc".equals(sort)) {
            sort = "price_asc";
            tvPriceIcon.setImageResource(R.mipmap.paixu_top_icon);
        } else if ("price_asc".equals(sort)) {
            sort = "price_desc";
            tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);
        }

        searchNewCondition();
    }

    /**
     * Starts a fresh search under the current sort: it empties the list, jumps to the top, hides
     * the end footer and requests page 1. Unlike getGoodsFirstPage, it keeps sort as the caller
     * set it.
     */
    private void searchNewCondition() {
        if (goodList != null) {
            goodList.clear();
            emptyView.setVisibility(View.GONE);
            searchGoodRecyclerAdapter.notifyDataSetChanged();
        }
        recyclerView.scrollToPosition(0);
        footView.setVisibility(View.GONE);
        getData("1");
    }

    public void getData(String page) {
        // Before the presenter exists, the request is dropped silently.
        if (mPresenter == null) {
            return;
        }
        // Page size "20" must match the 20 used by the load-more page calculation and by the <= 20
        // check in showGatherGoodsList.
        mPresenter.getGatherGoodsList(page, "20", activityId, sort);
    }

    @Override
    public void showGatherGoodsList(GatherBean bean) {
        // Any successful response ends the pull-to-refresh spinner.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        if (bean.data != null) {
            // The banner is shown only when the response carries an activity name.
            if (!TextUtils.isEmpty(bean.data.activityName)) {
                llActivity.setVisibility(View.VISIBLE);
                tvTag.setText(bean.data.labelName);
                tvDes.setText(bean.data.activityName);
            } else {
                llActivity.setVisibility(View.GONE);
            }
            // An empty page 1 goes to the failure path so the empty view shows; products from any
            // other page are appended.
            if ("1".equals(bean.data.page) && (bean.data.products.size() == 0)) {
                showGatherGoodsListFailed("");
            } else {
                if (goodList == null) {
                    goodList = new ArrayList<>();
                }
                goodList.addAll(bean.data.products);
            }
        }
        //首次加载即为空时列表尚未创建
        if (bean.data == null || goodList == null) {
            return;
        }
        // total arrives as a string and is parsed again on every response.
        total = Integer.valueOf(bean.data.total);

        // Up to 20 items means a first page, so the adapter gets the whole list. Beyond that, only
        // the appended range is inserted: 20 held plus 20 new gives size 40 and inserts 20 items
        // from position 20, then ends the load-more spinner.
        if (goodList.size() <= 20) {
            searchGoodRecyclerAdapter.setNewData(goodList);
        } else {
            searchGoodRecyclerAdapter.notifyItemRangeInserted(goodList.size() - bean.data.products.size(), bean.data.products.size());
            searchGoodRecyclerAdapter.loadMoreComplete();
        }

        // Once everything is loaded, load-more is switched off and the end footer is attached and
        // shown.
        if (goodList.size() >= total) {
            searchGoodRecyclerAdapter.setEnableLoadMore(false);
            searchGoodRecyclerAdapter.setFooterView(footView);
            footView.setVisibility(View.VISIBLE);
        } else {
            footView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGatherGoodsListFailed(String message) {
        // swipeLayout is a bound view that unbind sets to null, hence the check; emptyView and the
        // adapter are plain fields that unbind leaves alone.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        emptyView.setVisibility(View.VISIBLE);
        // Marks the pending load-more as failed in the adapter.
        searchGoodRecyclerAdapter.loadMoreFail();
    }
}
