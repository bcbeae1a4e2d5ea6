/*
 * Searches after-sale refund orders by keyword and lists the results page by page. Typing toggles
 * the clear icon. Pressing the keyboard's search action hides the keyboard, resets paging to page
 * 1 and asks the presenter for that page; the presenter answers through getSearchRefundList or
 * error. Page 1 replaces the list and later pages are handed to the adapter as further data, while
 * the page counter advances only after a non-empty page. Pull-to-refresh and load-more stay
 * disabled until the first search request; after that, refresh restarts from page 1 and load-more
 * requests the current page.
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
import com.meldevio.app.businessmodule.vipmodule.adapter.ServiceOrderAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrder;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderBean;
import com.meldevio.app.businessmodule.vipmodule.persenter.SearchServiceOrderContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.SearchServiceOrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchServiceOrderActivity extends FCBusinessActivity<SearchServiceOrderPresenter> implements SearchServiceOrderContract.View {

    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.vf_edit)
    EditText vfEdit;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.status_tv)
    TextView statusTv;

    /**
     * Created once in initRecycler and shared by setServiceData, which fills it, and
     * refreshEmptyStateAndMsg, which reads its item count.
     */
    private ServiceOrderAdapter serviceOrderAdapter;
    private boolean isRefresh;
    /**
     * Next page to request, counting from 1. A new search or a refresh resets it to 1, and it
     * advances only in getSearchRefundList after a non-empty page, so load-more asks for the same
     * page again after an empty one.
     */
    private int page = 1;
    /**
     * Keyword of the last submitted search, reused by refresh and load-more so they page through
     * the same query even if the box text changes afterwards.
     */
    private String keyWord;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navBar) {
        navBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initEditText();
        initRecycler();
    }

    private void initRecycler() {
        MyRefreshHead refreshHead = new MyRefreshHead(this, 1, "LOTTIE");
        refreshHead.changeBackColor(Color.parseColor("#212121"));
        refreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefresh.setRefreshHeader(refreshHead);
        smartRefresh.setRefreshFooter(new HomeClassicFooter(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures start switched off and have no listeners yet; setLoadMoreAndRefresh turns
        // them on and attaches the listeners when requestData first runs.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
        // Draws an 8dp divider above the first item, between items and below the last.
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration
                .Builder(this)
                .thickness(DensityUtil.dip2px(8.0F))
                .color(getResources().getColor(R.color.color_EEEEEE))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
        serviceOrderAdapter = new ServiceOrderAdapter(this);
        recyclerView.setAdapter(serviceOrderAdapter);
    }

    /**
     * Refresh restarts at page 1 through refresh(), and load-more asks for the current page with
     * isFirst false.
     */
    private void setLoadMoreAndRefresh() {
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(refreshLayout -> refresh());
        smartRefresh.setOnLoadMoreListener(refreshLayout -> requestData(false));
        isRefresh = false;
    }

    /**
     * Page 1 makes setServiceData replace the list, and resetNoMoreData re-enables load-more after
     * an earlier empty page had set no-more-data.
     */
    public void refresh() {
        page = 1;
        smartRefresh.resetNoMoreData();
        requestData(false);
    }

    /**
     * Every request passes through here, so the gestures are enabled before the presenter is asked
     * for keyWord at the current page. isFirst is true only for a search submitted from the box.
     */
    private void requestData(boolean isFirst) {
        if (!isRefresh) {
            setLoadMoreAndRefresh();
        }
        mPresenter.getSearchRefundList(isFirst, keyWord, page);
    }


    /**
     * Stops whichever refresh or load-more animation is running, then shows the empty view with
     * the given image and message only when the adapter holds no items, for example after a first
     * search returns an empty list.
     */
    private void refreshEmptyStateAndMsg(int imgId, String message) {
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();

        if (serviceOrderAdapter != null && serviceOrderAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            statusIv.setImageResource(imgId);
            statusTv.setText(message);

        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void initEditText() {
        // Opens the keyboard on the search box 200 ms after setup rather than immediately.
        vfEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(vfEdit);
            }
        }, 200);


        vfEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon while the box holds at least one character, spaces
                // included.
                ivClear.setVisibility(vfEdit.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vfEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions skip this block and return false, which leaves them to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = vfEdit.getText().toString().trim();
                    InputMethodManager imm = (InputMethodManager) vfEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the blank check, so it closes even when the
                    // search is refused.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Text made only of spaces is empty after trim; it shows a toast and sends no
                    // request.
                    if (TextUtils.isEmpty(key)) {
                        showToast(getString(R.string.search_content_not_null));
                        return false;
                    }
                    page = 1;
                    smartRefresh.resetNoMoreData();
                    // The stored keyword is the text as typed, not trimmed; only the blank check
                    // uses the trimmed copy.
                    keyWord = vfEdit.getText().toString();
                    requestData(true);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_clear, R.id.vf_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires onTextChanged, which hides the clear icon again.
                vfEdit.getText().clear();
                break;
            case R.id.vf_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getSearchRefundList(ServiceOrderBean bean) {
        // A null response is handled like an empty page: no data is set and load-more is marked as
        // having no more data.
        if (bean != null) {
            List<ServiceOrder> list = bean.getRefund_list();
            // This must run before page++ because setServiceData reads page == 1 to decide between
            // replacing and adding. For example, the first response at page 1 replaces the list,
            // then page becomes 2, and the next load-more asks for page 2.
            setServiceData(list);
            if (list != null && list.size() > 0) {
                page++;
            } else {
                smartRefresh.setNoMoreData(true);
            }
        }else {
            smartRefresh.setNoMoreData(true);
        }
        // Runs after every response, which also stops the refresh or load-more animation.
        refreshEmptyStateAndMsg(R.drawable.iconempty_list, "暂无订单数据");
    }

    /**
     * Page 1 replaces the adapter's data with list; any later page passes list to setOrderList
     * instead.
     */
    private void setServiceData(List<ServiceOrder> list) {
        if (page == 1) {
            if (serviceOrderAdapter != null) {
                serviceOrderAdapter.setNewData(list);
            }
        } else {
            if (serviceOrderAdapter != null) {
                serviceOrderAdapter.setOrderList(list);
            }
        }
    }



    @Override
    public void error(String msg) {
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        showToast(msg);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_search_serivce_order;
    }

}
