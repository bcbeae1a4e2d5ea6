/*
 * Requests a seller refund's detail and pushes a seller order through the SaleOrderListService
 * singleton, reporting each result to mView. Each request is wrapped by toNewSubscribe and added
 * to mRxManager together with an FCBaseCallBack whose overrides choose what the view receives.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.SaleOrderListService;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderDetail;

import java.util.HashMap;
import java.util.Map;

public class SellerRefundPresenter extends SellerRefundContract.Presenter {

    @Override
    public void sellerRefundDetail(String id) {
        // The page loading state is shown before the request starts; afterwards the view hears
        // back through succ or error.
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(
                SaleOrderListService.getInstance().SellerRefundDetail(id),
                new FCBaseCallBack<CommonBaseResponse<ServiceOrderDetail>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<ServiceOrderDetail>  obj) {
                        // The response's data payload goes to the view as is; no other field of
                        // the response is checked here.
                        mView.succ(obj.getData());
                    }

                    @Override
                    public void onNetWorkError(String errorMsg) {
                        super.onNetWorkError(errorMsg);
                        // Network and service failures both reach the view through error, each
                        // with its own fixed message, after the base callback's handling runs.
                        mView.error("网络异常，请重试");
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<ServiceOrderDetail>  result) {
                        super.onServiceError(result);
                        mView.error("服务异常");
                    }
                }));
    }

    @Override
    public void sellerOrderPush(String order_id) {
        mView.baseShowCommitLoading("");

        // The push endpoint receives the order id as the single map entry order_id.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);

        mRxManager.add(toNewSubscribe(
                SaleOrderListService.getInstance().sellerOrderPush(params),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse obj) {
                        // On success the view gets the response's message text, not its data.
                        mView.orderPushsucc(obj.getMsg());
                    }

                    // Failures here run only the base callback's handling and make no call on the
                    // view.
                    @Override
                    public void onNetWorkError(String errorMsg) {
                        super.onNetWorkError(errorMsg);

                    }

                    @Override
                    public void onServiceError(CommonBaseResponse result) {
                        super.onServiceError(result);
                    }
                }));
    }
}
