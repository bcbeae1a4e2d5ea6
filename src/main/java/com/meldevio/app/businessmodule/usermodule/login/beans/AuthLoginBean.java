package com.meldevio.app.businessmodule.usermodule.login.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * 第三方授权登录返回
 */
public class AuthLoginBean extends CommonBaseBean {
}
