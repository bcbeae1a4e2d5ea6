/*
 * Bind-phone response; the empty DataBean means only the base code and message matter.
 */
package com.meldevio.app.businessmodule.usermodule.login.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.io.Serializable;

/**
 * 第三方授权绑定手机号返回
 */
public class AuthBindBean extends CommonBaseBean {
    public static class DataBean implements Serializable {
    }
}
