/*
 * Pairs the presenter and view for the group success screen. The abstract Presenter declares three
 * requests: group result, share info and footer product list. The View receives each result
 * through a matching callback, and getGroupFailed reports server-side failures. onStart is
 * overridden empty, so starting the presenter sends no request.
 */
package com.meldevio.app.modules.groupbuy.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.HomeShopListBean;
import com.meldevio.app.modules.groupbuy.bean.GroupShareBean;
import com.meldevio.app.modules.groupbuy.bean.GroupSucceedBean;

public interface GroupSuccessContract {
    abstract class Presenter extends BasePresenter<View>{
        @Override
        public void onStart() {

        }

        public abstract void getGroupSucceedData(String groupNo,String orderId);

        public abstract void getGroupShareInfo(String rule_id,String order_id,String groupNo);

        public abstract void getFooterShopList(String page,int pageSize,int type);
    }

    interface View extends BaseView{

        void getGroupSucceedData(GroupSucceedBean.DataBean data);

        void getGroupFailed(String message);

        void getGroupShareInfo(GroupShareBean.DataBean data);

        void getFooterShopList(HomeShopListBean.Data data);
    }
}
