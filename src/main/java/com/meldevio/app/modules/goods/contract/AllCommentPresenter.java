/*
 * Requests one page of product reviews through RetrofitUtil and passes the data to the view only
 * when the response code is "0". Other codes are dropped without notifying the view, and request
 * errors go to ThrowableConsumer. The subscription is added to mRxManager so it is tracked with
 * the presenter's other subscriptions.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.goods.GoodsCommentBean;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AllCommentPresenter extends AllCommentContract.Presenter {


    @Override
    public void getCommentList(String token, String pageNum, String pageSize, String productId) {
        // Builds the review URL from the product id and paging values. For example, product 42,
        // page 1 and size 10 give BASE_SURL +
        // "1/product/get_product_review/product_id_42/1-10.html".
        Disposable subscribe = toSubscribe(
                RetrofitUtil.getInstance().getCommentGoodsList(
                        NetEnvManager.BASE_SURL +
                                "1/product/get_product_review/product_id_" + productId + "/" + pageNum + "-" + pageSize + ".html"),
                new Consumer<GoodsCommentBean>() {
                    @Override
                    public void accept(@NonNull GoodsCommentBean dataBean) throws Exception {
                        // Only the string "0" counts as success; a null code also fails the check.
                        if ("0".equals(dataBean.getCode())){
                            mView.showGoodsComment(dataBean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }
}
