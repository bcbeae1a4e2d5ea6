/*
 * Shows either a product's stock list or its stock record list in one RecyclerView, chosen by the
 * type argument given to getInstance. Type 0 shows the stock layout, binds a DealerStockAdapter
 * and asks the presenter for the stock of the given product id. That answer arrives in
 * showStockData. Any other type shows the record layout and binds a DealerStockRecordAdapter
 * holding an empty list, and sends no request.
 */
package com.meldevio.app.modules.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dralabex.baselibrary.bean.shop.DealerStockItemBean;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.DealerStockAdapter;
import com.meldevio.app.modules.shop.adapter.DealerStockRecordAdapter;
import com.meldevio.app.modules.shop.contract.DealerStockContract;
import com.meldevio.app.modules.shop.contract.DealerStockPresenter;

import java.util.ArrayList;
import java.util.List;

public class DealerStockFragment extends BaseFragment<DealerStockPresenter> implements DealerStockContract.View {
    private DealerStockAdapter stockAdapter;

    /**
     * initOnlyOnce reads the type and product_id arguments back. type decides which layout and
     * adapter are used.
     */
    public static DealerStockFragment getInstance(int type, String productId) {
        DealerStockFragment fragment = new DealerStockFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("product_id", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.dealer_stock_root)
    LinearLayout dealerStockRoot;
    @BindView(R.id.dealer_stock_record_root)
    LinearLayout dealerStockRecordRoot;
    @BindView(R.id.dealer_stock_recycler)
    RecyclerView dealerStockRecycler;

    private int type;
    private String productId;
    private DealerStockRecordAdapter stockRecordAdapter;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_dealer_stock, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        List<DealerStockItemBean> bases = new ArrayList<>();
        type = getArguments().getInt("type");
        productId = getArguments().getString("product_id");
        dealerStockRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each instance creates only one of the two adapters, so the other adapter field stays
        // null.
        if (type == 0) {
            dealerStockRoot.setVisibility(View.VISIBLE);
            dealerStockRecordRoot.setVisibility(View.GONE);
            stockAdapter = new DealerStockAdapter();
            stockAdapter.bindToRecyclerView(dealerStockRecycler);
            mPresenter.stockListData(productId);
        } else {
            dealerStockRoot.setVisibility(View.GONE);
            dealerStockRecordRoot.setVisibility(View.VISIBLE);
            stockRecordAdapter = new DealerStockRecordAdapter();
            stockRecordAdapter.bindToRecyclerView(dealerStockRecycler);
            stockRecordAdapter.setNewData(bases);
        }
    }

    @Override
    public void showStockData(List<DealerStockItemBean> data) {
        stockAdapter.setNewData(data);
    }
}
