/*
 * Loads a page of followed shops over Retrofit and forwards the result to the view. The rows
 * loaded so far sit in lists, which the view fills and both sides read. The request's disposable
 * is registered with mRxManager.
 */
package com.meldevio.app.businessmodule.minemodule.store.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.minemodule.store.bean.CollectShopBean;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.modules.search.SearchShopMessage;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ShopListPresenter extends ShopListContract.Presenter {

    public List<SearchShopMessage> lists = new ArrayList<>();
    @Override
    public void getCollectShopList(String page, String pageSize,boolean isRefresh) {
        // The full-page loader appears only for a non-refresh call while nothing is loaded, such
        // as the first load or a retry from the error page.
        if (lists.size() == 0 && !isRefresh){
            mView.baseShowPageLoading(false);
        }
        Disposable disposable = toNewSubscribe(RetrofitUtil.getInstance().getCollectShopList(page, pageSize), new FCBaseCallBack<CommonBaseResponse<CollectShopBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<CollectShopBean> data) {
                // The payload may be null; the view treats that as an empty result.
                mView.showShopList(data.getData());
            }

            @Override
            public void onServiceError(CommonBaseResponse<CollectShopBean> data) {
               super.onServiceError(data);
                mView.baseShowError();
                // The error page replaces the list only when no rows are loaded; otherwise the
                // loaded rows stay visible.
                if (lists.size() == 0){
                    // error page state
                    mView.baseRefreshPageState(2);
                }
            }

            @Override
            public void onNetWorkError(String errorMessage) {
                super.onNetWorkError(errorMessage);
                mView.baseShowError();
                if (lists.size() == 0){
                    // error page state
                    mView.baseRefreshPageState(2);
                }
            }
        });
        mRxManager.add(disposable);
    }
}
