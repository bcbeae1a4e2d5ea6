/*
 * Renders one shop's page as a single scrolling list built from vlayout section adapters, with a
 * search header that fades in over it and a pull-to-refresh layout around it. initOnlyOnce reads
 * the shop id and role flags from the arguments, sets up the list, the scroll fade and the refresh
 * and load-more listeners, then asks the presenter for page 1. Each result comes back through
 * getSellerResult. On page 1 it adds, refreshes or removes each section and reinstalls the adapter
 * list; later pages only append products. The shared fields page, sequenceName, hasmore and index
 * carry paging, sort order and section count between these callbacks.
 */
package com.meldevio.app.modules.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.common.config.Config;
import com.dralabex.commonbean.product.ProductMessage;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.FrozenDialog;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.shop.adapter.DividingLineLayoutAdapter;
import com.meldevio.app.modules.shop.adapter.ProductsLayoutAdapter;
import com.meldevio.app.modules.shop.adapter.StoreCouponLayoutAdapter;
import com.meldevio.app.modules.shop.adapter.StoreInfoLayoutAdapter;
import com.meldevio.app.modules.shop.adapter.StoreRecommendHorizontalLayoutAdapter;
import com.meldevio.app.modules.shop.adapter.StoreRecommendLayoutAdapter;
import com.meldevio.app.modules.shop.adapter.StoreSequenceLayoutAdapter;
import com.meldevio.app.modules.shop.beans.StoreBean;
import com.meldevio.app.modules.shop.beans.StoreRecommendBean;
import com.meldevio.app.modules.shop.beans.StoreRecommendGroupBean;
import com.meldevio.app.modules.shop.contract.StoreContract;
import com.meldevio.app.modules.shop.contract.StorePresenter;
import com.meldevio.app.modules.shop.interfacess.SellerBottomCallback;
import com.meldevio.app.modules.shop.interfacess.SellerInfoCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Registered under this route path so ARouter can build it; getInstance is what supplies the
 * arguments it reads.
 */
@Route(path = "/store/StoreFragment")
public class StoreFragment extends BaseFragment<StorePresenter> implements StoreContract.View {


    @BindView(R.id.store_classify_recycler)
    RecyclerView storeRecycler;
    @BindView(R.id.store_classify_refresh)
    SmartRefreshLayout storeSwipeLayout;
    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.search_hint)
    TextView searchHint;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.search_framelayout)
    FrameLayout searchFramelayout;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;

    /**
     * Shop id sent with every presenter request and with the search navigation.
     */
    private String storeId;
    /**
     * Starts from the argument, but each result replaces it with the server's value, so later
     * requests and section choices follow the server.
     */
    private String isDealer;
    private String isAgent;
    /**
     * Current sort key: "hot" on first load and after each pull-to-refresh, otherwise whatever the
     * sort bar last reported.
     */
    private String sequenceName;
    /**
     * 1-based page number; page 1 rebuilds the sections, higher pages only append products.
     */
    private int page;
    /**
     * Number of section adapters now in adapters, raised on each add and lowered on each remove;
     * the sort bar handlers scroll to index - 2.
     */
    private int index;
    /**
     * Ordered section list handed to delegateAdapter; the coupon section is inserted mid-list, the
     * others are appended.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;
    private StoreInfoLayoutAdapter storeInfoAdapter;
    private StoreCouponLayoutAdapter storeCouponLayoutAdapter;
    private StoreRecommendLayoutAdapter storeRecommendLayoutAdapter;
    private StoreRecommendHorizontalLayoutAdapter storeSaleLayoutAdapter;
    private DividingLineLayoutAdapter dividingLineLayoutAdapter;
    private StoreSequenceLayoutAdapter storeSequenceLayoutAdapter;
    private ProductsLayoutAdapter productsLayoutAdapter;
    private LinearLayoutHelper linearLayoutProducts;
    private StaggeredGridLayoutHelper staggeredLayoutProducts;
    private StickyLayoutHelper storeSequenceLayoutHelper;
    /**
     * Products start in the two-column staggered layout; each switch from the sort bar flips this
     * flag.
     */
    private boolean isStaggered = true;
    /**
     * True while the last response still reported more products and returned a non-empty page.
     */
    private boolean hasmore = true;
    private SellerInfoCallback sellerInfoCallback;

    private boolean isShowCommission = false;// 是否显示佣金
    private SellerBottomCallback sellerBottomCallback;

    public StoreFragment() {
    }


    /**
     * The host must set this callback and the bottom one before the first result arrives, since
     * getSellerResult calls both on page 1.
     */
    public void setSellerInfoCallback(SellerInfoCallback sellerInfoCallback) {
        this.sellerInfoCallback = sellerInfoCallback;
    }


    public void setSellerBottomCallback(SellerBottomCallback sellerBottomCallback) {
        this.sellerBottomCallback = sellerBottomCallback;
    }

    /**
     * Packs the three values under the keys initOnlyOnce reads back. initOnlyOnce needs these
     * arguments to be present.
     */
    public static StoreFragment getInstance(String uid, String is_dealer, String is_agent) {
        StoreFragment f = new StoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("store_id", uid);
        bundle.putString("is_dealer", is_dealer);
        bundle.putString("is_agent", is_agent);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_store, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, (float) 0.2)
                .fitsSystemWindows(false)
                .init();

        // Pads the header by the status bar height because the window is not fitted to system
        // windows, so content is drawn under the status bar.
        searchFramelayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        searchFramelayout.setBackgroundResource(R.color.transparent);

        // getArguments must be non-null here, so the fragment has to be created through
        // getInstance or given the same keys.
        storeId = getArguments().getString("store_id");
        isDealer = getArguments().getString("is_dealer");
        isAgent = getArguments().getString("is_agent");
        // Initial state: page 1 with the "hot" sort and no sections yet.
        sequenceName = "hot";
        page = 1;
        index = 0;
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(mContext);
        storeRecycler.setLayoutManager(layoutManager);
        //设置缓存个数
        storeRecycler.setItemViewCacheSize(16);
        //关闭item动画
        storeRecycler.setItemAnimator(null);
        //设置回收复用池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Allows up to ten recycled views for each of view types 0 through 9.
        for (int i = 0; i < 10; i++) {
            viewPool.setMaxRecycledViews(i, 10);
        }
        storeRecycler.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        storeRecycler.setAdapter(delegateAdapter);
        storeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                float alpha;
                SparseIntArray itemHeightSparseArray = new SparseIntArray();
                // 屏幕第一个可见条目的位置
                int firstVisiableItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                View firstView = manager.getChildAt(0);//可视区域第一个view
                // Only when the first visible item is position 0 does scrollY feed the fade. In
                // that case the loop runs zero times, so scrollY is just how far that item's top
                // has moved above the list's top edge. Any other first position forces full
                // opacity below.
                int scrollY = 0;
                if (firstView != null) {
                    scrollY = -firstView.getTop();//已滑动的距离
                    itemHeightSparseArray.put(firstVisiableItemPosition, firstView.getHeight());
                    for (int i = 0; i < firstVisiableItemPosition; i++) {
                        scrollY += itemHeightSparseArray.get(i);
                    }
                }
                // 根据滑动距离计算搜索框透明度
                if (scrollY < ScreenUtils.dp2px(100) && firstVisiableItemPosition == 0) {
                    // Example: if 100dp is 300 px and scrollY is 150, alpha is 0.5. Movements of 7
                    // px or less keep the header fully transparent.
                    if (scrollY <= 7) {
                        alpha = 0.0f;
                    } else {
                        alpha = scrollY * 1.0f / ScreenUtils.dp2px(100);
                    }
                } else {
                    alpha = 1.0f;
                }
                searchBg(alpha);
                // The back-to-top button shows only once the header is fully opaque.
                ivBackTop.setVisibility(alpha >= 1.0f ? View.VISIBLE : View.GONE);

            }
        });

        storeSwipeLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setTextSizeTitle(12);
        footer.setPadding(0, ScreenUtils.dp2px(5), 0, ScreenUtils.dp2px(5));
        storeSwipeLayout.setRefreshFooter(footer);
        storeSwipeLayout.setEnableFooterTranslationContent(false);
        storeSwipeLayout.setEnableFooterFollowWhenNoMoreData(true);
        storeSwipeLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 with the default "hot" sort and clears the
                // no-more-data state. It also resets the sort bar so the bar matches the request.
                super.onRefresh(refreshLayout);
                page = 1;
                hasmore = true;
                refreshLayout.resetNoMoreData();
                sequenceName = "hot";
                if (storeSequenceLayoutAdapter != null) {
                    storeSequenceLayoutAdapter.refresh();
                }
                mPresenter.getSeller(storeId, page, sequenceName, isDealer, isAgent);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is advanced before the request; getSellerFailed steps it back if the load
                // fails.
                page++;
                mPresenter.getSeller(storeId, page, sequenceName, isDealer, isAgent);
            }
        });
        // Initial load; its result arrives in getSellerResult.
        mPresenter.getSeller(storeId, page, sequenceName, isDealer, isAgent);

    }

    /**
     * Switches the header between two looks at alpha 0.3 and fades its white background with
     * alpha. At 0.5 the background alpha is 127 and the dark back and search icons with the gray
     * hint are used; at 0.3 or below the light icons stay.
     */
    private void searchBg(float alpha) {
        searchHint.setTextColor((alpha) > 0.3 ? 0xff999faa : 0xffedeff2);
        searchBack.setImageResource((alpha) > 0.3 ? R.mipmap.back_black : R.mipmap.back_white);
        searchIcon.setImageResource((alpha) > 0.3 ? R.mipmap.icon_sousuo0 : R.mipmap.icon_sousuo);
        searchLl.setBackgroundResource((alpha) > 0.3 ? R.drawable.shape_store_search_bg_gray : R.drawable.shape_store_search_bg_white);
        searchFramelayout.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
    }

    @OnClick({R.id.search_back, R.id.search_ll, R.id.iv_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_top:
                // Resets the header to transparent and hides the button directly, matching the top
                // position it scrolls to.
                searchBg(0.0f);
                storeSwipeLayout.closeHeaderOrFooter();
                storeRecycler.scrollToPosition(0);
                ivBackTop.setVisibility(View.GONE);

                break;
            case R.id.search_back:
                getActivity().finish();
                break;
            case R.id.search_ll:

                // Opens the shop search screen scoped to this shop.
                ARouter.getInstance().build("/store/StoreSearchActivity")
                        .withBoolean("isSearch", true)
                        .withString("store_id",storeId)
                        .navigation();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the flash-sale section has a timer to stop, and only if that section was created.
        if (storeSaleLayoutAdapter != null) {
            storeSaleLayoutAdapter.removeTimer();
        }
    }

    @Override
    public void getSellerResult(StoreBean sellerBean) {
        // More pages are expected only when the server says so and this page had products; an
        // empty page ends paging even if has_more is set.
        hasmore = sellerBean.isHas_more() && sellerBean.getProducts() != null && sellerBean.getProducts().size() > 0;
        isDealer = sellerBean.getIs_dealer();
        // A page-1 result (initial load, refresh or new sort) reconciles every section with the
        // same pattern. When a section's data is empty it is removed and nulled; when first seen
        // it is created and added; otherwise it is fed the new data.
        if (page == 1) {
            isShowCommission = "1".equals(sellerBean.getShow_commission());
            // Tells the host whether the shop has no navigation entries.
            sellerBottomCallback.onState(sellerBean.getNavs() == null || sellerBean.getNavs().size() < 1);
            // Marks the record that will be shown (dealer info for dealers, seller otherwise) with
            // its role before passing it on.
            if ("1".equals(isDealer)) {
                if (sellerBean.getDealer_info() != null)
                    sellerBean.getDealer_info().setIs_dealer(true);
            } else {
                if (sellerBean.getSeller() != null)
                    sellerBean.getSeller().setIs_dealer(false);
            }
            // The host gets the favorite state, sale title and chosen record on every page-1
            // result, even when the info section is removed below.
            sellerInfoCallback.onSellerInfo(sellerBean.getIs_favorite(), sellerBean.getOn_sale_title(), "1".equals(isDealer) ? sellerBean.getDealer_info() : sellerBean.getSeller());
            // The info section is dropped when the chosen record is missing or has no name.
            if ((!"1".equals(isDealer) && (sellerBean.getSeller() == null || TextUtils.isEmpty(sellerBean.getSeller().getName()))) || ("1".equals(isDealer) && (sellerBean.getDealer_info() == null || TextUtils.isEmpty(sellerBean.getDealer_info().getName())))) {
                if (adapters.contains(storeInfoAdapter)) {
                    adapters.remove(storeInfoAdapter);
                    storeInfoAdapter = null;
                    index--;
                }
            } else {
                if (storeInfoAdapter == null) {
                    // Adapters are created once and appended to the list, except the coupon
                    // section, which goes right after the info section. Otherwise the order of
                    // first creation sets the display order: info, coupon, flash sale, hot
                    // recommend, divider, sort bar, products.
                    storeInfoAdapter = new StoreInfoLayoutAdapter(getActivity(), new SingleLayoutHelper(), 1, null, "1".equals(isDealer) ? sellerBean.getDealer_info() : sellerBean.getSeller(), sellerBean.getIs_favorite(), sellerBean.getOn_sale_title(), new StoreInfoLayoutAdapter.OnInforCallback() {
                        @Override
                        public void favoriteClick(boolean isFavorite) {

                            // A FROZEN config of "2" blocks following and shows the frozen dialog
                            // instead.
                            if ("2".equals(Config.FROZEN)) {
                                FrozenDialog.showFrozen(mContext);
                            } else {
                                // An empty stored customer id means no login, so the login screen
                                // opens. Otherwise the collect or remove result arrives in
                                // collectSuccess.
                                if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                                    startActivitryWithBundle(QuickLoginActivity.class, null);
                                } else {
                                    if (isFavorite) {
                                        mPresenter.collectShop(storeId);
                                    } else {
                                        mPresenter.removeCollect(storeId);
                                    }

                                }
                            }

                        }
                    }
                    );
                    adapters.add(storeInfoAdapter);
                    index++;

                } else {
                    // The existing info section is updated in place rather than recreated, so its
                    // slot in adapters is kept.
                    storeInfoAdapter.refreshData("1".equals(isDealer) ? sellerBean.getDealer_info() : sellerBean.getSeller(), sellerBean.getIs_favorite(), sellerBean.getOn_sale_title());
                }
            }

            if (sellerBean.getAvailable_coupon_group() == null || sellerBean.getAvailable_coupon_group().size() < 1) {
                if (adapters.contains(storeCouponLayoutAdapter)) {
                    adapters.remove(storeCouponLayoutAdapter);
                    storeCouponLayoutAdapter = null;
                    index--;
                }
            } else {
                if (storeCouponLayoutAdapter == null) {
                    storeCouponLayoutAdapter = new StoreCouponLayoutAdapter(getActivity(), new SingleLayoutHelper(), 1, null, sellerBean.getAvailable_coupon_group(), new StoreCouponLayoutAdapter.ReceiveConponCallback() {
                        @Override
                        public void onReceiveConponCallback(String id) {
                            // Claiming a coupon needs a login; the claim result arrives in
                            // pickUpSalesruleSuccess or pickUpSalesruleFailed.
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                                startActivitryWithBundle(QuickLoginActivity.class, null);
                            } else {
                                mPresenter.pickUpSalesrule(id, "");
                            }
                        }
                    });
                    // Inserting at indexOf(info) + 1 puts coupons right after the info section.
                    // When no info section is present, indexOf returns -1, so coupons go to
                    // position 0.
                    adapters.add(adapters.indexOf(storeInfoAdapter) + 1, storeCouponLayoutAdapter);
                    index++;
                } else {
                    storeCouponLayoutAdapter.setData(sellerBean.getAvailable_coupon_group());
                }
            }

            if (sellerBean.getFast_buy_goods() == null || sellerBean.getFast_buy_goods().getProducts() == null || sellerBean.getFast_buy_goods().getProducts().size() < 1) {
                if (adapters.contains(storeSaleLayoutAdapter)) {
                    adapters.remove(storeSaleLayoutAdapter);
                    storeSaleLayoutAdapter = null;
                    index--;
                }
            } else {
                if (storeSaleLayoutAdapter == null) {
                    // againRecommendData zeroes the commissions first when commission display is
                    // off.
                    storeSaleLayoutAdapter = new StoreRecommendHorizontalLayoutAdapter(getActivity(), new SingleLayoutHelper(), 1, null, againRecommendData(sellerBean.getFast_buy_goods()));
                    adapters.add(storeSaleLayoutAdapter);
                    index++;
                } else {
                    storeSaleLayoutAdapter.setData(againRecommendData(sellerBean.getFast_buy_goods()));
                }
            }
            if (sellerBean.getHot_recommend_group() == null || sellerBean.getHot_recommend_group().getProducts() == null || sellerBean.getHot_recommend_group().getProducts().size() < 1) {
                if (adapters.contains(storeRecommendLayoutAdapter)) {
                    adapters.remove(storeRecommendLayoutAdapter);
                    storeRecommendLayoutAdapter = null;
                    index--;
                }
            } else {
                if (storeRecommendLayoutAdapter == null) {
                    storeRecommendLayoutAdapter = new StoreRecommendLayoutAdapter(getActivity(), new SingleLayoutHelper(), 1, null, againRecommendData(sellerBean.getHot_recommend_group()));
                    adapters.add(storeRecommendLayoutAdapter);
                    index++;
                } else {
                    storeRecommendLayoutAdapter.setData(againRecommendData(sellerBean.getHot_recommend_group()));
                }
            }
            // The divider is kept only when no hot recommend section exists and a coupon or
            // flash-sale section is present. Otherwise any existing divider is removed.
            if (storeRecommendLayoutAdapter == null && (storeCouponLayoutAdapter != null || storeRecommendLayoutAdapter != null || storeSaleLayoutAdapter != null)) {
                if (dividingLineLayoutAdapter == null) {
                    dividingLineLayoutAdapter = new DividingLineLayoutAdapter(getActivity(), new SingleLayoutHelper(), null, 1, ScreenUtils.dp2px(12));
                    adapters.add(dividingLineLayoutAdapter);
                    index++;
                }
            } else if (adapters.contains(dividingLineLayoutAdapter)) {
                adapters.remove(dividingLineLayoutAdapter);
                dividingLineLayoutAdapter = null;
                index--;
            }

            // The sort bar and the products use the same condition, so both appear or vanish
            // together.
            if (sellerBean.getProducts() == null || sellerBean.getProducts().size() < 1) {
                if (adapters.contains(storeSequenceLayoutAdapter)) {
                    adapters.remove(storeSequenceLayoutAdapter);
                    storeSequenceLayoutAdapter = null;
                    index--;
                }
            } else {
                if (storeSequenceLayoutAdapter == null) {
                    storeSequenceLayoutHelper = new StickyLayoutHelper();
                    // Measures the header with unspecified sizes and offsets the sticky sort bar
                    // by that height, so the bar sticks just below the header instead of behind
                    // it.
                    searchFramelayout.measure(0, 0);
                    storeSequenceLayoutHelper.setOffset(searchFramelayout.getMeasuredHeight());
                    storeSequenceLayoutAdapter = new StoreSequenceLayoutAdapter(getActivity()
                            , storeSequenceLayoutHelper, 1, isShowCommission, null, new StoreSequenceLayoutAdapter.SequenceClickListener() {
                        @Override
                        public void onSequenceClick(String sequence) {
                            // A new sort restarts paging at page 1, then scrolls to index - 2.
                            // That is the sort bar's slot when the bar is the second-to-last
                            // section and each earlier section holds one item.
                            sequenceName = sequence;
                            page = 1;
                            hasmore = true;
                            storeSwipeLayout.resetNoMoreData();
                            mPresenter.getSeller(storeId, page, sequence, isDealer, isAgent);
                            storeSwipeLayout.closeHeaderOrFooter();
                            storeRecycler.scrollToPosition(index - 2);
                        }

                        @Override
                        public void onSwitchList(boolean isStaggers) {//切换瀑布流/列表
                            // Flips the stored flag and passes it to the products adapter. It then
                            // reinstalls the adapter list so the delegate picks up the layout for
                            // the new mode.
                            isStaggered = !isStaggered;
                            productsLayoutAdapter.setItemType(isStaggered);
                            delegateAdapter.setAdapters(adapters);
                            storeSwipeLayout.closeHeaderOrFooter();
                            storeRecycler.scrollToPosition(index - 2);

                        }
                    });
                    adapters.add(storeSequenceLayoutAdapter);
                    index++;
                }
            }
            if (sellerBean.getProducts() == null || sellerBean.getProducts().size() < 1) {
                if (adapters.contains(productsLayoutAdapter)) {
                    adapters.remove(productsLayoutAdapter);
                    productsLayoutAdapter = null;
                    index--;
                }
            } else {
                if (productsLayoutAdapter == null) {
                    linearLayoutProducts = new LinearLayoutHelper();
                    linearLayoutProducts.setMargin(ScreenUtils.dp2px(12), ScreenUtils.dp2px(12), ScreenUtils.dp2px(12), ScreenUtils.dp2px(32));
                    linearLayoutProducts.setDividerHeight(ScreenUtils.dp2px(12));
                    // Two-column staggered grid with 9dp gaps. Both helpers go to the products
                    // adapter, staggered first and linear second, and it is told the current mode
                    // through setItemType.
                    staggeredLayoutProducts = new StaggeredGridLayoutHelper(2);
                    staggeredLayoutProducts.setHGap(ScreenUtils.dp2px(9));
                    staggeredLayoutProducts.setVGap(ScreenUtils.dp2px(9));
                    staggeredLayoutProducts.setMargin(ScreenUtils.dp2px(12), ScreenUtils.dp2px(12), ScreenUtils.dp2px(12), ScreenUtils.dp2px(32));
                    List<LayoutHelper> layoutHelpers = new ArrayList<>();
                    layoutHelpers.add(staggeredLayoutProducts);
                    layoutHelpers.add(linearLayoutProducts);
                    productsLayoutAdapter = new ProductsLayoutAdapter(getActivity(), layoutHelpers, null, againProductsData(sellerBean.getProducts()));
                    productsLayoutAdapter.setStrings("店铺");
                    adapters.add(productsLayoutAdapter);
                    index++;
                } else {
                    // On a page-1 result with products already shown, the new page is passed with
                    // true; later pages go through the branch below with false.
                    productsLayoutAdapter.addData(againProductsData(sellerBean.getProducts()), true);
                }
            }

            // Reinstalling the list makes the delegate show this pass's additions, removals and
            // reordering.
            delegateAdapter.setAdapters(adapters);
        } else if (sellerBean.getProducts() != null) {
            productsLayoutAdapter.addData(againProductsData(sellerBean.getProducts()), false);
        }

        // Ends whichever of refresh or load-more started this request and re-enables loading. The
        // footer then finishes normally while more pages remain, shows no-more-data when a
        // products section exists, or else disables load-more.
        storeSwipeLayout.finishRefresh();
        storeSwipeLayout.setEnableLoadMore(true);
        if (hasmore && sellerBean.getProducts() != null && sellerBean.getProducts().size() >= 1)
            storeSwipeLayout.finishLoadMore();
        else {
            if (productsLayoutAdapter != null)
                storeSwipeLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
            else
                storeSwipeLayout.setEnableLoadMore(false);
        }


    }

    @Override
    public void getSellerFailed(String msg) {

        showToast(msg);
        // A failed load-more steps page back, so the next attempt asks for the same page; a failed
        // page-1 request just ends the refresh as failed.
        if (page > 1) {
            page--;
            storeSwipeLayout.finishLoadMore(false);//传入false表示加载失败
        } else
            storeSwipeLayout.finishRefresh(false);
    }

    @Override
    public void collectSuccess(boolean isCollected) {
        // Maps the flag to the "1"/"0" strings used for is_favorite. Only the favorite state goes
        // to the host; title and seller are passed as null.
        storeInfoAdapter.setIsFavorite(isCollected ? "1" : "0");
        sellerInfoCallback.onSellerInfo(isCollected ? "1" : "0", null, null);
        showToast(isCollected ? "关注成功" : "已取消关注");
    }

    @Override
    public void pickUpSalesruleSuccess(String result, String msg) {
        // Asks the coupon section to refresh after a claim; the server's message is shown as a
        // toast.
        storeCouponLayoutAdapter.refreshDataChanged();
        showToast(msg);
    }

    @Override
    public void pickUpSalesruleFailed(String msg) {
        showToast(msg);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the info section takes its favorite state from
        // the host StoreActivity's isFavorite field.
        if (!hidden && this.isVisible()) {
            if (storeInfoAdapter != null)
                storeInfoAdapter.setIsFavorite(((StoreActivity) getActivity()).isFavorite);
        }
    }

    /**
     * Changes the items in place and returns the same list. With commission hidden, each item's
     * commission becomes "0"; an empty list passes through unchanged.
     */
    private List<ProductMessage> againProductsData(List<ProductMessage> l) {
        if (!isShowCommission) {
            for (ProductMessage bean : l) {
                bean.setCommission("0");
            }
        }
        return l;
    }

    /**
     * Applies the same rule to a recommend group's products; callers have already checked that the
     * group and its product list are non-null.
     */
    private StoreRecommendGroupBean againRecommendData(StoreRecommendGroupBean l) {
        if (!isShowCommission) {
            for (StoreRecommendBean bean : l.getProducts()) {
                bean.setCommission("0");
            }
        }
        return l;
    }
}
