/*
 * Shows a product's stock per SKU in a list, with an explanation header and a totals footer, and
 * lets the user edit one SKU's in-shop stock. initOnlyOnce reads the product id, builds the
 * adapter with its header, footer and click handlers, and asks the presenter for the list. The
 * presenter answers through showData or showDataFailed. Editing opens a dialog whose result goes
 * to the presenter, and updateSuccess closes it and reloads the list. Tapping either header label
 * records which explanation was asked for in type before fetching it, and showExplainData hands
 * that type to the dialog.
 */
package com.meldevio.app.modules.shop;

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
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.StockDetailsItemAdapter;
import com.meldevio.app.modules.shop.beans.StockDetailsBean;
import com.meldevio.app.modules.shop.beans.StockExplainBean;
import com.meldevio.app.modules.shop.contract.StockDetailsContract;
import com.meldevio.app.modules.shop.contract.StockDetailsPresenter;
import com.meldevio.app.modules.shop.widget.StockExplainDialog;
import com.meldevio.app.modules.shop.widget.UpdateStockDialog;

@Route(path = "/shop/StockDetailsFragment")
public class StockDetailsFragment extends BaseFragment<StockDetailsPresenter> implements StockDetailsContract.View {

    public static final String PRODUCT_ID = "productId";
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private StockDetailsItemAdapter stockDetailsItemAdapter;

    private UpdateStockDialog updateStockDialog;
    private String productId;
    private CallBack callBack;
    private StockDetailsBean dataBean;

    /**
     * Passes the product id through the fragment arguments, where initOnlyOnce reads it back.
     */
    public static StockDetailsFragment getInstance(String productId) {
        StockDetailsFragment stockDetailsFragment = new StockDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PRODUCT_ID, productId);
        stockDetailsFragment.setArguments(bundle);
        return stockDetailsFragment;
    }

    /**
     * Set this before the first showData, which reports a non-empty explainUrl to callBack; while
     * none is set the URL is not reported.
     */
    public void setCallBackListener(CallBack callBackListener){

        this.callBack = callBackListener;
    }


    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_stock_details, null);
    }


    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        productId = getArguments().getString(PRODUCT_ID);
        stockDetailsItemAdapter = new StockDetailsItemAdapter();

        // Only child clicks on an item's in-shop stock view are handled. Items exist only after
        // showData has stored dataBean, so dataBean is set whenever this runs; the dialog gets the
        // edit notice, the SKU's current in-shop stock and its held quantity.
        stockDetailsItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.view_home_stock: //编辑店内库存

                    StockDetailsBean.SkuItemBean bean = (StockDetailsBean.SkuItemBean) adapter.getData().get(position);
                    updateStockDialog = new UpdateStockDialog(getActivity(),dataBean.modifyNotice,bean.homeStock,bean.holdQty);
                    updateStockDialog.setOnUpdateStockListener((number,text) -> {
                        // The SKU's previous in-shop stock is sent along with the new number and
                        // the entered text.
                        mPresenter.updateStockNum(bean.sku_id,number,text,bean.homeStock);
                    });
                    updateStockDialog.show();
                    break;
            }
        });

        View headView = getLayoutInflater().inflate(R.layout.item_head_stock_details, null);

        //店内库存说明框
        View homeStockExplain = headView.findViewById(R.id.tv_home_stock);
        // type must be set before the request, because showExplainData reads it when the answer
        // arrives: 1 marks the in-shop label and 2 the supply label.
        homeStockExplain.setOnClickListener(view -> {

            type = 1;
            mPresenter.getExplain();
        });

        //供货库存说明框
        View supplyStockExplain = headView.findViewById(R.id.tv_other_stock);
        supplyStockExplain.setOnClickListener(view -> {
            type = 2;
            mPresenter.getExplain();
        });
        // The footer reuses the header layout. Its labels are kept to show the statistics, its
        // background is set to white, and showData removes the drawables from its two stock
        // labels.
        View bottomView = getLayoutInflater().inflate(R.layout.item_head_stock_details, null);

        tvBottomTitle = (TextView) bottomView.findViewById(R.id.tv_title);
        tvBottomAllStock = (TextView) bottomView.findViewById(R.id.tv_all_stock);
        tvBottomHomeStock = (TextView) bottomView.findViewById(R.id.tv_home_stock);
        tvBottomOtherStock = (TextView) bottomView.findViewById(R.id.tv_other_stock);
        View textHead = bottomView.findViewById(R.id.view_item);
        textHead.setBackgroundColor(Color.parseColor("#ffffff"));

        stockDetailsItemAdapter.addHeaderView(headView);
        stockDetailsItemAdapter.addFooterView(bottomView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stockDetailsItemAdapter.bindToRecyclerView(recyclerView);

        // The first load runs once, after the adapter is attached, so showData can fill it
        // directly.
        mPresenter.getStockList(productId);

    }

    @Override
    public void showData(StockDetailsBean beans) {
        // A null result hides the list. An empty or missing skuList leaves the list's visibility
        // and contents as they were, so an earlier list stays on screen; the footer is filled only
        // when statistics is present.
        if (beans != null) {
            dataBean = beans;
            // The URL is passed on every time data with a non-empty URL arrives, including the
            // reload after an edit.
            if (!TextUtils.isEmpty(beans.explainUrl) && callBack != null){
                callBack.getUrl(beans.explainUrl);
            }

            if (beans.skuList!=null && beans.skuList.size()>0){

                recyclerView.setVisibility(View.VISIBLE);
                stockDetailsItemAdapter.setNewData(beans.skuList);
            }
            if (beans.statistics!=null) {
                tvBottomTitle.setText(beans.statistics.title);
                tvBottomAllStock.setText(beans.statistics.totalStock);
                tvBottomHomeStock.setText(beans.statistics.homeStock);
                tvBottomOtherStock.setText(beans.statistics.storeStock);

                tvBottomHomeStock.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tvBottomOtherStock.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

            }

        }else {
            recyclerView.setVisibility(View.GONE);

        }
    }
    /**
     * Set by the header label clicks, 1 for in-shop stock and 2 for supply stock; it stays 0 until
     * one of them is clicked.
     */
    private int type;
    @Override
    public void showExplainData(StockExplainBean beans) {
        if (beans != null) {
            StockExplainDialog stockExplainDialog = new StockExplainDialog(getActivity(),beans,type);
            stockExplainDialog.show();

        }


    }

    @Override
    public void showDataFailed(String errorMsg) {
        recyclerView.setVisibility(View.GONE);
        ToastUtil.showToast(errorMsg);

    }

    @Override
    public void showExplainFailed(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void updateSuccess() {
        // Reloads only when an edit dialog exists, which is the case once any edit has been
        // started.
        if (updateStockDialog!=null) {
            updateStockDialog.dismiss();
            mPresenter.getStockList(productId);
        }
     }

    @Override
    public void updateFailed(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    /**
     * Footer labels found in initOnlyOnce and written by showData.
     */
    private TextView tvBottomTitle;
    private TextView tvBottomAllStock;
    private TextView tvBottomHomeStock;
    private TextView tvBottomOtherStock;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Receives the explanation URL from each showData whose result carries a non-empty one.
     */
    public interface CallBack {
        void getUrl(String url);
    }

}
