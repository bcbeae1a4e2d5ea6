/*
 * Declares the paged coin record contract, where type picks income or expense and is sent as a
 * string together with page and pageSize.
 */
package com.meldevio.app.businessmodule.minemodule.point.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.minemodule.point.model.PointNotesData;

/**
 * 金币收入（type 1）/支出（type 2）记录，分页。
 */
public interface PointNotesContract {
    interface View extends IFCBaseView {
        void showData(PointNotesData data);

        /**
         * 服务端返回失败。
         */
        void loadFail(String msg);

        /**
         * 网络失败。
         */
        void loadError(String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * All three arguments are strings, so callers must turn numbers such as the page into text
         * before calling.
         */
        public abstract void getPointNotesData(String type, String page, String pageSize);
    }
}
