/*
 * Loads browsing-history pages and clears the history, using isHasData to track whether any page
 * has returned items. The flag decides whether the full-page loader appears and whether a failed
 * load sets page state 2. It becomes true on the first non-empty page and false only after a
 * successful clear.
 */
package com.meldevio.app.businessmodule.minemodule.footprint.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.personal.FootprintBean;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.businessmodule.minemodule.api.MineHttpService;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FootprintPresenter extends FootprintContract.Presenter {

    public boolean isHasData = false;

    @Override
    public void getProductHistory(String pageSize, String pageNum, boolean isRefresh) {
        if (!isHasData && !isRefresh) {
            mView.baseShowPageLoading(false);
        }

        // The page is addressed in the URL path: pageSize "10" and pageNum "2" give BASE_SURL +
        // "1/customer/get_product_history/10-2.html".
        Disposable mDisposable = toSubscribe(RetrofitUtil.getInstance().getProductHistory(NetEnvManager.BASE_SURL + "1/customer/get_product_history/" + pageSize + "-" + pageNum + ".html"), new Consumer<FootprintBean>() {
            @Override
            public void accept(@NonNull FootprintBean bean) throws Exception {
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(0);
                // Calling "0".equals makes a null code count as a failure rather than throw.
                if ("0".equals(bean.getCode())) {
                    // An empty later page does not reset isHasData, so once any items have arrived
                    // the flag stays true until a clear.
                    if (bean.getData().getSh_items() != null && bean.getData().getSh_items().size() > 0)
                        isHasData = true;
                    mView.showHistoryData(bean.getData());
                } else {
                    ToastUtil.showToast("服务异常");
                    mView.baseShowError();
                    if (!isHasData)
                        mView.baseRefreshPageState(2);
                }

            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.baseHiddenPageLoading();
                ToastUtil.showToast("网络异常，请重试");
                mView.baseShowError();
                if (!isHasData)
                    mView.baseRefreshPageState(2);
            }
        });
        mRxManager.add(mDisposable);
    }

    @Override
    public void clearFootPrintInfo() {
        // Uses toNewSubscribe with an FCBaseCallBack, so only onSuccess is handled here; the
        // response code is an int checked against 0.
        Disposable mDisposable = toNewSubscribe(MineHttpService.getInstance().clearFootPrintInfo(),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<Object> response) {
                        if (response.getCode() == 0) {
                            mView.clearSuccess();
                            // The flag is reset after clearSuccess returns, so anything that
                            // clearSuccess triggers still sees isHasData as true.
                            isHasData = false;
                        } else {
                            mView.clearFailed(response.getMsg());
                        }
                    }
                });

        mRxManager.add(mDisposable);

    }
}
