/*
 * DialogFragment base that splits its setup across the fragment lifecycle. ARouter injection and
 * the presenter are made once in onCreate, while the page shell, the view bindings and the
 * navigation listener are rebuilt in every onCreateView. The hooks run from onViewCreated, after
 * the root has been returned, so subclasses see bound views. onDestroyView dismisses the HUD and
 * unbinds, and only onDestroy releases the presenter, so the presenter outlives a recreated view.
 * It never uses a refresh layout and has no event bus.
 */
package com.dralabex.baselib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.utils.other.TUtil;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.empty.FCPageHelper;
import com.dralabex.baselib.widget.empty.FCPageView;
import com.dralabex.baselib.widget.empty.FCPageStateClickListener;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * DialogFragment form of FCBaseFragment, with the same template hooks.
 */
public abstract class FCBaseDialogFragment<P extends FCBasePresenter> extends DialogFragment
        implements FCPageView, FCPageStateClickListener {

    public P mPresenter;
    private FCPageHelper mPage;
    private Unbinder mUnbinder;

    protected abstract int requireGetLayoutId();

    protected abstract void requireSetCustomNavigationBar(FCNavigationBar navigationBar);

    protected abstract void requireInitUIAndData(Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.setIView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout params; the helper inflates the shell without
        // attaching it.
        mPage = new FCPageHelper(getActivity(), inflater, container, requireGetLayoutId(), false, this);
        mUnbinder = ButterKnife.bind(this, mPage.root);
        mPage.navigationBar.setGzgNavigationListener(index -> {
            if (index == 0) {
                // Only the left button (index 0) acts, by dismissing the dialog; other indices are
                // ignored.
                dismiss();
            }
        });
        return mPage.root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireSetCustomNavigationBar(mPage.navigationBar);
        requireInitUIAndData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        mPage.hiddenCommitLoading();
        // Releases the ButterKnife bindings to this view, so the next onCreateView can bind fresh
        // ones.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClickPageStateErrorView() {
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public Context context() {
        // Null while the fragment is not attached.
        return getContext();
    }

    @Override
    public FCPageHelper basePage() {
        return mPage;
    }
}
