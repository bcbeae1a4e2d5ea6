/*
 * Implements the product detail presenter. Each method sends one request from RetrofitUtil2
 * through toSubscribe and passes the outcome to the view. A response code of 0 delivers the data;
 * any other code shows the server message; a thrown error first runs ThrowableConsumer's base
 * handling and then shows a fixed network-retry message. Only addCart and confirmOrder build JSON
 * bodies and add their subscriptions to mRxManager.
 */
package com.meldevio.app.modules.purchase.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.goods.SimpleProductDetailData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseProductDetailPresenter extends PurchaseProductDetailContract.Presenter {

    @Override
    public void getData(String productId) {
        // The response code is an int here, checked against 0.
        toSubscribe(RetrofitUtil2.getInstance().simpleProductDetail(productId), new Consumer<CommonBaseResponse<SimpleProductDetailData>>() {
            @Override
            public void accept(CommonBaseResponse<SimpleProductDetailData> purchaseProductData) {
                if (purchaseProductData.getCode() == 0) {
                    mView.showData(purchaseProductData.getData());
                } else {
                    mView.showFailure(purchaseProductData.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                // super.accept runs the shared error handling before the view is told.
                super.accept(e);
                mView.showFailure("网络异常，请重试");
            }
        });
    }

    @Override
    public void getProductSpecification(String productId) {
        toSubscribe(RetrofitUtil2.getInstance().productSpecification(productId), new Consumer<CommonBaseResponse<ProductSpecificationData>>() {
            @Override
            public void accept(CommonBaseResponse<ProductSpecificationData> purchaseProductData) {
                if (purchaseProductData.getCode() == 0) {
                    mView.showSpecificationData(purchaseProductData.getData());
                } else {
                    mView.showFailure(purchaseProductData.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.showFailure("网络异常，请重试");
            }
        });
    }

    @Override
    public void addCart(String productId, String num) {
        // Builds {"product_id": id, "num": num}; num stays a string, so addCart("12","3") sends
        // {"product_id":"12","num":"3"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", productId);
            jsonObject.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().purchaseCartAdd(body),  new Consumer<CommonBaseResponse<Map<String, String>>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<Map<String, String>> uploadLicenseBaseBean) throws Exception {
                if (uploadLicenseBaseBean.getCode() == 0){
                    mView.successAddCart(uploadLicenseBaseBean.getData());
                }else{
                    mView.showFailure(uploadLicenseBaseBean.getMsg());
                }
            }
        }, new ThrowableConsumer(){
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.showFailure("网络异常，请重试");
            }
        }));
    }

    @Override
    public void confirmOrder(String buyProduct, String buyType, String isCustody) {
        JSONObject jsonObject = new JSONObject();
        try {
            // buyProduct must be a JSON object string; it is parsed and nested as an object, not
            // sent as text, and malformed input lands in the catch below.
            jsonObject.put("buy_product",  new JSONObject(buyProduct));
            // buy_type is converted to a number here, so buyType "2" is sent as 2; a non-numeric
            // value throws NumberFormatException, which the JSONException catch does not handle.
            jsonObject.put("buy_type",  Integer.parseInt(buyType));
            // sale_type is always the string "4" in this request.
            jsonObject.put("sale_type", "4");
            jsonObject.put("is_custody", isCustody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().confirmOrder(body), new Consumer<ConfirmOrderBean>() {
            @Override
            public void accept(@NonNull ConfirmOrderBean uploadLicenseBaseBean) throws Exception {
                // This response's code is compared as the string "0", unlike the int codes of the
                // other calls.
                if ("0".equals(uploadLicenseBaseBean.getCode())) {
                    // isCustody is passed back to the view exactly as it was given to the request.
                    mView.confirmOrderSuccess(uploadLicenseBaseBean.getData(), isCustody);
                } else {
                    mView.showFailure(uploadLicenseBaseBean.getMsg());
                }
            }
        }, new ThrowableConsumer(){
            @Override
            public void accept(@NonNull Throwable e) throws Exception {
                super.accept(e);
                mView.showFailure("网络异常，请重试");
            }
        });
        // Registering the Disposable lets mRxManager dispose of the request along with the
        // presenter.
        mRxManager.add(disposable);
    }

}
