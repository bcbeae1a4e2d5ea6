package com.meldevio.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.other.TUtil;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.base.ProgressLoginDialog;

import okhttp3.HttpUrl;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the legacy screens. Subclasses set their layout, bind views and inject extras
 * themselves; the base makes the presenter from the type argument and starts it.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    private static final int REQUEST_CODE = 1;

    public P mPresenter;
    protected Context mContext;
    /**
     * Where the screen was opened from (the "intentSource" extra), for subclasses that pass it on.
     */
    protected String intentSource;
    private ProgressLoginDialog mProgressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilActivity.addActivity(this);
        mContext = this;
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            if (this instanceof BaseView) {
                mPresenter.setIView((BaseView) this);
            }
            mPresenter.onStart();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        dismiss_progressDialog();
        UtilActivity.removeActivity(this);
        super.onDestroy();
    }

    public FragmentActivity getActivity() {
        return this;
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("customer_token"));
    }

    /**
     * Each extra is a {key, value} pair put into the bundle as a string.
     */
    public void startActivitry(Class<?> cls, String[]... extras) {
        startActivity(intentOf(cls, extras));
    }

    protected void startActivitryForResult(Class<?> cls, String[]... extras) {
        startActivityForResult(intentOf(cls, extras), REQUEST_CODE);
    }

    private Intent intentOf(Class<?> cls, String[]... extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            for (String[] extra : extras) {
                intent.putExtra(extra[0], extra[1]);
            }
        }
        return intent;
    }

    /**
     * The string extra of the starting intent, or null.
     */
    protected String getBundleString(String key) {
        Bundle extras = getIntent().getExtras();
        return extras == null ? null : extras.getString(key);
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void show_progressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressLoginDialog(this);
        }
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    protected void dismiss_progressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Hands the app version to the H5 page of the "url" (or ARouter "routeUrl") extra as a cookie,
     * and the session token too when the page is on the app's own site.
     */
    protected void setAppInfoCookies() {
        String url = getBundleString("url");
        if (TextUtils.isEmpty(url)) {
            url = getBundleString("routeUrl");
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String token = SPUtils.getInstance().getString("customer_token");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (isOwnSite(url)) {
            cookieManager.setCookie(url, "token=" + (token == null ? "" : token));
        }
        cookieManager.setCookie(url, "version=" + Utils.getVersionName());
        cookieManager.flush();
    }

    /**
     * True when the page's host is a server host of the app (NetEnvManager's base URLs), or lies in
     * the same registered domain as one, as h5.shop.example does beside api.shop.example.
     */
    private static boolean isOwnSite(String url) {
        HttpUrl page = HttpUrl.parse(url);
        if (page == null) {
            return false;
        }
        for (String base : new String[]{NetEnvManager.BASE_URL, NetEnvManager.BASE_SURL, NetEnvManager.BASE_R_URL}) {
            HttpUrl own = HttpUrl.parse(base);
            if (own != null && (own.host().equals(page.host())
                    || own.topPrivateDomain() != null && own.topPrivateDomain().equals(page.topPrivateDomain()))) {
                return true;
            }
        }
        return false;
    }
}
