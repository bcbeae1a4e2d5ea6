/*
 * Pairs the red-packet list view with its presenter: the two fetch methods take page and count
 * strings, and each answer comes back through redPackedFrom, redPackedpayFor or loadFailed.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.modules.coupon.beans.RedPackedListBean;

public interface RedPackedContract {
    interface View extends IFCBaseView {

        void loadFailed();

        void redPackedFrom(RedPackedListBean.DataBean listBean);

        void redPackedpayFor(RedPackedListBean.DataBean listBean);
    }

    abstract class Presenter extends FCBasePresenter<View> {

        /**
         * Both fetches take the page and the count as strings and pass them on unchanged.
         */
        public abstract void getRedPackedFrom(String page,String num);

        public abstract void getRedPackedPayFor(String page,String num);

    }


}
