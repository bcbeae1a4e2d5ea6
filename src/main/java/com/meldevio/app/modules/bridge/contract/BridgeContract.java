/*
 * MVP contract for the bridge screen: the Presenter starts four network requests, and for each one
 * the View has a success callback and a failure callback taking a message.
 */
package com.meldevio.app.modules.bridge.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.commonbean.popup.CommonPopUpBean;
import com.meldevio.app.modules.bridge.BackGuideBean;
import com.meldevio.app.modules.bridge.TaskRetainBean;

import java.util.List;

public interface BridgeContract {

    interface View extends BaseView {
        void showData(List<CommonPopUpBean> mBeans);

        void showFailure(String msg);

        void showBackDialogData(BackGuideBean mBeans);

        void showBackDialogDataFailure(String msg);

        void showShareWebSucceed();

        void showShareWebFailed(String msg);

        void showTaskBackDialogData(TaskRetainBean data);

        void showTaskBackDialogDataFailure(String msg);
    }

    /**
     * onStart is overridden empty so concrete presenters only implement the four request methods.
     */
    abstract class Presenter extends BasePresenter<BridgeContract.View> {
        @Override
        public void onStart() {
        }

        /**
         * scene is sent as is; tradeno and pageId go into a nested scene_value object (see
         * BridgePresenter).
         */
        public abstract void getPopUpData(String scene, String tradeno, String pageId);

        public abstract void getBackDialogData();

        public abstract void shareWebSucceed(String type);

        public abstract void getTaskBackDialog();
    }

}
