/* Stand-in for the Tencent LiteAV live SDK (com.tencent.liteav:LiteAVSDK, not served): a live stream player. Methods answer 0 on success. */
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePlayer {
    public abstract void setObserver(V2TXLivePlayerObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    public abstract int startPlay(String url);

    public abstract int stopPlay();
}
