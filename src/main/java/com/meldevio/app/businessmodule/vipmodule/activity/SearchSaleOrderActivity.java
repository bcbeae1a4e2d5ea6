/*
 * Lets the user search sale orders by keyword and shows the matching orders in a paged,
 * pull-to-refresh list. A search submitted with the keyboard's search action stores the keyword,
 * resets paging to page 1, and asks the presenter for that page. The presenter answers through
 * getOrderList or error. A non-empty page advances the page counter, and an empty or null result
 * marks the list as having no more data. Refresh and load-more are turned on from the first
 * request onward. A posted Order event reloads the current search from page 1.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.DensityUtil;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.homemodule.view.footer.HomeClassicFooter;
import com.meldevio.app.businessmodule.vipmodule.adapter.SaleOrderAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.bean.OrderBean;
import com.meldevio.app.businessmodule.vipmodule.persenter.SearchSaleOrderContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.SearchSaleOrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchSaleOrderActivity extends FCBusinessActivity<SearchSaleOrderPresenter> implements SearchSaleOrderContract.View {
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private boolean isRefresh;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Null until the first search is submitted, and onGetMessage relies on that to skip reloads;
     * it holds the untrimmed text.
     */
    private String keyWord;
    @BindView(2131298192)
    RecyclerView recyclerView;
    private SaleOrderAdapter saleOrderAdapter;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.vf_edit)
    EditText vfEdit;
    /**
     * The next page to request, 1-based; reset to 1 by a new search or a refresh, and advanced
     * only after a non-empty page arrives.
     */
    private int page = 1;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_search_sale_order;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // This screen draws its own search bar in place of the shared navigation bar.
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initEditText();
        initRecycler();
    }

    private void initRecycler() {
        MyRefreshHead myRefreshHead = new MyRefreshHead(this, 1, "LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        this.smartRefresh.setRefreshHeader(myRefreshHead);
        this.smartRefresh.setRefreshFooter(new HomeClassicFooter(this));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures stay off until a search runs, so an empty screen can't be pulled or paged;
        // setLoadMoreAndRefresh turns them on.
        this.smartRefresh.setEnableLoadMore(false);
        this.smartRefresh.setEnableRefresh(false);
        // Draws 8 dp gaps between cards, including one above the first item and one below the last
        // item.
        this.recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(this).thickness(DensityUtil.dip2px(8.0f)).color(getResources().getColor(R.color.color_EEEEEE)).firstLineVisible(true).lastLineVisible(true).create());
        this.saleOrderAdapter = new SaleOrderAdapter(this);
        this.recyclerView.setAdapter(this.saleOrderAdapter);
    }

    private void initEditText() {
        // Opens the keyboard on the search field 200 ms after setup instead of at once.
        this.vfEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchSaleOrderActivity.this.showSoftInput(SearchSaleOrderActivity.this.vfEdit);
            }
        }, 200L);
        this.vfEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The values 8 and 0 are View.GONE and View.VISIBLE, so the clear icon shows only
                // while the field has text; clearing it to length 0 hides the icon again.
                int i = 8;
                if (SearchSaleOrderActivity.this.vfEdit.getText().toString().length() > 0) {
                    i = 0;
                }
                SearchSaleOrderActivity.this.ivClear.setVisibility(i);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.vfEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and every branch returns false, so the event
                // is never reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = SearchSaleOrderActivity.this.vfEdit.getText().toString().trim();
                    ((InputMethodManager) SearchSaleOrderActivity.this.vfEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchSaleOrderActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyboard is hidden before this check, so even a rejected search closes
                    // it; input such as "   " trims to empty, shows a toast, and sends no request.
                    if (TextUtils.isEmpty(trim)) {
                        SearchSaleOrderActivity.this.showToast(SearchSaleOrderActivity.this.getString(R.string.search_content_not_null));
                        return false;
                    }
                    // The emptiness check used the trimmed text, but the untrimmed text is stored,
                    // so " abc " is searched with its spaces.
                    SearchSaleOrderActivity.this.keyWord = SearchSaleOrderActivity.this.vfEdit.getText().toString();
                    SearchSaleOrderActivity.this.page = 1;
                    // Clears a no-more-data state left by an earlier search, or load-more would
                    // stay stopped for the new keyword.
                    SearchSaleOrderActivity.this.smartRefresh.resetNoMoreData();
                    // Only an explicit search passes true to show a loading dialog; refresh and
                    // load-more pass false because the refresh layout shows its own indicator.
                    SearchSaleOrderActivity.this.requestData(true);
                    return false;
                }
                return false;
            }
        });
    }

    private void setLoadMoreAndRefresh() {
        this.smartRefresh.setEnableLoadMore(true);
        this.smartRefresh.setEnableRefresh(true);
        // Pull-to-refresh restarts from page 1, while load-more asks for the current page, which
        // getOrderList has already advanced to the next one.
        this.smartRefresh.setOnRefreshListener(refreshLayout -> refresh());
        this.smartRefresh.setOnLoadMoreListener(refreshLayout -> requestData(false));
        this.isRefresh = false;
    }

    public void refresh() {
        this.page = 1;
        this.smartRefresh.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean showLoadingDlg) {
        if (!this.isRefresh) {
            setLoadMoreAndRefresh();
        }
        // Results come back through getOrderList, and failures through error.
        this.mPresenter.getOrderList(showLoadingDlg, this.keyWord, this.page);
    }

    @OnClick({R.id.vf_cancel, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vf_cancel:
                finish();
                return;
            case R.id.iv_clear:
                this.vfEdit.getText().clear();
                return;
            default:
                return;
        }
    }

    @Override
    public void getOrderList(OrderBean orderBean) {
        if (orderBean != null) {
            List<Order> list = orderBean.getList();
            // setData runs before page is advanced, so it still sees the page just loaded, and
            // page 1 replaces the list.
            setData(list);
            if (list == null || list.size() <= 0) {
                this.smartRefresh.setNoMoreData(true);
            } else {
                // For example, if page 1 returns orders, page becomes 2 and the next load-more
                // requests page 2; if page 2 returns an empty list, no-more-data is set and page
                // stays 2.
                this.page++;
            }
        } else {
            this.smartRefresh.setNoMoreData(true);
        }
        // Runs for every response, including a null one, so the refresh and load-more indicators
        // always stop and the empty state is re-evaluated.
        refreshEmptyStateAndMsg(R.drawable.iconempty_list, "暂无订单数据");
    }

    @Override
    public void error(String message) {
        // Only stops the indicators and reports the message, leaving the list and page unchanged,
        // so retrying asks for the same page again.
        this.smartRefresh.finishLoadMore();
        this.smartRefresh.finishRefresh();
        showToast(message);
    }

    private void refreshEmptyStateAndMsg(int imageId, String message) {
        this.smartRefresh.finishLoadMore();
        this.smartRefresh.finishRefresh();
        // The empty view appears only when the adapter exists and holds zero items; an empty page
        // 2 after a non-empty page 1 keeps it hidden.
        if (this.saleOrderAdapter == null || this.saleOrderAdapter.getItemCount() != 0) {
            this.emptyView.setVisibility(View.GONE);
            return;
        }
        this.emptyView.setVisibility(View.VISIBLE);
        this.statusIv.setImageResource(imageId);
        this.statusTv.setText(message);
    }

    private void setData(List<Order> orderList) {
        // Page 1 replaces whatever an earlier search showed, and later pages are handed to
        // setOrderList.
        if (this.page == 1) {
            if (this.saleOrderAdapter != null) {
                this.saleOrderAdapter.setNewData(orderList);
            }
        } else if (this.saleOrderAdapter != null) {
            this.saleOrderAdapter.setOrderList(orderList);
        }
    }

    /**
     * Once a search was made, any posted Order reloads from page 1 on the main thread, keeping
     * the current keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Order order) {
        // Before the first search there is no keyword to reload with, so the event is ignored.
        if (this.keyWord == null) {
            return;
        }
        refresh();
    }
}
