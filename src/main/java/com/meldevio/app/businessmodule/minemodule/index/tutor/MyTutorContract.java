/*
 * Contract for the tutor-info screen: the Presenter exposes getTutorInfo, and the View receives
 * either the data or a failure message; MyTutorPresenter and MyTutorActivity implement the two
 * sides.
 */
package com.meldevio.app.businessmodule.minemodule.index.tutor;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;

public interface MyTutorContract {
    interface View extends IFCBaseView {
        void getTutorInfoSuccess(MyTutorBean myTutorBean);
        void getTutorInfoFail(String msg);
    }

    abstract class Presenter extends FCBasePresenter<MyTutorContract.View> {
        public abstract void getTutorInfo();
    }
}
