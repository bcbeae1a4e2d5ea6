/*
 * Holds one membership level's display data, experience values and the user's current level. It
 * derives numeric experience and the label for the level's button. Experience is kept as strings,
 * and the getters turn null or empty values into "0" or 0f.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import android.text.TextUtils;

/**
 * 描述: 等级中心Bean类
 */
public class Level {

    /**
     * level : 等级
     * level_bg : 等级背景图
     * level_name : 等级名称
     * level_english_name : 等级英文名
     * customer_exp : 当前瑰贝
     * level_exp : 该等级所需瑰贝
     */
    private boolean check;
    private int level;
    private String level_bg;
    private String level_name;
    private String level_english_name;
    private String customer_exp;
    private String level_exp;
    private String privilege_img;
    /**
     * Set apart from level, usually to the user's own level, so getBtnText can compare the two.
     */
    private int currentLevel;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_bg() {
        return level_bg;
    }

    public void setLevel_bg(String level_bg) {
        this.level_bg = level_bg;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_english_name() {
        return level_english_name;
    }

    public void setLevel_english_name(String level_english_name) {
        this.level_english_name = level_english_name;
    }

    /**
     * Null or empty gives 0f; otherwise the string is parsed, and a non-numeric value throws
     * NumberFormatException. Both branches return the parsed value, e.g. "12.5" gives 12.5f.
     */
    public float getCustomer_expF() {
        if (TextUtils.isEmpty(customer_exp)) {
            return 0f;
        }
        //当前经验值
        float f = Float.parseFloat(customer_exp);
        if (f == Float.parseFloat(customer_exp)) {
            return Float.parseFloat(customer_exp);
        } else {
            return f;
        }
    }

    /**
     * Returns "0" instead of null or empty, so callers can show or parse the value directly.
     */
    public String getCustomer_exp() {
        if (TextUtils.isEmpty(customer_exp)) {
            return "0";
        }
        return customer_exp;
    }

    public void setCustomer_exp(String customer_exp) {
        this.customer_exp = customer_exp;
    }

    /**
     * Same rule as getCustomer_expF: null or empty gives 0f, e.g. "300" gives 300f, and a
     * non-numeric value throws.
     */
    public float getLevel_expF() {
        if (TextUtils.isEmpty(level_exp)) {
            return 0f;
        }
        return Float.parseFloat(level_exp);
    }

    public String getLevel_exp() {
        if (TextUtils.isEmpty(level_exp)) {
            return "0";
        }
        return level_exp;
    }

    public void setLevel_exp(String level_exp) {
        this.level_exp = level_exp;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPrivilege_img() {
        return privilege_img;
    }

    public void setPrivilege_img(String privilege_img) {
        this.privilege_img = privilege_img;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * Label depends on currentLevel versus level: with currentLevel 2, level 2 gives "当前等级", level
     * 3 gives "立即开通", and level 1 gives "高于该等级".
     */
    public String getBtnText() {
        if (currentLevel == level) {
            return "当前等级";
        } else if (currentLevel < level) {
            return "立即开通";
        } else {
            return "高于该等级";
        }
    }
}
