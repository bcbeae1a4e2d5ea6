/*
 * Lazily created singleton facade over MineApi. Each public method forwards its arguments
 * unchanged to the Retrofit proxy and returns the Observable it produces, leaving subscription to
 * the caller. Methods that take a RequestBody expect the caller to have built it;
 * EditAddressPresenter, for example, builds the JSON body for identificationAddress.
 */
package com.meldevio.app.businessmodule.minemodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.baselibrary.bean.personal.GivingListBean;
import com.dralabex.baselibrary.bean.personal.MedalDetailBean;
import com.dralabex.baselibrary.bean.personal.OtherMsgBean;
import com.dralabex.baselibrary.bean.personal.ShareWebSucceedBean;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.meldevio.app.businessmodule.minemodule.index.tutor.InviteInfoBean;
import com.meldevio.app.businessmodule.minemodule.point.model.PointMainBean;
import com.meldevio.app.businessmodule.minemodule.withdraw.bean.WithDrawSuccessBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class MineHttpService {
    private static MineHttpService instance;
    /**
     * Static, yet assigned only in the private constructor, so it holds the proxy created from
     * FCRetrofitManager's Retrofit on the first getInstance call.
     */
    private static MineApi api;

    public static MineHttpService getInstance(){
        // Locking on the class for every call means concurrent first calls create exactly one
        // instance, at the cost of taking the lock each time.
        synchronized (MineHttpService.class) {
            if (null == instance) {
                instance = new MineHttpService();
            }
            return instance;
        }
    }

    private MineHttpService(){
        api = FCRetrofitManager.getInstance().getRetrofit().create(MineApi.class);
    }

    public Observable<CommonBaseResponse<InviteInfoBean>> getShareInfo(){
        return api.getShareInfo();
    }

    public Observable<MedalDetailBean> medalInfoGet(String medal_id){
        return api.medalInfoGet(medal_id);
    }

    public Observable<CommonBaseResponse> clearFootPrintInfo(){
        return api.clearFootPrintInfo();
    }

    public Observable<WithDrawSuccessBean> balanceCashAdd(RequestBody body){
        return api.balanceCashAdd(body);
    }

    public Observable<CommonBaseResponse<PointMainBean>> pointMain(){
        return api.pointMain();
    }

    public Observable<GivingListBean> getNoticeList(){
        return api.getNoticeList();
    }

    public Observable<CommonBaseResponse<OtherMsgBean>> getOtherMsg(String page){
        return api.getOtherMsg(page);
    }

    public Observable<ShareWebSucceedBean> shareWebSucceed(RequestBody body){
        return api.shareWebSucceed(body);
    }

    public Observable<IdentificationAddressBean> identificationAddress(RequestBody body){
        return api.identificationAddress(body);
    }
}
