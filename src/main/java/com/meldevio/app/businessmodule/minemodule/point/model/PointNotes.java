/*
 * Holds one coin income or expense record; the amount is a string that PointAdapter shows without
 * adding a sign.
 */
package com.meldevio.app.businessmodule.minemodule.point.model;

/**
 * 一条金币收入或支出记录。
 */
public class PointNotes {
    private String sh_type_reason;
    private String sh_integral;
    private String sh_create_at;

    public String getSh_type_reason() {
        return sh_type_reason;
    }

    public String getSh_integral() {
        return sh_integral;
    }

    public String getSh_create_at() {
        return sh_create_at;
    }
}
