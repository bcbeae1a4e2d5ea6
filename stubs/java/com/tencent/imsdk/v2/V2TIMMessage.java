/* Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): a sent or received message. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String msgID, groupID, textElem;

    V2TIMMessage(String msgID, String groupID, String text) {
        this.msgID = msgID;
        this.groupID = groupID;
        this.textElem = text;
    }
}
