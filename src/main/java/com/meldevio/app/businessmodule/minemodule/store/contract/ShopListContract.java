/*
 * Pairs a presenter that loads one page of followed shops, given page and size as strings plus a
 * refresh flag, with a view that receives that page.
 */
package com.meldevio.app.businessmodule.minemodule.store.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.minemodule.store.bean.CollectShopBean;

public interface ShopListContract {

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getCollectShopList(String page, String pageSize,boolean isRefresh);
    }

    public interface View extends IFCBaseView {
        void showShopList(CollectShopBean shop);
    }
}
