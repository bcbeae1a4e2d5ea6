/*
 * Payload of the invite-bind response: the customer id and token, a notice, and an inviter object.
 * Each field is read-only once Gson fills it.
 */
package com.meldevio.app.businessmodule.usermodule.login.beans;

import java.io.Serializable;

/**
 * 绑定邀请人的结果；code 30000 时 invite_info 为需要再次确认的邀请人
 */
public class AuthBindData implements Serializable {
    private String customer_id;
    private String token;
    private String notice;
    /**
     * Exposed through getInviteInfo rather than a snake_case getter.
     */
    private InviteInfoData invite_info;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getToken() {
        return token;
    }

    public String getNotice() {
        return notice;
    }

    public InviteInfoData getInviteInfo() {
        return invite_info;
    }
}
