/*
 * Declares the view callbacks and the presenter operations for the goods detail screen. The
 * operations cover loading the detail, favorites, the cart, sharing, team listings, coupon pickup,
 * immediate purchase and comments. The presenter is abstract and typed to this View through
 * BasePresenter, and implementations report back through the View methods. Several of those
 * methods come in success and failure pairs, such as addFavoriteSuccess and addFavoriteFailed, or
 * showProductViewBean and showProductViewBeanFail. onStart is empty, so every load is started by
 * an explicit presenter call.
 */
package com.meldevio.app.modules.goods.contract;

import android.support.annotation.NonNull;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.goods.GoodDetailBean;
import com.dralabex.baselibrary.bean.goods.GoodsCommentBean;
import com.dralabex.baselibrary.bean.goods.ProductTeamBean;
import com.dralabex.baselibrary.bean.goods.ProductTeamViewBean;
import com.meldevio.app.modules.order.beans.ConfirmCartBean;

import java.util.Map;

public interface GoodsDetailContract {
    interface View extends BaseView {

        void showGoodDetail(GoodDetailBean.DataBean dataBean);

        void addFavoriteSuccess(String s);

        void addFavoriteFailed();

        void addCartSuccess();

        void addShareSuccess();

        void showCollectSuccess();

        void showRemoveCollectSuccess();

        void showTeamList(ProductTeamBean.DataBean dataBean);

        void showProductViewBean(ProductTeamViewBean.DataBean dataBean);

        void showProductViewBeanFail();

        void showTeamFailed();

        void buyRightNowSuccess(String id);
        void confirmCartSuccess(ConfirmCartBean.DataBean dataBean);

        /**
         * Receives the result code and message, along with a map of string keys to string values.
         */
        void pickUpSalesruleSuccess(String code, String msg, Map<String,String> productSalesruleMap);

        /**
         * Has the same signature as the comment callback in AllCommentContract, so comment pages
         * can be delivered the same way on both screens.
         */
        void showGoodsComment(GoodsCommentBean.DataBean dataBean);

        void showMsg(String s);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Nothing loads automatically when the presenter starts.
         */
        @Override
        public void onStart() {
        }

        public abstract void addShareInfo(String s);

        public abstract void addFavorite(@NonNull String s, @NonNull String s1, @NonNull String s2);

        public abstract void removeFavorite(@NonNull String s, @NonNull String s1, @NonNull String s2);

        public abstract void getGoodsDetail(@NonNull String s);

        /**
         * Overloads the three-argument addFavorite with a single-argument form; both must be
         * implemented.
         */
        public abstract void addFavorite(String s);

        public abstract void productTeam(String s, String s1, String s2);

        public abstract void productTeamView(String s);

        public abstract void addToCart(@NonNull String s, @NonNull String s1, @NonNull String s2);
        public abstract void pickUpSalesrule(String s);
        public abstract void buyRightNow(String s, String s1, String s2, String s3, String s4, String s5);

        /**
         * Uses the same parameter order as AllCommentContract's getCommentList: session, page
         * index, page size, product id.
         */
        public abstract void getCommentList(String sessionId, String index, String size, String productId);
    }
}
