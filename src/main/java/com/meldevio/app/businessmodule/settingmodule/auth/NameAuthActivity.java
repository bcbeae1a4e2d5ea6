/*
 * Read-only screen showing the verified real name and a masked ID number, both taken from
 * UserDataManager when the screen is built.
 */
package com.meldevio.app.businessmodule.settingmodule.auth;

import android.os.Bundle;
import android.widget.TextView;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;

/**
 * 已实名：展示认证的姓名和身份证号（中间打码）
 */
public class NameAuthActivity extends FCBusinessActivity {

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_name_auth;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("实名认证");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // A number longer than 8 characters keeps its first 4 and last 4 characters with ten
        // asterisks between, so an 18-character number still shows as 18 characters. A number of 8
        // characters or fewer is shown unchanged.
        String cardNo = UserDataManager.getInstance().getIdCardNo();
        ((TextView) findViewById(R.id.tv_name)).setText(UserDataManager.getInstance().getIdCardRealName());
        ((TextView) findViewById(R.id.tv_card)).setText(cardNo != null && cardNo.length() > 8
                ? cardNo.substring(0, 4) + "**********" + cardNo.substring(cardNo.length() - 4) : cardNo);
    }
}
