/*
 * Defines the contract between the anchor's live room screen and its presenter. Each presenter
 * call takes a room id, and the view receives either the loaded data or a failure message through
 * showFail. onStart is empty, so nothing loads until the view makes one of the four calls.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.goods.beans.CloseLiveBean;
import com.meldevio.app.modules.goods.beans.LiveDetailBean;
import com.meldevio.app.modules.goods.beans.StudioNumBean;

public interface AnchorLiveContract {

    interface View extends BaseView {

        void showLiveDetailBean(LiveDetailBean bean);

        void showCloseData(CloseLiveBean data);

        void showFail(String msg);

        void showStudioData(StudioNumBean data);

        void startLiveStreamingSucceed();

    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {
        }

        public abstract void getLiveDetailBean(String roomId);

        public abstract void closeStudio(String roomId);

        public abstract void setStudioData(String roomId);

        public abstract void startLiveStreaming(String roomId);
    }
}
