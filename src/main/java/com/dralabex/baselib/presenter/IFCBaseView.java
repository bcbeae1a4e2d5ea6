/*
 * Declares the calls through which a presenter drives its screen: error messages, a blocking
 * commit spinner, a page loading cover, and empty or error state views. Each state variant returns
 * the state view so callers can adjust it further.
 */
package com.dralabex.baselib.presenter;

import android.content.Context;

import com.dralabex.baselib.widget.empty.FCPageStateView;

/**
 * View side of {@link FCBasePresenter}: loading indicators and the page state view.
 */
public interface IFCBaseView {

    /**
     * The fragment bases return getContext(), so this can be null once they are detached.
     */
    Context context();

    void baseShowError();

    void baseShowError(String errorMsg);

    void baseShowCommitLoading(String loadingMessage);

    void baseHiddenCommitLoading();

    void baseShowPageLoading(boolean showPb);

    void baseHiddenPageLoading();

    /**
     * @param pageState 0 hidden, 1 empty, 2 error
     */
    FCPageStateView baseRefreshPageState(int pageState);

    FCPageStateView baseRefreshPageState(int pageState, String message);

    FCPageStateView baseRefreshPageState(int pageState, int imageViewPadding, String message);

    FCPageStateView baseRefreshPageStateTopOffset(int topOffset);

    FCPageStateView baseRefreshPageStateBottomOffset(int bottomOffset);
}
