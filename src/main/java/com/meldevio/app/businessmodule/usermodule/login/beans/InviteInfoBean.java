/*
 * Inviter lookup response: base code and message plus the inviter in data.
 */
package com.meldevio.app.businessmodule.usermodule.login.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * 邀请人查询返回
 */
public class InviteInfoBean extends CommonBaseBean {
    private InviteInfoData data;

    public InviteInfoData getData() {
        return data;
    }
}
