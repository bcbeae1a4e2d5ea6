/*
 * Loads one page of topics through the shared Retrofit service and shows it or toasts the server's
 * message.
 */
package com.meldevio.app.modules.firstpager.fragments.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.httpservice.RetrofitUtil;


/**
 * 全部专题列表，按页加载
 */
public class SpecialListPresenter extends SpecialListContract.Presenter {
    @Override
    public void getSpecailList(String page, String pageSize, String type) {
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().getSpecailList(page, type), bean -> {
            // Success needs both code "0" and non-null data; "0" with no data also falls to the
            // toast, and network errors go to ThrowableConsumer instead.
            if ("0".equals(bean.getCode()) && bean.getData() != null) {
                mView.showSpecailList(bean.getData());
            } else {
                ToastUtil.showToast(bean.getMsg());
            }
        }, new ThrowableConsumer()));
    }
}
