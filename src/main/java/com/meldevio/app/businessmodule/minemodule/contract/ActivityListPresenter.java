/*
 * Requests the notice list from MineHttpService on each call and routes the result to the view. A
 * code of 0 passes the whole GivingListBean to showZsqListData; any other code, or a thrown error,
 * calls showZsqFailed.
 */
package com.meldevio.app.businessmodule.minemodule.contract;

import com.dralabex.baselibrary.bean.personal.GivingListBean;
import com.meldevio.app.businessmodule.minemodule.api.MineHttpService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ActivityListPresenter extends ActivityListContract.Presenter {

    /**
     * List held by the presenter; here its size only decides whether the loader shows and whether
     * state 2 is set on failure.
     */
    public List<GivingListBean.GivingItemBean> lists = new ArrayList<>();

    @Override
    public void getZsqNoticeList() {
        if (lists.size() == 0) {
            mView.baseShowPageLoading(false);
        }
        Disposable mDisposable = toSubscribe(MineHttpService.getInstance().getNoticeList(), new Consumer<GivingListBean>() {
            @Override
            public void accept(GivingListBean bean) throws Exception {
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(0);
                // The code string is parsed as an integer, so "0" and "00" both count as success.
                if (Integer.parseInt(bean.getCode()) == 0) {
                    mView.showZsqListData(bean);
                } else {
                    if (lists.size() == 0) {
                        mView.baseRefreshPageState(2);
                    }
                    mView.showZsqFailed();
                }
            }
        }, new Consumer<Throwable>() {
            // This is a plain Consumer, not a ThrowableConsumer, so a failure here shows no toast
            // and only prints the stack trace.
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.baseHiddenPageLoading();
                if (lists.size() == 0) {
                    mView.baseRefreshPageState(2);
                }
                mView.showZsqFailed();
                throwable.printStackTrace();
            }
        });
        mRxManager.add(mDisposable);
    }
}
