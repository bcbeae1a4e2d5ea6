/*
 * Loads a product's comment pages and comment tabs through RetrofitUtil2, passes each result to
 * the view and registers every subscription with mRxManager. Server failures forward the server's
 * message. Transport errors first run the base ThrowableConsumer handling and then send the fixed
 * text "网络异常，请重试" (network error, please retry) to the same failure callback, so the view hears of
 * both kinds of failure.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.goods.CommentBean;
import com.dralabex.baselibrary.bean.goods.CommentTabBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CommentPresenter extends CommentContract.Presenter {
    @Override
    public void getCommentList(String productId, String page, String categoryId) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getCommentList(productId,page,categoryId), new Consumer<CommentBean>() {
            @Override
            public void accept(@NonNull CommentBean commentBean) throws Exception {
                // Calling equals on the literal means a null code takes the failure path instead
                // of throwing.
                if ("0".equals(commentBean.getCode())) {
                    mView.showGoodsComment(commentBean.getData());
                } else {
                    mView.getCommentListFail(commentBean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.getCommentListFail("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void getTabData(String productId) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getCommentTab(productId), new Consumer<CommentTabBean>() {
            @Override
            public void accept(@NonNull CommentTabBean commentTabBean) throws Exception {
                if ("0".equals(commentTabBean.getCode())) {
                    // Only the tab_info list from the response data reaches the view; the rest of
                    // the data is dropped.
                    mView.getTabDataSuccess(commentTabBean.getData().getTab_info());
                } else {
                    mView.getTabDataFail(commentTabBean.getMsg());
                }
            }
        },new ThrowableConsumer(){
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.getTabDataFail("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }
}
