/*
 * Loads pages of red-packet records for two lists, one for records received and one for records
 * spent, and routes each response to the matching view callback. Both fetch methods follow the
 * same path: show the full-page loader only while their list field is still null, subscribe to the
 * request, hide the loader on every outcome, and on a non-"0" code or a thrown error toast a
 * message and call loadFailed. The public list fields act as a first-load flag for the loader.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.modules.coupon.beans.RedPackedListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RedPackedPresenter extends RedPackedContract.Presenter{
     /**
      * Received-records list; while it is null, getRedPackedFrom shows the full-page loader before
      * requesting.
      */
     public List<RedPackedListBean.DataBean.ShItemsBean> fromList;
    /**
     * Spent-records list; while it is null, getRedPackedPayFor shows the full-page loader before
     * requesting.
     */
    public List<RedPackedListBean.DataBean.ShItemsBean> payList;
     @Override
     public void getRedPackedFrom(String page,String num) {
         if(fromList==null){
             mView.baseShowPageLoading(false);
         }
         Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRedPackedFrom(page,num), new Consumer<RedPackedListBean>() {
             @Override
             public void accept(@NonNull RedPackedListBean bean) throws Exception {
                 mView.baseHiddenPageLoading();

                 // The code is compared as the string "0", with equals called on the literal, so a
                 // null code counts as failure.
                 if("0".equals(bean.getCode())){
                     mView.redPackedFrom(bean.getData());
                 }else{
                     // Shows the server message when it is non-null and non-empty, otherwise a
                     // fixed "network error, please retry" text.
                     ToastUtil.showToast(bean.getMsg()!=null&&bean.getMsg().length()>0?bean.getMsg():"网络异常，请重试");
                     mView.loadFailed();
                 }
             }
         }, new ThrowableConsumer(){

             @Override
             public void accept(Throwable throwable) throws Exception {
                 // The base ThrowableConsumer handles the throwable before the loader is hidden
                 // and the failure is reported.
                 super.accept(throwable);
                 mView.baseHiddenPageLoading();
                 ToastUtil.showToast("网络异常，请重试");
                 mView.loadFailed();
             }

         });
         mRxManager.add(disposable);
     }

    @Override
    public void getRedPackedPayFor(String page,String num) {
        if(payList==null){
            mView.baseShowPageLoading(false);
        }
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRedPackedPayFor(page,num), new Consumer<RedPackedListBean>() {
            @Override
            public void accept(@NonNull RedPackedListBean bean) throws Exception {
                mView.baseHiddenPageLoading();

                if("0".equals(bean.getCode())){
                    mView.redPackedpayFor(bean.getData());
                }else{
                    ToastUtil.showToast(bean.getMsg()!=null&&bean.getMsg().length()>0?bean.getMsg():"网络异常，请重试");
                    mView.loadFailed();
                }
            }
        }, new ThrowableConsumer(){

            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenPageLoading();
                ToastUtil.showToast("网络异常，请重试");
                mView.loadFailed();
            }

        });
        mRxManager.add(disposable);
    }
}
