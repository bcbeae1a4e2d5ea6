/*
 * Builds a row of six bordered TextViews and lays a transparent, cursorless EditText over the
 * whole view. Taps and the keyboard go to that EditText, while the boxes only mirror its text.
 * After each edit the watcher copies one character into each box. It then reports the full code
 * once the text reaches six digits, or calls the unfinished listener otherwise; clear() goes
 * through the same watcher.
 */
package com.dralabex.uikit.edits;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry for a 6-digit SMS code: one box per digit, typed into an invisible EditText laid over
 * the boxes. Reaching 6 digits reports the code; dropping below reports "unfinished".
 */
public class CodeEditView extends FrameLayout {

    private static final int LENGTH = 6;

    private final EditText input;
    private final TextView[] boxes = new TextView[LENGTH];
    private OnCodeFinishListener onCodeFinishListener;
    private OnCodeUnFinishListener onCodeUnFinishListener;

    public CodeEditView(Context context) {
        this(context, null);
    }

    public CodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled by density: at density 3 the border is 3px, the corners
        // 12px, the boxes 132px high with 12px side margins.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(0xff141922);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, 0xffcccccc);
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // Width 0 with weight 1 splits the row evenly among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps input at six, so a length of six is the only finished state.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Transparent text hides the real digits, leaving only the boxes visible.
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        // It is added after the row so it sits on top and takes the touches.
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Boxes past the text length are emptied, so deleting a digit also clears its
                    // box.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // A length of six reports the code. Every shorter state, including each digit
                // before the sixth and clear(), calls the unfinished listener.
                if (s.length() == LENGTH) {
                    if (onCodeFinishListener != null) {
                        onCodeFinishListener.onFinish(s.toString());
                    }
                } else if (onCodeUnFinishListener != null) {
                    onCodeUnFinishListener.onUnFinish();
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        onCodeFinishListener = listener;
    }

    public void setOnCodeUnFinishListener(OnCodeUnFinishListener listener) {
        onCodeUnFinishListener = listener;
    }

    /** Focuses the entry and opens the keyboard; context may be null (this view's is used). */
    public void showSoftInput(Context context) {
        input.requestFocus();
        imm(context).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInput(Context context) {
        imm(context).hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    public void clear() {
        // This goes through the watcher, so the boxes empty and the unfinished listener fires.
        input.setText("");
    }

    private InputMethodManager imm(Context context) {
        // A null context falls back to this view's own.
        return (InputMethodManager) (context != null ? context : getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public interface OnCodeFinishListener {
        void onFinish(String code);
    }

    public interface OnCodeUnFinishListener {
        void onUnFinish();
    }
}
