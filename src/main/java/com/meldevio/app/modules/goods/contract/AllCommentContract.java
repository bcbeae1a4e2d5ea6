/*
 * Pairs a view that receives a page of goods comments with a presenter that requests it. onStart
 * does nothing, so no comments load until getCommentList is called.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.goods.GoodsCommentBean;

public interface AllCommentContract {
    interface View extends BaseView {
        void showGoodsComment(GoodsCommentBean.DataBean dataBean);
    }

    abstract class Presenter extends BasePresenter<AllCommentContract.View> {

        @Override
        public void onStart() {
        }

        /**
         * Parameter order: session, page index, page size, product id.
         */
        public abstract void getCommentList(String sessionId, String index, String size, String productId);

    }
}
