/*
 * Declares no members of its own; it inherits everything from CommonBaseBean.
 */
package com.dralabex.baselibrary.bean.firstpager;

import com.dralabex.common.bean.base.CommonBaseBean;

public class VideoListBean extends CommonBaseBean {
}
