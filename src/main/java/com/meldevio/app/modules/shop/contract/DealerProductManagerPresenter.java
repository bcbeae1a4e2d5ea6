package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;


public class DealerProductManagerPresenter extends DealerProductManagerContract.Presenter {
    @Override
    public void getProductList(String status, int page, String productType) {
        // The page number is turned into text, and the page size is fixed at 20 items.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getDealerProductList(status, String.valueOf(page), "20", productType),
                response -> {
                    if (response.getCode() == 0) {
                        mView.showData(response.getData());
                    } else {
                        // Unlike the workbench presenter, the view gets no null data here, only
                        // the message.
                        mView.showDataFailed(response.getMsg());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        mView.showDataFailed("网络异常，请重试");
                    }
                }));
    }

    @Override
    public void getProductShare(String productId) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().productShare(productId), response -> {
            // A server error is toasted and still passed on with result false and the response's
            // data.
            if (response.getCode() != 0) ToastUtil.showToast(response.getMsg());
            mView.showShareData(response.getCode() == 0, response.getData());
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                // On a network error no toast is added here beyond the base handling, and the view
                // gets false with null data.
                mView.showShareData(false, null);
            }
        }));
    }
}
