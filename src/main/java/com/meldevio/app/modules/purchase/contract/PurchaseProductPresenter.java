/*
 * Implements the product list presenter with the same request pattern as the detail presenter: a
 * code of 0 delivers the data, any other code shows the server message, and a thrown error runs
 * the base handling and then a fixed network-retry message. Every failure also carries a type
 * naming its request: 0 list, 1 specification, 2 add to cart, 3 confirm order. The View can use
 * that type to react per request.
 */
package com.meldevio.app.modules.purchase.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderBean;
import com.dralabex.baselibrary.bean.purchase.PurchaseProductData;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseProductPresenter extends PurchaseProductContract.Presenter {

    @Override
    public void getData() {
        toSubscribe(RetrofitUtil2.getInstance().purchaseProduct(), new Consumer<CommonBaseResponse<PurchaseProductData>>() {
            @Override
            public void accept(CommonBaseResponse<PurchaseProductData> purchaseProductData) {
                if (purchaseProductData.getCode() == 0) {
                    mView.showData(purchaseProductData.getData());
                } else {
                    // Type 0 marks a failure while loading the product list.
                    mView.showFailure(0, purchaseProductData.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.showFailure(0, "网络异常，请重试");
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
                    // Type 1 marks a failure while fetching the specification.
                    mView.showFailure(1, purchaseProductData.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.showFailure(1, "网络异常，请重试");
            }
        });
    }

    @Override
    public void addCart(String productId, String num) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same body as the detail presenter: both values are kept as strings.
            jsonObject.put("product_id", productId);
            jsonObject.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().purchaseCartAdd(body),  new Consumer<CommonBaseResponse<Map<String, String>>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<Map<String, String>> uploadLicenseBaseBean) throws Exception {
                if (uploadLicenseBaseBean.getCode() == 0){
                    mView.successAddCart(uploadLicenseBaseBean.getData());
                }else{
                    // Type 2 marks an add-to-cart failure.
                    mView.showFailure(2, uploadLicenseBaseBean.getMsg());
                }
            }
        }, new ThrowableConsumer(){
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.showFailure(2, "网络异常，请重试");
            }
        }));
    }

    @Override
    public void confirmOrder(String buyProduct, String buyType, String isCustody) {
        JSONObject jsonObject = new JSONObject();
        try {
            // buyProduct must parse as a JSON object; it is nested as an object, not as a string.
            jsonObject.put("buy_product",  new JSONObject(buyProduct));
            // buy_type is sent as the string given, whereas the detail presenter converts it to an
            // integer first.
            jsonObject.put("buy_type",  buyType);
            jsonObject.put("is_custody", isCustody);
            jsonObject.put("sale_type", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().confirmOrder(body), new Consumer<ConfirmOrderBean>() {
            @Override
            public void accept(@NonNull ConfirmOrderBean uploadLicenseBaseBean) throws Exception {
                // The order response code is compared as the string "0".
                if ("0".equals(uploadLicenseBaseBean.getCode())) {
                    mView.confirmOrderSuccess(uploadLicenseBaseBean.getData(), isCustody);
                } else {
                    // Type 3 marks a failed order confirmation.
                    mView.showFailure(3, uploadLicenseBaseBean.getMsg());
                }
            }
        }, new ThrowableConsumer(){
            @Override
            public void accept(@NonNull Throwable e) throws Exception {
                super.accept(e);
                mView.showFailure(3, "网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }
}
