/*
 * Inviter returned by the lookup. Gson fills the snake_case fields directly, and only getters are
 * exposed.
 */
package com.meldevio.app.businessmodule.usermodule.login.beans;

import java.io.Serializable;

/**
 * 按邀请码查到的邀请人
 */
public class InviteInfoData implements Serializable {
    private String invite_id;
    private String invite_code;
    private String image;
    private String nick_name;
    /**
     * reward_id also appears in InviterSelectPopModel.BindInviterCode as rewardId.
     */
    private String reward_id;

    public String getInvite_id() {
        return invite_id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getImage() {
        return image;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getReward_id() {
        return reward_id;
    }
}
