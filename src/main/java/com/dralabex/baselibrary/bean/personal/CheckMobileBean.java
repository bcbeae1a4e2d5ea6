/*
 * Adds no members; it is CommonBaseBean under its own type name.
 */
package com.dralabex.baselibrary.bean.personal;

import com.dralabex.common.bean.base.CommonBaseBean;

public class CheckMobileBean extends CommonBaseBean {
}
