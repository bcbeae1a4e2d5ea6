/*
 * Shows why an account is disabled. Whichever way the user leaves, it clears the login and routes
 * to MainActivity with position "0".
 */
package com.meldevio.app.businessmodule.usermodule.login;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;

/**
 * 账号被禁用：展示禁用原因（extra "content"），离开时退出该账号回到首页。
 */
@Route(path = "/login/BanAccountActivity")
public class BanAccountActivity extends FCBusinessActivity {

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_ban_account;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("账号已禁用");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_content)).setText(getBundleString("content"));
        // The confirm button reuses the back-arrow handler, so both exits run the same sign-out
        // path.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onNavigationLeftClick());
    }

    @Override
    protected void onNavigationLeftClick() {
        // Login info is cleared before routing, so MainActivity opens after the session is gone.
        // finish then removes this screen from the stack.
        UserDataManager.getInstance().clearLoginInfo();
        ARouter.getInstance().build("/index/MainActivity").withString("position", "0").navigation();
        finish();
    }
}
