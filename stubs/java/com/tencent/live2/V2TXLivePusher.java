/* Stand-in for the Tencent LiteAV live SDK (com.tencent.liteav:LiteAVSDK, not served): a live stream pusher (camera preview and push). Methods answer 0 on success. */
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePusher {
    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int startCamera(boolean frontCamera);

    public abstract int stopCamera();

    public abstract int startPush(String url);

    public abstract int stopPush();

    /** 1 while pushing, else 0. */
    public abstract int isPushing();
}
