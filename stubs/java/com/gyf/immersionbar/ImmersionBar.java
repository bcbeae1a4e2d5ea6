/*
 * Stand-in for ImmersionBar 2.3 (com.gyf.immersionbar.ImmersionBar), which the registry does not serve.
 * Lays the window out under a (by default transparent) status bar, colours the bars, sets light/dark
 * status bar icons, pads the content or given views by the status bar height, and sets the keyboard mode.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity mActivity;
    private final Window mWindow;
    private int mStatusBarColor = Color.TRANSPARENT;
    private Integer mNavigationBarColor;
    private boolean mDarkFont, mFits, mKeyboardEnable;
    private int mKeyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    private View mStatusBarView;

    private ImmersionBar(Activity activity, Window window) {
        mActivity = activity;
        mWindow = window;
    }

    /**
     * Each call makes a fresh set of options, unlike ImmersionBar, which keeps one instance per
     * activity. Settings from an earlier chain are therefore not carried into a later init() here.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow());
    }

    public static ImmersionBar with(Fragment fragment) {
        return with(fragment.getActivity());
    }

    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return new ImmersionBar(activity, dialog.getWindow());
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return getStatusBarHeight(fragment.getActivity());
    }

    /** Grows each bar (a toolbar etc.) by the status bar height so its content sits below the status bar. */
    public static void setTitleBar(Fragment fragment, View... views) {
        int height = getStatusBarHeight(fragment.getActivity());
        for (View view : views) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp.height > 0) lp.height += height;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColor(String color) {
        mStatusBarColor = Color.parseColor(color);
        return this;
    }

    public ImmersionBar barColor(int colorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        mNavigationBarColor = mStatusBarColor;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /** alpha would darken the bar where dark icons are unsupported; every supported platform has them. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFits = fits;
        return this;
    }

    /** The view is sized to the status bar and painted with its colour. */
    public ImmersionBar statusBarView(View view) {
        mStatusBarView = view;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int softInputMode) {
        mKeyboardMode = softInputMode;
        return this;
    }

    public void init() {
        if (mWindow == null) return;
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        mWindow.getDecorView().setSystemUiVisibility(ui);
        mWindow.setStatusBarColor(mStatusBarColor);
        if (mNavigationBarColor != null) mWindow.setNavigationBarColor(mNavigationBarColor);
        int height = getStatusBarHeight(mActivity);
        View content = mWindow.findViewById(android.R.id.content);
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), mFits ? height : 0, content.getPaddingRight(), content.getPaddingBottom());
        }
        if (mStatusBarView != null) {
            ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = height;
                mStatusBarView.setLayoutParams(lp);
            }
            mStatusBarView.setBackgroundColor(mStatusBarColor);
        }
        // Only the window's soft input mode is set. ImmersionBar also watches layout changes and
        // pads the content by the keyboard height.
        if (mKeyboardEnable) mWindow.setSoftInputMode(mKeyboardMode);
    }
}
