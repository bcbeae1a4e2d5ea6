/*
 * Displays a web page whose url and title come from the starting intent's extras, as sent by
 * PrivacyDialog. onCreate configures the WebView and then calls init, which sets up the title bar
 * and loads the url. The settings must be in place before that load.
 */
package com.meldevio.app.modules.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class PrivacyWebActivity extends BaseActivity {
    private WebView dwebView;
    private TitlebarView title_view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        dwebView = findViewById(R.id.dwebview);
        title_view = findViewById(R.id.title_view);
        WebSettings webSettings = dwebView.getSettings();
        // 让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // 设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置自适应屏幕，两者合用
        // 将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

        // 通过js打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        // Appends a fixed marker to the default user agent, which this WebView then sends with its
        // requests.
        String userAgentString = webSettings.getUserAgentString();
        userAgentString += " app:xrk";

        webSettings.setUserAgentString(userAgentString);
        init();
    }

    private void init() {
        String url = getBundleString("url");
        String title = getBundleString("title");
        title_view.setRightVisible(View.GONE);
        // The left button closes the page; the right button is hidden and its click does nothing.
        title_view.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Without a title extra, the title bar keeps whatever title it already shows.
        if (!TextUtils.isEmpty(title)) {
            title_view.setTitle(title);
        }
        dwebView.loadUrl(url);
    }
}
