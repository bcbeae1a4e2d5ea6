/*
 * Lets the user pick a shipping template for one product. The list request carries the product's
 * current delivery_id. Tapping a template that is not the adapter's selected one asks the
 * presenter to bind it to the product. Only when that succeeds does the screen return the tapped
 * template's delivery_id and delivery_name and finish. A failure shows the message and keeps the
 * screen open.
 */
package com.meldevio.app.modules.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.shop.DealerShippingItemBean;
import com.dralabex.baselibrary.bean.shop.DealerShippingListBean;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.DealerShippingListAdapter;
import com.meldevio.app.modules.shop.contract.DealerShippingContract;
import com.meldevio.app.modules.shop.contract.DealerShippingPresenter;
import com.meldevio.app.widget.TitlebarView;

/**
 * 为一个商品选择运费模板（extras product_id、delivery_id）；选中后返回 delivery_id 和 delivery_name
 */
@Route(path = "/shop/DealerShippingListActivity")
public class DealerShippingListActivity extends BaseActivity<DealerShippingPresenter> implements DealerShippingContract.View {
    private String productId;
    private DealerShippingListAdapter adapter;
    /**
     * The last tapped template. showResult reads it, so the click handler must set it before the
     * select request is sent, and it does.
     */
    private DealerShippingItemBean chosen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_shipping_list);
        // Sent with the select request, so the chosen template is bound to this product.
        productId = getIntent().getStringExtra("product_id");
        TitlebarView titlebar = findViewById(R.id.dealer_shipping_list_titlebar);
        titlebar.setTitle("选择运费模板");
        titlebar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        RecyclerView recycler = findViewById(R.id.dealer_shipping_list_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DealerShippingListAdapter();
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            chosen = adapter.getData().get(position);
            // Tapping the template that is already selected sends nothing, so the screen stays
            // open.
            if (!chosen.getDelivery_id().equals(adapter.getSelectId())) {
                mPresenter.selectShipping(productId, chosen.getDelivery_id());
            }
        });
        // Passes the delivery_id the screen was opened with; the manager screen passes an empty
        // string.
        mPresenter.getShippingList(getIntent().getStringExtra("delivery_id"));
    }

    @Override
    public void showShippingList(DealerShippingListBean data) {
        adapter.setNewData(data.getList());
    }

    @Override
    public void showResult(int action, boolean success, String msg) {
        if (!success) {
            ToastUtil.showToast(msg);
            return;
        }
        // action is ignored here, so any successful result returns the tapped template.
        setResult(Activity.RESULT_OK, new Intent().putExtra("delivery_id", chosen.getDelivery_id()).putExtra("delivery_name", chosen.getTitle()));
        finish();
    }
}
