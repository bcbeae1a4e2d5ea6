/*
 * Fetches one page of withdrawal records, fifteen per page, and passes either the page data or an
 * error message to the view.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.financial_management.api.CashService;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.RechargeRecordData;

public class RechargeRecordPresenter extends RechargeRecordContract.Presenter {

    @Override
    public void getData(int page, String source) {
        // The page size is fixed at 15 and the page number comes from the caller, so the paging
        // state lives in the view.
        mRxManager.add(toNewSubscribe(CashService.getInstance().getRecord(source, page, 15), new FCBaseCallBack<CommonBaseResponse<RechargeRecordData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<RechargeRecordData> response) {
                mView.showData(response.getData());
            }

            @Override
            public void onServiceError(CommonBaseResponse<RechargeRecordData> response) {
                // Neither error override calls super, so the base callback's handling is replaced
                // and the view alone reports the message.
                mView.failureData(response.getMsg());
            }

            @Override
            public void onNetWorkError(String msg) {
                mView.failureData(msg);
            }
        }));
    }
}
