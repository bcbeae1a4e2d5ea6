/*
 * Stand-in for the uuzuche zxing scanner (cn.yipianfengye.android:zxing-library, not served): the camera scan view, with a camera there that sees nothing. It shows the dark preview
 * and the scan frame; since no code ever comes into view, the callback is never called from here.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        View frame = new View(inflater.getContext());
        GradientDrawable border = new GradientDrawable();
        border.setStroke(4, Color.GREEN);
        frame.setBackground(border);
        int side = Math.min(ZXingLibrary.screenWidth, ZXingLibrary.screenHeight) * 3 / 5;
        preview.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        return preview;
    }
}
