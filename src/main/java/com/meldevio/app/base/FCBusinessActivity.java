/*
 * Adds screen helpers to FCBaseActivity: starting screens with string extras, reading a string
 * extra, showing and hiding the soft keyboard, and ending the refresh spinner.
 */
package com.meldevio.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.presenter.FCBasePresenter;

/**
 * FCBaseActivity with the app's screen helpers.
 */
public abstract class FCBusinessActivity<P extends FCBasePresenter> extends FCBaseActivity<P> {

    /**
     * Every start for a result uses this one code, so a result handler has to check for 1.
     */
    private static final int REQUEST_CODE = 1;

    public void startActivitryWithBundle(Class<?> cls, String[]... extras) {
        // Delegates to the inherited starter unchanged.
        startActivitry(cls, extras);
    }

    protected void startActivitryForResult(Class<?> cls, String[]... extras) {
        startActivityForResult(intentOf(cls, extras), REQUEST_CODE);
    }

    /**
     * The string extra of the starting intent, or null.
     */
    protected String getBundleString(String key) {
        Bundle extras = getIntent().getExtras();
        // A started intent without extras yields null instead of throwing.
        return extras == null ? null : extras.getString(key);
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Takes the window token from the given view, so that view must be attached.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showSoftInput(View view) {
        // The view gets focus first, since the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void baseEndRefresh() {
        // The refresh layout may be absent on a screen; the null check makes this a no-op there.
        if (baseRefreshLayout() != null) {
            baseRefreshLayout().setRefreshing(false);
        }
    }
}
