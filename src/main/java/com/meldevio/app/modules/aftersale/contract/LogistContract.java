/*
 * Pairs an abstract presenter, which asks for tracking detail by type, tracking number and
 * send/receive flag, with a view that receives the resulting ExpressBean. onStart does nothing.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.ExpressBean;

public interface LogistContract {
    public abstract class Presenter extends BasePresenter<View> {

        public abstract void getTrackDetail(String type,String trackNo,String send_receive);

        @Override
        public void onStart() {

        }
    }

    public interface View extends BaseView {
        void getTrackDetail(ExpressBean expressBean);
    }

}
