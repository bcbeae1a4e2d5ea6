/*
 * Runs the store product search for its view: the eleven filter and paging values go unchanged to
 * the search request, and the reply or error is turned into one of the two view callbacks.
 */
package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;


public class SearchGoodsPresenter extends SearchGoodsContract.Presenter {
    @Override
    public void searchGoodList(String keyword, String page, String pageSize, String sort, String startPrice, String endPrice,
                               String brandIds, String cids, String attributes, String sellerId, String tag) {
        // The subscription is handed to mRxManager; a code of 0 delivers the page's data, while
        // any other code or a thrown error both end in loadFailed, which carries no message.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().searchProduct(keyword, page, pageSize, sort, startPrice, endPrice,
                brandIds, cids, attributes, sellerId, tag),
                response -> {
                    if (response.getCode() == 0) {
                        mView.showSearchGood(response.getData());
                    } else {
                        mView.loadFailed();
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.loadFailed();
                    }
                }));
    }
}
