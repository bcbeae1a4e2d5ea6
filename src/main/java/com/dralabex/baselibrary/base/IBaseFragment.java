/*
 * Caches the fragment's root view across view re-creations. The first onCreateView builds it with
 * getRootView, binds the ButterKnife fields and runs the one-time setup; later calls reuse it, and
 * initView runs on every call. The context captured in onAttach backs the intent, keyboard and
 * other helpers.
 */
package com.dralabex.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;

import butterknife.ButterKnife;

/**
 * Fragment whose root view is made, bound and initialised once (initOnlyOnce) and reused when the
 * fragment's view is created again; initView runs each time the view is handed out.
 */
public abstract class IBaseFragment extends Fragment {

    /**
     * Set in onAttach and null before the first attach, so the helpers that use it need an
     * attached fragment.
     */
    protected Context mContext;
    private View mRootView;

    protected abstract View getRootView(LayoutInflater inflater);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view may have only one parent, so a cached root still inside its previous container is
        // removed from it first; adding it to a new container otherwise throws
        // IllegalStateException.
        if (mRootView == null) {
            mRootView = getRootView(inflater);
            ButterKnife.bind(this, mRootView);
            initOnlyOnce(mRootView);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        initView(mRootView);
        return mRootView;
    }

    protected void initView(View root) {
    }

    protected void initOnlyOnce(View root) {
        // A subclass may override either overload; an override of this one that does not call
        // super skips the no-argument one.
        initOnlyOnce();
    }

    protected void initOnlyOnce() {
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Each extra is a {key, value} pair put into the bundle as a string.
     */
    public void startActivitryWithBundle(Class<?> cls, String[]... extras) {
        Intent intent = new Intent(mContext, cls);
        if (extras != null) {
            for (String[] extra : extras) {
                // Each pair needs at least two elements: {"id", "5"} adds the string extra id=5,
                // while a shorter array throws ArrayIndexOutOfBoundsException. Calling with no
                // pairs passes an empty array, and the loop then does nothing.
                intent.putExtra(extra[0], extra[1]);
            }
        }
        startActivity(intent);
    }

    protected void setFullScreenAndTransparent(Activity activity) {
        StatusBarUtils.immersive(activity);
    }

    protected void showSoftInput(View view) {
        // Focus is requested first so that the keyboard has a target view to type into.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public boolean isLogin() {
        // A null stored token and an empty one both count as logged out.
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("customer_token"));
    }
}
