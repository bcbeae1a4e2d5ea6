/* Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): the profile a user sets for himself. */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
