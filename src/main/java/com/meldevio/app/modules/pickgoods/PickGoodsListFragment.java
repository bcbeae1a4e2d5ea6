/*
 * Shows the user's pick-goods items in a refreshable list and reports the current selection to the
 * host. Results of the presenter's getPickGoodsListInfo arrive in showPickGoodsListInfo, which
 * replaces the shared list, resets the selection and tells the listener whether the list is empty.
 * Each check change from the adapter updates the matching item, rebuilds buyProduct with
 * getBuyProduct, and passes it to the listener with hasZeroNum. Pull-to-refresh and a
 * submit_pick_goods_order RxBus event both reload the list. setSelectPickGoodsListener must be
 * called before data arrives, because both callbacks use the listener without a null check.
 */
package com.meldevio.app.modules.pickgoods;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.pickgoods.adapter.PickGoodsListAdapter;
import com.meldevio.app.modules.pickgoods.beans.PickGoodsBean;
import com.meldevio.app.modules.pickgoods.contract.PickGoodsListContract;
import com.meldevio.app.modules.pickgoods.contract.PickGoodsListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/pickgoods/PickGoodsListFragment")
public class PickGoodsListFragment extends BaseFragment<PickGoodsListPresenter> implements PickGoodsListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.view_tip)
    View viewTip;
    @BindView(R.id.view_root)
    LinearLayout viewRoot;
    private View emptyView;
    private PickGoodsListAdapter pickGoodsListAdapter;
    /**
     * Holds the same item objects the adapter shows, so an isChecked flag set here is seen by
     * both.
     */
    private List<PickGoodsBean.ItemBean> list = new ArrayList<>();
    /**
     * Last JSON selection built by getBuyProduct; reset to empty on each load.
     */
    private String buyProduct = "";
    public static PickGoodsListFragment newInstance() {
        PickGoodsListFragment fragment = new PickGoodsListFragment();
        return fragment;
    }

    private SelectPickGoodsListener listener;

    public void setSelectPickGoodsListener(SelectPickGoodsListener listener) {
        this.listener = listener;
    }

    private RxBus rxBus;
    private boolean hasZeroNum = false;
    @Override
    protected View getRootView(LayoutInflater inflater) {
        setFullScreenAndTransparent(getActivity());
        return inflater.inflate(R.layout.fragment_pick_goods_list, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        ARouter.getInstance().inject(this);
        rxBus = RxBus.$();
        refreshLayout.setRefreshHeader(new MyRefreshHead(getActivity()));
        // Pull-to-refresh repeats the initial load; finishRefresh in the result callbacks ends the
        // refresh.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getPickGoodsListInfo());
        emptyView = View.inflate(getActivity(), R.layout.empty_pick_goods, null);
        emptyView.findViewById(R.id.tv_to_purchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/aftersale/NewPurchaseProductActivity")
                        .navigation();
            }
        });
        // Runs on each check change, with the item's product id and quantity; num is not used
        // here, because getBuyProduct reads the quantity from the item itself.
        pickGoodsListAdapter = new PickGoodsListAdapter(getActivity(),viewRoot,list, (isCheck, productId, num) -> {
            for (int i = 0; i < list.size(); i++) {
                // Every item whose productId matches is updated, so duplicate ids change together.
                if(productId.equals(list.get(i).productId)){
                    list.get(i).isChecked = isCheck;
                    // RecyclerView does not allow notify calls during layout, so the change is
                    // posted 100 ms later; outside layout no notify is issued here.
                    if(recyclerView.isComputingLayout()){
                        // Copies i into an effectively final local for use in the lambda.
                        int index = i;
                        recyclerView.postDelayed(() -> pickGoodsListAdapter.notifyItemChanged(index),100);
                    }
                }
            }
            buyProduct = getBuyProduct(list);
            // Reports empty only when the list has no items, not when nothing is checked;
            // hasZeroNum was just recomputed by getBuyProduct.
            listener.onCheckItem(list == null || list.size() < 1, buyProduct,hasZeroNum);
        });
        pickGoodsListAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until a load returns no items.
        emptyView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        recyclerView.setItemAnimator(null);
        pickGoodsListAdapter.bindToRecyclerView(recyclerView);
        mPresenter.getPickGoodsListInfo();
        // Any submit_pick_goods_order event posted on the bus reloads the list from the presenter.
        rxBus.OnEvent(rxBus.register("submit_pick_goods_order"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                mPresenter.getPickGoodsListInfo();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(rxBus!=null){
            // Releases the registration made in initOnlyOnce; rxBus is null if that setup never
            // ran.
            rxBus.unregister("submit_pick_goods_order");
        }
    }

    /**
     * Builds {productId: num} from the checked items. For example, A checked with num "2" and B
     * checked with num "0" give {"A":"2","B":"0"} and set hasZeroNum to true.
     */
    private String getBuyProduct(List<PickGoodsBean.ItemBean> list){
        JSONObject jsonObject = new JSONObject();
        // Reset on each call, so hasZeroNum reflects only the current selection.
        this.hasZeroNum = false;
        try {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked) {
                        // A blank or 0 quantity sets the flag but the item is still included; a
                        // non-numeric num throws NumberFormatException, which the JSONException
                        // catch does not handle.
                        if(TextUtils.isEmpty(list.get(i).num) || Integer.parseInt(list.get(i).num) == 0){
                            this.hasZeroNum = true;
                        }
                        jsonObject.put(list.get(i).productId, list.get(i).num);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty selection returns "" rather than "{}", and the activity treats "" as nothing to
        // submit.
        if (jsonObject.toString().equals("{}")) {
            return "";
        } else {
            return jsonObject.toString();
        }
    }

    @Override
    public void showPickGoodsListInfo(PickGoodsBean data) {
        if(refreshLayout!=null){
            refreshLayout.finishRefresh(true);
        }
        list.clear();
        buyProduct = "";
        // Passing "" as the products makes the activity disable submit until the user checks items
        // again.
        this.listener.onCheckItem(data == null || data.items == null || data.items.size()<=0,"",hasZeroNum);
        if (data != null && data.items != null && data.items.size() > 0) {
            emptyView.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(data.topTips)){
                tvTip.setText(data.topTips);
                viewTip.setVisibility(View.VISIBLE);
            }else {
                viewTip.setVisibility(View.GONE);
            }
            list.addAll(data.items);
            // The adapter gets data.items, while list holds the same item references through
            // addAll.
            pickGoodsListAdapter.setNewData(data.items);
        } else {
            // With no items, the adapter is cleared and the empty view shows on a white background
            // with the tip hidden.
            pickGoodsListAdapter.setNewData(null);
            emptyView.setVisibility(View.VISIBLE);
            viewTip.setVisibility(View.GONE);
            scrollLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void showFail(String message) {
        if(refreshLayout!=null){
            refreshLayout.finishRefresh(false);
        }
        // A failed load hides the empty view and leaves list and the adapter's current items as
        // they were.
        emptyView.setVisibility(View.GONE);
        ToastUtil.showToast(message);
    }

    /**
     * isEmptyState is true when there are no items at all, pickGoodsBuyProducts is the JSON
     * selection or "", and hasZeroNum flags a selected zero or blank quantity.
     */
    public interface SelectPickGoodsListener {
        void onCheckItem(boolean isEmptyState, String pickGoodsBuyProducts,boolean hasZeroNum);
    }
}
