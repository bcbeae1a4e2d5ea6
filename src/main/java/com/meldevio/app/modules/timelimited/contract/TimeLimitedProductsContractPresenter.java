/*
 * Runs the product contract's two requests through RetrofitUtil and turns each response into a
 * view callback. A code of "0" means success, any other code hands the server's msg to the failure
 * callback, and a thrown error yields a fixed network-error message. Each subscription is added to
 * mRxManager from the base presenter.
 */
package com.meldevio.app.modules.timelimited.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.businessmodule.settingmodule.bankcard.bean.OperateResultBean;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.modules.timelimited.model.TimeProductsBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 商品栏目数据
 */

public class TimeLimitedProductsContractPresenter extends TimeLimitedProductsContract.Presenter {

    @Override
    public void getProducts(String cate_id, String sort_type, String page, String page_size) {
        // The URL is rebuilt on each call from NetEnvManager.BASE_SURL, so it follows whatever
        // base is set at that moment.
        String url = NetEnvManager.BASE_SURL + "2/time_preference/goodsList.html";
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance()
                .getTimeProducts(url, page_size, page),
                new Consumer<TimeProductsBean>() {
                    @Override
                    public void accept(@NonNull TimeProductsBean productsBean) throws Exception {
                        if ("0".equals(productsBean.getCode())) {
                            mView.showData(productsBean.getData());
                        } else {
                           mView.loadFail(productsBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ThrowableConsumer's own handling runs first; network errors then reach
                        // the view through loadFail, not loadError.
                        super.accept(throwable);
                        mView.loadFail("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void setSaleRemain(String id, String token, String time_preference_id) {
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().setSaleRemain(id,token,time_preference_id),
                (Consumer<OperateResultBean>) bean -> {
                    if("0".equals(bean.getCode())){
                        mView.setSaleRemainSuccess();
                    }else{
                        mView.setSaleRemainFail(bean.getMsg());
                    }
                },(Consumer<Throwable>) throwable -> {
                    throwable.printStackTrace();
                    mView.setSaleRemainFail("网络异常，请重试");
                }));
    }

}
