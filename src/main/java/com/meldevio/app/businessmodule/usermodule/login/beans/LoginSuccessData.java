/*
 * Gson target for a successful login: session identifiers, account status with its reasons, and
 * the flags and payloads for the inviter pop-ups shown afterwards. Booleans default to false when
 * missing and objects to null, so an absent pop-up reads as false or null.
 */
package com.meldevio.app.businessmodule.usermodule.login.beans;

import java.io.Serializable;

/**
 * 登录结果：会话、禁用状态和登录后的邀请人弹窗
 */
public class LoginSuccessData implements Serializable {
    private String customer_id;
    private String token;
    private String mobile;
    private String nonce;
    private String freeze_reason;
    private String s_fail_reason;
    /**
     * is_disable is read through isIs_disable; the getter name keeps the field's own prefix.
     */
    private boolean is_disable;
    private boolean is_show_code_select_pop;
    private boolean is_show_user_info_pop;
    /**
     * need_bind_inviter and inviter_pop have setters, like customer_id, token and mobile, so a
     * caller can change them after parsing. The status and pop-up flags have only getters.
     */
    private boolean need_bind_inviter;
    private InviterPopModel inviter_pop;
    private InviterSelectPopModel inviter_code_select_pop;
    private InviterUserInfoPopModel inviter_user_info_pop;
    private HeadUserInfoModel head_user_info;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNonce() {
        return nonce;
    }

    public String getFreeze_reason() {
        return freeze_reason;
    }

    public String getS_fail_reason() {
        return s_fail_reason;
    }

    public boolean isIs_disable() {
        return is_disable;
    }

    public boolean isIs_show_code_select_pop() {
        return is_show_code_select_pop;
    }

    public boolean isIs_show_user_info_pop() {
        return is_show_user_info_pop;
    }

    public boolean isNeed_bind_inviter() {
        return need_bind_inviter;
    }

    public void setNeed_bind_inviter(boolean need_bind_inviter) {
        this.need_bind_inviter = need_bind_inviter;
    }

    public InviterPopModel getInviter_pop() {
        return inviter_pop;
    }

    public void setInviter_pop(InviterPopModel inviter_pop) {
        this.inviter_pop = inviter_pop;
    }

    public InviterSelectPopModel getInviter_code_select_pop() {
        return inviter_code_select_pop;
    }

    public InviterUserInfoPopModel getInviter_user_info_pop() {
        return inviter_user_info_pop;
    }

    public HeadUserInfoModel getHead_user_info() {
        return head_user_info;
    }
}
