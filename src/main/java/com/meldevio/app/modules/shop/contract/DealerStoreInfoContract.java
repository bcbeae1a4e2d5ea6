package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.baselibrary.bean.shop.DealerStoreInfoBean;

import java.io.File;

/**
 * 店铺设置：名称和 logo（默认 logo 或上传的图片）
 */
public interface DealerStoreInfoContract {
    interface View extends BaseView {
        void showStoreInfo(DealerStoreInfoBean storeInfoBean);

        /**
         * The presenter calls this only with isSuccess true and the uploaded image's data.
         */
        void uploadImgResult(boolean isSuccess, UploadImgBean.DataBean dataBean);

        void updateResult(boolean isSuccess);
    }

    /**
     * Failures are toasted here; the view hears only of successes.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getStoreInfo();

        /**
         * Expected order: upload the image first, then pass its result to updateInfo as the logo.
         */
        public abstract void uploadImage(File file);

        /**
         * isDefault is a String flag sent as is_default_logo.
         */
        public abstract void updateInfo(String logo, String name, String isDefault);

        @Override
        public void onStart() {
        }
    }
}
