/*
 * Loads one page of collected goods through RetrofitUtil and reports the result to the bound view.
 * A valid response goes to showCollectGoodsList. A null body, null data or a thrown error hides
 * the loader, shows a toast and calls baseShowError; it also sets page state 2 when list holds no
 * goods.
 */
package com.meldevio.app.businessmodule.minemodule.collection.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.dralabex.baselibrary.bean.personal.GoodsBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class GoodsListPresenter extends GoodsListContract.Presenter {
    public List<ProductBean> list;

    /**
     * True only when list is non-null and non-empty; it decides whether the full-page loader shows
     * and whether state 2 is set on failure.
     */
    public boolean isHasData() {
        return list != null && list.size() > 0;
    }

    @Override
    public void getCollectGoodsList(String pageSize, String pageNum, boolean isRefresh) {
        // The full-page loader appears only on a non-refresh call while list is empty; a
        // pull-to-refresh, or any call once goods are held, skips it.
        if (!isHasData() && !isRefresh) {
            mView.baseShowPageLoading(false);
        }
        Disposable mDisposable = toSubscribe(RetrofitUtil.getInstance().getCollectGoodsList(pageSize, pageNum), new Consumer<GoodsBean>() {
            @Override
            public void accept(@NonNull GoodsBean bean) throws Exception {
                mView.baseHiddenPageLoading();
                // State 0 is set before the body is checked, so a bad body moves to state 2 only
                // when list is empty.
                mView.baseRefreshPageState(0);
                if (bean == null || bean.getData() == null) {
                    ToastUtil.showToast("服务异常");
                    mView.baseShowError();
                    if (!isHasData())
                        mView.baseRefreshPageState(2);
                    return;
                }
                mView.showCollectGoodsList(bean.getData());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.baseHiddenPageLoading();
                ToastUtil.showToast("网络异常，请重试");
                mView.baseShowError();
                if (!isHasData())
                    mView.baseRefreshPageState(2);

            }
        });

        mRxManager.add(mDisposable);
    }
}
