/*
 * Carries the result of a coin code draw as the data of a common reply.
 */
package com.meldevio.app.businessmodule.minemodule.point.model;

import com.dralabex.common.bean.base.CommonBaseBean;

public class PointDrawBean extends CommonBaseBean {
    private PointDrawData data;

    public PointDrawData getData() {
        return data;
    }
}
