package com.dralabex.baselib.widget.empty;

import android.os.Bundle;

import com.dralabex.baselib.R;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;

/**
 * Help page behind "查看解决方案" of the no-network state: how to get the phone online.
 */
public class FCPageWebFailedActivity extends FCBaseActivity {

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fc_page_web_failed;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.fc_web_failed_title));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
    }
}
