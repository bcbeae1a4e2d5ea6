/*
 * Declares the contract for loading limited-time tab data for a category: getTabData on the
 * presenter, answered by showData or loadFail.
 */
package com.meldevio.app.modules.timelimited.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.timelimited.model.TimeLimitedTab;

public interface TimeLimitedTabContract {

    interface View extends BaseView {
        //获取 限时购买的成功
        void showData(TimeLimitedTab timeLimitedTab);
        //获取 限时购买的失败
        void loadFail(String msg);
        //获取 限时购买的--网络异常
        void loadError(String msg);
    }

    /**
     * Implicitly public and static as an interface member.
     */
    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {

        }
        public abstract void getTabData(String cate_id);
    }

}
