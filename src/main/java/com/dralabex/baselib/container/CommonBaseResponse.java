package com.dralabex.baselib.container;

import java.io.Serializable;

/**
 * Envelope of the v1 endpoints: an integer code (0 success, 90000 maintenance), a message and the
 * typed payload.
 */
public class CommonBaseResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
