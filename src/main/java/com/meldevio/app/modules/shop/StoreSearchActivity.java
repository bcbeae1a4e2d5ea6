/*
 * Runs a product search for a store, shown either as a titled list that loads at once or as a
 * search box the user submits. onCreate binds the views and injects the routed extras. It then
 * builds a RecyclerView on a VirtualLayoutManager whose single ProductsLayoutAdapter switches
 * between a two-column staggered grid and a one-column list. Each request goes through searchGoods
 * to the presenter, using the shared page, keyword, sequenceName, storeId and tag. Replies arrive
 * in showSearchGood, which replaces or appends items, ends the refresh state and advances page, or
 * in loadFailed. Sorting, submitting a keyword and pulling to refresh each reset page to 1 before
 * requesting.
 */
package com.meldevio.app.modules.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.search.beans.SearchProductsBean;
import com.meldevio.app.modules.shop.adapter.ProductsLayoutAdapter;
import com.meldevio.app.modules.shop.contract.SearchGoodsContract;
import com.meldevio.app.modules.shop.contract.SearchGoodsPresenter;
import com.meldevio.app.widget.TitlebarView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Route(path = "/store/StoreSearchActivity")
public class StoreSearchActivity extends BaseActivity<SearchGoodsPresenter> implements SearchGoodsContract.View {

    /**
     * Set from Intent extras by ARouter injection in onCreate. A missing extra leaves the strings
     * null and isSearch false.
     */
    @Autowired(name = "store_id")
    String storeId;
    @Autowired(name = "isSearch")
    boolean isSearch;
    @Autowired(name = "title")
    String title;
    @Autowired(name = "tag")
    String tag; // 如果是店铺内搜搜，需要一个 tag

    // 输入框，清除
    @BindView(R.id.store_search_back) TextView storeSearchBack;
    @BindView(R.id.store_search_edit) EditText storeSearchEdit;
    @BindView(R.id.store_search_clear) FrameLayout storeSearchClear;
    @BindView(R.id.store_search_framelayout) RelativeLayout storeSearchFramelayout;
    // 商品展示
    @BindView(R.id.store_search_refresh) SmartRefreshLayout storeSearchRefresh;
    @BindView(R.id.store_search_recyclerView) RecyclerView storeSearchRecyclerView;
    // 返回顶部
    @BindView(R.id.iv_back_top) ImageView ivBackTop;
    // 排序
    @BindView(R.id.store_sequence_sale) TextView storeSequenceSale;
    @BindView(R.id.store_sequence_commission) TextView storeSequenceCommission;
    @BindView(R.id.store_sequence_new) TextView storeSequenceNew;
    @BindView(R.id.store_sequence_price) TextView storeSequencePrice;
    @BindView(R.id.store_sequence_priceicon) ImageView storeSequencePriceicon;
    @BindView(R.id.store_sequence_switch) FrameLayout storeSequenceSwitch;
    @BindView(R.id.store_sequence_switchicon) ImageView storeSequenceSwitchicon;
    @BindView(R.id.store_sequence_pricell) LinearLayout storeSequencePricell;
    @BindView(R.id.empty_root) LinearLayout emptyRoot;
    @BindView(R.id.empty_title) TextView emptyTitle;
    @BindView(R.id.store_search_sequencelayout) RelativeLayout storeSearchSequencelayout;
    @BindView(R.id.store_search_titlebar) TitlebarView storeSearchTitlebar;

    // 页码
    private int page;
    /**
     * Running sum of vertical scroll deltas since the last return to the top, compared with the
     * screen height to decide whether back-to-top shows. It is kept by hand, so every jump to
     * position 0 must also zero it.
     */
    private int scrollY;
    // 排序方式
    private String sequenceName;
    // 是否交错布局
    private boolean isStaggered;
    private VirtualLayoutManager manager;
    private DelegateAdapter delegateAdapter;
    /**
     * Holds the staggered helper first and the linear helper second. Both are handed to the
     * adapter.
     */
    private List<LayoutHelper> layoutHelpers;
    /**
     * Single-element list that is set on delegateAdapter again after the layout type changes or a
     * short first page arrives.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private ProductsLayoutAdapter recyclerAdapter;
    /**
     * Trimmed text of the last submitted search. It stays empty in titled mode, and
     * pull-to-refresh does nothing while it is empty.
     */
    private String keyword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        // Binding comes before injection, and injection must come before the isSearch and title
        // reads below, which depend on the routed fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Starting state: first page, top of list, sort by sales ("hot"), grid layout and no
        // keyword.
        page = 1;
        scrollY = 0;
        sequenceName = "hot";
        isStaggered = true;
        adapters = new LinkedList<>();
        keyword = "";
        // The commission sort shows only when the stored role level is non-empty and parses to 10
        // or more. For example, "12" shows it and "5" hides it.
        if (TextUtils.isEmpty(UserDataManager.getInstance().getRoleLevel()) || Integer.parseInt(UserDataManager.getInstance().getRoleLevel()) < 10) { // 佣金
            storeSequenceCommission.setVisibility(View.GONE);
        } else {
            storeSequenceCommission.setVisibility(View.VISIBLE);
        }
        emptyTitle.setText("没有找到您要的商品");
        // isSearch picks the header: true shows the editable search box, false shows a titlebar
        // that carries the routed title.
        storeSearchTitlebar.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        storeSearchFramelayout.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        storeSearchTitlebar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        storeSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the box empties, the clear button becomes INVISIBLE rather than GONE, so it
                // keeps its space and the row does not shift.
                storeSearchClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Load-more stays off until the list fills the screen. Once no more data is flagged, the
        // footer follows the last item.
        storeSearchRefresh.setEnableLoadMoreWhenContentNotFull(false);
        storeSearchRefresh.setEnableFooterFollowWhenNoMoreData(true);
        // 设置头部 刷新
        storeSearchRefresh.setRefreshHeader(new MaterialHeader(this.getActivity()));
        // 设置 页脚
        storeSearchRefresh.setRefreshFooter(new ClassicsFooter(this.getActivity()));
        storeSearchRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // With no keyword the spinner closes at once. Otherwise paging, scroll tracking
                // and the no-more-data flag are reset before page 1 is requested.
                if (TextUtils.isEmpty(keyword))
                    storeSearchRefresh.finishRefresh();
                else {
                    page = 1;
                    scrollY = 0;
                    storeSearchRefresh.setNoMoreData(false);
                    searchGoods();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more sends the current page, which showSearchGood has already advanced past
                // the last page received.
                searchGoods();
            }
        });
        // 瀑布流
        manager = new VirtualLayoutManager(this);
        storeSearchRecyclerView.setLayoutManager(manager);
        // Twenty off-screen items are cached, and item animations are disabled.
        storeSearchRecyclerView.setItemViewCacheSize(20);
        storeSearchRecyclerView.setItemAnimator(null);
        // 设置复用池大小
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Raises the recycle pool limit to 20 for view types 5 and 6. Other types keep the default
        // limit.
        for (int i = 0; i < 2; i++) {
            recycledViewPool.setMaxRecycledViews(5 + i, 20);
        }
        storeSearchRecyclerView.setRecycledViewPool(recycledViewPool);
        delegateAdapter = new DelegateAdapter(manager, true);
        // 使用委托适配器封装
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();// 线性布局
        // Margins given in dp and converted to pixels: 16 left, 12 top, 16 right, 10 bottom, with
        // 12 dp between list rows.
        linearLayoutHelper.setMargin(ScreenUtils.dp2px(16), ScreenUtils.dp2px(12), ScreenUtils.dp2px(16), ScreenUtils.dp2px(10));
        linearLayoutHelper.setDividerHeight(ScreenUtils.dp2px(12));
        // Two columns with 9 dp gaps both ways, and the same margins as the list.
        StaggeredGridLayoutHelper interactiveHelper = new StaggeredGridLayoutHelper(2);// 交错
        interactiveHelper.setHGap(ScreenUtils.dp2px(9));
        interactiveHelper.setVGap(ScreenUtils.dp2px(9));
        interactiveHelper.setMargin(ScreenUtils.dp2px(16), ScreenUtils.dp2px(12), ScreenUtils.dp2px(16), ScreenUtils.dp2px(10));
        // 初始化布局
        layoutHelpers = new ArrayList<>();
        layoutHelpers.add(interactiveHelper);
        layoutHelpers.add(linearLayoutHelper);

        // The adapter starts empty. Products arrive only through showSearchGood.
        recyclerAdapter = new ProductsLayoutAdapter(this, layoutHelpers, null, new ArrayList<>());// 商品1
        recyclerAdapter.setStrings("店铺");
        adapters.add(recyclerAdapter);
        delegateAdapter.setAdapters(adapters);

        storeSearchRecyclerView.setAdapter(delegateAdapter);
        storeSearchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down. For example, on a 1920 px screen, 2000 px
                // down shows the button, and it hides again once the sum falls to 1920 or less.
                scrollY += dy;
                ivBackTop.setVisibility(scrollY > ScreenUtils.getScreenHeight() ? View.VISIBLE : View.GONE);
            }
        });

        // Titled mode searches at once with an empty keyword, limited by storeId and tag. Search
        // mode sets tag to empty, waits for input and raises the keyboard after a 200 ms delay.
        if (!isSearch) {
            storeSearchTitlebar.setTitle(title);
            searchGoods();
        } else {
            tag= "";
            storeSearchEdit.postDelayed(() -> {
                showSoftInput(storeSearchEdit);
            }, 200);
        }

    }

    @OnClick({R.id.store_sequence_commission, R.id.store_sequence_new,
            R.id.store_sequence_pricell, R.id.store_sequence_sale, R.id.store_sequence_switch,
            R.id.iv_back_top, R.id.store_search_back, R.id.store_search_clear})
    public void onViewClicked(View v) {
        // One handler serves all eight clickable views, distinguished by id.
        switch (v.getId()) {
            case R.id.iv_back_top:// 返回顶部
                // The jump does not report its distance through dy, so scrollY is zeroed by hand
                // to keep the button logic consistent.
                scrollY = 0;
                ivBackTop.setVisibility(View.GONE);
                storeSearchRefresh.closeHeaderOrFooter();
                storeSearchRecyclerView.scrollToPosition(0);
                break;
            case R.id.store_sequence_commission:
                setSequence("commission");
                break;
            case R.id.store_sequence_new:// 最新
                setSequence("new");
                break;
            case R.id.store_sequence_pricell:// 价格
                // The price control toggles. Any other order goes to price_asc, and price_asc goes
                // to price_desc, so the first tap sorts ascending.
                setSequence(sequenceName.equals("price_asc") ? "price_desc" : "price_asc");
                break;
            case R.id.store_sequence_sale:// 销量
                setSequence("hot");
                break;
            case R.id.store_sequence_switch:// 切换
                // Switching layout only flips the adapter's type and sets the adapter list again.
                // No new request is made, and the view returns to the top with scrollY cleared.
                isStaggered = !isStaggered;
                storeSequenceSwitchicon.setImageResource(isStaggered ? R.mipmap.store_switch_grid : R.mipmap.store_switch_list);
                recyclerAdapter.setItemType(isStaggered);
                delegateAdapter.setAdapters(adapters);
                storeSearchRefresh.closeHeaderOrFooter();
                ivBackTop.setVisibility(View.GONE);
                storeSearchRecyclerView.scrollToPosition(0);
                scrollY = 0;
                break;
            case R.id.store_search_back:
                finish();
                break;
            case R.id.store_search_clear:
                storeSearchEdit.getText().clear();
                break;
        }
    }

    @OnEditorAction(R.id.store_search_edit)
    boolean onEditSearch(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = v.getText().toString().trim();
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard hides before the empty check, so it closes even when the input is
            // rejected.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Whitespace-only input such as "   " trims to empty and only shows a toast. keyword
            // is already empty by then, so later pull-to-refresh does nothing.
            if (TextUtils.isEmpty(keyword)) {
                showToast("搜索内容不能为空");
            } else {
                page = 1;
                scrollY = 0;
                // The order is reset here rather than through setSequence. setSequence returns
                // early when the order is already "hot" and would then skip the request.
                sequenceName = "hot";
                // Sales takes the highlight color and the other labels the normal color, matching
                // what setSequence does for "hot".
                storeSequenceSale.setTextColor(0xfff23051);
                storeSequenceCommission.setTextColor(0xff141922);
                storeSequenceNew.setTextColor(0xff141922);
                storeSequencePrice.setTextColor(0xff141922);
                storeSequencePriceicon.setImageResource(R.mipmap.paixu_icon);
                storeSearchRecyclerView.scrollToPosition(0);
                storeSearchRefresh.setNoMoreData(false);
                storeSearchRefresh.closeHeaderOrFooter();
                searchGoods();
            }

            return true;
        }
        return false;
    }


    private void setSequence(String sequence) {
        // Tapping the active order, for example sales while already on "hot", makes no request.
        // Otherwise every label and the price icon are reset and only the chosen one is
        // highlighted.
        if (sequenceName.equals(sequence))
            return;
        sequenceName = sequence;
        storeSequenceSale.setTextColor(0xff141922);
        storeSequenceCommission.setTextColor(0xff141922);
        storeSequenceNew.setTextColor(0xff141922);
        storeSequencePrice.setTextColor(0xff141922);
        storeSequencePriceicon.setImageResource(R.mipmap.paixu_icon);
        switch (sequenceName) {
            case "hot":
                storeSequenceSale.setTextColor(0xfff23051);
                break;
            case "commission":
                storeSequenceCommission.setTextColor(0xfff23051);
                break;
            case "new":
                storeSequenceNew.setTextColor(0xfff23051);
                break;
            case "price_asc":
                storeSequencePrice.setTextColor(0xfff23051);
                // Ascending and descending price use different arrow icons. The other orders keep
                // the neutral icon set above.
                storeSequencePriceicon.setImageResource(R.mipmap.paixu_top_icon);
                break;
            case "price_desc":
                storeSequencePrice.setTextColor(0xfff23051);
                storeSequencePriceicon.setImageResource(R.mipmap.paixu_down_icon);
                break;
        }
        // Any new order restarts paging at 1 and clears the no-more-data flag, so results load
        // from the start.
        page = 1;
        scrollY = 0;
        storeSearchRefresh.setNoMoreData(false);
        storeSearchRefresh.closeHeaderOrFooter();
        ivBackTop.setVisibility(View.GONE);
        searchGoods();
    }

    private void searchGoods() {
        // page is sent as a string with a fixed page size of 20. The remaining empty and null
        // arguments are passed unchanged on every call.
        mPresenter.searchGoodList(keyword, page + "", "20", sequenceName, "", "", null, null, null, storeId, tag);
    }

    @Override
    public void showSearchGood(SearchProductsBean bean) {
        // A null reply returns early, leaving page and the list as they were.
        if (bean == null)
            return;
        // On page 1 the adapter is called with true and the empty view and sort bar swap with the
        // result. On later pages non-null products are passed with false.
        if (page == 1) {
            if (bean.getProducts() != null && bean.getProducts().size() > 0) {
                emptyRoot.setVisibility(View.GONE);
                storeSearchSequencelayout.setVisibility(View.VISIBLE);
                recyclerAdapter.addData(bean.getProducts(), true);
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                storeSearchSequencelayout.setVisibility(View.GONE);
                recyclerAdapter.addData(new ArrayList<>(), true);
            }
            // In grid mode the adapter list is set again when the first page has fewer than two
            // products, for example a single result.
            if ((bean.getProducts() == null || bean.getProducts().size() < 2) && isStaggered) {
                delegateAdapter.setAdapters(adapters);
            }
        } else if (bean.getProducts() != null) {
            recyclerAdapter.addData(bean.getProducts(), false);
        }
        // More data is expected only when has_more is set and this page held at least one product.
        // Otherwise the footer is marked as having no more data, which stops further load-more.
        if (bean.isHas_more() && bean.getProducts() != null && bean.getProducts().size() >= 1) {
            storeSearchRefresh.finishRefresh();
            storeSearchRefresh.finishLoadMore();
        } else {
            storeSearchRefresh.finishRefresh();
            storeSearchRefresh.finishLoadMoreWithNoMoreData();// 完成刷新并标记没有更多数据
        }
        // page advances after every non-null reply, even an empty one. For example, after page 1
        // arrives, page becomes 2 and the next load-more asks for 2.
        page++;
    }

    @Override
    public void loadFailed() {
        // Both spinners finish as failed and page is not advanced, so the next load-more asks for
        // the same page again.
        storeSearchRefresh.finishRefresh(false);
        storeSearchRefresh.finishLoadMore(false);
    }
}
