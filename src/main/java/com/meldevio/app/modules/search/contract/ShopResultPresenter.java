/*
 * Runs the brand and store searches through RetrofitUtil and adds both subscriptions to
 * mRxManager. A brand search with response code "0" goes to showSearchBrand; any other code only
 * shows a toast. A brand request error gets only the shared throwable handling, so the view is not
 * told. A store search with code "0" goes to showSearchShop. Any other store code calls loadFailed
 * and then shows the server message in a toast.
 */
package com.meldevio.app.modules.search.contract;

import android.widget.Toast;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.modules.search.SearchBrandBean;
import com.meldevio.app.modules.search.SearchShopBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShopResultPresenter extends ShopResultContract.Presenter {

    @Override
    public void searchShopList(String keywords) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getSearchBrandList(keywords)
                , new Consumer<SearchBrandBean>() {
                    @Override
                    public void accept(@NonNull SearchBrandBean searchShopBean) throws Exception {
                        // The code is compared as the string "0", with the literal on the left, so
                        // a null code counts as failure.
                        if ("0".equals(searchShopBean.getCode())) {
                            mView.showSearchBrand(searchShopBean.getData());
                        } else {
                            // The view's loadFailed is not called when a brand search fails.
                            Toast.makeText(Utils.getContext(), searchShopBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Nothing beyond the shared handling runs, so the brand view gets no
                        // callback on a request error.
                        super.accept(throwable);
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void searchShopList(String keyords, String cityId, String mic_flag) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getSearchSellerList(keyords, cityId, mic_flag)
                , new Consumer<SearchShopBean>() {
                    @Override
                    public void accept(@NonNull SearchShopBean searchShopBean) throws Exception {
                        // Same string check of "0" as in the brand search.
                        if ("0".equals(searchShopBean.getCode())) {
                            mView.showSearchShop(searchShopBean.getData());
                        } else {
                            // The view is told first, and then the server message is shown in a
                            // toast.
                            mView.loadFailed();
                            Toast.makeText(Utils.getContext(), searchShopBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network errors get the shared handling and also call loadFailed.
                        super.accept(throwable);
                        mView.loadFailed();
                    }
                });
        mRxManager.add(disposable);
    }
}
