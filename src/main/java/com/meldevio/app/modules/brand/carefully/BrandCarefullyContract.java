/*
 * Pairs the brand list screen's view callback with its presenter: the screen calls
 * requestData(page), and each loaded page is passed back through loadSuccess.
 */
package com.meldevio.app.modules.brand.carefully;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.brand.BrandCarefullyInfo;

import java.util.List;

/**
 * 品牌精选
 */
public interface BrandCarefullyContract {
    interface View extends BaseView {
        //请求成功后的加载数据
        void loadSuccess(List<BrandCarefullyInfo> info);
    }

    abstract class Presenter extends BasePresenter<BrandCarefullyContract.View> {
        /**
         * Left empty, so subclasses inherit an onStart that does nothing.
         */
        @Override
        public void onStart() {

        }

        /**
         * 请求列表
         *
         * @param page 页码
         */
        public abstract void requestData(int page);
    }
}
