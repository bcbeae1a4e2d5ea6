package com.dralabex.baselibrary.utils;

import android.animation.ArgbEvaluator;

public class LinearGradientUtil {

    /** The colour at ratio (0..1) of the way from start to end. */
    public static int getColor(int startColor, int endColor, float ratio) {
        return (Integer) new ArgbEvaluator().evaluate(ratio, startColor, endColor);
    }
}
