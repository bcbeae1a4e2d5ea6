/*
 * Shows a paged, pull-to-refresh list of orders in which at most one row can be selected, and
 * reports that selection to a host through SelectPickGoodsListener. initOnlyOnce builds the
 * adapter and starts the first load. The presenter answers with showPickGoodsOrderListInfo or
 * showFail for pages, and with onCheckSuccess or onCheckFail after a selected order is sent for
 * checking. orderId and buyProduct hold the shared selection, which a reload, a dialog choice or a
 * visibility change resets or re-reports. The listener must be set before any of those paths run,
 * because each of them calls it without a null check.
 */
package com.meldevio.app.modules.pickgoods;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.modules.pickgoods.adapter.PickGoodsOrderListAdapter;
import com.meldevio.app.modules.pickgoods.beans.CheckOrderBean;
import com.meldevio.app.modules.pickgoods.beans.PickGoodsOrderBean;
import com.meldevio.app.modules.pickgoods.contract.PickGoodsOrderListContract;
import com.meldevio.app.modules.pickgoods.contract.PickGoodsOrderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/pickgoods/PickGoodsOrderListFragment")
public class PickGoodsOrderListFragment extends BaseFragment<PickGoodsOrderListPresenter> implements PickGoodsOrderListContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_tip)
    View viewTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PickGoodsOrderListAdapter pickGoodsOrderListAdapter;
    /**
     * The last requested page, counted from 1. refresh resets it to 1, and showFail rolls back a
     * failed load-more so the same page is requested again.
     */
    private int page = 1;
    private boolean hasMore;
    private List<PickGoodsOrderBean.ItemBean> list = new ArrayList<>();
    private View emptyView;
    private TextView emptyTvTip;
    private View footView;
    private SelectPickGoodsListener listener;
    private boolean isVisibleToUser = false;
    /**
     * The current selection, where empty strings mean nothing is selected. This is the pair that
     * is reported to the listener.
     */
    private String buyProduct = "";
    private String orderId = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Sends the current selection again with the new visibility flag each time visibility
        // changes.
        listener.onCheckItem(orderId, buyProduct, isVisibleToUser);

    }

    public static PickGoodsOrderListFragment newInstance() {

        return new PickGoodsOrderListFragment();
    }

    public void setSelectPickGoodsListener(SelectPickGoodsListener listener) {
        this.listener = listener;
    }


    /**
     * Puts type in the arguments bundle under the key "type". newInstance creates the fragment
     * with no arguments instead.
     */
    public static PickGoodsOrderListFragment getInstance(String type) {
        PickGoodsOrderListFragment pickGoodsOrderListFragment = new PickGoodsOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        pickGoodsOrderListFragment.setArguments(bundle);
        return pickGoodsOrderListFragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        setFullScreenAndTransparent(getActivity());
        return inflater.inflate(R.layout.fragment_pick_goods_order_list, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        ARouter.getInstance().inject(this);
        refreshLayout.setRefreshHeader(new MyRefreshHead(getActivity()));
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // Row selection callback. Checking a row sends its order to the presenter for validation
        // and makes it the current selection. Unchecking clears the selection and reports empty
        // strings.
        pickGoodsOrderListAdapter = new PickGoodsOrderListAdapter((isCheck, orderId, buy_product) -> {
            if (isCheck) {
                mPresenter.orderCheck(orderId);
                this.buyProduct = buy_product;
                this.orderId = orderId;
                listener.onCheckItem(orderId, this.buyProduct, isVisibleToUser);
            } else {
                this.buyProduct = "";
                this.orderId = "";
                listener.onCheckItem("", "", isVisibleToUser);
                orderId = "";
            }
            // Keeps the selection single: only the row whose orderId equals the checked id stays
            // checked. For rows A, B and C with B checked, B becomes true and A and C become
            // false. When isCheck is false, the && makes every row false.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isChecked = orderId.equals(list.get(i).orderId) && isCheck;
            }
            pickGoodsOrderListAdapter.notifyDataSetChanged();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);
        pickGoodsOrderListAdapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(getActivity(), R.layout.null_collect, null);
        emptyTvTip = emptyView.findViewById(R.id.tv_tip);
        emptyTvTip.setText("您的代发商品是空的哦~");
        pickGoodsOrderListAdapter.setEmptyView(emptyView);
        // Stays hidden until the first response or failure decides, through setEmptyStatus, which
        // message it shows, if any.
        emptyView.setVisibility(View.GONE);

        footView = View.inflate(mContext, R.layout.view_foot_text, null);
        footView.setVisibility(View.GONE);
        footView.findViewById(R.id.view_footer).setBackgroundColor(Color.parseColor("#00000000"));
        pickGoodsOrderListAdapter.setFooterView(footView);

        // Load-more advances page only while the last response said more rows exist. The page size
        // is always "20", passed as a string like the page number.
        pickGoodsOrderListAdapter.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                mPresenter.getPickGoodsOrderListInfo("" + page, "20");
            }
        }, recyclerView);
        refresh();
    }

    private void refresh() {
        // Resetting to 1 makes showPickGoodsOrderListInfo replace the list instead of appending to
        // it.
        page = 1;
        mPresenter.getPickGoodsOrderListInfo("" + page, "20");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showPickGoodsOrderListInfo(PickGoodsOrderBean pickGoodsOrderBean) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // Every response drops the selection and reports empty values, because the rows are about
        // to be rebuilt.
        buyProduct = "";
        orderId = "";
        listener.onCheckItem("", "", isVisibleToUser);
        if (!TextUtils.isEmpty(pickGoodsOrderBean.topTips)) {
            tvTip.setText(pickGoodsOrderBean.topTips);
            viewTip.setVisibility(View.VISIBLE);
        } else {
            viewTip.setVisibility(View.GONE);
        }
        setEmptyStatus(3);
        hasMore = pickGoodsOrderBean.hasMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 replaces the list and later pages append to it, so after two pages of 20 rows the
        // list holds 40.
        if (page == 1) {
            list.clear();
        }
        // Rows kept from earlier pages are unchecked, so no checkmark outlives the reset of
        // orderId above.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isChecked = false;
        }
        list.addAll(pickGoodsOrderBean.items);
        pickGoodsOrderListAdapter.setNewData(list);
        if (list.size() <= 0) {
            setEmptyStatus(2);
        }
        // Once every page is loaded, load-more is switched off. The end-of-list footer appears
        // only if more than one page was loaded, so a single short page shows no footer.
        if (list.size() > 0 && !hasMore) {
            pickGoodsOrderListAdapter.setEnableLoadMore(false);
            if (page != 1) {
                footView.setVisibility(View.VISIBLE);
            }
        } else {
            footView.setVisibility(View.GONE);
        }
        pickGoodsOrderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckSuccess(CheckOrderBean checkOrderBean) {
        //验证成功操作弹框
        if (checkOrderBean != null && !TextUtils.isEmpty(checkOrderBean.errorTips)) {
            // Type 2 means the order needs purchasing: the confirm button gets a different label
            // and, when tapped, opens the purchase screen. Type 1 is a plain acknowledgement.
            // Without errorTips no dialog appears and the selection is kept.
            int type = checkOrderBean.toPurchase ? 2 : 1;
            //操作弹框
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, checkOrderBean.errorTips, "取消", type == 2 ? "去采购" : "确定", type, "#FFFF6809");
            // Either button dismisses the dialog and clears the selection through checkDeal, so an
            // order with error tips does not stay selected.
            confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                    checkDeal();
                }

                @Override
                public void confirm() {
                    confirmDialog.dismiss();
                    checkDeal();
                    if (type == 2) {
                        ARouter.getInstance().build("/aftersale/NewPurchaseProductActivity").navigation();
                    }
                }
            });
            confirmDialog.show();
        }
    }

    //重置选择状态
    private void checkDeal() {
        // The matching row is unchecked before orderId is cleared below. Done the other way round,
        // the match would find nothing and the row would stay checked.
        for (int j = 0; j < list.size(); j++) {
            if (orderId.equals(list.get(j).orderId)) {
                list.get(j).isChecked = false;
            }
        }
        pickGoodsOrderListAdapter.notifyDataSetChanged();
        orderId = "";
        buyProduct = "";
        listener.onCheckItem("", "", isVisibleToUser);
    }


    @Override
    public void showFail(String failStr) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        // A failed load-more rolls page back. If page 3 fails, page becomes 2 and the next
        // load-more asks for page 3 again. A failed first page leaves page at 1.
        if (page > 1) {
            page--;
            pickGoodsOrderListAdapter.loadMoreFail();
        }
        setEmptyStatus(1);
        ToastUtil.showToast(failStr);
    }

    @Override
    public void onCheckFail(String failStr) {
        // A failed check only shows the message; the row stays checked and the selection stays
        // current.
        ToastUtil.showToast(failStr);
    }

    private void setEmptyStatus(int emptyStatus) {
        // 1 shows the load-failure text and 2 the no-data text. Any other value, such as the 3
        // used after a successful load, hides the empty view.
        if (emptyStatus == 1) {
            emptyView.setVisibility(View.VISIBLE);
            emptyTvTip.setText("页面加载失败～");
        } else if (emptyStatus == 2) {
            emptyView.setVisibility(View.VISIBLE);
            emptyTvTip.setText("暂无数据");
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public interface SelectPickGoodsListener {
        /**
         * Receives the selected orderId and buyProduct, or two empty strings when nothing is
         * selected, together with this fragment's last visibility flag.
         */
        void onCheckItem(String orderId, String buyProduct, boolean isVisibleToUser);
    }
}
