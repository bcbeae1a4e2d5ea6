package com.meldevio.app.modules.shop.contract;

import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;


public class DealerShippingDetailPresenter extends DealerShippingDetailContract.Presenter {
    @Override
    public void getShippingDetail(String id) {
        // Sends the id as a JSON body under the key delivery_id.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().dealerShippingDetail(UserHttpService.json("delivery_id", id)),
                response -> {
                    if (response.getCode() == 0) {
                        mView.showData(response.getData());
                    } else {
                        mView.showFailure(response.getMsg());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        // Network errors show a fixed message after the base handling runs.
                        mView.showFailure("网络异常，请重试");
                    }
                }));
    }
}
