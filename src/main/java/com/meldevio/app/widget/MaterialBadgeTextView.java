/*
 * Text view styled as a badge, with centred white text on a red rounded background built in code.
 * The int setters cap the text at "99+" and can hide the badge at zero or below, while the String
 * setter shows any text as given.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A round red count badge. A count above 99 shows "99+"; zero with goneWhenZero hides the badge.
 */
public class MaterialBadgeTextView extends AppCompatTextView {

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        // A corner radius this large makes the short sides fully round, so the badge becomes a
        // circle or a pill.
        background.setCornerRadius(100);
        background.setColor(0xFFE62E2E);
        setBackground(background);
    }

    /**
     * The compact look of the order-entry badges.
     */
    public void setHighLightMode() {
        // 10sp, since setTextSize takes scaled pixels by default.
        setTextSize(10);
    }

    public void setBadgeCount(int count) {
        setBadgeCount(count, false);
    }

    public void setBadgeCount(int count, boolean goneWhenZero) {
        // Negative counts are treated like zero here; without goneWhenZero they are shown as the
        // number itself, e.g. "-1".
        if (count <= 0 && goneWhenZero) {
            setVisibility(GONE);
            return;
        }
        // Visibility is restored because an earlier zero count may have hidden the view.
        setVisibility(VISIBLE);
        setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * Visibility is left unchanged, so a badge hidden earlier stays hidden.
     */
    public void setBadgeCount(String count) {
        setText(count);
    }
}
