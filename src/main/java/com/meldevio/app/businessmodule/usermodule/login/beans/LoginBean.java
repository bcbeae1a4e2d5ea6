package com.meldevio.app.businessmodule.usermodule.login.beans;

/**
 * 密码登录返回，与验证码登录相同
 */
public class LoginBean extends LoginResultBean {
}
