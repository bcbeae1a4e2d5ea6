/*
 * Holds the draw result: the status code, the coins involved and the toast title, all kept as
 * strings, so each status code arrives as text such as "1".
 */
package com.meldevio.app.businessmodule.minemodule.point.model;

import java.io.Serializable;

/**
 * 扫金币码的领取结果：sh_status 1 成功，2 已被领取，3 暂不支持，4 码无效。
 */
public class PointDrawData implements Serializable {
    private String sh_status;
    private String sh_point;
    private String sh_toast_title;

    public String getSh_status() {
        return sh_status;
    }

    public String getSh_point() {
        return sh_point;
    }

    public String getSh_toast_title() {
        return sh_toast_title;
    }
}
