/*
 * Gives each fragment a presenter built from its type argument, and starts it in onCreate.
 * onDestroy releases it again. TUtil.getT(this, 0) reads the first type argument; when no
 * presenter comes back, both lifecycle steps skip it.
 */
package com.meldevio.app;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dralabex.baselib.utils.other.TUtil;
import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.base.IBaseFragment;

/**
 * IBaseFragment with a presenter made from the type argument, ready before initOnlyOnce().
 */
public abstract class BaseFragment<P extends BasePresenter> extends IBaseFragment {

    public P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            // The presenter only gets a view when the fragment implements BaseView; otherwise it
            // starts without one.
            if (this instanceof BaseView) {
                mPresenter.setIView((BaseView) this);
            }
            mPresenter.onStart();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
