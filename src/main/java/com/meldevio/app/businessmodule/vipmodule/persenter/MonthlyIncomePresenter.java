/*
 * Requests monthly income for a customer and a date through ProfitsListService, registers the
 * subscription with mRxManager and passes the response data to the view.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.ProfitsListService;
import com.meldevio.app.businessmodule.vipmodule.bean.MonthlyIncomeBean;

public class MonthlyIncomePresenter extends MonthlyIncomeContract.Presenter {

    @Override
    public void getMonthlyIncomeData(int customerId, String date) {

        mRxManager.add(toNewSubscribe(ProfitsListService.getInstance().getMonthlyIncomeData(customerId, date), new FCBaseCallBack<CommonBaseResponse<MonthlyIncomeBean>>() {

            @Override
            public void onSuccess(CommonBaseResponse<MonthlyIncomeBean> bean) {

                mView.getMonthlyIncomeData(bean.getData());
            }

            @Override
            public void onNetWorkError(String msg) {
                // Both failure paths only run the base handling; the view's error method is not
                // called here, so the screen learns of a failure only through what the base class
                // does.
                super.onNetWorkError(msg);
            }

            @Override
            public void onServiceError(CommonBaseResponse<MonthlyIncomeBean> response) {
                super.onServiceError(response);
            }
        }));
    }
}
