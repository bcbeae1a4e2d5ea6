package com.meldevio.app.businessmodule.settingmodule.bankcard.bean;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * 只有结果码和提示的操作返回
 */
public class OperateResultBean extends CommonBaseBean {
}
