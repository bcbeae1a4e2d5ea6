/*
 * Pairs the all-topics screen with its presenter: the presenter fetches a page of topics and hands
 * it to showSpecailList. onStart does nothing, so loading starts only when getSpecailList is
 * called.
 */
package com.meldevio.app.modules.firstpager.fragments.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.firstpager.AllSpecailBean;

public interface SpecialListContract {
    interface View extends BaseView {
        void showSpecailList(AllSpecailBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {
        }

        public abstract void getSpecailList(String page, String pageSize, String type);
    }
}
