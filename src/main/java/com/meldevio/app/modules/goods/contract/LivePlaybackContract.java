/*
 * Declares the contract for a live replay screen. The presenter loads recommended products by
 * page, replay data and room share data for a live id. The view receives each result, a room-gone
 * message or a failure message.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.goods.beans.LivePlaybackBean;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;
import com.meldevio.app.modules.goods.beans.RoomShareBean;

public interface LivePlaybackContract {
    interface View extends BaseView {
        void showRoomShareBean(RoomShareBean roomShareBean);//分享房间bean

        void showRecommendedProductsList(LiveRecommendedBean liveRecommendedBean);
        void showLivePlaybackBean(LivePlaybackBean livePlaybackBean);//重播bean

        void showLiveDisappear(String message);//当直播间不存在时，提示用户当前直播间已消失
        void showFail(String message);//失败
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRecommendedProductList(String live_id, int page);
        public abstract void getLivePlaybackBean(String live_id);
        public abstract void getRoomShare(String live_id);
        /**
         * Left empty so concrete presenters implement only the three loaders.
         */
        @Override
        public void onStart() {

        }
    }
}
