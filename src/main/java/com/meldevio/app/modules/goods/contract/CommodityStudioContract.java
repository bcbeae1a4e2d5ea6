/*
 * Declares the contract between a live-room screen and its presenter. The presenter fetches, for a
 * live id, recommended products by page, the room detail, a follow reminder and share-count data.
 * The view receives each result or an error message, with a separate callback for a room that no
 * longer exists.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.goods.beans.LiveDetailBean;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;
import com.meldevio.app.modules.goods.beans.LiveReminderBean;
import com.meldevio.app.modules.goods.beans.StudioNumBean;

public interface CommodityStudioContract {
    interface View extends BaseView{
        void showRecommendedProductsList(LiveRecommendedBean liveRecommendedBean);
        void showLiveDetailBean(LiveDetailBean liveDetailBean);//直播间详情bean


        void showLiveReminderBean(LiveReminderBean liveReminderBean,String msg);//直播间关注提醒bean
        void showLiveReminderFail(String msg);// 直播间关注提醒失败

        void showStudioData(StudioNumBean studioNumBean);//直播间分享人数本数据bean


        void showLiveDisappear(String message);//当直播间不存在时，提示用户当前直播间已消失
        void showFail(String message);//失败
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getRecommendedProductList(String live_id, int page);
        public abstract void getLiveDetailBean(String live_id);
        public abstract void setLiveReminder(String liveId, ProgressLoginDialog loginDialog);
        public abstract void setStudioData(String live_id);
        /**
         * Overridden as empty so concrete presenters need not implement it; loading happens only
         * through the four methods above.
         */
        @Override
        public void onStart() {

        }
    }

}
