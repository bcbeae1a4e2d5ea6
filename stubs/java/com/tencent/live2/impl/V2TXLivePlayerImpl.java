/*
 * Stand-in for the Tencent LiteAV live SDK (com.tencent.liteav:LiteAVSDK, not served): the player, with the live service there. A started play of a stream
 * that a pusher (V2TXLivePusherImpl) is pushing reports, on the main thread, that it plays; when nobody pushes to the stream it finds nothing to
 * show and reports that the remote side has stopped.
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView view;
    private V2TXLiveDef.V2TXLiveFillMode fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        this.view = view;
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        fillMode = mode;
        return 0;
    }

    @Override
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) return V2TXLIVE_ERROR_INVALID_PARAMETER;
        boolean live = V2TXLivePusherImpl.isLive(url);
        main.post(() -> {
            if (observer == null) return;
            V2TXLiveDef.V2TXLivePlayStatus status = live ? V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying : V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusStopped;
            V2TXLiveDef.V2TXLiveStatusChangeReason reason = live ? V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonInternal : V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteStopped;
            observer.onVideoPlayStatusUpdate(this, status, reason, null);
            observer.onAudioPlayStatusUpdate(this, status, reason, null);
        });
        return 0;
    }

    @Override
    public int stopPlay() {
        main.removeCallbacksAndMessages(null);
        return 0;
    }
}
