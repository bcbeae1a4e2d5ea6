/*
 * Drives the address edit screen through three independent network calls: region lookup, address
 * update and free-text address recognition. Each method builds its request, subscribes through
 * toSubscribe with a success consumer that reports to mView and a ThrowableConsumer for errors,
 * then registers the Disposable with mRxManager. Responses whose code is the string "0" count as
 * success; any other code passes the server message to a failure callback. No state is kept
 * between calls, so they can be made in any order.
 */
package com.meldevio.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.baselibrary.bean.address.UpdateAddressBean;
import com.meldevio.app.businessmodule.minemodule.api.MineHttpService;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressPresenter extends EditAddressContract.Presenter{
    @Override
    public void getRegionList(String regionId) {
        // Regions are fetched by the parent regionId; a null bean or null data is dropped, so the
        // view gets no callback in that case, and network errors reach only the default
        // ThrowableConsumer.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRegionList(regionId), new Consumer<AddressListBean>() {
            @Override
            public void accept(@NonNull AddressListBean addressListBean) throws Exception {
                if (null != addressListBean && null != addressListBean.getData()){
                    mView.getAddressList(addressListBean.getData());
                }
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void updateAddress(String a_id,String add_id,String address,String default_addr,String full_name,String mobile) {
        // The form fields are sent as a flat string map; the first argument goes under key id and
        // the second under a_id, so callers must pass them in that order.
        Map<String, String> map = new HashMap<>();
        map.put("id",a_id);
        map.put("a_id",add_id);
        map.put("address",address);
        map.put("default",default_addr);
        map.put("full_name",full_name);
        map.put("mobile",mobile);
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().updateAddress(map), new Consumer<UpdateAddressBean>() {
            @Override
            public void accept(@NonNull UpdateAddressBean updateAddressBean) throws Exception {
                if("0".equals(updateAddressBean.getCode())){
                    mView.audateAddressSuccess(updateAddressBean.getData());
                }else {
                    mView.addAddressFailed(updateAddressBean.getMsg());
                }
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void identificationAddress(String s) {
        // The commit loading indicator shown here is hidden again on both the response path and
        // the error path below.
        mView.baseShowCommitLoading("正在加载...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("address",s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The raw text is wrapped as a JSON body and posted with a UTF-8 JSON media type; for
        // example, s = abc becomes {"address":"abc"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Disposable disposable = toSubscribe(MineHttpService.getInstance().identificationAddress(requestBody), new Consumer<IdentificationAddressBean>() {
            @Override
            public void accept(@NonNull IdentificationAddressBean identificationAddressBean) throws Exception {
                mView.baseHiddenCommitLoading();
                if("0".equals(identificationAddressBean.getCode())){
                    mView.identificationAddressSucceed(identificationAddressBean.getData());
                }else {
                    mView.identificationAddressFailed(identificationAddressBean.getMsg());
                }
            }
        }, new ThrowableConsumer(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The default error handling runs first, then the loading indicator is hidden and
                // a retry toast is shown.
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                ToastUtil.showToast("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }
}
