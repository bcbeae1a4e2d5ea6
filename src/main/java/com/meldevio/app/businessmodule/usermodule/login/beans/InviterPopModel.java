/*
 * Older login pop-up payload naming both a sharer and an inviter, with a pop type, a skip flag and
 * the reason an inviter was allocated.
 */
package com.meldevio.app.businessmodule.usermodule.login.beans;

import java.io.Serializable;

/**
 * 登录后邀请人弹窗（旧版）
 */
public class InviterPopModel implements Serializable {
    private String pop_type;
    /**
     * Defaults to false when the JSON omits it.
     */
    private boolean can_skip;
    private String sharer_avatar;
    private String sharer_nickname;
    private String inviter_avatar;
    private String inviter_nickname;
    private String inviter_code;
    private String allocate_reason;

    public String getPop_type() {
        return pop_type;
    }

    /**
     * pop_type is the only field with a setter; the rest are fixed once Gson has filled them.
     */
    public void setPop_type(String pop_type) {
        this.pop_type = pop_type;
    }

    public boolean isCan_skip() {
        return can_skip;
    }

    public String getSharer_avatar() {
        return sharer_avatar;
    }

    public String getSharer_nickname() {
        return sharer_nickname;
    }

    public String getInviter_avatar() {
        return inviter_avatar;
    }

    public String getInviter_nickname() {
        return inviter_nickname;
    }

    public String getInviter_code() {
        return inviter_code;
    }

    public String getAllocate_reason() {
        return allocate_reason;
    }
}
