/*
 * Loads the withdrawal cards from the cash service and hands the list straight to the view.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.financial_management.api.CashService;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.BankCardBean;

import java.util.List;

public class BankListPresenter extends BankListContract.Presenter {

    @Override
    public void getData() {
        // The full-page loader shows before the request; the false argument is passed through to
        // the base view unchanged.
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(CashService.getInstance().getBankCards(), new FCBaseCallBack<CommonBaseResponse<List<BankCardBean>>>() {
            @Override
            public void onSuccess(CommonBaseResponse<List<BankCardBean>> response) {
                // Nothing is filtered or appended here, so whatever list the server sends reaches
                // the view, including any trailing add-card entry.
                mView.showData(response.getData());
            }
        }));
    }
}
