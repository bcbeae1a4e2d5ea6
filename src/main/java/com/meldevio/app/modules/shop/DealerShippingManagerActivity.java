/*
 * Manages the shipping templates on one screen: it lists them, opens a template's detail page,
 * makes a template the default, and adds a new one from three fields. A tap on an item's preview
 * view opens the detail page by delivery id. Any other child tap on an item that is not the
 * default makes it the default. Every successful presenter result reloads the list with an empty
 * delivery_id, and a successful add also clears the form. Failures show the server message.
 */
package com.meldevio.app.modules.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.shop.DealerShippingItemBean;
import com.dralabex.baselibrary.bean.shop.DealerShippingListBean;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.DealerShippingManagerAdapter;
import com.meldevio.app.modules.shop.contract.DealerShippingContract;
import com.meldevio.app.modules.shop.contract.DealerShippingPresenter;
import com.meldevio.app.widget.TitlebarView;

/**
 * 运费模板管理：列表、查看详情、设为默认、新增（名称、首件运费、续件运费）
 */
@Route(path = "/shop/DealerShippingManagerActivity")
public class DealerShippingManagerActivity extends BaseActivity<DealerShippingPresenter> implements DealerShippingContract.View {
    private DealerShippingManagerAdapter adapter;
    /**
     * The name, first-item price and additional-item price for a new template; they are cleared
     * after a successful add.
     */
    private EditText etName, etFirstPrice, etSecondPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_shipping_manager);
        TitlebarView titlebar = findViewById(R.id.dealer_shipping_manager_titlebar);
        titlebar.setTitle("运费模板");
        titlebar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        etName = findViewById(R.id.dealer_shipping_manager_name);
        etFirstPrice = findViewById(R.id.dealer_shipping_manager_first_price);
        etSecondPrice = findViewById(R.id.dealer_shipping_manager_second_price);
        RecyclerView recycler = findViewById(R.id.dealer_shipping_manager_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DealerShippingManagerAdapter();
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            DealerShippingItemBean item = adapter.getData().get(position);
            // The preview view opens the detail route and passes the template's delivery_id as the
            // "id" extra.
            if (view.getId() == R.id.item_dealer_shipping_preview) {
                ARouter.getInstance().build("/shop/DealerShippingDetailActivity").withString("id", item.getDelivery_id()).navigation();
            } else if (!"1".equals(item.getIs_default())) {
                mPresenter.setDefault(item.getDelivery_id());
            }
        });
        findViewById(R.id.dealer_shipping_manager_add).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请输入模板名称");
            } else if (TextUtils.isEmpty(etFirstPrice.getText()) || TextUtils.isEmpty(etSecondPrice.getText())) {
                ToastUtil.showToast("请输入首件和续件运费");
            } else {
                // The name is sent trimmed, so an entry of only spaces was already rejected above.
                mPresenter.addShipping(name, etFirstPrice.getText().toString(), etSecondPrice.getText().toString());
            }
        });
        // The first load sends an empty delivery_id, unlike the picker screen, which sends the
        // product's current one.
        mPresenter.getShippingList("");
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
        // Only an add clears the form; a successful set-default goes straight to the reload.
        if (action == DealerShippingContract.ADD) {
            ToastUtil.showToast("运费模板已添加");
            etName.setText("");
            etFirstPrice.setText("");
            etSecondPrice.setText("");
        }
        // Reloading after every success makes the new default mark or the added row appear.
        mPresenter.getShippingList("");
    }
}
