/*
 * Invite-bind response: base code and message plus an AuthBindData payload, which is null when the
 * JSON has no data.
 */
package com.meldevio.app.businessmodule.usermodule.login.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * 绑定邀请人返回
 */
public class AuthBindNewBean extends CommonBaseBean {
    private AuthBindData data;

    public AuthBindData getData() {
        return data;
    }
}
