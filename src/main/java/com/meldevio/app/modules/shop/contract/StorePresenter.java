/*
 * Sends the store home requests and routes each reply to the view. Store content and coupons go
 * through RetrofitUtil2, while follow and unfollow use RetrofitUtil's favorite calls and share one
 * private handler that turns the reply into collectSuccess or getSellerFailed. The requests are
 * independent and keep no state in the presenter.
 */
package com.meldevio.app.modules.shop.contract;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.Observable;

import okhttp3.RequestBody;


/**
 * Store home requests; follows go through the customer favorites of type "seller".
 */
public class StorePresenter extends StoreContract.Presenter {
    @Override
    public void getSeller(String storeId, int page, String sort, String isDealer, String isAgent) {
        // The page number becomes a string through page + "", so 2 is sent as "2".
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().storeIndex(storeId, page + "", sort, isDealer, isAgent),
                response -> {
                    if (response.getCode() == 0) {
                        mView.getSellerResult(response.getData());
                    } else {
                        mView.getSellerFailed(response.getMsg());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.getSellerFailed("网络异常，请重试");
                    }
                }));
    }

    @Override
    public void collectShop(String storeId) {
        // The first argument is the current time in milliseconds as a string; the store is sent as
        // a favorite of type seller.
        favorite(RetrofitUtil.getInstance().addFavorite(System.currentTimeMillis() + "", storeId, "seller"), true);
    }

    @Override
    public void removeCollect(String storeId) {
        favorite(RetrofitUtil.getInstance().removeFavorite(System.currentTimeMillis() + "", storeId, "seller"), false);
    }

    private void favorite(Observable<CommonBaseBean> request, boolean collected) {
        // A thrown error gets only ThrowableConsumer's own handling; the view receives no callback
        // for it.
        mRxManager.add(toSubscribe(request, bean -> {
            // Here the code is a string, so it is compared with "0" rather than with the integer 0
            // used for the store content reply.
            if ("0".equals(bean.getCode())) {
                mView.collectSuccess(collected);
            } else {
                // A failed follow or unfollow reports through getSellerFailed, the same callback
                // as a failed page load.
                mView.getSellerFailed(bean.getMsg());
            }
        }, new ThrowableConsumer()));
    }

    @Override
    public void pickUpSalesrule(String couponCode, String parentProductId) {
        RequestBody body = json("coupon_code", couponCode, "parent_product_id", parentProductId);
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().coupon_receive(body), bean -> {
            if ("0".equals(bean.getCode())) {
                // The coupon code that was sent is handed back as the result, so the view can tell
                // which coupon was taken.
                mView.pickUpSalesruleSuccess(couponCode, bean.getMsg());
            } else {
                mView.pickUpSalesruleFailed(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.pickUpSalesruleFailed("网络异常，请重试");
            }
        }));
    }
}
