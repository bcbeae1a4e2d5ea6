/*
 * Builds the settings screen: it shows the installed version name, an update dot and the cache
 * size, and routes each row tap to login, profile, bank card, identity check, help, privacy,
 * license, cache clearing, version check or logout. Rows that need an account send signed-out
 * users to quick login first. Identity status decides whether the bank card row opens a prompt
 * dialog or the card list. Logout asks the presenter to log out and clears WebView cookies, and
 * the logoutSuccess callback then clears local login data, notifies the app and returns to the
 * main screen.
 */
package com.meldevio.app.businessmodule.settingmodule.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.DataCleanManagerUtils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.managerlibrary.version.VersionManager;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.meldevio.app.R;
import com.meldevio.app.base.CashCommonDialog;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.settingmodule.AccountSafeActivity;
import com.meldevio.app.businessmodule.settingmodule.auth.NameAuthActivity;
import com.meldevio.app.businessmodule.settingmodule.bankcard.BankCardManageActivity;
import com.meldevio.app.businessmodule.settingmodule.index.contract.SettingContract;
import com.meldevio.app.businessmodule.settingmodule.index.contract.SettingPresenter;
import com.meldevio.app.businessmodule.settingmodule.license.LicenseActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.bridge.BridgeActivity;

import java.io.Serializable;

@Route(path = "/setting/index")
public class SettingActivity extends FCBusinessActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.cache_txt)
    TextView cache_txt;
    @BindView(R.id.version_update_point)
    TextView versionUpdatePoint;
    /**
     * Holds the dialog built by display_ids_dialog, so the listener can dismiss that same
     * instance. Each call replaces it.
     */
    CashCommonDialog cashCommonDialog;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle(getString(R.string.setting));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The logout row is hidden only when logout succeeds; it is never hidden here, so its
        // layout state decides what signed-out users see.
        if (UserDataManager.getInstance().isSystemLogin()) {
            llLogout.setVisibility(View.VISIBLE);
        }
        // If the package lookup fails, getAppInfo returns an empty string and the version line
        // shows only the format text.
        tvVersion.setText(getString(R.string.version_name, getAppInfo()));
        if (null != SystemConfigStorage.getInstance().getVersion()) {
            // The red dot shows only when the configured version is newer than the installed one,
            // as the update check finds it. A missing version object also hides it.
            versionUpdatePoint.setVisibility(VersionManager.getInstance().hasNewVersion(this) ? View.VISIBLE : View.GONE);
        } else {
            versionUpdatePoint.setVisibility(View.GONE);
        }

        try {
            // If measuring the cache throws, the text keeps whatever the layout set.
            cache_txt.setText(DataCleanManagerUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_license, R.id.about_us_privacy, R.id.rl_about_us, R.id.rl_help, R.id.tv_logout, R.id.rl_user_info,
            R.id.rl_safe, R.id.clear_cache, R.id.name_auth_layout, R.id.bank_card_layout, R.id.rl_version_update})
    void onClick(View view) {
        // The signed-out branches return instead of break. Nothing follows the switch, so both end
        // the same way.
        switch (view.getId()) {
            case R.id.rl_user_info:
                //资料设置
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    // The "intentSource" extra labels the login screen with the mine-tab string.
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.mine)}});
                    return;
                }
                ARouter.getInstance().build("/user/personal").navigation(this, new FCBaseIntercept());
                break;
            case R.id.rl_about_us:
                //关于我们
                ARouter.getInstance().build("/setting/AboutUsActivity").navigation();
                break;

            case R.id.rl_license:
                //营业执照
                if (SystemConfigStorage.getInstance().getLicenses().size() > 0) {
                    Intent intent = new Intent(mContext, LicenseActivity.class);
                    intent.putExtra("images", (Serializable) SystemConfigStorage.getInstance().getLicenses());
                    startActivity(intent);
                }
                break;

            case R.id.bank_card_layout:
                //银行卡设置
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.mine)}});
                    return;
                }
                // "0"是没有实名，“1”是已经实名
                if (!UserDataManager.getInstance().getCheckIdCardStatus().equals("1")) {
                    //未实名认证
                    display_ids_dialog(0);
                } else {
                    // Verified users go straight to the card list, tagged with fromPageType
                    // "setting".
                    ARouter.getInstance().build("/bank/list").withString("fromPageType", "setting").navigation(this);
                }
                break;
            case R.id.rl_safe:
                //账户安全
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.mine)}});
                    return;
                }
                startActivitry(AccountSafeActivity.class, (String[][]) null);
                break;
            case R.id.rl_help:
                startActivitry(BridgeActivity.class, new String[][]{{"url", SystemConfigStorage.getInstance().getHelpCenterUrl()},
                        {"title", getString(R.string.help_center)}});
                break;

            case R.id.name_auth_layout:
                //实名认证
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.mine)}});
                    return;
                }
                // "0"是没有实名，“1”是已经实名
                if (!UserDataManager.getInstance().getCheckIdCardStatus().equals("1")) {
                    ARouter.getInstance().build("/setting/real_name_auth").navigation(this, new FCBaseIntercept());
                } else {
                    startActivitry(NameAuthActivity.class, new String[][]{{"url", ""}});
                }
                break;

            case R.id.clear_cache:
                //清除缓存
                DataCleanManagerUtils.clearAllCache(this);
                showToast(getString(R.string.clean_succeed));
                try {
                    cache_txt.setText(DataCleanManagerUtils.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.about_us_privacy:
                startActivitry(BridgeActivity.class, new String[][]{{"url", SystemConfigStorage.getInstance().getPrivacyRuleUrl()}
                        , {"title", getString(R.string.privacy_policy)}});
                break;

            case R.id.rl_version_update:
                //检查版本更新
                if (null != SystemConfigStorage.getInstance().getVersion()) {
                    // A null version object does nothing and shows no toast. An empty number or
                    // one equal to the installed version name shows the latest-version toast.
                    if (!TextUtils.isEmpty(SystemConfigStorage.getInstance().getVersion().getVersion_number())
                            && !(getAppInfo().equals(SystemConfigStorage.getInstance().getVersion().getVersion_number()))) {
                        // Empties the stored update time before the check runs, so the check sees
                        // that empty value.
                        SPUtils.getInstance().put("update_app_time", "");
                        VersionManager.getInstance().setActivity(getActivity()).checkVersionUpdate(false, true);
                    } else {
                        showToast(getString(R.string.currently_the_latest_version));
                    }
                }
                break;
            case R.id.tv_logout:
                //注销
                mPresenter.logout(SPUtils.getInstance().getString("customer_id"));
                //清除所有cookie
                CookieSyncManager.createInstance(this);
                CookieManager.getInstance().removeAllCookie();
                CookieManager.getInstance().removeSessionCookie();//移除
                // Writes the cleared cookie state to storage and then resumes syncing.
                CookieSyncManager.getInstance().sync();//同步cookies到数据库
                CookieSyncManager.getInstance().startSync();

                break;
        }
    }

    /**
     * Type 0 asks the user to verify their identity, and type 1 offers to unbind the card. Any
     * other type leaves the title and confirm label empty, and confirm then only dismisses.
     */
    private void display_ids_dialog(final int type) {
        String title = "";
        String left_str = getString(R.string.cancel);
        String right_str = "";
        if (type == 0) {
            title = getString(R.string.bind_my_id);
            right_str = getString(R.string.go_to_real_name);
        } else if (type == 1) {
            right_str = getString(R.string.unbind);
            title = getString(R.string.re_bind_the_card_bank_card);
        }
        cashCommonDialog = new CashCommonDialog(mContext, title, left_str, right_str);
        cashCommonDialog.setOnChooseListerner(new CashCommonDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                cashCommonDialog.dismiss();
            }

            @Override
            public void confirm() {
                // Dismisses before navigating, so the dialog does not stay over this screen when
                // the user comes back.
                cashCommonDialog.dismiss();
                if (type == 0) {
                    //未实名，绑定身份证
                    ARouter.getInstance().build("/setting/real_name_auth").navigation(SettingActivity.this, new FCBaseIntercept());
                } else if (type == 1) {
                    //已实名，解绑银行卡
                    startActivitry(BankCardManageActivity.class, new String[][]{{"url", ""}});
                }
            }
        });
        cashCommonDialog.show();

    }

    /**
     * 获取 版本号
     *
     * @return 当前应用的版本号
     */
    private String getAppInfo() {
        try {
            String pkName = mContext.getPackageName();
            return mContext.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public void logoutSuccess() {
        // Copies the current customer id to last_customer_id before the login info is cleared.
        SPUtils.getInstance().put("last_customer_id", SPUtils.getInstance().getString("customer_id"));
        UserDataManager.getInstance().clearLoginInfo();
        //清除分享的信息
        SPUtils.getInstance().remove("task_time_share_goods");
        //切换了用户状态，通知刷新
        llLogout.setVisibility(View.GONE);
        // Posts "logout_success" on the shared bus so other subscribers can refresh for the
        // signed-out state, then opens the main screen at position "0".
        mPresenter.mRxManager.mRxBus.post("logout_success");
        ARouter.getInstance().build("/index/MainActivity").withString("position", "0").navigation();
    }
}
