/*
 * Shows one paged list of profit orders inside PromotionProfitActivity, fed by a presenter through
 * the ProfitsListContract.View callbacks. newInstance stores the type and profit type as
 * arguments, onCreate reads them back, and requireInitUIAndData builds the list and asks the
 * presenter for the first page. Each profits callback pushes the summary amounts up to the host
 * activity, appends that page's orders and advances the page counter. Both profits and error end
 * by stopping the load-more spinner and showing or hiding the empty view. Pull-to-refresh is
 * switched off, so only load-more and a tap on the empty view send further requests.
 */
package com.meldevio.app.businessmodule.vipmodule.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.DensityUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.view.footer.HomeClassicFooter;
import com.meldevio.app.businessmodule.vipmodule.activity.PromotionProfitActivity;
import com.meldevio.app.businessmodule.vipmodule.adapter.ProfitAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.Profit;
import com.meldevio.app.businessmodule.vipmodule.bean.ProfitOrder;
import com.meldevio.app.businessmodule.vipmodule.persenter.ProfitsListContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.ProfitsListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitFragment extends FCBaseFragment<ProfitsListPresenter> implements ProfitsListContract.View {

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

    private ProfitAdapter adapter;
    /**
     * Both values are read from the arguments and sent with every presenter request; profitType
     * also goes to the adapter and to the order-detail route.
     */
    private int type;
    private String profitType;
    /**
     * Next page to request. It starts at 1 and only ever increases, by one after each non-empty
     * profits response, so it is both the load-more cursor and the page a retry from the empty
     * view asks for.
     */
    private int page = 1;  //页数
    private int pageSize = 15; //条数


    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_list;
    }


    /**
     * Values travel in the arguments Bundle so they are kept when the fragment is recreated;
     * onCreate reads them back under the same keys "type" and "profitType".
     */
    public static ProfitFragment newInstance(int type, String profitType) {
        ProfitFragment fragment = new ProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("profitType", profitType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, type stays 0 and profitType stays null, and both are still passed to
        // the presenter and adapter.
        if (bundle != null) {
            type = bundle.getInt("type");
            profitType = bundle.getString("profitType");
        }
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setVisibility(View.GONE);
    }


    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        // The adapter must exist and be attached before the first request below, because the
        // profits callback appends straight into it.
        adapter = new ProfitAdapter(profitType);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws an 8dp divider between rows, and also below the last row.
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                .thickness(DensityUtil.dip2px(8))
                .color(getResources().getColor(R.color.color_EEEEEE))
                .lastLineVisible(true)
                .create());

        recyclerView.setAdapter(adapter);

        // The flag is true for this first load and for the empty-view retry, and false for
        // load-more.
        mPresenter.getProfits(true, type, page, pageSize, profitType);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail route with the tapped order's number. The outer typed adapter
                // field is used because the raw BaseQuickAdapter parameter only returns Object
                // from getItem.
                ARouter.getInstance().build("/vip/promote/order_detail")
                        .withString("order_no", ProfitFragment.this.adapter.getItem(position).getOrder_no())
                        .withString("profit_type", profitType)
                        .navigation();
            }
        });
        adapter.setOnItemViewClickListener(new ProfitAdapter.OnItemViewClickListener() {
            @Override
            public void onCopyPhoneClickListener(String phoneNumber) {
                // An empty or null number is ignored: nothing is copied and no toast is shown.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, phoneNumber);
                    clipboardManager.setPrimaryClip(clip);
                    ToastUtil.showToast(getString(R.string.copy_succeed));
                }
            }
        });


        setLoadMore();
    }

    private void setLoadMore() {
        //不需要刷新，设置false
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setRefreshFooter(new HomeClassicFooter(getContext()));
        // Load-more requests the current page value, which profits() has already advanced. For
        // example, after page 1 returns rows, page is 2, so the next scroll asks for page 2.
        smartRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getProfits(false, type, page, pageSize, profitType));

    }

    @Override
    public void profits(Profit profit) {
        ((PromotionProfitActivity) getActivity()).setAmount(profit.getWait_settle_profit(), profit.getBalance(), profit.getSettle_profit(), profit.getTotal_balance(), profit.getCommission_statistics_btn(), profit.getCommission_statistics_tip(), profit.getReward_statistics_btn(), profit.getReward_statistics_tip());
        Profit.OrdersBean orders = profit.getOrders();
        // A missing or empty order list marks the end of the data and leaves page unchanged. For
        // example, if page 3 returns no rows, page stays 3 and load-more stops.
        if(orders != null && orders.getList().size() > 0) {
            adapter.addData(orders.getList());
            page++;
        } else {
            smartRefresh.setNoMoreData(true);
        }
        // Runs after every response, but the empty view only appears when the adapter holds no
        // rows at all, not when just a later page comes back empty.
        refreshEmptyStateAndMsg(R.drawable.iconempty_list, "\u6682\u65e0\u8ba2\u5355\u6570\u636e");
    }

    private void refreshEmptyStateAndMsg(int iconResoure, String statusMsg) {
        // Finishing load-more first makes sure the footer spinner stops on both the success path
        // and the error path.
        smartRefresh.finishLoadMore();
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            statusIv.setImageResource(iconResoure);
            statusTv.setText(statusMsg);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void error(String msg) {
        // The server message is shown only while the list is empty; once rows are displayed, an
        // error just stops the spinner.
        refreshEmptyStateAndMsg(R.drawable.iconempty_list, msg);
    }

    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        // Hides the empty view and repeats the request using the initial-load flag and the current
        // page.
        emptyView.setVisibility(View.GONE);
        mPresenter.getProfits(true,type, page, pageSize, profitType);
    }
}
