/*
 * Response type that adds no fields or methods of its own to CommonBaseBean.
 */
package com.dralabex.baselibrary.bean.goods;

import com.dralabex.common.bean.base.CommonBaseBean;

public class MiniProgramBean extends CommonBaseBean {
}
