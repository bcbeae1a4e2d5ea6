/*
 * Loads either an unfreeze record or a withdrawal record by bill number and sends each to its own
 * view callback. Both methods follow the same steps: request from RetrofitUtil2, subscribe through
 * toSubscribe, register with mRxManager, then branch on the response code.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.income.model.UnfreezeDetailsBean;
import com.meldevio.app.modules.income.model.WithdrawDetailsBean;

import io.reactivex.functions.Consumer;

public class WithdrawDetailsPresenter extends WithdrawDetailsContract.Presenter {
    @Override
    public void getUnfreezeDetails(String billNumber) {
        // A code of 0 casts the data to UnfreezeDetailsBean for showUnfreezeData; any other code
        // forwards the server message.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getUnfreezeDetails(billNumber), new Consumer<CommonBaseResponse>() {
            @Override
            public void accept(CommonBaseResponse bean) throws Exception {
                if (bean.getCode() == 0) {
                    mView.showUnfreezeData((UnfreezeDetailsBean) bean.getData());
                } else {
                    mView.showDataFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataFailed("网络异常，请重试");
                super.accept(throwable);
            }
        }));
    }

    @Override
    public void getWithdrawDetails(String billNumber) {
        // This is independent of getUnfreezeDetails; calling both adds two separate subscriptions
        // to mRxManager, and each reports on its own.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getWithdrawDetails(billNumber), new Consumer<CommonBaseResponse>() {
            @Override
            public void accept(CommonBaseResponse bean) throws Exception {
                if (bean.getCode() == 0) {
                    mView.showWithdrawData((WithdrawDetailsBean) bean.getData());
                } else {
                    mView.showDataFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Thrown errors come here, not to the code branch above.
                mView.showDataFailed("网络异常，请重试");
                super.accept(throwable);
            }
        }));
    }
}
