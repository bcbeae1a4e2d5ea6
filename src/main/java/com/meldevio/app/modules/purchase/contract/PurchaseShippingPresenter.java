package com.meldevio.app.modules.purchase.contract;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;

import okhttp3.RequestBody;


/**
 * Shipping of a sale order: type 0 ships it (dealer delivery), type 1 changes the logistics of a shipped one.
 */
public class PurchaseShippingPresenter extends PurchaseShippingContract.Presenter {
    @Override
    public void getShippingList(int type) {
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().getShipmentItems(type), bean -> {
            if ("0".equals(bean.getCode())) {
                mView.showShippingList(bean.getData().getSh_shipment_companys());
            }
        }, new ThrowableConsumer()));
    }

    /**
     * The screen passes the order id and an empty express id.
     */
    @Override
    public void getShippingData(String orderId, String orderExpressId) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().deliveryDetail(orderId, orderExpressId), response -> {
            if (response.getCode() == 0) {
                mView.showData(response.getData());
            } else {
                mView.showResult(false, response.getMsg());
            }
        }, new ThrowableConsumer()));
    }

    /**
     * The screen passes the order id, the tracking number and the carrier code.
     */
    @Override
    public void confirmShipping(int type, String orderId, String trackNo, String carrierCode) {
        RequestBody body = json("order_id", orderId, "track_no", trackNo, "carrier_code", carrierCode);
        mRxManager.add(toSubscribe(type == 1 ? RetrofitUtil2.getInstance().dealerUpdateLogistics(body) : RetrofitUtil2.getInstance().dealerShipping(body),
                response -> mView.showResult(response.getCode() == 0, response.getCode() == 0 ? "发货成功" : response.getMsg()),
                new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        mView.showResult(false, "网络异常，请重试");
                    }
                }));
    }
}
