/*
 * Runs a seller order search through SaleOrderListService and returns one page of results to the
 * view. The loader is optional. Success passes the OrderBean data to getOrderList, and each
 * failure passes a fixed message to error.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.SaleOrderListService;
import com.meldevio.app.businessmodule.vipmodule.bean.OrderBean;

public class SearchSaleOrderPresenter extends SearchSaleOrderContract.Presenter{

    @Override
    public void getOrderList(boolean isShow, String q, int page) {
        if (isShow) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(
                toNewSubscribe(SaleOrderListService.getInstance().searchSaleOrderList(q, page, 20), new FCBaseCallBack<CommonBaseResponse<OrderBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<OrderBean> t) {
                        mView.getOrderList(t.getData());
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
                        // A network failure and a server-side failure show different fixed texts,
                        // each after the base handling.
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
}
