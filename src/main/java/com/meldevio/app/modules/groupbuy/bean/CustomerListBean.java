package com.meldevio.app.modules.groupbuy.bean;

/**
 * One member of a group buy: avatar, name, phone, when they joined and whether they opened it
 * (is_opener "1").
 */
public class CustomerListBean {
    private String headimgurl;
    private String nick_name;
    private String mobile;
    private String create_at;
    private String is_opener;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getIs_opener() {
        return is_opener;
    }
}
