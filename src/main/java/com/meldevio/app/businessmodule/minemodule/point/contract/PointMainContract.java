/*
 * Declares the coin home page contract: the presenter loads the page, and the view receives either
 * the data or a failure message.
 */
package com.meldevio.app.businessmodule.minemodule.point.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.minemodule.point.model.PointMainBean;

/**
 * 金币首页：余额与赚金币入口。
 */
public interface PointMainContract {
    interface View extends IFCBaseView {
        void showData(PointMainBean data);

        void loadFail(String failMsg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getPointMain();
    }
}
