/*
 * Loads, deletes and sets the default address, reporting each outcome to the ManageAddressContract
 * view. The public list field decides how loading and failures are shown: while it is null or
 * empty, the full-page loader and page state 2 are used; otherwise the screen keeps its current
 * content and only an error and a toast appear. Delete and set-default treat code "0" as success
 * and call the matching success or failure method. Their network errors go only to the default
 * ThrowableConsumer.
 */
package com.meldevio.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.DefaultAddressBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ManageAddressPresenter extends ManageAddressContract.Presenter{

    /**
     * Only read here, for null or empty checks, and never assigned in this class, so whatever
     * fills it decides whether a reload uses the full-page loader.
     */
    public List<AddressBean.DataBean.ShItemsBean> list;
    @Override
    public void getAddressList() {
        if(list == null || list.size() == 0){
            mView.baseShowPageLoading(false);
        }
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getAddressList(), new Consumer<AddressBean>() {
            @Override
            public void accept(@NonNull AddressBean addressBean) throws Exception {
                // Page state 0 is set and the loader hidden before the data check. A response with
                // null data therefore sets state 0 first and then, if list is still empty,
                // switches to state 2.
                mView.baseRefreshPageState(0);
                mView.baseHiddenPageLoading();
                if(null != addressBean && null != addressBean.getData()){
                    mView.getAddressSuccess(addressBean.getData());
                }else {
                    mView.baseShowError();
                    ToastUtil.showToast("服务异常");
                    if(list == null || list.size() == 0){
                        mView.baseRefreshPageState(2);
                    }
                }
            }
        }, new ThrowableConsumer(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Default handling runs first; the page loader is then hidden even if it was never
                // shown because list already had entries.
                super.accept(throwable);
                mView.baseHiddenPageLoading();
                mView.baseShowError();
                ToastUtil.showToast("网络异常，请重试");
                if(list == null || list.size() == 0){
                    mView.baseRefreshPageState(2);
                }
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void deleteAddress(String address_id) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().deleteAddress(address_id), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(@NonNull CommonBaseBean baseBean) throws Exception {
                if("0".equals(baseBean.getCode())){
                    mView.showDeleteSuccess();
                }else {
                    mView.showDeleteFailed();
                }
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void setAddressDefault(String address_id) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().setAddressDefault(address_id), new Consumer<DefaultAddressBean>() {
            @Override
            public void accept(@NonNull DefaultAddressBean defaultAddressBean) throws Exception {
                if("0".equals(defaultAddressBean.getCode())){
                    mView.changeDefaultSuccess();
                }else {
                    mView.changeDefaultfailed();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
