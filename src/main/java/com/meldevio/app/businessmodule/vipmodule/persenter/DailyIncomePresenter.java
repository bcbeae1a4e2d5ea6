/*
 * Fetches one page of daily income through ProfitsListService and keeps the page loading indicator
 * in step with the request when showLoading is set. The indicator is shown before subscribing and
 * hidden on success, network error and service error, so each completed path leaves the page
 * without it.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.ProfitsListService;
import com.meldevio.app.businessmodule.vipmodule.bean.DailyIncomeBean;

public class DailyIncomePresenter extends DailyIncomeContract.Presenter {

    @Override
    public void getDailyIncomeData(final boolean showLoading, int page, String beginDay, String endDay, int customerId) {

        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        // The last argument fixes the page size at 20 for every call; callers choose only the
        // page, the day range and the customer.
        mRxManager.add(toNewSubscribe(ProfitsListService.getInstance().getDailyIncomeData(page, beginDay, endDay, customerId, 20), new FCBaseCallBack<CommonBaseResponse<DailyIncomeBean>>() {

            @Override
            public void onSuccess(CommonBaseResponse<DailyIncomeBean> bean) {

                mView.getDailyIncomeData(bean.getData());

                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    // The page state is reset with 0 only on success; the error paths just hide
                    // the loading view and report the message.
                    mView.baseRefreshPageState(0);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                mView.error(msg);
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                }
            }

            @Override
            public void onServiceError(CommonBaseResponse<DailyIncomeBean> response) {
                super.onServiceError(response);
                mView.error(response.getMsg());
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                }
            }
        }));
    }
}
