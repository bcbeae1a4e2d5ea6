/*
 * Loads one page of products bought with coins, optionally filtered by category, and hides the
 * page loading on every outcome before reporting. A reply with code "0" and data goes to showData.
 * Any other reply, or a thrown error, goes to loadFail, with the server message, SERVER_FAILED_STR
 * or WEB_FAILED_STR as its text.
 */
package com.meldevio.app.businessmodule.minemodule.point.contract;

import android.text.TextUtils;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.businessmodule.minemodule.point.model.PointProductBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PointProductsPresenter extends PointProductsContract.Presenter {
    @Override
    public void getPointProducts(String cid, String page) {
        // Without a category the whole exchange list is asked for.
        String url = NetEnvManager.BASE_SURL + "1/integral/get_product_list" + (TextUtils.isEmpty(cid) ? "" : "?cid=" + cid);
        // With cid 5 the url ends in get_product_list?cid=5 and the page is sent separately; a
        // null or empty cid leaves the plain list url.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getPointProducts(url, page), new Consumer<PointProductBean>() {
            @Override
            public void accept(PointProductBean bean) throws Exception {
                mView.baseHiddenPageLoading();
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
                mView.baseHiddenPageLoading();
                mView.loadFail(WEB_FAILED_STR);
            }
        });
        mRxManager.add(disposable);
    }
}
