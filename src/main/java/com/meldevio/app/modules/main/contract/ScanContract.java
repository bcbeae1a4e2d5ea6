/*
 * Pairs the scan screen's callbacks with a presenter that sends the two scan requests, where
 * loadFail carries every failure of either request and the presenter does nothing in onStart.
 */
package com.meldevio.app.modules.main.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.main.beans.ScanDataBean;
import com.meldevio.app.modules.main.beans.ScanWelfareBean;

/**
 * 扫码：先查二维码的去向，非网页目标再取福利弹窗
 */
public interface ScanContract {

    interface View extends BaseView {
        void showData(ScanDataBean bean);

        void showDialogData(ScanWelfareBean welfareBean);

        void loadFail(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {
        }

        public abstract void getScanData(String code);

        public abstract void getDialogData(String code);
    }
}
