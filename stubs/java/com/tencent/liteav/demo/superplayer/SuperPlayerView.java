/*
 * Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.superplayer, never published): the replay player view, with the video service there but idle. It keeps the URL it is
 * given and plays nothing, in its window mode.
 */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {
    private String url;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(String url) {
        this.url = url;
    }

    public void resetPlayer() {
        url = null;
    }

    public void release() {
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return SuperPlayerDef.PlayerMode.WINDOW;
    }
}
