/*
 * Declares the contract for a live video screen built on FCBasePresenter and IFCBaseView. The
 * presenter loads recommended products by page and room share data for a live id, and the view
 * receives each result or a failure message.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;
import com.meldevio.app.modules.goods.beans.RoomShareBean;

public interface LiveVideoContract {

    interface View extends IFCBaseView {
        void showRoomShareBean(RoomShareBean roomShareBean);//分享房间bean

        void showRecommendedProductsList(LiveRecommendedBean liveRecommendedBean);
        void showFail(String message);//失败
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getRecommendedProductList(String live_id, int page);

        public abstract void getRoomShare(String live_id);

    }
}
