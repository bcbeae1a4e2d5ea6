/*
 * Implements the add-address presenter with RxJava. Each method passes a request, a success
 * Consumer and a ThrowableConsumer to toSubscribe, then stores the Disposable in mRxManager.
 * Responses are routed by code: "0" goes to the view's success callback, "90000" opens
 * ToastUtil.showMaintainDialog, and any other code goes to the failure callback. Adding and
 * identifying show a commit loading indicator and hide it on both response and error. mView must
 * be attached before these calls.
 */
package com.meldevio.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.address.AddResultBean;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.meldevio.app.businessmodule.minemodule.api.MineHttpService;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewAddressPresenter extends AddNewAddressContract.Presenter {


    @Override
    public void addNewAddress(String name, String mobile, String province,String address,String sh_is_default) {
        mView.baseShowCommitLoading("正在加载...");
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().addAddress(name, mobile, province,address,sh_is_default),
                new Consumer<AddResultBean>() {
                    @Override
                    public void accept(@NonNull AddResultBean addResultBean) throws Exception {
                        // The indicator is hidden before the code is checked, so it closes on
                        // every response, including the maintain dialog.
                        mView.baseHiddenCommitLoading();
                        if ("0".equals(addResultBean.getCode())) {
                            mView.addAddressSuccess(addResultBean.getData());
                        }else if("90000".equals(addResultBean.getCode())){
                                ToastUtil.showMaintainDialog(addResultBean.getMsg());
                            } else {
                            mView.addAddressFailed(addResultBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The base consumer handles the throwable first. Then the loading is
                        // hidden and a network toast is shown, but the view's failure callback is
                        // not called.
                        super.accept(throwable);
                        mView.baseHiddenCommitLoading();
                        ToastUtil.showToast("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void getRegionList(String pId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRegionList(pId),
                new Consumer<AddressListBean>() {
                    @Override
                    public void accept(@NonNull AddressListBean rs) throws Exception {
                        // A null body or null data is dropped silently, and the code is checked
                        // only for "90000". Any other code, including a failure code, passes the
                        // data to getAddressList.
                        if (rs != null && rs.getData() != null) {
                            if("90000".equals(rs.getCode())){
                                ToastUtil.showMaintainDialog(rs.getMsg());
                            }else{
                                mView.getAddressList(rs.getData());
                            }
                        }
                    }
                }, new ThrowableConsumer() );
        mRxManager.add(disposable);

    }

    @Override
    public void identificationAddress(String addr) {
        mView.baseShowCommitLoading("正在加载...");
        // The address is sent as the JSON body {"address": addr}. put throws only for a null key,
        // which the constant key rules out, so the catch does not fire here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("address", addr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a UTF-8 JSON request body, while the add request passes plain arguments to
        // RetrofitUtil.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Disposable disposable = toSubscribe(MineHttpService.getInstance().identificationAddress(requestBody),

                new Consumer<IdentificationAddressBean>() {
                    @Override
                    public void accept(@NonNull IdentificationAddressBean data) throws Exception {
                        mView.baseHiddenCommitLoading();
                        if ("0".equals(data.getCode())) {
                            mView.identificationAddressSucceed(data.getData());
                        }else if("90000".equals(data.getCode())){
                            ToastUtil.showMaintainDialog(data.getMsg());
                        } else {
                            mView.identificationAddressFailed(data.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.baseHiddenCommitLoading();
                        ToastUtil.showToast("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }
}
