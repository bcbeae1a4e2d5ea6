/*
 * Response for the clearance identity list. The base bean carries code and message, and data wraps
 * the entries under sh_infos.
 */
package com.meldevio.app.businessmodule.settingmodule.crossborder.model;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 清关实名列表
 */
public class CrossBorderListBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stays null if the response omits sh_infos.
         */
        private List<NewCrossBorderUserMessage> sh_infos;

        public List<NewCrossBorderUserMessage> getSh_infos() {
            return sh_infos;
        }
    }
}
