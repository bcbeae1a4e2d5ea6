/*
 * Gson fills data from the JSON key "data". DataBean maps img_url, redirect_option, redirect_param
 * and is_pop onto camel-case fields. isPop is a primitive boolean, so it stays false when the key
 * is absent.
 */
package com.meldevio.app.modules.bridge;

import com.dralabex.common.bean.base.CommonBaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * 返回引导页配置
 */
public class BackGuideBean extends CommonBaseBean {

    @SerializedName("data")
    public DataBean data;

    public class DataBean {
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("redirect_option")
        public String redirectOption;
        @SerializedName("redirect_param")
        public String redirectParam;
        @SerializedName("is_pop")
        public boolean isPop;

    }
}
