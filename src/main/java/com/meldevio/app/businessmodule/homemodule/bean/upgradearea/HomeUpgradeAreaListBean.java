/*
 * Wraps a list of UpgradeAreaListBean entries; getList returns the same reference last passed to
 * setList, or null before that.
 */
package com.meldevio.app.businessmodule.homemodule.bean.upgradearea;

import java.util.List;

public class HomeUpgradeAreaListBean {
    private List<UpgradeAreaListBean> list;

    public List<UpgradeAreaListBean> getList() {
        return list;
    }

    public void setList(List<UpgradeAreaListBean> list) {
        this.list = list;
    }
}
