/*
 * Fetches one promotion order's detail from SaleOrderListService by id and type and delivers it to
 * the view. Success passes the data payload to getOrderDetailData; each failure path passes a
 * fixed message to error.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.SaleOrderListService;
import com.meldevio.app.businessmodule.vipmodule.bean.PromoteOrderBean;

public class PromoteOrderDetailPresenter extends PromoteOrderDetailContract.Presenter{
    @Override
    public void getOrderDetailData(String promoteOrderId, String type) {
        // Unlike the list presenters, this one has no loader flag, so the loader is shown for
        // every detail request.
        mView.baseShowPageLoading(false);
        mRxManager.add(
                toNewSubscribe(SaleOrderListService.getInstance().promoteOrderDetail(promoteOrderId,type), new FCBaseCallBack<CommonBaseResponse<PromoteOrderBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<PromoteOrderBean> t) {
                        mView.getOrderDetailData(t.getData());
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
                        // The base handling runs before the view is told, and a network failure
                        // gets a different fixed text from a server-side failure.
                        mView.error("网络异常，请重试");
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<PromoteOrderBean> t) {
                        super.onServiceError(t);
                        mView.error("服务异常");
                    }
                })
        );
    }
}
