/*
 * Implements the group success requests. Each method subscribes to a service call through
 * toSubscribe, forwards the data to the view when the response code is "0", and adds the
 * subscription to mRxManager. Failures of the group result and share info requests go to
 * getGroupFailed with the server message. A failed footer list response gets no view callback.
 * Network errors in all three go to a plain ThrowableConsumer.
 */
package com.meldevio.app.modules.groupbuy.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.businessmodule.homemodule.api.HomeRetrofitManager;
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.HomeShopListBean;
import com.meldevio.app.modules.groupbuy.bean.GroupShareBean;
import com.meldevio.app.modules.groupbuy.bean.GroupSucceedBean;
import com.meldevio.app.modules.order.api.OrderListService;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GroupSuccessPresenter extends GroupSuccessContract.Presenter {

    @Override
    public void getGroupSucceedData(String groupNo, String orderId) {
        Disposable disposable = toSubscribe(OrderListService.getInstance().getGroupSucceedData(groupNo, orderId),
                new Consumer<GroupSucceedBean>() {
                    @Override
                    public void accept(@NonNull GroupSucceedBean groupSucceedBean) throws Exception {
                        // The code is compared as the string "0", so a null code counts as a
                        // failure rather than throwing.
                        if("0".equals(groupSucceedBean.getCode())){
                            mView.getGroupSucceedData(groupSucceedBean.getData());
                        }else{
                            mView.getGroupFailed(groupSucceedBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer());

        // Registered with mRxManager, so this subscription is tracked with the presenter's other
        // requests.
        mRxManager.add(disposable);
    }

    @Override
    public void getGroupShareInfo(String rule_id, String order_id, String groupNo) {
        Disposable disposable = toSubscribe(OrderListService.getInstance().getGroupShareInfo(rule_id, order_id, groupNo),
                new Consumer<GroupShareBean>() {
                    @Override
                    public void accept(@NonNull GroupShareBean groupShareBean) throws Exception {
                        // Share info uses the same getGroupFailed callback as the group result
                        // request, so the view cannot tell from the callback which of the two
                        // failed.
                        if("0".equals(groupShareBean.getCode())){
                            mView.getGroupShareInfo(groupShareBean.getData());
                        }else{
                            mView.getGroupFailed(groupShareBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer());

        mRxManager.add(disposable);
    }

    @Override
    public void getFooterShopList(String page, int pageSize, int type) {
        Disposable disposable = toSubscribe(HomeRetrofitManager.getInstance().getHomeFooterShopList("",pageSize,20),
                new Consumer<HomeShopListBean>() {
                    @Override
                    public void accept(@NonNull HomeShopListBean homeShopListBean) throws Exception {
                        // Only the Data part of the response is forwarded. A code other than "0"
                        // makes no callback at all.
                        if("0".equals(homeShopListBean.getCode())){
                            mView.getFooterShopList(homeShopListBean.getData());
                        }
                    }
                }, new ThrowableConsumer());

        mRxManager.add(disposable);
    }
}
