/*
 * Implements the stock screen's three requests, all in one pattern: subscribe through toSubscribe,
 * register the subscription with mRxManager, send code 0 to the success callback and a nonzero
 * code's message to the matching failure callback. A thrown error goes through ThrowableConsumer's
 * own handling, then to that failure callback with a fixed network-error text. The requests share
 * no state in the presenter, so they can run in any order.
 */
package com.meldevio.app.modules.shop.contract;

import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;


public class StockDetailsPresenter extends StockDetailsContract.Presenter {
    @Override
    public void getStockList(String productId) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getStockList(productId), response -> {
            if (response.getCode() == 0) {
                mView.showData(response.getData());
            } else {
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
    public void getExplain() {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getExplain(), response -> {
            if (response.getCode() == 0) {
                mView.showExplainData(response.getData());
            } else {
                mView.showExplainFailed(response.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.showExplainFailed("网络异常，请重试");
            }
        }));
    }

    @Override
    public void updateStockNum(String skuId, String number, String text, String oldNumber) {
        // The body is JSON built from alternating key and value arguments; the sku id goes under
        // the key product_id, and the new count, reason and old count under num, reason and
        // old_num.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().updateStockNum(UserHttpService.json("product_id", skuId, "num", number, "reason", text, "old_num", oldNumber)),
                response -> {
                    if (response.getCode() == 0) {
                        // On success the view receives no data, only the fact that the update went
                        // through.
                        mView.updateSuccess();
                    } else {
                        mView.updateFailed(response.getMsg());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        mView.updateFailed("网络异常，请重试");
                    }
                }));
    }
}
