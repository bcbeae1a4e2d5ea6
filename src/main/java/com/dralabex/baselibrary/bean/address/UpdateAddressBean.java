/*
 * Its data type declares no fields, so beyond what CommonBaseBean holds, only whether data is null
 * can be read.
 */
package com.dralabex.baselibrary.bean.address;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class UpdateAddressBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
    }
}
