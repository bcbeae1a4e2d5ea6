/*
 * Shows a paged list of after-sale service orders with pull-to-refresh, load-more, an empty or
 * failure panel and a status filter popup. Requests go to the presenter as
 * getAfterSaleServeList(status, page, "20") on resume, on pull-to-refresh, on load-more and when a
 * filter is picked. The presenter answers through showAfterSaleServeInfo or showFail. The fields
 * page, status, hasMore and list are shared by all these paths, so page must be set before each
 * request: the response handler reads it to decide whether to replace or append rows.
 */
package com.meldevio.app.modules.aftersale;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleItemBean;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleServeInfoBean;
import com.dralabex.baselibrary.bean.aftersale.IncomeCommisssionFilterBean;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.adapter.AfterSaleServeAdapter;
import com.meldevio.app.modules.aftersale.contract.AfterSaleServeContract;
import com.meldevio.app.modules.aftersale.contract.AfterSaleServePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 服务单
 */
@Route(path = "/aftersale/AfterSaleServeFragment")
public class AfterSaleServeFragment extends BaseFragment<AfterSaleServePresenter> implements AfterSaleServeContract.View {

    private AfterSaleServeAdapter afterSaleServeAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;  //刷新控件
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView; //列表控件

    @BindView(R.id.view_head)
    View viewHead;

    @BindView(R.id.view_empty)
    View emptyView;//空页面

    @BindView(R.id.tv_tip)
    TextView tvTip;//空提示语

    @BindView(R.id.tv_reload)
    TextView tvReload;//加载按钮

    /**
     * Filter entries rebuilt from each response's statusMap; the popup is handed this same list
     * object when it is first built, and later responses clear and refill it in place.
     */
    private List<IncomeCommisssionFilterBean> popList = new ArrayList<>();
    /**
     * Rows handed to the adapter; cleared when page 1 arrives and appended to for later pages.
     */
    private List<AfterSaleItemBean> list = new ArrayList<>();

    /**
     * Footer that becomes visible only when a page after the first comes back with no rows.
     */
    private View footView;

    /**
     * One-based page number; reset to 1 before each fresh load and stepped back again when a
     * load-more fails.
     */
    private int page = 1; //页数

    /**
     * Status filter sent with every request; replaced by the type of the entry picked in the
     * popup.
     */
    private String status = "10";

    private AfterSaleServePopupWindow popupWindow;

    /**
     * True when the latest response had at least one row, so load-more keeps asking for the next
     * page until an empty page comes back.
     */
    private boolean hasMore; //是否有下页

    public static AfterSaleServeFragment newInstance() {
        return new AfterSaleServeFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_after_sale_serve, null);
        return view;
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();

        refreshLayout.setRefreshHeader(new MyRefreshHead(getActivity()));

        // Pull-to-refresh restarts at page 1 with the current filter, so the response replaces the
        // old rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getAfterSaleServeList(status, page + "", "20");
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A row click hands over a refund number, which is passed as "refundNo" to the refund
        // detail fragment opened in the host activity.
        afterSaleServeAdapter = new AfterSaleServeAdapter(refunno -> {
            Fragment f = (Fragment) ARouter.getInstance()
                    .build("/aftersale/RefundDetailsFragment")
                    .withString("refundNo", refunno)
                    .navigation();
            FragmentHostActivity.openFragment(mContext, f);
        });
        recyclerView.setAdapter(afterSaleServeAdapter);
        afterSaleServeAdapter.bindToRecyclerView(recyclerView);

        emptyView.setVisibility(View.GONE);

        // The footer starts hidden, and "#00000000" gives it a fully transparent background.
        footView = View.inflate(mContext, R.layout.view_foot_text, null);
        footView.setVisibility(View.GONE);
        footView.findViewById(R.id.view_footer).setBackgroundColor(Color.parseColor("#00000000"));
        afterSaleServeAdapter.setFooterView(footView);

        // Only advances when the last response had rows; e.g. page 3 returned rows, so page
        // becomes 4 and page 4 is requested with the same status.
        afterSaleServeAdapter.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                mPresenter.getAfterSaleServeList(status, String.valueOf(page), "20");
            }
        }, recyclerView);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refetched from page 1 each time the fragment resumes, such as after coming
        // back from the refund detail screen.
        page = 1;
        mPresenter.getAfterSaleServeList(status, page + "", "20");
    }

    @OnClick({R.id.rl_back, R.id.tv_filtrate})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // requireNonNull throws at once if the fragment is no longer attached to an
                // activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_filtrate:
                displayPopupWindow();
                break;
        }
    }

    private void displayPopupWindow() {
        // The popup is built once and reused, so later clicks show the same window and its list.
        if (popupWindow == null) {
            popupWindow = new AfterSaleServePopupWindow(getActivity(), popList, new AfterSaleServePopupWindow.CallBack() {
                @Override
                public void OnSelect(IncomeCommisssionFilterBean filterBean) {
                    // Picking a filter resets to page 1 and reloads with that entry's type as the
                    // status before closing the popup.
                    page = 1;
                    status = filterBean.getType();
                    mPresenter.getAfterSaleServeList(status, page + "", "20");
                    dismissPopupWindow();
                }

                @Override
                public void dismiss() {

                }
            });
        }
        // Drops down under the header view; on API 24 and later the popup recomputes its height
        // inside showAsDropDown.
        popupWindow.showAsDropDown(viewHead);
        popupWindow.setOutsideTouchable(true);
    }

    private void dismissPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void showAfterSaleServeInfo(AfterSaleServeInfoBean bean) {
        // Worked case: page 1 with 0 rows leaves the list empty and shows the "暂无数据" panel; page 2
        // with 0 rows while 20 are shown disables load-more and shows the footer.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();  //刷新控件
        }

        // The panel is hidden first and shown again below only if the merged list turns out empty.
        setEmptyStatus(3);

        if (bean.statusMap != null) {
            popList.clear();
            for (Map.Entry<String, String> entry : bean.statusMap.entrySet()) {
                IncomeCommisssionFilterBean commisssionFilterBean = new IncomeCommisssionFilterBean();
                commisssionFilterBean.setType(entry.getKey());
                commisssionFilterBean.setName(entry.getValue());
                popList.add(commisssionFilterBean);
            }
        }

        // Depends only on whether this page had rows, not on the page size of 20, so a short last
        // page still leads to one more request that returns empty.
        hasMore = bean.refundList.size() > 0;

        if (list == null) {
            list = new ArrayList<>();
        }

        // Page 1 (resume, refresh, filter change) replaces the rows; any later page appends to
        // them.
        if (page == 1) {
            list.clear();
        }

        list.addAll(bean.refundList);

        afterSaleServeAdapter.setNewData(list);

        if (list.size() <= 0) {
            setEmptyStatus(2);
        }

        // End of data with rows on screen: load-more is switched off, and the footer shows only if
        // this was not the first page.
        if ((list.size() > 0) && !hasMore) {
            afterSaleServeAdapter.setEnableLoadMore(false);
            if (page != 1)
                footView.setVisibility(View.VISIBLE);
        } else {
            footView.setVisibility(View.GONE);
        }

        afterSaleServeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFail(String msg) {
        // The refresh ends as failed; if a load-more failed, page steps back so the next load-more
        // asks for the same page again.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        if (page > 1) {
            page--;
            afterSaleServeAdapter.loadMoreFail();
        }
        setEmptyStatus(1);
    }

    /**
     * 无数据状态
     *
     * @param status 1 加载失败 2 无数据 ， 3 正常状态
     */
    private void setEmptyStatus(int status) {
        // Both visible states hide the reload button; any value other than 1 or 2 hides the panel.
        if (status == 1) {
            emptyView.setVisibility(View.VISIBLE);
            tvTip.setText("页面加载失败～");
            tvReload.setVisibility(View.GONE);
        } else if (status == 2) {
            emptyView.setVisibility(View.VISIBLE);
            tvTip.setText("暂无数据");
            tvReload.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

}
