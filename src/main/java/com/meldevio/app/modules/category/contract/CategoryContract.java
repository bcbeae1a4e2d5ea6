/*
 * Declares the view callbacks and the presenter base for loading the full category list; the
 * presenter fetches the data and reports a list, a failure message or an error to the view.
 */
package com.meldevio.app.modules.category.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.category.beans.CategoryAllIndexBean;

import java.util.List;

public interface CategoryContract {
    interface View extends BaseView{
        /**
         * loadFail gets the server's failure message, while loadError gets a fixed text after an
         * exception, as CategoryPresenter uses them.
         */
        void loadFail(String message);

        void loadError(String message);

        void showData(List<CategoryAllIndexBean.ShCategorysBean> categoryData);
    }

    abstract class Presenter extends BasePresenter<View>{
        public void onStart(){
        }
        public abstract void getCategoryData();
    }
}
