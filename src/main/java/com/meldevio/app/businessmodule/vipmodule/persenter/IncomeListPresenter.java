/*
 * Fetches one page of income through ProfitsListService and passes the data to the view, showing
 * page loading first when a forced reload is requested. Failures run the base callback handling
 * and then give the view a fixed message, one for network errors and another for service errors,
 * instead of the text from the callback or response.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.ProfitsListService;
import com.meldevio.app.businessmodule.vipmodule.bean.Income;

public class IncomeListPresenter extends IncomeListContract.Presenter {

    @Override
    public void getIncome(boolean mForceReload, int page, int customerId, int pageSize) {

        // Loading is shown only for a forced reload; other calls fetch without touching the page
        // state.
        if (mForceReload) {
            mView.baseShowPageLoading(false);
        }

        mRxManager.add(toNewSubscribe(ProfitsListService.getInstance().getIncome(page, customerId, pageSize), new FCBaseCallBack<CommonBaseResponse<Income>>() {
            @Override
            public void onSuccess(CommonBaseResponse<Income> commonBaseResponse1) {

                mView.income(commonBaseResponse1.getData());
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                mView.error("网络异常，请重试");
            }

            @Override
            public void onServiceError(CommonBaseResponse<Income> commonBaseResponse) {
                super.onServiceError(commonBaseResponse);

                mView.error("服务异常");
            }

        }));

    }
}
