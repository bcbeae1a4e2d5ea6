/*
 * Sends the scanned code as the JSON body {"code": code} to RetrofitUtil2's two scan endpoints and
 * routes each answer to the view; every subscription is added to mRxManager so it follows the
 * presenter's lifecycle.
 */
package com.meldevio.app.modules.main.contract;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;



public class ScanPresenter extends ScanContract.Presenter {

    @Override
    public void getScanData(String code) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().scanData(json("code", code)), bean -> {
            // Success needs code 0 and non-null data; any other answer shows the server's msg
            // through loadFail.
            if (bean.getCode() == 0 && bean.getData() != null) {
                mView.showData(bean.getData());
            } else {
                mView.loadFail(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Base error handling runs first, then the view gets a fixed retry message.
                super.accept(throwable);
                mView.loadFail("网络异常，请重试");
            }
        }));
    }

    @Override
    public void getDialogData(String code) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().scanDialogData(json("code", code)), bean -> {
            // Unlike getScanData, code 0 with null data still reaches showDialogData, so the view
            // must accept null.
            if (bean.getCode() == 0) {
                mView.showDialogData(bean.getData());
            } else {
                mView.loadFail(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.loadFail("网络异常，请重试");
            }
        }));
    }

}
