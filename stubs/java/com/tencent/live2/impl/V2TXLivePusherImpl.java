/*
 * Stand-in for the Tencent LiteAV live SDK (com.tencent.liteav:LiteAVSDK, not served): the pusher, with no camera
 * and the live service there but idle. Starting a push to a URL succeeds and keeps pushing until stopped.
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl extends V2TXLivePusher {
    private static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    private TXCloudVideoView view;
    private boolean camera;
    private String pushUrl;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        this.view = view;
        return 0;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        camera = true;
        return 0;
    }

    @Override
    public int stopCamera() {
        camera = false;
        return 0;
    }

    @Override
    public int startPush(String url) {
        if (TextUtils.isEmpty(url)) return V2TXLIVE_ERROR_INVALID_PARAMETER;
        pushUrl = url;
        return 0;
    }

    @Override
    public int stopPush() {
        pushUrl = null;
        return 0;
    }

    @Override
    public int isPushing() {
        return pushUrl != null ? 1 : 0;
    }
}
