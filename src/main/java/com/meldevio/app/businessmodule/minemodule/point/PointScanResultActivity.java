/*
 * Shows the outcome of a scanned coin QR code and offers one follow-up action. The caller passes a
 * serialized PointDrawData under "data", the scanned "code" and, on failure, "msg"; init reads
 * them and hands the data to showData or falls back to loadFail. showData picks one of several
 * looks from code and the status field, and the label it writes into the query button later
 * decides where onClick goes. A web view under the result loads the exchange page taken from
 * system config.
 */
package com.meldevio.app.businessmodule.minemodule.point;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.point.model.PointDrawData;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.widget.TitlebarView;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import wendu.dsbridge.DWebView;

/**
 * All view fields are filled by ButterKnife in onCreate, so every method that touches them must
 * run after that bind.
 */
public class PointScanResultActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitlebarView title_view;
    @BindView(R.id.success_layout)
    View success_layout;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.result_desc)
    TextView result_desc;
    @BindView(R.id.query)
    TextView query;
    @BindView(R.id.result_icon)
    ImageView result_icon;
    @BindView(R.id.dwebview)
    DWebView dwebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_scan_result);
        // Binding comes before init because init, showData and loadFail all write to the bound
        // views.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
        init();
        addListener();
    }

    private void init() {
        WebSettings webSettings = dwebView.getSettings();
        // Scripts are enabled, and with caching off each visit fetches the exchange page again.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " app:xrk");
        dwebView.loadUrl(SystemConfigStorage.getInstance().getIntegralExchangeUrl());

        PointDrawData data = (PointDrawData) getIntent().getSerializableExtra("data");
        // code must be read before showData runs, because showData picks the wrong-code look when
        // it is empty.
        code = getIntent().getStringExtra("code");
        if (data != null) {
            showData(data);
        } else {
            // Without a data extra the screen switches to the generic scan-failure look.
            loadFail(getIntent().getStringExtra("msg"));
        }
    }

    private void addListener() {
        title_view.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.query)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.query:
                // The button label is the only state checked: "查看金币" (view coins) is set only in
                // the status "1" branch and opens the coin list while keeping this screen; any
                // other label opens the main screen and closes this one.
                if ("查看金币".equals(query.getText().toString().trim())) {
                    startActivity(new Intent(mContext, PointActivity.class));
                } else {
                    startActivitry(MainActivity.class);
                    finish();
                }
                break;
            case R.id.service:
                // Support chat opens only for a logged-in user; otherwise the quick login screen
                // opens instead.
                if (isLogin()) {
                    Information info = SobotManager.getBaseInfo();
                    SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                    SobotApi.startSobotChat(this, info);
                } else {
                    startActivity(new Intent(mContext, QuickLoginActivity.class));
                }
                break;
        }
    }

    /**
     * Scanned code from the intent; an empty or missing value means the scan gave no usable code.
     */
    String code;

    public void showData(PointDrawData data) {
        // The server's toast title is shown whenever it is present, before the result look is
        // chosen.
        if (data != null && !TextUtils.isEmpty(data.getSh_toast_title())) {
            showToast(data.getSh_toast_title());
        }
        // An empty code overrides the status: the points are still shown but greyed, next to the
        // wrong-code message; data is non-null here because init only calls this with a non-null
        // extra.
        if (TextUtils.isEmpty(code)) {
            point.setText(data.getSh_point());
            point.setTextColor(Color.parseColor("#C2C5CC"));
            result_desc.setText("很抱歉，请扫描正确的金币二维码信息！");
            result_desc.setTextColor(Color.parseColor("#E62E2E"));
            query.setText("返回首页");
            query.setBackgroundResource(R.drawable.point_scan_result_home_bkg);
            query.setTextColor(Color.parseColor("#141922"));
            success_layout.setBackgroundResource(R.mipmap.point_scan_result_fail_head_img_bkg);
            result_icon.setImageResource(R.mipmap.point_scan_result_fail_icon);
        } else {
            // Status "1": the claim succeeded, the points are shown and the button reads view
            // coins, which opens the coin list.
            if ("1".equals(data.getSh_status())) {
                point.setText(data.getSh_point());
                point.setTextColor(Color.parseColor("#241E19"));
                result_desc.setText("金币领取成功");
                result_desc.setTextColor(Color.parseColor("#241E19"));
                query.setText("查看金币");
                query.setBackgroundResource(R.drawable.point_scan_result_query_bkg);
                query.setTextColor(Color.parseColor("#FFFFFF"));
                result_icon.setImageResource(R.mipmap.point_scan_result_success_icon);
            } else if ("2".equals(data.getSh_status())) {
                point.setText(data.getSh_point());
                point.setTextColor(Color.parseColor("#C2C5CC"));
                result_desc.setText("金币领取失败，因为金币已被领取过");
                result_desc.setTextColor(Color.parseColor("#E62E2E"));
                query.setText("返回首页");
                query.setBackgroundResource(R.drawable.point_scan_result_home_bkg);
                query.setTextColor(Color.parseColor("#141922"));
                success_layout.setBackgroundResource(R.mipmap.point_scan_result_fail_head_img_bkg);
                result_icon.setImageResource(R.mipmap.point_scan_result_fail_icon);
            } else if ("4".equals(data.getSh_status())) {
                point.setText("领取失败");
                point.setTextColor(Color.parseColor("#E62E2E"));
                // setTextSize with one argument takes scaled pixels, so this is 19sp.
                point.setTextSize(19);
                point.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.point_scan_result_fail_icon1), null, null, null);
                result_desc.setText("很抱歉，请扫描正确的金币二维码信息！");
                result_desc.setTextColor(Color.parseColor("#E62E2E"));
                query.setText("返回首页");
                query.setBackgroundResource(R.drawable.point_scan_result_home_bkg);
                query.setTextColor(Color.parseColor("#141922"));
                success_layout.setBackgroundResource(R.mipmap.point_scan_result_fail_head_img_bkg);
                result_icon.setVisibility(View.GONE);
            } else if ("3".equals(data.getSh_status())) {
                point.setText("领取失败");
                point.setTextColor(Color.parseColor("#E62E2E"));
                point.setTextSize(19);
                point.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.point_scan_result_fail_icon1), null, null, null);
                result_desc.setText("当前金币暂不支持领取！");
                result_desc.setTextColor(Color.parseColor("#E62E2E"));
                query.setText("返回首页");
                query.setBackgroundResource(R.drawable.point_scan_result_home_bkg);
                query.setTextColor(Color.parseColor("#141922"));
                success_layout.setBackgroundResource(R.mipmap.point_scan_result_fail_head_img_bkg);
                result_icon.setVisibility(View.GONE);
            } else {
                // Any other status, including null, falls back to the shared failure look.
                loadFail("领取金币异常");
            }
        }
    }

    /**
     * Shared failure look with a scan-failed label, red description, home button, failure header
     * and hidden result icon; it serves both a missing data extra and unknown statuses.
     */
    public void loadFail(String msg) {
        point.setText("扫描失败");
        point.setTextColor(Color.parseColor("#E62E2E"));
        point.setTextSize(19);
        point.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.point_scan_result_fail_icon1), null, null, null);
        result_desc.setText("很抱歉，请扫描正确的二维码信息！");
        result_desc.setTextColor(Color.parseColor("#E62E2E"));
        // This label makes onClick return to the main screen.
        query.setText("返回首页");
        query.setBackgroundResource(R.drawable.point_scan_result_home_bkg);
        query.setTextColor(Color.parseColor("#141922"));
        success_layout.setBackgroundResource(R.mipmap.point_scan_result_fail_head_img_bkg);
        result_icon.setVisibility(View.GONE);
    }
}
