package com.dralabex.middlelib.router.intercept;

import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.dralabex.baselib.utils.toast.ToastUtil;

/**
 * Navigation callback for the FC user pages: a route that is not registered tells the user instead
 * of failing silently.
 */
public class FCBaseIntercept implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        Log.w("FCBaseIntercept", "route not found: " + postcard.getPath());
        ToastUtil.showToast("页面不存在");
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
