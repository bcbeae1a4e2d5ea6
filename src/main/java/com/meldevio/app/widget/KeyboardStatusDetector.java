package com.meldevio.app.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes on an activity, judging by how much of the
 * window's height is hidden (more than a quarter means the keyboard is up).
 */
public class KeyboardStatusDetector {
    private KeyboardVisibilityListener mVisibilityListener;
    private boolean keyboardVisible;

    public KeyboardStatusDetector registerActivity(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            boolean shown = root.getHeight() - visible.bottom > root.getHeight() / 4;
            if (shown != keyboardVisible) {
                keyboardVisible = shown;
                if (mVisibilityListener != null) mVisibilityListener.onVisibilityChanged(shown);
            }
        });
        return this;
    }

    public KeyboardStatusDetector setmVisibilityListener(KeyboardVisibilityListener listener) {
        mVisibilityListener = listener;
        return this;
    }

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }
}
