/*
 * Loads one page of profit records and hands the result to the view. getProfits can show the page
 * loader first, then asks ProfitsListService for the page filtered by type and month. On success
 * the view gets the response's data through profits; on a network or server failure it gets a
 * fixed error text through error.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.ProfitsListService;
import com.meldevio.app.businessmodule.vipmodule.bean.Profit;

public class ProfitsListPresenter extends ProfitsListContract.Presenter{

    @Override
    public void getProfits(boolean isShowLoading, int page, int pageSize, int type, String month) {
        // When isShowLoading is false no loader is shown, but the request below is still sent.
        if (isShowLoading){
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(
                toNewSubscribe(ProfitsListService.getInstance().getProfits(page, pageSize, type, month), new FCBaseCallBack<CommonBaseResponse<Profit>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<Profit> t) {
                        mView.profits(t.getData());
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
                        // Each failure path runs the base callback handling first, then gives the
                        // view a fixed message; network failures and server-side failures get
                        // different texts.
                        mView.error("网络异常，请重试");
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<Profit> t) {
                        super.onServiceError(t);
                        mView.error("服务异常");
                    }
                })
        );
    }
}
