/*
 * Requests keyword suggestions for the typed text through RetrofitUtil2 and reports the result to
 * the view. Response code 0 delivers the hot keyword list together with the original input. Any
 * other code passes the server message to loadFailed. A request error first goes through
 * ThrowableConsumer's own handling, and then loadFailed gets a fixed network-error message.
 */
package com.meldevio.app.modules.search.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.search.beans.SearchNewAssociateBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SearchAssociatePresenter extends SearchAssociateContract.Presenter {

    @Override
    public Disposable searchAssociate(final String inputSearch) {
        return toSubscribe(RetrofitUtil2.getInstance().searchAssociate(inputSearch), new Consumer<CommonBaseResponse<SearchNewAssociateBean>>() {
            @Override
            public void accept(CommonBaseResponse<SearchNewAssociateBean> searchAssociateBean) throws Exception {
                if (searchAssociateBean.getCode() == 0) {
                    // Passing inputSearch back ties each suggestion list to the text that was
                    // searched.
                    mView.showSearchAssociate(inputSearch, searchAssociateBean.getData().getHot_keyword());
                } else {
                    mView.loadFailed(searchAssociateBean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.loadFailed("网络异常，请重试");
            }
        });
    }
}
