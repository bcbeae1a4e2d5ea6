/*
 * Implements the purchase after-sale detail over RetrofitUtil2 with JSON bodies, treating int code
 * 0 as success. afterSaleDetail stores its order and product ids in fields, and closeAfterSale
 * reloads with them after a successful cancel, so a detail load should come first. getRefundBtn
 * shows the caller's dialog and hands the caller's type back unchanged with the button data.
 */
package com.meldevio.app.modules.aftersale.contract;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleDetailData;
import com.dralabex.baselibrary.bean.aftersale.AfterSalePurchaseBtnData;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.disposables.Disposable;

/**
 * 采购售后详情presenter。撤销成功后按上次的订单和商品重新加载详情。
 */
public class AfterSalePurchaseDetailPresenter extends AfterSalePurchaseDetailContract.Presenter {
    /**
     * Set on each afterSaleDetail call and read only by the reload after a cancel; both stay null
     * until the first load.
     */
    private String orderId, orderProductId;

    @Override
    public void afterSaleDetail(String orderId, String orderProductId) {
        this.orderId = orderId;
        this.orderProductId = orderProductId;
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().afterSalePurchaseDetail(json("order_id", orderId, "order_product_id", orderProductId)),
                (CommonBaseResponse<AfterSaleDetailData> response) -> {
                    if (response.getCode() == 0) {
                        mView.showAfterSaleInfo(response.getData());
                    } else {
                        ToastUtil.showToast(response.getMsg());
                        // Type 0 marks a failed detail load; the server message is toasted before
                        // the view is told.
                        mView.showResult(0, false);
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.showResult(0, false);
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void getRefundBtn(int type, String refundId, ProgressLoginDialog dialog) {
        // The dialog is dismissed here only on failure; on success the view receives it still open
        // and closes it itself.
        dialog.show();
        dialog.setDesc("正在加载...");
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().afterSalePurchaseBtn(json("refund_id", refundId)),
                (CommonBaseResponse<AfterSalePurchaseBtnData> response) -> {
                    if (response.getCode() == 0) {
                        // type is passed back from the caller, e.g. getRefundBtn(2, id, dialog)
                        // leads to showRefundBtn(2, data).
                        mView.showRefundBtn(type, response.getData());
                    } else {
                        dialog.dismiss();
                        ToastUtil.showToast(response.getMsg());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // A network failure closes the dialog without any callback to the view.
                        dialog.dismiss();
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void closeAfterSale(String refundId) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().afterSalePurchaseCancel(json("refund_id", refundId)),
                (CommonBaseResponse response) -> {
                    ToastUtil.showToast(response.getCode() == 0 ? "已成功撤销申请" : response.getMsg());
                    // The view hears type 3, with isSuccess true only for code 0, before any
                    // reload starts.
                    mView.showResult(3, response.getCode() == 0);
                    if (response.getCode() == 0) {
                        // The event is posted before reloading, so other RxBus subscribers to
                        // "aftersale_refresh" can update. The reload reuses the ids stored by the
                        // last afterSaleDetail call.
                        RxBus.$().post("aftersale_refresh");
                        afterSaleDetail(orderId, orderProductId);
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

}
