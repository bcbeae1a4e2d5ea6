/*
 * Fetches one red-packet detail record and drives the detail view's loading and page states from
 * the result. getRedPackedOrderDetail shows a loading page and subscribes to the request. On a
 * reply it hides loading, then either hands the data to the view or switches to the error state,
 * calls getDetailFailed and toasts the server message.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.contract;

import android.widget.Toast;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.modules.coupon.beans.RedPackedDetailsBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RedPackedDetailPresenter  extends RedPackedDetailContract.Presenter{

    @Override
    public void getRedPackedOrderDetail(String id,int num) {
        mView.baseShowPageLoading(false);
        // A num of 0 is sent as an empty string and any other value as its decimal text, so 3
        // becomes "3"; the third argument is always "15".
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRedPackedDetails(id,num==0?"":num+"","15"), new Consumer<CommonBaseResponse<RedPackedDetailsBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<RedPackedDetailsBean> bean) throws Exception {
                mView.baseHiddenPageLoading();
                // 0: normal page state
                mView.baseRefreshPageState(0);
                // Only code 0 counts as success; the page state was reset to normal just above, so
                // the failure branch must set the error state after it.
                if(bean.getCode()==0){

                    mView.getDetailSuccess(bean.getData());
                }else{
                    // 2: error page state
                    mView.baseRefreshPageState(2,bean.getMsg());
                    mView.getDetailFailed();
                    Toast.makeText(Utils.getContext(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.baseHiddenPageLoading();
                // A thrown error shows the error state with no message, since there is no server
                // reply to read one from.
                mView.baseRefreshPageState(2);
                mView.getDetailFailed();
                throwable.printStackTrace();
            }
        });
        // The subscription is kept in mRxManager along with the presenter's other subscriptions.
        mRxManager.add(disposable);

    }
}
