/*
 * Loads the address list and sets the default address with RxJava, reports to the view, and stores
 * each Disposable in mRxManager. The public list field decides how failures are shown. Full-page
 * loading and page state 2 are used only while list is null or empty. When addresses are already
 * held, an error only calls baseShowError and shows a toast.
 */
package com.meldevio.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.DefaultAddressBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ChangeAddressPresenter extends ChangeAddressContract.Presenter {
    /**
     * Only read in this class. A null or empty value makes getAddressList treat the request as a
     * first load.
     */
    public List<AddressBean.DataBean.ShItemsBean> list;

    @Override
    public void getAddressList() {
        if (list == null || list.size() == 0) {
            mView.baseShowPageLoading(false);
        }
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getAddressList(),
                new Consumer<AddressBean>() {
                    @Override
                    public void accept(@NonNull AddressBean addressBean) throws Exception {
                        // Page state 0 is set on every successful response, before the data is
                        // checked.
                        mView.baseRefreshPageState(0);
                        mView.baseHiddenPageLoading();
                        // A null body or null data counts as a service error: an error toast is
                        // shown, and page state 2 is set if no addresses are held.
                        if (addressBean != null && addressBean.getData() != null) {
                            mView.getAddressSuccess(addressBean.getData());
                        } else {
                            mView.baseShowError();
                            ToastUtil.showToast("服务异常");
                            if (list == null || list.size() == 0) {
                                mView.baseRefreshPageState(2);
                            }
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.baseHiddenPageLoading();
                        mView.baseShowError();
                        ToastUtil.showToast("网络异常，请重试");
                        if (list == null || list.size() == 0) {
                            mView.baseRefreshPageState(2);
                        }

                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void setAddressDefault(String id) {

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().setAddressDefault(id),
                new Consumer<DefaultAddressBean>() {
                    @Override
                    public void accept(@NonNull DefaultAddressBean defaultAddressBean) throws Exception {
                        // Any code other than "0", including "90000", goes to changeDefaultfailed.
                        // Network errors reach neither callback.
                        if ("0".equals(defaultAddressBean.getCode())) {
                            mView.changeDefaultSuccess();
                        } else  {
                            mView.changeDefaultfailed();
                        }
                    }
                }, new ThrowableConsumer()  );
        mRxManager.add(disposable);
    }
}
