/*
 * Searches refund orders through SaleOrderListService.getSearchRefundList and hands one page to
 * the view. The loader is optional. Success passes the ServiceOrderBean data to
 * getSearchRefundList, and failures give the view a fixed message through error.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.SaleOrderListService;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderBean;

public class SearchServiceOrderPresenter extends SearchServiceOrderContract.Presenter{

    @Override
    public void getSearchRefundList(boolean isShow, String q, int page) {
        if (isShow){
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(
                toNewSubscribe(SaleOrderListService.getInstance().getSearchRefundList(q,page, 20), new FCBaseCallBack<CommonBaseResponse<ServiceOrderBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<ServiceOrderBean> t) {
                        mView.getSearchRefundList(t.getData());
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
                        // Each failure runs the base callback handling first; network and
                        // server-side failures show different fixed texts.
                        mView.error("网络异常，请重试");
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<ServiceOrderBean> t) {
                        super.onServiceError(t);
                        mView.error("服务异常");
                    }
                })
        );
    }
}
