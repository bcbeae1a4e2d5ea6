/*
 * MVP contract for managing cross-border real-name entries. The presenter exposes list, delete,
 * set-default, save and photo-upload requests, and the view has a success and a failure callback
 * for each. Save reports both outcomes through cross_border_manage_result. The edit screen
 * implements every callback but leaves the list, delete and default ones empty.
 */
package com.meldevio.app.businessmodule.settingmodule.crossborder.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.settingmodule.auth.bean.CustomerOcrBean;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.CrossBorderListBean;

import java.io.File;
import java.util.Map;

/**
 * 清关实名：列表、删除、设为默认、新增/修改（含身份证照片上传）
 */
public interface ManageCrossBorderContract {
    interface View extends IFCBaseView {
        void customer_cross_border_list_success(CrossBorderListBean bean);

        void customer_cross_border_list_failed(String msg);

        void showDeleteSuccess();

        void showDeleteFailed();

        void changeDefaultSuccess();

        void changeDefaultfailed();

        /**
         * saved is "1" when the entry was saved.
         */
        void cross_border_manage_result(String saved, String msg);

        void OnNewOcrResult(CustomerOcrBean customerOcrBean);

        void OnNewOcrResultFail(String msg);
    }

    /**
     * Each request answers through the matching View callback, not through a return value.
     */
    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void customer_cross_border_list(String page);

        public abstract void customer_cross_border_del(String id);

        public abstract void set_cross_border_default(String id);

        public abstract void cross_border_manage(Map<String, String> params);

        /**
         * type is "front" or "back" as the edit screen sends it; the answer arrives in
         * OnNewOcrResult or OnNewOcrResultFail.
         */
        public abstract void new_ocr(File file, String type);
    }
}
