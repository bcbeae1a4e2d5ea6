package com.meldevio.app.businessmodule.usermodule.login.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * 获取短信验证码返回
 */
public class CaptchaBean extends CommonBaseBean {
}
