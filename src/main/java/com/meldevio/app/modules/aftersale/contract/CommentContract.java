/*
 * Defines the exchange between the order review screen and its presenter. The products of an order
 * number are loaded, photos are uploaded one file at a time tagged with a row position, and the
 * review is submitted as maps of text, image lists and ratings.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.CommentProductBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Contract for reviewing an order: its products, photo uploads per product row, and the review.
 */
public interface CommentContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getCommentProduct(String orderNo);

        public abstract void uploadImage(File file, String type, int mPosition);

        public abstract void addOrderReview(Map<String, String> content, Map<String, List<String>> image, String orderNo, Map<String, String> ratingLevel);

        @Override
        public void onStart() {

        }
    }

    interface View extends BaseView {
        void getCommentProducts(CommentProductBean.DataBean dataBean);

        /**
         * The index is the mPosition given to uploadImage, so a result can be placed in the right
         * product row; on error the file comes back too.
         */
        void onUploadSuccess(UploadImgBean.DataBean dataBean, int index);

        void onUploadError(File file, String result, int index);

        void success();

        void failed(String msg);
    }
}
