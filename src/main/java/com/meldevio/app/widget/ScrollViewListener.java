/*
 * Callback that receives an ObservableScrollView's new scroll position x, y and its previous
 * position oldx, oldy.
 */
package com.meldevio.app.widget;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                         int oldx, int oldy);
}
