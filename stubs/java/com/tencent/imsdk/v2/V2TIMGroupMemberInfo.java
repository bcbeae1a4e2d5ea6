/* Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): a group member as events name them. */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
