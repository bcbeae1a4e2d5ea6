/*
 * Hosts the two-step phone binding after a third-party login. It copies the authorisation extras
 * into public fields, shows the phone page first, and swaps fragments when a page calls
 * setCurrentPage. When the invite step reports a successful bind, it returns result 101 and
 * closes, opening MainActivity if that is not already the current activity.
 */
package com.meldevio.app.businessmodule.usermodule.login;

import android.content.Intent;
import android.os.Bundle;

import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.usermodule.login.invite.BindInviteActivity;

/**
 * 第三方授权登录后绑定手机号：页 0 输入手机号，页 1 输入验证码（BindPhoneFragment）。
 * Extras: auth_type, union_id, nick_name, headimgurl, intentSource; the fragments read and fill the public fields.
 */
public class BindPhoneActivity extends FCBusinessActivity {
    public String auth_type;
    public String union_id;
    public String nick_name;
    public String headimgurl;
    public String phone;
    public String code;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_bind_phone_host;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setLineHidden(true);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        auth_type = getBundleString("auth_type");
        union_id = getBundleString("union_id");
        nick_name = getBundleString("nick_name");
        headimgurl = getBundleString("headimgurl");
        setCurrentPage(0, "");
    }

    /**
     * Shows page 0 (phone) or page 1 (code sent to phone); page 1 can go back to page 0.
     */
    public void setCurrentPage(int index, String phone) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        // intentSource is forwarded from the activity's own extras to each page, so both pages see
        // the same value.
        args.putString("intentSource", getBundleString("intentSource"));
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        if (index == 0) {
            // Page 0 replaces without a back-stack entry, so Back from it leaves the activity.
            // Page 1 is added to the back stack, so Back pops to the phone page.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).addToBackStack(null).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The invite step started by the code page finished the login.
        if (requestCode == BindInviteActivity.REQUEST_CODE && resultCode == BindInviteActivity.BIND_SUC_CODE) {
            // Result 101 is set before finish so the caller receives it.
            setResult(101);
            finish();
            // MainActivity is started only when isCurActivity reports it is not current.
            if (!UtilActivity.isCurActivity("MainActivity")) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
    }
}
