package com.meldevio.app.businessmodule.minemodule.withdraw.bean;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * Answer of the withdraw application; the caller reads only code and msg.
 */
public class WithDrawSuccessBean extends CommonBaseBean {
}
