/*
 * Fetches medal details and invite share info from MineHttpService, each in its own subscription
 * kept in mRxManager. Both paths return quietly when the body or its data is null. They pass data
 * to the view only on a zero code and otherwise show a toast with the server message or a
 * fallback. When the call throws, they show a network-error toast. Neither path touches the page
 * loader or the page state.
 */
package com.meldevio.app.businessmodule.minemodule.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.personal.MedalDetailBean;
import com.meldevio.app.businessmodule.minemodule.api.MineHttpService;
import com.meldevio.app.businessmodule.minemodule.index.tutor.InviteInfoBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PersonalPresenter extends PersonalContract.Presenter {

    @Override
    public void requestMedalDetail(String medalId) {
        Disposable mDisposable = toSubscribe(MineHttpService.getInstance().medalInfoGet(medalId),
                new Consumer<MedalDetailBean>() {
                    @Override
                    public void accept(@NonNull MedalDetailBean bean) throws Exception {

                        // A null bean or null data ends here, with no toast and no view call.
                        if (bean == null || bean.data == null) {
                            return;
                        }

                        // The medal code is compared as the string "0", so a code such as "00"
                        // counts as a failure.
                        if (bean.getCode().equals("0")) {
                            mView.getMedalDetail(bean);
                        } else {
                            // Falls back to the fixed service-error text when the response carries
                            // no message.
                            ToastUtil.showToast(bean.getMsg() != null ? bean.getMsg() : "服务异常");
                        }

                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        super.accept(e);
                        ToastUtil.showToast("网络异常，请重试");
                    }
                });

        mRxManager.add(mDisposable);
    }

    @Override
    public void getShareInfo() {
        Disposable mDisposable = toSubscribe(MineHttpService.getInstance().getShareInfo(),
                new Consumer<CommonBaseResponse<InviteInfoBean>>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse<InviteInfoBean> response) throws Exception {

                        if (response == null || response.data == null) {
                            return;
                        }

                        // Unlike the medal path, this code is an int, so the check is a numeric
                        // compare with 0.
                        if (response.code == 0) {
                            mView.getShareInfoSuccess(response.data);
                        } else {
                            ToastUtil.showToast(response.getMsg() != null ? response.getMsg() : "服务异常");
                        }

                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        super.accept(e);
                        ToastUtil.showToast("网络异常，请重试");
                    }
                });

        mRxManager.add(mDisposable);
    }
}
