/*
 * Loads the VIP member data from the VipCenterService singleton and passes it to the view through
 * vipData. On a network or service error the view also gets vipData, but with null, so a view must
 * read null as a failed load.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.VipCenterService;
import com.meldevio.app.businessmodule.vipmodule.bean.Member;

public class VipCenterPresenter extends VipCenterContract.Presenter {
    @Override
    public void getVipData() {
        // No loading indicator is shown before this request.
        mRxManager.add(toNewSubscribe(VipCenterService.getInstance().getVipData(), new FCBaseCallBack<CommonBaseResponse<Member>>() {
            @Override
            public void onSuccess(CommonBaseResponse<Member> obj) {
                mView.vipData(obj.getData());
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                super.onNetWorkError(errorMsg);
                mView.vipData(null);
            }

            @Override
            public void onServiceError(CommonBaseResponse<Member> result) {
                super.onServiceError(result);
                mView.vipData(null);
            }
        }));
    }
}
