/*
 * Fetches the search page's hot words from a path under NetEnvManager.BASE_SURL, using the Api
 * proxy from RetrofitUtil and subscribing on the IO scheduler. The outcome is split three ways:
 * usable data, a non-success answer, or a transport or parsing error.
 */
package com.meldevio.app.httpservice;

import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.base.MessageCallBack;
import com.meldevio.app.modules.search.HotSearchBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests made outside the presenters; the answer comes back through a MessageCallBack on the
 * main thread.
 */
public class ApiService {

    /**
     * 搜索页热词和默认搜索词
     */
    public void getHotSearchList(MessageCallBack<HotSearchBean.DataBean> callBack) {
        // The full URL is built here, so the host follows BASE_SURL as it is at the time of the
        // call.
        RetrofitUtil.getInstance()
                .getHotSearchList(NetEnvManager.BASE_SURL + "1/search/hot_keyword.html")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotSearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HotSearchBean bean) {
                        // Success needs both code "0" and non-null data, so code "0" with null
                        // data also goes to onFail.
                        if ("0".equals(bean.getCode()) && bean.getData() != null) {
                            callBack.onSuccess(bean.getData());
                        } else {
                            callBack.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text is the throwable's toString, which is its class name plus
                        // its message.
                        e.printStackTrace();
                        callBack.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
