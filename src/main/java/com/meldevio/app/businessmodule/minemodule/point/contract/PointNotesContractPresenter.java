/*
 * Requests one page of coin income or expense records and routes the reply to the view. A reply
 * with code "0" and data passes only its data part to showData. Other replies go to loadFail with
 * the server message or SERVER_FAILED_STR, and errors go to loadError with WEB_FAILED_STR.
 */
package com.meldevio.app.businessmodule.minemodule.point.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.businessmodule.minemodule.point.model.PointNotesBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PointNotesContractPresenter extends PointNotesContract.Presenter {
    @Override
    public void getPointNotesData(String type, String page, String pageSize) {
        // The request takes page, pageSize and then type, which is a different order from this
        // method's own parameters.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getPointNotes(NetEnvManager.BASE_SURL + "1/integral/get_integral_list", page, pageSize, type), new Consumer<PointNotesBean>() {
            @Override
            public void accept(PointNotesBean bean) throws Exception {
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    mView.showData(bean.getData());
                } else {
                    mView.loadFail(bean.getMsg() != null && bean.getMsg().length() > 0 ? bean.getMsg() : SERVER_FAILED_STR);
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.loadError(WEB_FAILED_STR);
            }
        });
        mRxManager.add(disposable);
    }
}
