/*
 * Implements the return-shipment contract over two HTTP clients. getShipmentItems loads the
 * courier list through RetrofitUtil; submit picks one of three endpoints by type and reports the
 * outcome through showResult. Each subscription is added to mRxManager. The success test differs
 * by client: the string "0" for RetrofitUtil beans, the int 0 for RetrofitUtil2 responses.
 */
package com.meldevio.app.modules.aftersale.contract;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * 填写/修改退货物流presenter
 */
public class AddReturnLogistPresenter extends AddReturnLogistContract.Presenter {
    @Override
    public void getShipmentItems() {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getShipmentItems(0),
                (ShipmentsBean bean) -> {
                    // A non-"0" code is dropped here, so the view gets neither a courier list nor
                    // an error callback.
                    if ("0".equals(bean.getCode())) {
                        mView.showShipments(bean.getData().getSh_shipment_companys());
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void submit(String type, String id, String company, String code, String trackNo) {
        // Shared by both branches, so a network failure on any endpoint reaches the view as a
        // failed result with a retry message, after the base consumer's own handling.
        ThrowableConsumer onError = new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.showResult(false, "网络异常，请重试");
            }
        };
        Disposable disposable;
        if ("purchase_after_sale".equals(type) || "order".equals(type)) {
            // Both RetrofitUtil2 endpoints take one JSON body whose id key depends on type. It is
            // refund_id for "purchase_after_sale", which goes to afterSalePurchaseShipment, and
            // order_express_id for "order", which goes to dealerUpdateLogistics.
            RequestBody body = json("purchase_after_sale".equals(type) ? "refund_id" : "order_express_id", id, "shipment_company", company, "shipment_code", code, "track_no", trackNo);
            disposable = toSubscribe("order".equals(type) ? RetrofitUtil2.getInstance().dealerUpdateLogistics(body)
                            : RetrofitUtil2.getInstance().afterSalePurchaseShipment(body),
                    (CommonBaseResponse response) -> mView.showResult(response.getCode() == 0, response.getCode() == 0 ? "提交成功" : response.getMsg()),
                    onError);
        } else {
            // Any other type, null included, takes this call, whose arguments run company, id,
            // trackNo, code.
            disposable = toSubscribe(RetrofitUtil.getInstance().setAfterSaleShipment(company, id, trackNo, code),
                    (CommonBaseBean bean) -> mView.showResult("0".equals(bean.getCode()), "0".equals(bean.getCode()) ? "提交成功" : bean.getMsg()),
                    onError);
        }
        mRxManager.add(disposable);
    }
}
