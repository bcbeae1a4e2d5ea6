/*
 * Every IFCBaseView page method is supplied here as a default that forwards to the FCPageHelper
 * from basePage(). That helper holds the loading indicators and the page state view, so an
 * implementer writes only basePage(). The other methods call basePage() on every use, so it must
 * already return a helper before any of them runs.
 */
package com.dralabex.baselib.widget.empty;

import com.dralabex.baselib.presenter.IFCBaseView;

/**
 * An {@link IFCBaseView} whose loading indicators and page state view are kept by an {@link FCPageHelper}: what
 * the activity, fragment and dialog-fragment bases share.
 */
public interface FCPageView extends IFCBaseView {

    /**
     * Called afresh by every default method below; if it returns null, each of them throws
     * NullPointerException.
     */
    FCPageHelper basePage();

    @Override
    default void baseShowError() {
        // Both error overloads use page state 2 through baseRefreshPageState rather than a helper
        // method of their own.
        baseRefreshPageState(2);
    }

    @Override
    default void baseShowError(String errorMsg) {
        baseRefreshPageState(2, errorMsg);
    }

    @Override
    default void baseShowCommitLoading(String loadingMessage) {
        basePage().showCommitLoading(loadingMessage);
    }

    @Override
    default void baseHiddenCommitLoading() {
        basePage().hiddenCommitLoading();
    }

    @Override
    default void baseShowPageLoading(boolean showPb) {
        basePage().showPageLoading(showPb);
    }

    @Override
    default void baseHiddenPageLoading() {
        basePage().hiddenPageLoading();
    }

    @Override
    default FCPageStateView baseRefreshPageState(int pageState) {
        // -1 fills the image padding argument whenever the caller gives none, as in the
        // two-argument overload too.
        return basePage().refreshPageState(pageState, -1, null);
    }

    @Override
    default FCPageStateView baseRefreshPageState(int pageState, String message) {
        return basePage().refreshPageState(pageState, -1, message);
    }

    @Override
    default FCPageStateView baseRefreshPageState(int pageState, int imageViewPadding, String message) {
        return basePage().refreshPageState(pageState, imageViewPadding, message);
    }

    @Override
    default FCPageStateView baseRefreshPageStateTopOffset(int topOffset) {
        // Each call sets one side only and passes -1 for the other; the bottom-offset method below
        // mirrors this.
        return basePage().setPageStateOffset(topOffset, -1);
    }

    @Override
    default FCPageStateView baseRefreshPageStateBottomOffset(int bottomOffset) {
        return basePage().setPageStateOffset(-1, bottomOffset);
    }
}
