/*
 * Holds a boolean flag, false by default, and a toast message string; both are read through
 * getters only.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;

public class AgentInfoBean implements Serializable {
    private boolean can_buy_agent;
    private String toast_info;

    public boolean isCan_buy_agent() { return can_buy_agent; }
    public String getToast_info() { return toast_info; }
}
