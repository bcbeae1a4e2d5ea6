/*
 * Loads the income-center data on each call and routes the result to the view.
 */
package com.meldevio.app.modules.income.contract;

import com.meldevio.app.httpservice.RetrofitUtil2;

public class AccumulatedIncomePresenter extends AccumulatedIncomeContract.Presenter {
    @Override
    public void getDealerData() {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getIncomeCenterInfo(), bean -> {
            // Code 0 means success; any other code passes the server's message on, and a transport
            // error gives a fixed retry message.
            if (bean.getCode() == 0) {
                mView.showData(bean.getData());
            } else {
                mView.showDataFailed(bean.getMsg());
            }
        }, throwable -> mView.showDataFailed("网络异常，请重试")));
    }
}
