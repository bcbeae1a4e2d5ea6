/*
 * Loads one page of purchase after-sales from RetrofitUtil2. Code 0 data goes to showData; other
 * codes, and network errors with a retry message, go to showFailure. The subscription is added to
 * mRxManager.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.AfterSalePurchaseListData;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.disposables.Disposable;

/**
 * 采购售后列表presenter，每页20条
 */
public class AfterSalePurchaseListPresenter extends AfterSalePurchaseListContract.Presenter {
    @Override
    public void getAfterSaleListBean(int page) {
        // The page number is turned into a string, e.g. 3 becomes "3", and the page size is always
        // "20" whatever the caller expects.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().afterSalePurchaseList(String.valueOf(page), "20"),
                (CommonBaseResponse<AfterSalePurchaseListData> response) -> {
                    if (response.getCode() == 0) {
                        mView.showData(response.getData());
                    } else {
                        mView.showFailure(response.getMsg());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.showFailure("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }
}
