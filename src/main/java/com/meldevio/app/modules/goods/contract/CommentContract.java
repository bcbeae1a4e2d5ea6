/*
 * Defines the contract for a product's comment screen. The presenter loads one page of comments
 * for a product and category, and separately loads the comment tabs; each request has its own
 * success and failure callbacks on the view. onStart is empty, so loading starts only on an
 * explicit call.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.goods.CommentData;
import com.dralabex.baselibrary.bean.goods.CommentTabModel;

import java.util.List;

public interface CommentContract {
    abstract class Presenter extends BasePresenter<CommentContract.View> {

        @Override
        public void onStart() {

        }

        public abstract void getCommentList(String productId, String page,
                                            String categoryId);

        public abstract void getTabData(String productId);
    }

    interface View extends BaseView {
        void showGoodsComment(CommentData commentData);

        void getCommentListFail(String msg);

        void getTabDataSuccess(List<CommentTabModel> tabList);

        void getTabDataFail(String msg);

    }
}
