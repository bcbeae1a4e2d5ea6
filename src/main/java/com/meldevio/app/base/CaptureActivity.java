/*
 * Hosts a camera QR scanner and also lets the user pick a gallery image to decode instead. Both
 * sources feed the same analyzeCallback. It pulls a code out of the decoded text, opens plain http
 * links in BridgeActivity, or sends the code or raw text to the presenter. The presenter answers
 * through showData, which either navigates or asks for dialog data via showDialogData. The code
 * and map fields carry state between these calls, and loadFail closes the screen on any error.
 */
package com.meldevio.app.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.NetworkingUtil;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.main.beans.ScanDataBean;
import com.meldevio.app.modules.main.beans.ScanWelfareBean;
import com.meldevio.app.modules.main.contract.ScanContract;
import com.meldevio.app.modules.main.contract.ScanPresenter;
import com.meldevio.app.modules.main.manager.ScanManager;
import com.meldevio.app.utils.CommonUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CaptureActivity extends BaseActivity<ScanPresenter> implements ScanContract.View {


    @BindView(R.id.capture_back)
    LinearLayout captureBack;
    @BindView(R.id.capture_content)
    FrameLayout captureContent;
    @BindView(R.id.capture_pic)
    LinearLayout capturePic;


    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);

        rxPermissions = new RxPermissions(this);

        // The fragment reports camera decodes to analyzeCallback; onActivityResult reuses the same
        // callback for gallery images, so both sources follow one path.
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.capture_content, captureFragment).commit();
        capturePic.setOnClickListener(v -> {
            // Without storage permission an explanation dialog is shown first and its callback
            // opens the picker; either way the picker starts with request code 100, which
            // onActivityResult checks.
            if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new PermissionDialog(CaptureActivity.this, "开启相册权限", "获取相册权限以便图片扫码，请在下一个页面点击“允许”", R.mipmap.gengxin, () -> {
                    Intent intent1 = new Intent(CaptureActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent1, 100);
                }).show();
            } else {
                Intent intent = new Intent(CaptureActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 100);
            }

        });

        captureBack.setOnClickListener(v -> finish());
    }

    private String code;
    /**
     * Handles every decode result, so changes here affect camera and gallery scans alike.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Returns without finishing, so the scanner stays open when there is no network.
            if (!NetworkingUtil.checkNetworking(getActivity())) {
                Toast.makeText(CaptureActivity.this, "网络竟然崩溃了，别紧张，试试看刷新...", Toast.LENGTH_LONG).show();
                return;
            }
            System.out.println("======" + result);
            String s = result;
            String[] split = s.split("/");
            String code = "";
            for (int i = 0; i < split.length; i++) {
                if ("code".equals(split[i]) && split.length > (i + 1)) {
                    code = split[i + 1];
                }
            }
            // Kept in the field because showData and showDialogData need it later, after the
            // presenter replies.
            CaptureActivity.this.code = code;
            // A link with no code segment is opened as a web page instead of being sent to the
            // server.
            if (TextUtils.isEmpty(code) && result.startsWith("http")) {
                startActivitry(BridgeActivity.class, new String[][]{{"url", result}});
                finish();
            } else {
                // Sends the extracted code, or the whole decoded text when no code was found.
                mPresenter.getScanData(TextUtils.isEmpty(CaptureActivity.this.code) ? result : code);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode, from the camera or a picked image, closes the screen.
            Toast.makeText(CaptureActivity.this, "二维码太小或没有找到二维码，请重新拍摄", Toast.LENGTH_LONG).show();
            finish();

        }
    };
    /**
     * Shared by showData and showDialogData: showData resets it with target and target_id, and
     * showDialogData adds "code" before navigating.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled only when an intent came back.
        if (data != null) {
            // 1004: image picker returned selected items
            if (requestCode == 100 && resultCode == 1004) {
                // Only the first selected image is decoded, by file path.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                CodeUtils.analyzeBitmap(images.get(0).path, analyzeCallback);
            }
        }
    }

    @Override
    public void showData(ScanDataBean bean) {
        // Cleared so keys from an earlier scan do not leak into this navigation.
        map.clear();
        map.put("target", bean.getTarget());
        map.put("target_id", bean.getTarget_id());
        // An http target is navigated to directly. Any other target triggers a second request with
        // the stored code, which may be empty if the raw text was sent.
        if (bean.getTarget().startsWith("http")) {
            CommonUtil.goAnyWhereBundle(this, map);
            finish();
        } else {
            mPresenter.getDialogData(code);
        }
    }

    @Override
    public void showDialogData(ScanWelfareBean welfareBean) {
        map.put("code", code);
        // Stores the welfare data and code on the shared ScanManager instance before navigating
        // away.
        ScanManager.getScanManager().welfareBean = welfareBean;
        ScanManager.getScanManager().code = code;
        CommonUtil.goAnyWhereBundle(this, map);
        finish();
    }

    @Override
    public void loadFail(String msg) {
        // Any presenter failure shows its message and closes the scanner.
        ToastUtil.showToast(msg);
        finish();
    }
}
