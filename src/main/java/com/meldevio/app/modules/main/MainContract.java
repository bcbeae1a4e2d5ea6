/*
 * Pairs a presenter that requests a message count with a view that receives either the result or
 * an error text.
 */
package com.meldevio.app.modules.main;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.main.beans.MessageNumberBean;

public interface MainContract {

    abstract class  Presenter extends BasePresenter<MainContract.View> {

        @Override
        public void onStart() {

        }

        /**
         * Implementations report back through View.getMessageNumber or View.error.
         */
        public abstract void getMessageNumber();

    }

    public interface View extends BaseView {
        void getMessageNumber(MessageNumberBean data);
        void error(String msg);
    }
}
