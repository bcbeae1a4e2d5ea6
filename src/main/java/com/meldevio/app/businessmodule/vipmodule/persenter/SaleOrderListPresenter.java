/*
 * Implements the seller order list screen's three queries against SaleOrderListService. Each
 * method follows the same steps: it optionally shows the page loader, hands a subscription for the
 * service call to mRxManager, and routes the outcome back. getOrderList and getNotOrderList both
 * deliver an OrderBean through the view's getOrderList. getRefundList delivers a ServiceOrderBean
 * through getServiceOrderList. Each failure path runs the base callback handling before it passes
 * a fixed message to the view's error.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.SaleOrderListService;
import com.meldevio.app.businessmodule.vipmodule.bean.OrderBean;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderBean;

public class SaleOrderListPresenter extends SaleOrderListContract.Presenter {

    /**
     * orderStatus, page and pageSize go to the service unchanged; this method does no range check
     * on page or pageSize.
     */
    @Override
    public void getOrderList(boolean isShow, String orderStatus, final int page, final int pageSize) {
        // With isShow false the loader is skipped, but the request is still made.
        if (isShow) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(
                toNewSubscribe(SaleOrderListService.getInstance().getOrderList(orderStatus, page, pageSize), new FCBaseCallBack<CommonBaseResponse<OrderBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<OrderBean> t) {
                        // Only the response's data payload is passed on, not the wrapper around
                        // it.
                        mView.getOrderList(t.getData());
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
                        mView.error("网络异常，请重试");
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<OrderBean> t) {
                        super.onServiceError(t);
                        mView.error("服务异常");
                    }
                })
        );
    }

    /**
     * Same flow as getOrderList but without a status filter, so only paging reaches the service.
     */
    @Override
    public void getNotOrderList(boolean isShow, int page, int pageSize) {
        if (isShow) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(
                toNewSubscribe(SaleOrderListService.getInstance().getNotOrderList(page, pageSize), new FCBaseCallBack<CommonBaseResponse<OrderBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<OrderBean> t) {
                        // Shares the view's getOrderList callback with the status-filtered query,
                        // so the view cannot tell by callback alone which query produced the data.
                        mView.getOrderList(t.getData());
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
                        mView.error("网络异常，请重试");
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<OrderBean> t) {
                        super.onServiceError(t);
                        mView.error("服务异常");
                    }
                })
        );
    }


    /**
     * The contract names the second parameter otherStatus; here it is named found, and it is
     * passed through unchanged as the service's first argument.
     */
    @Override
    public void getRefundList(boolean isShow,String found, int page, int pageSize) {
        if (isShow){
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(
                toNewSubscribe(SaleOrderListService.getInstance().getRefundList(found,page, pageSize), new FCBaseCallBack<CommonBaseResponse<ServiceOrderBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<ServiceOrderBean> t) {
                        // Refund results arrive as a ServiceOrderBean and use the view's separate
                        // getServiceOrderList callback.
                        mView.getServiceOrderList(t.getData());
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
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
