/*
 * Hosts the pick-goods list fragment and turns the user's selection into an order confirmation.
 * Through SelectPickGoodsListener the fragment reports whether the list is empty, the selected
 * products as a JSON string, and whether any selected quantity is zero; the activity stores these
 * and restyles or hides the submit button. A submit tap with a non-empty selection and no zero
 * quantity calls the presenter's confirm_order. On success it navigates to the submit-order screen
 * with the same products and the returned data.
 */
package com.meldevio.app.modules.pickgoods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.pickgoods.contract.PickGoodsContract;
import com.meldevio.app.modules.pickgoods.contract.PickGoodsPresenter;

@Route(path = "/pickgoods/PickGoodsActivity")
public class PickGoodsActivity extends BaseActivity<PickGoodsPresenter> implements PickGoodsContract.View {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @Autowired(name = "position")
    int position;
    /**
     * Latest selection from the fragment, a JSON object mapping product id to quantity, or empty
     * when nothing is checked.
     */
    String pickGoodsBuyProducts;
    PickGoodsListFragment pickGoodsListFragment;
    private boolean mHasZeroNum = false;
    /**
     * True only while pickGoodsBuyProducts is non-empty; submit taps are ignored otherwise.
     */
    private boolean isCanClick = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_goods);
        ButterKnife.bind(this);
        // Injects the Autowired position extra after the views are bound.
        ARouter.getInstance().inject(this);
        // Reuses a fragment already in the container, such as one the fragment manager restored,
        // so a second copy is not added.
        pickGoodsListFragment = (PickGoodsListFragment) getSupportFragmentManager().findFragmentById(R.id.content_view);
        boolean isNewFragment = pickGoodsListFragment == null;
        if (isNewFragment) {
            pickGoodsListFragment = PickGoodsListFragment.newInstance();
        }
        // The listener is also set on a reused fragment, because a plain field like it is not
        // restored with the fragment.
        pickGoodsListFragment.setSelectPickGoodsListener((isEmpty,pickGoodsBuyProducts,hasZeroNum) -> {
            mHasZeroNum = hasZeroNum;
            this.pickGoodsBuyProducts = pickGoodsBuyProducts;
            if (!TextUtils.isEmpty(pickGoodsBuyProducts)) {
                isCanClick = true;
                tvSubmit.setBackgroundResource(R.drawable.bg_pick_goods_selected);
            } else {
                isCanClick = false;
                tvSubmit.setBackgroundResource(R.drawable.bg_pick_goods_unselect);
            }
            // INVISIBLE keeps the button's space; it depends only on whether the list has items,
            // not on whether anything is checked.
            tvSubmit.setVisibility(isEmpty?View.INVISIBLE:View.VISIBLE);
        });
        // The fragment is added after its listener is attached, so every callback it makes already
        // finds one.
        if (isNewFragment) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_view, pickGoodsListFragment).commit();
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_submit, R.id.tv_look_order})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_look_order:
                ARouter.getInstance().build("/order/StorageOrderListActivity").navigation();
                break;
            case R.id.tv_submit:
                if(isCanClick){
                    // Blank or zero quantities are rejected here; the fragment only flags them.
                    if (mHasZeroNum) {
                        ToastUtil.showToast("提货数量不能为0");
                        return;
                    }
                    // The "2" and "6" passed here match the buy_type and saleType sent on to the
                    // submit-order screen.
                    mPresenter.confirm_order(pickGoodsBuyProducts,"2","", "6", "","0");
                }
                break;
        }
    }
    @Override
    public void confirm_order_success(ConfirmOrderData data) {
        // Forwards the same products and type codes used for confirm_order, together with the
        // returned data, to the submit-order route.
        ARouter.getInstance().build("/order/SubmitOrderActivity")
                .withString("buy_type", "2")
                .withString("buy_product", pickGoodsBuyProducts)
                .withString("saleType", "6")
                .withSerializable("confirm_order_data", data)
                .navigation();
    }


    @Override
    public void confirm_order_failed(String message) {
        ToastUtil.showToast(message);
    }

}
