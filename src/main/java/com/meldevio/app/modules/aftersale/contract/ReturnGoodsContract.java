/*
 * Pairs an abstract presenter for the return or refund application flow with its view. The
 * presenter loads pre-application info, submits the application with its many form fields, and
 * uploads images. The view is told about each outcome: loaded info, a successful apply, upload
 * success or failure, and errors, with or without a code. onStart does nothing.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.ReturnGoodsBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ReturnGoodsContract {
    public abstract class Presenter extends BasePresenter<View> {

        public abstract void preAfterSale(String orderId, String orderProductId, String productId,String orderNo);

        /**
         * Every value except images and giveProduct arrives as a String. The presenter sends most
         * of them without any conversion.
         */
        public abstract void applyAfterSale(String integral, String receiveStatus, String balanceAmount, String bupiaoAmount, String description, List<String> images, String orderProductId, String qty, String reasonId, String refundType, String shouldPayAmount, String update,String orderId,String integralDeduction,String addressId,String orderNo, Map<String, String> giveProduct,String refundReasonId,String refundTypeId,String refundShipping);

        /**
         * filename is used as the upload part's filename, and onUploadError hands it back with the
         * file.
         */
        public abstract void uploadImage(File file, String type, String filename);

        @Override
        public void onStart() {

        }
    }

    public interface View extends BaseView {
        void preAfterSaleInfo(ReturnGoodsBean.DataBean data);

        void applyAfterSaleSuccess();

        void onUploadSuccess(UploadImgBean.DataBean bean);

        void showError(String msg);

        void onUploadError(File file, String filename);

        /**
         * The presenter calls this overload when the server answers with a non-"0" code. The
         * one-argument overload is used for network failures.
         */
        void showError(String code, String msg);
    }
}
