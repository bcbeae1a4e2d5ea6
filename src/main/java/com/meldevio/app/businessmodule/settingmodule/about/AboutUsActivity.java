/*
 * About screen. It shows the app version formatted through the version_name string and opens the
 * configured about page in BridgeActivity when that row is tapped. It is registered with ARouter
 * under /setting/AboutUsActivity, so it can be opened by path.
 */
package com.meldevio.app.businessmodule.settingmodule.about;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.modules.bridge.BridgeActivity;

/**
 * 关于我们：版本号，公司介绍（后台配置的 about_url）
 */
@Route(path = "/setting/AboutUsActivity")
public class AboutUsActivity extends FCBusinessActivity {

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("关于我们");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.version_name, Utils.getVersionName()));
        // The about url is read from SystemConfigStorage on each tap, not when the screen opens,
        // so a configuration changed in the meantime is used. The title passed is always 关于我们.
        findViewById(R.id.rl_about_url).setOnClickListener(v -> startActivitry(BridgeActivity.class,
                new String[][]{{"url", SystemConfigStorage.getInstance().getAboutUrl()}, {"title", "关于我们"}}));
    }
}
