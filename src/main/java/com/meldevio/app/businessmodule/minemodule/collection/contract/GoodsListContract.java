/*
 * Pairs the collected-goods view, which receives one page of GoodsBean.DataBean, with a presenter
 * that requests a page by size and number plus a refresh flag.
 */
package com.meldevio.app.businessmodule.minemodule.collection.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.personal.GoodsBean;

public interface GoodsListContract {

    interface View extends IFCBaseView {
        void showCollectGoodsList(GoodsBean.DataBean shItems);
    }

    abstract class Presenter extends FCBasePresenter<GoodsListContract.View> {
        //获取商品列表
        public abstract void getCollectGoodsList(String pageSize, String pageNum, boolean isRefresh);
    }
}
