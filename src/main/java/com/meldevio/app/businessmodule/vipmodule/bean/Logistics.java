/*
 * One tracking step whose status is fixed at construction, while its text is filled in later
 * through setContent.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

/**
 * 物流轨迹的一条：status 1 运输中，2 派送中
 */
public class Logistics {
    private int status;
    private String content;

    public Logistics(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
