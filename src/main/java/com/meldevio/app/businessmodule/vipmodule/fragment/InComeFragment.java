/*
 * Shows an append-only paged list of income orders for one type and passes the account totals from
 * each response up to the host activity. initRecycler builds the adapter, requests the first page
 * and turns on load-more; refresh is turned off. Each income response appends its rows and
 * advances page, while an empty or missing list ends paging. Both success and error end the
 * load-more indicator and decide whether the empty view shows. The host must be an InComeActivity,
 * because income casts to it.
 */
package com.meldevio.app.businessmodule.vipmodule.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.DensityUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.view.footer.HomeClassicFooter;
import com.meldevio.app.businessmodule.vipmodule.activity.InComeActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.SaleOrderDetailActivity;
import com.meldevio.app.businessmodule.vipmodule.adapter.IncomeAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.Income;
import com.meldevio.app.businessmodule.vipmodule.persenter.IncomeListContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.IncomeListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InComeFragment extends FCBaseFragment<IncomeListPresenter> implements IncomeListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private IncomeAdapter adapter;
    /**
     * Next page to request; it advances only after a response brings rows, so a failed load-more
     * asks for the same page again.
     */
    private int page = 1;
    /**
     * Rows requested per call.
     */
    private int pageSize = 15;
    private int type;

    /**
     * type is read in onCreate, which Android runs before the fragment's view is created, so it is
     * set before initRecycler builds the adapter with it; it stays 0 without arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
    }

    public static InComeFragment newInstance(int type) {
        InComeFragment fragment = new InComeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle bundle) {
        initRecycler();
    }

    private void initRecycler() {
        adapter = new IncomeAdapter(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 8 dp separators in the light grey colour, also drawn after the last row.
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                .thickness(DensityUtil.dip2px(8.0F))
                .color(getResources().getColor(R.color.color_EEEEEE))
                .lastLineVisible(true).create());
        recyclerView.setAdapter(adapter);
        // Every row opens SaleOrderDetailActivity with its order number and the fixed type
        // "income", whatever the type field holds.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), SaleOrderDetailActivity.class);
                intent.putExtra("order_no", InComeFragment.this.adapter.getItem(position).getOrder_no());
                intent.putExtra("type", "income");
                startActivity(intent);
            }
        });
        // The first page is requested with true; the load-more handler below passes false.
        mPresenter.getIncome(true, type, page, pageSize);
        adapter.setOnItemViewClickListener(new IncomeAdapter.OnItemViewClickListener() {
            @Override
            public void onCopyPhoneClickListener(String content) {
                // Empty content is ignored; otherwise the text goes to the clipboard as plain text
                // with no label, and a toast confirms it.
                if (!TextUtils.isEmpty(content)) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, content);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showToast(getString(R.string.copy_succeed));
                }
            }
        });
        setLoadMore();
    }

    private void setLoadMore() {
        // Pull-to-refresh is off, so rows are never cleared and the list only grows through
        // load-more.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setRefreshFooter(new HomeClassicFooter(getContext()));

        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.getIncome(false, type, page, pageSize);
        });
    }

    /**
     * Pushes eight values from every response into the host activity, so the header figures update
     * even when no rows arrive; a host of any other class throws ClassCastException.
     */
    @Override
    public void income(Income income) {
        ((InComeActivity) getActivity()).setAmount(income.getWait_settle_income(), income.getBalance(), income.getSettle_income(), income.getTotal_balance(), income.getUnpaid_income(), income.getPaid_income(), income.getIncome_statistics_btn(), income.getIncome_statistics_btn_tip());
        Income.OrdersBean orders = income.getOrders();
        // Rows are appended and page advanced only when the list has entries, and null orders or
        // an empty list mark the end. For example, after pages 1 and 2 return rows page is 3, and
        // an empty third response stops load-more.
        if (orders != null && orders.getList().size() > 0) {
            adapter.addData(orders.getList());
            page++;
        } else {
            smartRefresh.setNoMoreData(true);
        }
        // The fixed empty message is used on success; error passes the presenter's message
        // instead.
        refreshEmptyStateAndMsg(R.drawable.iconempty_list, "暂无订单数据");
    }

    /**
     * Only load-more is finished, since refresh is disabled. The icon and text are set only when
     * the adapter holds no rows; otherwise the empty view is just hidden.
     */
    private void refreshEmptyStateAndMsg(int ico, String msg) {
        smartRefresh.finishLoadMore();
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            statusIv.setImageResource(ico);
            statusTv.setText(msg);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void error(String msg) {
        // page is unchanged, so the next load-more retries the same page, and the message shows
        // only if there are no rows yet.
        refreshEmptyStateAndMsg(R.drawable.iconempty_list, msg);
    }
}
