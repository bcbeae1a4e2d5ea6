/*
 * Pairs the view callbacks and presenter operations for the ID upload screen. The presenter sends
 * an ID image for recognition and submits the name and ID number. The view hears success or
 * failure for each request.
 */
package com.meldevio.app.businessmodule.vipmodule.auth.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.meldevio.app.businessmodule.settingmodule.auth.bean.OcrBean;

import java.io.File;

public interface UploadIDsContract {
    interface View extends IFCBaseView {
        void onUploadSuccess(UploadImgBean.DataBean mbean);
        void OnNewOcrResult(OcrBean data);
        /**
         * Receives the server's message or an exception message, which may be null.
         */
        void OnNewOcrResultFail(String msg);
        void onIDOcrSuccess();
        /**
         * The code is a string so that server codes and the presenter's own network-error code
         * share one path.
         */
        void OnIDOcrFail(String code, String msg);
    }
    abstract class Presenter extends FCBasePresenter<View> {
        //识别接口
        public abstract void new_ocr(File file_image, String type);
        public abstract void ocr_info_send(String name, String card_id);
    }
}
