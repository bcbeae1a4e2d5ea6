/* Stand-in for the Tencent LiteAV live SDK (com.tencent.liteav:LiteAVSDK, not served): the player's and pusher's types. */
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLiveMode {
        TXLiveMode_RTMP
    }

    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill, V2TXLiveFillModeFit
    }

    public enum V2TXLivePlayStatus {
        V2TXLivePlayStatusStopped, V2TXLivePlayStatusPlaying, V2TXLivePlayStatusLoading
    }

    public enum V2TXLiveStatusChangeReason {
        V2TXLiveStatusChangeReasonInternal, V2TXLiveStatusChangeReasonRemoteStopped
    }

    public static class V2TXLivePlayerStatistics {
    }

    public static class V2TXLiveVideoFrame {
    }
}
