package com.dralabex.common.bean.base;

import java.io.Serializable;

/**
 * Envelope of the legacy endpoints: the code is a string ("0" success); subclasses add their own data.
 */
public class CommonBaseBean implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
