package com.dralabex.managerlibrary.system.callback;

import com.dralabex.commonbean.config.SystemConfigBean;

/**
 * Result of the system config fetch: the request reports onSuccess(bean) or onFailed(msg);
 * SystemConfigStorage reports onSuccess() once the config is stored.
 */
public abstract class SystemConfigCallBack {
    public void onSuccess() {
    }

    public void onSuccess(SystemConfigBean bean) {
    }

    public void onFailed(String msg) {
    }
}
