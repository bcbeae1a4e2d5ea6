/* Stand-in for the Tencent LiteAV live SDK (com.tencent.liteav:LiteAVSDK, not served): global settings. */
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private String licenceUrl, licenceKey;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    /** The licence is only kept: the stand-in's players show nothing, so there is nothing it would unlock. */
    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }
}
