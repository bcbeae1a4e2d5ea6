/*
 * Contract pairing the pick-goods list screen with a presenter that loads the list on each call
 * and hands back either the bean or a message.
 */
package com.meldevio.app.modules.pickgoods.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.pickgoods.beans.PickGoodsBean;

/**
 * 拿货商品清单
 */
public interface PickGoodsListContract {
    interface View extends BaseView {
        /**
         * 展示拿货商品清单数据
         */
        void showPickGoodsListInfo(PickGoodsBean data);

        /**
         * Receives the server's message when the reply code is not 0.
         */
        void showFail(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {

        }

        /**
         * 获取拿货商品清单数据
         */
        public abstract void getPickGoodsListInfo();
    }
}
