package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;



public class DealerStockPresenter extends DealerStockContract.Presenter {
    @Override
    public void stockListData(String productId) {
        // The error consumer adds no handling of its own, so on a network failure the view hears
        // nothing.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().dealerStockList(productId), response -> {
            if (response.getCode() == 0) {
                mView.showStockData(response.getData());
            } else {
                ToastUtil.showToast(response.getMsg());
            }
        }, new ThrowableConsumer()));
    }
}
