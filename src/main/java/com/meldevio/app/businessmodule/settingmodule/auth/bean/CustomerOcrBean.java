package com.meldevio.app.businessmodule.settingmodule.auth.bean;

/**
 * 清关实名的身份证照片识别结果，与实名认证相同
 */
public class CustomerOcrBean extends OcrBean {
}
