/*
 * Pairs a VIP center presenter that must implement getVipData with a view that receives the loaded
 * Member through vipData.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.Member;

public class VipCenterContract {

    abstract static class Presenter extends FCBasePresenter<View> {
        public abstract void getVipData();

    }

    public interface View extends IFCBaseView {
        void vipData(Member data);
    }
}
