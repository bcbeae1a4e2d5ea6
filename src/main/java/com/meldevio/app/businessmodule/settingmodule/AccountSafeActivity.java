/*
 * Account-security screen with two entries. One changes the phone number through the routed
 * modify-mobile screen; the other closes the account through a web page whose url comes from the
 * system configuration. The number shown is read again on every resume.
 */
package com.meldevio.app.businessmodule.settingmodule;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.modules.bridge.BridgeActivity;

/**
 * 账户安全：修改手机号，注销账号（后台配置的 H5）
 */
public class AccountSafeActivity extends FCBusinessActivity {

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("账户安全");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The current mobile is passed as "old_mobile_str" so the modify screen receives the
        // number being replaced.
        findViewById(R.id.rl_phone).setOnClickListener(v -> ARouter.getInstance().build("/user/modify_mobile")
                .withString("old_mobile_str", UserDataManager.getInstance().getMobile()).navigation());
        // The url is read when the row is tapped, so the configuration stored at that moment is
        // used. The page title is fixed to 注销账号.
        findViewById(R.id.rl_login_off).setOnClickListener(v -> startActivitry(BridgeActivity.class,
                new String[][]{{"url", SystemConfigStorage.getInstance().getAccountLoginOffUrl()}, {"title", "注销账号"}}));
    }

    /**
     * onResume also runs after creation, so this fills in the number on first display as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The phone may have been changed on the modify screen.
        ((TextView) findViewById(R.id.tv_phone)).setText(UserDataManager.getInstance().getMobile());
    }
}
