/*
 * Adds nothing to CommonBaseBean; it only gives the response its own type.
 */
package com.dralabex.baselibrary.bean.address;

import com.dralabex.common.bean.base.CommonBaseBean;

public class DefaultAddressBean extends CommonBaseBean {
}
