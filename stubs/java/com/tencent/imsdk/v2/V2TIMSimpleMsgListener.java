/* Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): incoming text messages. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }
}
