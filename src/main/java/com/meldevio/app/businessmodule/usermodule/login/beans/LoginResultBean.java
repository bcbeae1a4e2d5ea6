/*
 * Shared login response; presenters treat it as successful only with code "0" and non-null data.
 */
package com.meldevio.app.businessmodule.usermodule.login.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * 登录/设置密码返回
 */
public class LoginResultBean extends CommonBaseBean {
    private LoginSuccessData data;

    public LoginSuccessData getData() {
        return data;
    }
}
