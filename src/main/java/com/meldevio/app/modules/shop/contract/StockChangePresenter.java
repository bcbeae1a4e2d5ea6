/*
 * Loads one page of stock change records for the view, always asking for 20 per page, and reports
 * the result as data or as an error text.
 */
package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;


public class StockChangePresenter extends StockChangeContract.Presenter {
    @Override
    public void getStockChange(String productId, String spec, String changeType, String stockType, String timeType,
                               String timeStart, String timeEnd, String page) {
        // A nonzero code passes the server's message to the view; a thrown error first goes
        // through ThrowableConsumer's own handling and then shows a fixed network-error text.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getStockChange(productId, spec, changeType, stockType, timeType, timeStart, timeEnd, page, "20"),
                response -> {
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
}
