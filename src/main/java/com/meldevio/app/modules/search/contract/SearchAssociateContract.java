/*
 * Contract for keyword suggestions. The view receives the typed text together with its suggestion
 * list, or a message when the lookup fails. The presenter's searchAssociate returns its
 * Disposable, so the caller can dispose of a pending lookup.
 */
package com.meldevio.app.modules.search.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.search.beans.SearchAssociateBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface SearchAssociateContract {

    interface View extends BaseView{

        void showSearchAssociate(String inputSearch, List<SearchAssociateBean> searchAssociateBean);

        void loadFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View>{
        @Override
        public void onStart() {

        }

        /**
         * Returns the subscription, whereas the search presenters in this package add theirs to
         * mRxManager.
         */
        public abstract Disposable searchAssociate(String inputSearch);

    }
}
