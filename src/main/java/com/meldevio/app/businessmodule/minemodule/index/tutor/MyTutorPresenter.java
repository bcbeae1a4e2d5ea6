/*
 * Fetches the current user's tutor info through SettingHttpService and passes the result to the
 * view. Response code 0 forwards the data, which may be null, to getTutorInfoSuccess. Any other
 * code calls getTutorInfoFail with a fixed network-error text. A thrown error gets the base
 * handling and a toast but no view callback.
 */
package com.meldevio.app.businessmodule.minemodule.index.tutor;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.businessmodule.settingmodule.api.SettingHttpService;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class MyTutorPresenter extends MyTutorContract.Presenter {
    @Override
    public void getTutorInfo() {
        toSubscribe(SettingHttpService.getInstance().getMyTutorInfo(), new Consumer<CommonBaseResponse<MyTutorBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<MyTutorBean> myTutorBeanCommonBaseResponse) throws Exception {
                // The server's own message is not used; every non-zero code produces the same
                // fixed text.
                if (myTutorBeanCommonBaseResponse.code==0){
                    mView.getTutorInfoSuccess(myTutorBeanCommonBaseResponse.getData());
                }else {
                    mView.getTutorInfoFail("网络异常，请重试");
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable t) throws Exception {
                // Base ThrowableConsumer handling runs first, then this toast shows the same fixed
                // text as the failure path.
                super.accept(t);
                ToastUtil.showToast("网络异常，请重试");
            }
        });

    }
}
