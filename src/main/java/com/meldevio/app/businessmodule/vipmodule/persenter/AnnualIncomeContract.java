/*
 * Declares the annual income screen's contract: the presenter fetches income for a seller id and a
 * date string, and the view receives the resulting bean or an error message. The presenter base
 * has no access modifier, so only classes in this package can extend it.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.AnnualIncomeBean;

public class AnnualIncomeContract {

    public interface View extends IFCBaseView {

        void error(String msg);

        void getAnnualIncomeData(AnnualIncomeBean bean);

    }

    abstract static class Presenter extends FCBasePresenter<View> {

        public abstract void getAnnualIncomeData(int seller_id, String date);

    }

}
