/*
 * Declares the contract for the list of products bought with coins: the presenter takes an
 * optional category and a page, and the view receives a page of data or a single failure callback
 * that covers both server and network errors.
 */
package com.meldevio.app.businessmodule.minemodule.point.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.minemodule.point.model.PointProductBean;

/**
 * 金币兑换商品（可按分类 cid），分页。
 */
public interface PointProductsContract {
    interface View extends IFCBaseView {
        void showData(PointProductBean.DataBean data);

        void loadFail(String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getPointProducts(String cid, String page);
    }
}
