/*
 * Carries a page of coin income or expense records as the data of a common reply.
 */
package com.meldevio.app.businessmodule.minemodule.point.model;

import com.dralabex.common.bean.base.CommonBaseBean;

public class PointNotesBean extends CommonBaseBean {
    private PointNotesData data;

    public PointNotesData getData() {
        return data;
    }
}
