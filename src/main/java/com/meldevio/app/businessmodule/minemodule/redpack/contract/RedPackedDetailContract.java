/*
 * Pairs the red-packet detail view with a presenter whose single fetch, keyed by an id and a
 * number, reports back through getDetailSuccess or getDetailFailed.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.modules.coupon.beans.RedPackedDetailsBean;

public interface RedPackedDetailContract {
    interface View extends IFCBaseView {

        void getDetailFailed();

        void getDetailSuccess(RedPackedDetailsBean detail);
    }

    abstract class Presenter extends FCBasePresenter<View> {

        public abstract void getRedPackedOrderDetail(String id,int num);

    }


}
