/*
 * Loads shipment companies and submits tracking numbers for an order, each as an Rx subscription
 * added to mRxManager. Company lists reach the view only when the response code is the string "0";
 * otherwise the server message is shown as a toast. Submissions are sent as a JSON body, and the
 * view receives every server reply as a boolean plus the server message.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import android.widget.Toast;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写物流单号
 */
public class AddLogisticsPresenter extends AddLogisticsContract.Presenter {

    @Override
    public void getShipmentItems(int type) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getShipmentItems(type),
                new Consumer<ShipmentsBean>() {
                    @Override
                    public void accept(ShipmentsBean bean) throws Exception {
                        // The code is compared as a string with the literal as receiver, so a null
                        // code takes the toast branch instead of throwing.
                        if ("0".equals(bean.getCode())) {
                            mView.showShipmnets(bean.getData().getSh_shipment_companys());
                        } else {
                            // On any other code the view is not called, so a list it already shows
                            // stays unchanged.
                            Toast.makeText(Utils.getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();

                        }


                    }
                }, new ThrowableConsumer());
        // Registering the disposable with mRxManager ties the request's lifetime to the
        // presenter's subscription manager.
        mRxManager.add(disposable);
    }

    @Override
    public void submitLogistics(String track_no, String express_code, String order_id) {
        // The three values become a flat JSON object with keys track_no, express_code and
        // order_id; with org.json, putting a null value removes that key, so a null argument is
        // simply left out.
        JSONObject object = new JSONObject();
        try {
            object.put("track_no", track_no);
            object.put("express_code", express_code);
            object.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body carries a JSON UTF-8 media type and goes through RetrofitUtil2, not the
        // RetrofitUtil used for the company list.
        RequestBody parms = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().submitLogistics(parms),
                new Consumer<CommonBaseResponse>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse response) throws Exception {
                        // Here the code is numeric: zero means success, and any other value still
                        // reaches the view, with false, so it can show the message. Thrown errors
                        // go to ThrowableConsumer instead and do not call the view.
                        if(response.getCode() == 0){
                            mView.showResult(true,response.getMsg());
                        }else{
                            mView.showResult(false,response.getMsg());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
