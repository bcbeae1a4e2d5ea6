package com.meldevio.app.modules.category.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.modules.category.beans.CategoryAllIndexBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Fetches the full category index and routes it to the view. Code 0 passes the sh_categorys list
 * to showData, any other code passes the server message to loadFail, and a thrown error goes
 * through ThrowableConsumer before loadError.
 */
public class CategoryPresenter extends CategoryContract.Presenter {
    @Override
    public void getCategoryData() {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCategoryData(NetEnvManager.BASE_SURL + "1/category/all_index.html"), new Consumer<CommonBaseResponse<CategoryAllIndexBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<CategoryAllIndexBean> categoryAllIndexBeanCommonBaseResponse) throws Exception {
                if (categoryAllIndexBeanCommonBaseResponse.getCode() == 0) {
                    mView.showData(categoryAllIndexBeanCommonBaseResponse.getData().getSh_categorys());
                } else {
                    mView.loadFail(categoryAllIndexBeanCommonBaseResponse.getMsg());
                }
            }
        }, new ThrowableConsumer(){
            @Override
            public void accept(@NonNull Throwable e) throws Exception {
                // The base ThrowableConsumer handles the error first, and then the view shows a
                // fixed message meaning network error, please retry.
                super.accept(e);
                mView.loadError("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }
}
