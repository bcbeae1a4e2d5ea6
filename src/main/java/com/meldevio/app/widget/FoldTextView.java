/*
 * Each change to the text, the limit or the state goes through apply, which sets the line limit at
 * once and then posts the callback check. The callback gets onLoss when the text fits within
 * maxLineCount lines, otherwise onExpand or onCollapse according to the current state.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text folded to a maximum number of lines. setChanged(true) flips between folded and unfolded;
 * the callback hears onExpand / onCollapse, or onLoss when the text fits without folding.
 */
public class FoldTextView extends AppCompatTextView {
    /**
     * Until configMaxLineCount is called the text is never folded.
     */
    private int maxLineCount = Integer.MAX_VALUE;
    private boolean expanded;
    private Callback callback;

    public FoldTextView(Context context) {
        super(context);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(CharSequence text, boolean expanded, Callback callback) {
        this.expanded = expanded;
        this.callback = callback;
        setText(text);
        apply();
    }

    public void configMaxLineCount(int count) {
        maxLineCount = count;
        apply();
    }

    /**
     * false does nothing; true flips the state and applies it again.
     */
    public void setChanged(boolean changed) {
        if (changed) {
            expanded = !expanded;
            apply();
        }
    }

    private void apply() {
        setMaxLines(expanded ? Integer.MAX_VALUE : maxLineCount);
        // The check is posted, not run directly, so it runs after the current call returns and
        // reads the line count of whatever layout is in place then; with no callback nothing is
        // reported.
        post(() -> {
            if (callback == null) return;
            if (getLineCount() <= maxLineCount) callback.onLoss();
            else if (expanded) callback.onExpand();
            else callback.onCollapse();
        });
    }

    public interface Callback {
        void onExpand();

        void onCollapse();

        void onLoss();
    }
}
