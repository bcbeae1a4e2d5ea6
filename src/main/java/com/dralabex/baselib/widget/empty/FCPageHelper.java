package com.dralabex.baselib.widget.empty;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dralabex.baselib.R;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * The page of FCBaseActivity, FCBaseFragment and FCBaseDialogFragment: the navigation bar above
 * the screen's own layout (inside a SwipeRefreshLayout when asked), and the IFCBaseView work on
 * it: commit HUD, page loading cover and the page state view laid over the content.
 */
public class FCPageHelper {

    public final View root;
    public final FCNavigationBar navigationBar;
    public final KProgressHUD commitLoading;
    public SwipeRefreshLayout refreshLayout;

    private final Activity mActivity;
    private final FrameLayout mContent;
    private final FCPageStateClickListener mListener;
    private final FrameLayout.LayoutParams mStateParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private FCPageStateView mStateView;
    private FrameLayout mPageLoading;

    public FCPageHelper(Activity activity, LayoutInflater inflater, ViewGroup parent, int layoutId,
                        boolean useRefreshLayout, FCPageStateClickListener listener) {
        mActivity = activity;
        mListener = listener;
        root = inflater.inflate(R.layout.fc_base_page, parent, false);
        navigationBar = root.findViewById(R.id.fc_base_navigation_bar);
        mContent = root.findViewById(R.id.fc_base_content);
        View page = inflater.inflate(layoutId, mContent, false);
        if (useRefreshLayout) {
            refreshLayout = new SwipeRefreshLayout(activity);
            refreshLayout.addView(page);
            mContent.addView(refreshLayout);
        } else {
            mContent.addView(page);
        }
        commitLoading = KProgressHUD.create(activity);
        commitLoading.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        commitLoading.setBackgroundColor(Color.parseColor("#80000000"));
        commitLoading.setCancellable(false);
    }

    public void showCommitLoading(String message) {
        if (message != null && message.length() > 0) {
            commitLoading.setLabel(message);
        }
        if (!mActivity.isFinishing() && !commitLoading.isShowing()) {
            commitLoading.show();
        }
    }

    public void hiddenCommitLoading() {
        try {
            if (commitLoading.isShowing()) {
                commitLoading.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // the window is already gone
            e.printStackTrace();
        }
    }

    /**
     * A spinner over the content that swallows taps; with cover the page under it is hidden too.
     */
    public void showPageLoading(boolean cover) {
        if (mPageLoading == null) {
            mPageLoading = new FrameLayout(mActivity);
            mPageLoading.setClickable(true);
            mPageLoading.addView(new ProgressBar(mActivity), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mPageLoading.setBackgroundColor(cover ? Color.WHITE : Color.TRANSPARENT);
        if (mPageLoading.getParent() == null) {
            mContent.addView(mPageLoading);
        }
    }

    public void hiddenPageLoading() {
        if (mPageLoading != null && mPageLoading.getParent() != null) {
            mContent.removeView(mPageLoading);
        }
    }

    /**
     * @param pageState 0 hidden, 1 empty, 2 error
     * @param padding   padding of the state image, -1 to keep it
     * @param message   null for the default text of the state
     */
    public FCPageStateView refreshPageState(int pageState, int padding, String message) {
        if (mStateView == null) {
            if (pageState == 0) {
                return null;
            }
            mStateView = new FCPageStateView(mActivity);
            mStateView.setFCPageStateClickListener(mListener);
            // laid over the page: covers it, in the page's background colour, and takes its taps
            mStateView.setBackgroundResource(R.color.mainbg);
            mStateView.setClickable(true);
        }
        if (pageState != 0 && mStateView.getParent() == null) {
            mContent.addView(mStateView, mStateParams);
        }
        if (padding >= 0) {
            mStateView.findViewById(R.id.img_base_state).setPadding(padding, padding, padding, padding);
        }
        mStateView.setViewState(pageState, message);
        return mStateView;
    }

    public FCPageStateView setPageStateOffset(int top, int bottom) {
        if (top >= 0) {
            mStateParams.topMargin = top;
        }
        if (bottom >= 0) {
            mStateParams.bottomMargin = bottom;
        }
        if (mStateView != null) {
            mStateView.setLayoutParams(mStateParams);
        }
        return mStateView;
    }
}
