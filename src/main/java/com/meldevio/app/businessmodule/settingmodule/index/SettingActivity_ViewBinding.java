/*
 * Connects a SettingActivity to its layout: it looks up four views and stores them in the
 * activity's fields, then gives eleven row views click listeners that all call the activity's
 * single onClick. Each clickable view is also kept in a field here, so unbind can detach its
 * listener and drop both the view and activity references. The constructor must run after the
 * activity's layout is set, and unbind may run only once.
 */
package com.meldevio.app.businessmodule.settingmodule.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null means the bindings were already cleared.
     */
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // With no root given, views are searched from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another type. The quoted
        // text names the field in that error.
        target.llLogout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.cache_txt = Utils.findRequiredViewAsType(source, R.id.cache_txt, "field 'cache_txt'", TextView.class);
        target.versionUpdatePoint = Utils.findRequiredViewAsType(source, R.id.version_update_point, "field 'versionUpdatePoint'", TextView.class);
        View view;
        // The same view local is reused for each clickable row. Its separate field is what unbind
        // later uses to detach the listener.
        view = Utils.findRequiredView(source, R.id.rl_license, "method 'onClick'");
        rlLicenseView = view;
        // The debouncing listener drops a click that comes while an earlier one is still in
        // progress, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us_privacy, "method 'onClick'");
        aboutUsPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
        rlAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_help, "method 'onClick'");
        rlHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
        rlUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_safe, "method 'onClick'");
        rlSafeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_auth_layout, "method 'onClick'");
        nameAuthLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_card_layout, "method 'onClick'");
        bankCardLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version_update, "method 'onClick'");
        rlVersionUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind fails fast instead of touching views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target before the fields, so the guard above trips even if the clearing below
        // throws.
        this.target = null;

        target.llLogout = null;
        target.tvVersion = null;
        target.cache_txt = null;
        target.versionUpdatePoint = null;

        // Removing the listeners matters because each one captures target. A view that outlives
        // the activity would otherwise keep it reachable.
        rlLicenseView.setOnClickListener(null);
        rlLicenseView = null;
        aboutUsPrivacyView.setOnClickListener(null);
        aboutUsPrivacyView = null;
        rlAboutUsView.setOnClickListener(null);
        rlAboutUsView = null;
        rlHelpView.setOnClickListener(null);
        rlHelpView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        rlUserInfoView.setOnClickListener(null);
        rlUserInfoView = null;
        rlSafeView.setOnClickListener(null);
        rlSafeView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        nameAuthLayoutView.setOnClickListener(null);
        nameAuthLayoutView = null;
        bankCardLayoutView.setOnClickListener(null);
        bankCardLayoutView = null;
        rlVersionUpdateView.setOnClickListener(null);
        rlVersionUpdateView = null;
    }

    /**
     * Kept only so unbind can reach the click views. The four plain fields are cleared on the
     * activity itself.
     */
    private View rlLicenseView;
    private View aboutUsPrivacyView;
    private View rlAboutUsView;
    private View rlHelpView;
    private View tvLogoutView;
    private View rlUserInfoView;
    private View rlSafeView;
    private View clearCacheView;
    private View nameAuthLayoutView;
    private View bankCardLayoutView;
    private View rlVersionUpdateView;
}
