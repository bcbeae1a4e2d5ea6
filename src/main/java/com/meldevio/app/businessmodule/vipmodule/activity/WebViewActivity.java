/*
 * Shows a web page whose title and address come from the intent extras "title" and "url".
 * requireInitUIAndData reads the address and then calls setWebView. setWebView builds a fresh
 * WebView inside rootView, configures it and loads the address. WebChromC drives the progress bar
 * as loading advances. SafeWebViewClient keeps http and https links inside the view and hands any
 * other scheme to another app through an intent. onDestroy tears down the WebView that setWebView
 * created.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;

public class WebViewActivity extends FCBusinessActivity {
    @BindView(R.id.root_view)
    FrameLayout rootView;
    @BindView(R.id.progress)
    ProgressBar progress;
    private WebView webview;
    private String url;


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigation) {
        navigation.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The url field must be set before setWebView runs, because setWebView loads from this
        // field rather than from a parameter.
        url = getIntent().getStringExtra("url");
        setWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        // The container is emptied first so the new WebView is its only child.
        rootView.removeAllViews();
        // The WebView is built with the application context rather than the activity, and it is
        // added in code instead of being declared in the layout.
        webview = new WebView(getApplicationContext());
        rootView.addView(webview);
        webview.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode lays the page out at its declared viewport
        // width and then zooms out so the page fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebChromeClient(new WebChromC());
        webview.setWebViewClient(new SafeWebViewClient());
        // setMixedContentMode only exists from API 21. Always allowing mixed content lets an https
        // page load http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A missing or empty url leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    public class WebChromC extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (WebViewActivity.this != null && !WebViewActivity.this.isFinishing()) {
                // A value of 100 means loading has finished, so the bar is hidden. For example, a
                // value of 40 shows the bar filled to 40.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setVisibility(View.VISIBLE);
                    progress.setProgress(newProgress);
                }
            }
        }
    }

    public class SafeWebViewClient extends WebViewClient {

        @Override
        public void onScaleChanged(WebView webView, float v, float v1) {
            super.onScaleChanged(webView, v, v1);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            try {
                // The "http" prefix covers both http and https. Anything else, such as a tel:
                // link, is offered to other apps through ACTION_VIEW.
                if (!url.startsWith("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // The link is loaded in the same view and true is returned, so navigation stays inside
            // this screen.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }
    }

    @Override
    protected void onDestroy() {
        // This relies on requireInitUIAndData having created the WebView, because webview is
        // dereferenced without a null check.
        webview.removeAllViews();
        webview.destroy();
        super.onDestroy();
    }
}
