/*
 * Extends CommonBaseBean and nests a DataBean that declares no fields.
 */
package com.dralabex.baselibrary.bean.goods;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class ProductTeamViewBean extends CommonBaseBean {


    public static class DataBean implements Serializable {
    }
}
