/*
 * Loads the coin home page and drives the view's page state around the request. Loading is shown
 * before the call and hidden on every outcome. A reply with code 0 and data sets state 0 and then
 * shows the data. A failed reply or a thrown error sets state 2 with a message and also calls
 * loadFail.
 */
package com.meldevio.app.businessmodule.minemodule.point.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.businessmodule.minemodule.api.MineHttpService;
import com.meldevio.app.businessmodule.minemodule.point.model.PointMainBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PointMainPresenter extends PointMainContract.Presenter {
    @Override
    public void getPointMain() {
        mView.baseShowPageLoading(false);
        Disposable disposable = toSubscribe(MineHttpService.getInstance().pointMain(), new Consumer<CommonBaseResponse<PointMainBean>>() {
            @Override
            public void accept(CommonBaseResponse<PointMainBean> response) throws Exception {
                mView.baseHiddenPageLoading();
                if (response.getCode() == 0 && response.getData() != null) {
                    mView.baseRefreshPageState(0);
                    mView.showData(response.getData());
                } else {
                    mView.baseRefreshPageState(2, response.getMsg());
                    // A null or empty server message falls back to SERVER_FAILED_STR for loadFail,
                    // while the state call above gets the raw message, which may be null.
                    mView.loadFail(response.getMsg() != null && response.getMsg().length() > 0 ? response.getMsg() : SERVER_FAILED_STR);
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(2, WEB_FAILED_STR);
                mView.loadFail(WEB_FAILED_STR);
            }
        });
        mRxManager.add(disposable);
    }
}
