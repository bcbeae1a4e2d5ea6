/*
 * Fetches the recommended-goods list and a goods detail through RetrofitUtil with RxJava. The
 * network call runs on the io scheduler and results arrive on the Android main thread. Each method
 * unwraps the response bean and hands only its data part to the given MessageCallBack. The two
 * methods differ in which responses reach the callback and in how they treat failures.
 */
package com.meldevio.app.modules.firstpager.fragments.service;

import com.dralabex.baselibrary.bean.firstpager.AwesomeDetailBean;
import com.dralabex.baselibrary.bean.firstpager.GoodProduct;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.base.MessageCallBack;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FirstPagerService {

        /**
         * 功能描述：好货推荐列表
         */
        public void getNewGoodProducts(String categoriesId, String page, MessageCallBack<GoodProduct.DataBean> callBack) {
            RetrofitUtil.getInstance()
                    .getNewGoodProducts(NetEnvManager.BASE_SURL+"1/good_product/get_list/"+categoriesId+"-"+page+".html")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GoodProduct>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {}
                        @Override
                        public void onNext(@NonNull GoodProduct goodProduct) {
                            // Only a response whose code equals "0" reaches the callback. Any
                            // other code, and any error below, produce no callback call at all.
                            if ("0".equals(goodProduct.getCode())) {
                                callBack.onSuccess(goodProduct.getData());
                            }
                        }
                        @Override
                        public void onError(@NonNull Throwable t) {
                            t.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
        /**
         * 功能描述：好货推荐详情
         */
    public  void getAwesomeDetail(@android.support.annotation.NonNull String mediaId, MessageCallBack<AwesomeDetailBean.DataBean> callBack){
                // Here RetrofitUtil chooses the endpoint from mediaId alone.
                RetrofitUtil.getInstance().getAwesomeDetail(mediaId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AwesomeDetailBean>() {
                            @Override
                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(AwesomeDetailBean goodsInfo) {
                                // A null response or null data is dropped silently. A failure is
                                // reported to callBack.onError as the throwable's string form.
                                if(goodsInfo!=null&&goodsInfo.getData()!=null){
                                    callBack.onSuccess(goodsInfo.getData());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                callBack.onError(e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }
    }
