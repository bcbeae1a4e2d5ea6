/*
 * Stand-in for the Tencent LiteAV live SDK (com.tencent.liteav:LiteAVSDK, not served): the pusher, with no camera
 * and the live service there. Starting a push to a URL succeeds and keeps the stream (the URL's path, as the
 * service names streams) live until stopped; players of that stream find it live.
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class V2TXLivePusherImpl extends V2TXLivePusher {
    private static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    private static final Set<String> LIVE_STREAMS = Collections.synchronizedSet(new HashSet<>());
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
        LIVE_STREAMS.add(Uri.parse(url).getPath());
        return 0;
    }

    @Override
    public int stopPush() {
        if (pushUrl != null) LIVE_STREAMS.remove(Uri.parse(pushUrl).getPath());
        pushUrl = null;
        return 0;
    }

    /** Whether some pusher is pushing the stream this URL plays. */
    public static boolean isLive(String url) {
        return LIVE_STREAMS.contains(Uri.parse(url).getPath());
    }

    @Override
    public int isPushing() {
        return pushUrl != null ? 1 : 0;
    }
}
