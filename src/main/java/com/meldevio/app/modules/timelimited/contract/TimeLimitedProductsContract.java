/*
 * Declares the paged limited-time product list contract: the presenter fetches a product page or
 * sets a sale reminder and answers through showData or loadFail, and setSaleRemainSuccess or
 * setSaleRemainFail.
 */
package com.meldevio.app.modules.timelimited.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.timelimited.model.TimeProductsBeanData;

public class TimeLimitedProductsContract {

    public interface View extends BaseView {
        //获取 商品的数据的成功
        void showData(TimeProductsBeanData productsBeanData);
        //获取 商品的数据的失败
        void loadFail(String msg);
        //获取 商品的数据的--网络异常
        void loadError(String msg);

        void setSaleRemainSuccess();
        void setSaleRemainFail(String msg);
    }

     /**
      * Package-private, so only presenters in this package can extend it.
      */
     static abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {

        }
        public abstract void getProducts(String cate_id,String sort_type, String page, String page_size);
        public abstract void setSaleRemain(String id,String token,String time_preference_id);
    }

}
