/*
 * Pairs the list screen with its presenter. The View receives each loaded page through
 * loadSuccess, and the Presenter, whose onStart does nothing, must implement requestData for a
 * given page number.
 */
package com.meldevio.app.modules.brand.grass;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.brand.BrandGrassSpecInfo;

import java.util.List;

public interface BrandGrassSpecialContract {
    interface View extends BaseView {

        void loadSuccess(List<BrandGrassSpecInfo> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {
        }

        public abstract void requestData(int page);
    }
}
