/* Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): SDK settings. */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_INFO = 4;
    private int logLevel = V2TIM_LOG_INFO;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
