/*
 * Fragment base that shares the activity base's page shell but spreads its setup over two
 * lifecycles. Fragment-level work (ARouter injection, presenter creation and event bus
 * registration) happens once in onCreate and is undone in onDestroy. View-level work (the page
 * shell, the HUD reference and the ButterKnife bindings) is redone in each onCreateView and undone
 * in onDestroyView. A fragment whose view is destroyed and recreated therefore keeps its presenter
 * and bus registration but gets a new page. The remaining methods are helpers for starting
 * activities, showing the keyboard and sizing EditText hints.
 */
package com.dralabex.baselib.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.utils.other.TUtil;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.empty.FCPageHelper;
import com.dralabex.baselib.widget.empty.FCPageView;
import com.dralabex.baselib.widget.empty.FCPageStateClickListener;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment form of FCBaseActivity: the base builds the page, binds the views, injects the ARouter
 * arguments and makes the presenter, then calls requireSetCustomNavigationBar and
 * requireInitUIAndData each time the view is created.
 */
public abstract class FCBaseFragment<P extends FCBasePresenter> extends Fragment
        implements FCPageView, FCPageStateClickListener {

    public P mPresenter;
    /**
     * Points at the HUD of the current page. It is replaced on every onCreateView and is null
     * before the first one.
     */
    protected KProgressHUD mCommitLoading;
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
        // Null for a raw subclass or for a presenter without an accessible no-argument
        // constructor, hence the checks here and in onDestroy.
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.setIView(this);
        }
        // The value is read again in onDestroy, so it must not change in between, or the
        // registration and unregistration will not pair up.
        if (useEventBus()) {
            EventBusManager.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPage = new FCPageHelper(getActivity(), inflater, container, requireGetLayoutId(), useRefreshLayout(), this);
        mCommitLoading = mPage.commitLoading;
        mUnbinder = ButterKnife.bind(this, mPage.root);
        mPage.navigationBar.setGzgNavigationListener(index -> {
            if (index == 0) {
                // The left button (index 0) closes the whole host activity, not just this
                // fragment; other indices are ignored.
                getActivity().finish();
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
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBusManager.unRegister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    protected boolean useEventBus() {
        return false;
    }

    protected boolean useRefreshLayout() {
        return false;
    }

    /**
     * The SwipeRefreshLayout around the content, or null unless useRefreshLayout() is true.
     */
    public SwipeRefreshLayout baseRefreshLayout() {
        // Null-safe before onCreateView, when no page exists yet.
        return mPage == null ? null : mPage.refreshLayout;
    }

    @Override
    public void onClickPageStateErrorView() {
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Each extra is a {key, value} pair put into the bundle as a string.
     */
    public void startActivitryWithBundle(Class<?> cls, String[]... extras) {
        Intent intent = new Intent(getContext(), cls);
        if (extras != null) {
            for (String[] extra : extras) {
                // Needs arrays of at least two elements; for example, {"type", "2"} puts the
                // string extra type = "2".
                intent.putExtra(extra[0], extra[1]);
            }
        }
        startActivity(intent);
    }

    protected void showSoftInput(View view) {
        // The view takes focus first, since the keyboard is shown for the view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sets the hint of et in its own text size, independent of the typed text.
     */
    protected void initEtHint(EditText et, String hint, int textSizeSp) {
        SpannableString ss = new SpannableString(hint);
        // For example, 14sp on a display with scaledDensity 3.0 gives 42px. The span gets
        // dip=false, so this value is read as pixels.
        int textSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                et.getResources().getDisplayMetrics()));
        // Covers the whole hint, and EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text
        // inserted at either end.
        ss.setSpan(new AbsoluteSizeSpan(textSizePx, false), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et.setHint(new SpannedString(ss));
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public FCPageHelper basePage() {
        return mPage;
    }
}
