/*
 * Sends a profile update and answers the view with a single updateUserResult call, whether the
 * server replies or the request fails.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class UpdateUserPresenter extends UpdateUserContract.Presenter {
    @Override
    public void updateUserInfo(Map<String, String> params) {
        // Code "0" gives (true, "修改成功"); any other code gives false with the server message.
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().updateUserInfo(params), (Consumer<CommonBaseBean>) bean ->
                mView.updateUserResult("0".equals(bean.getCode()), "0".equals(bean.getCode()) ? "修改成功" : bean.getMsg()), new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.updateUserResult(false, "网络异常，请重试");
            }
        }));
    }
}
