/*
 * Sends the purchase-list requests and routes each reply to the view. Loading shows the data on
 * code 0 and the server message otherwise. Quantity updates and deletions share one handler that
 * reports through operationalResult with a tip of 0 for update or 1 for delete, so the view knows
 * whether to drop its selection. confirmOrder builds the order body and passes the reply on with
 * the custody flag. Every subscription is added to mRxManager, and every network error becomes the
 * same retry message.
 */
package com.meldevio.app.modules.purchase.contract;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseShopCartPresenter extends PurchaseShopCartContract.Presenter {

    @Override
    public void getData(String cartIds) {
        // Only the selected cart ids go in the body, so the totals in the reply cover just those
        // rows.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().purchaseCartList(json("cart_ids", cartIds)),
                response -> {
                    if (response.getCode() == 0) {
                        mView.showData(response.getData());
                    } else {
                        mView.showFailure(response.getMsg());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The base handler runs first, then the view gets the failure message.
                        super.accept(e);
                        mView.showFailure("网络异常，请重试");
                    }
                }));
    }

    @Override
    public void updateData(String cartId, String num) {
        // Tip 0 tells the view the rows still exist, so it keeps the current selection.
        operate(RetrofitUtil2.getInstance().purchaseCartUpdate(json("cart_id", cartId, "num", num)), 0);
    }

    @Override
    public void deleteData(String cartIds) {
        // Tip 1 tells the view the rows are gone, so it must clear the selection.
        operate(RetrofitUtil2.getInstance().purchaseCartDel(json("cart_ids", cartIds)), 1);
    }

    /**
     * The tip passes unchanged to both the reply path and the error path, so the view can always
     * tell which operation finished.
     */
    private void operate(Observable<CommonBaseResponse> request, int tip) {
        mRxManager.add(toSubscribe(request, response -> mView.operationalResult(response.getCode() == 0, tip, response.getMsg()),
                new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        mView.operationalResult(false, tip, "网络异常，请重试");
                    }
                }));
    }

    /**
     * Same request as the restock screens: buy_product is {sku id: quantity}, sale_type 4 (purchase).
     */
    @Override
    public void confirmOrder(String buyProduct, String buyType, String isCustody) {
        JSONObject json = new JSONObject();
        try {
            // buy_type, is_custody and sale_type are put before buyProduct is parsed. If
            // buyProduct is not a JSON object string, the exception is printed and the body goes
            // out with those three fields but no buy_product.
            json.put("buy_type", buyType).put("is_custody", isCustody).put("sale_type", "4").put("buy_product", new JSONObject(buyProduct));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().confirmOrder(json(json)), bean -> {
            if ("0".equals(bean.getCode())) {
                // isCustody is handed back unchanged, so the view knows which custody mode the
                // confirmed order used.
                mView.confirmOrderSuccess(bean.getData(), isCustody);
            } else {
                mView.showFailure(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.showFailure("网络异常，请重试");
            }
        }));
    }
}
