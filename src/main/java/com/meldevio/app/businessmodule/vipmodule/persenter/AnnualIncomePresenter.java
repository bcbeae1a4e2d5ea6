/*
 * Requests annual income for a seller and a date through ProfitsListService, registers the
 * subscription with mRxManager and hands the response data to the view.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.ProfitsListService;
import com.meldevio.app.businessmodule.vipmodule.bean.AnnualIncomeBean;

public class AnnualIncomePresenter extends AnnualIncomeContract.Presenter {

    @Override
    public void getAnnualIncomeData(int seller_id, String date) {

        mRxManager.add(toNewSubscribe(ProfitsListService.getInstance().getAnnualIncomeData(seller_id, date), new FCBaseCallBack<CommonBaseResponse<AnnualIncomeBean>>() {

            @Override
            public void onSuccess(CommonBaseResponse<AnnualIncomeBean> bean) {

                mView.getAnnualIncomeData(bean.getData());
            }

            @Override
            public void onNetWorkError(String msg) {
                // Both failure paths only run the base callback handling. This presenter never
                // calls the view's error method, so any on-screen failure display comes from the
                // base class.
                super.onNetWorkError(msg);
            }

            @Override
            public void onServiceError(CommonBaseResponse<AnnualIncomeBean> response) {
                super.onServiceError(response);
            }
        }));
    }
}
