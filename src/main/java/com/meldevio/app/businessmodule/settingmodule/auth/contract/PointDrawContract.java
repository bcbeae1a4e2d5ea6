/*
 * MVP contract for the draw result screen. The view receives the loaded PointDrawData, a failure
 * message or an error message, and the presenter base declares no requests.
 */
package com.meldevio.app.businessmodule.settingmodule.auth.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.minemodule.point.model.PointDrawData;

/**
 * 领取结果页的回调
 */
public interface PointDrawContract {
    interface View extends IFCBaseView {
        void showData(PointDrawData pointDrawData);

        void loadFail(String msg);

        void loadError(String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
    }
}
