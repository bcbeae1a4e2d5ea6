package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.shop.DealerStockItemBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import java.util.List;

import io.reactivex.functions.Consumer;

public class DealerStockPresenter extends DealerStockContract.Presenter {
    @Override
    public void stockListData(String productId) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().dealerStockList(productId), (Consumer<CommonBaseResponse<List<DealerStockItemBean>>>) response -> {
            if (response.getCode() == 0) {
                mView.showStockData(response.getData());
            } else {
                ToastUtil.showToast(response.getMsg());
            }
        }, new ThrowableConsumer()));
    }
}
