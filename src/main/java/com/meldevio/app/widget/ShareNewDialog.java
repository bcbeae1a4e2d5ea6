/*
 * Builds a share card from a JsNewShareBean passed in from the web page. onCreate fills the images
 * and texts, then wires two copy buttons and two WeChat share buttons. A share tap loads the
 * thumbnail on a new thread and sends a WeChat webpage request from the UI thread. WeChat's answer
 * comes back as an EventBus event, and the dialog only listens between show() and dismiss(). Each
 * result goes to shareCallback, shows a toast and closes the dialog.
 */
package com.meldevio.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.managerlibrary.weixin.WeiXinManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.WXSendCancelEvent;
import com.dralabex.middlelib.eventbus.event.WXSendFailedEvent;
import com.dralabex.middlelib.eventbus.event.WXSendSuccessEvent;
import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.JsNewShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fan-marketing share card from the web page: picture, avatar, name and phone (each copyable),
 * shared as a link to a WeChat chat or Moments. The WeChat result reaches shareCallback
 * (0 success, 1 cancelled, 2 failed) while the dialog shows.
 */
public class ShareNewDialog extends Dialog {
    /**
     * Used for image loading, the clipboard, string lookup and runOnUiThread, so the share thread
     * can hand its work back to the UI.
     */
    private final Activity activity;
    private final JsNewShareBean bean;
    private final ShareCommonDialog.ShareCallback shareCallback;

    public ShareNewDialog(Activity activity, JsNewShareBean bean, ShareCommonDialog.ShareCallback shareCallback) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.bean = bean;
        this.shareCallback = shareCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_new);
        ViewTransformUtil.glideImageView(activity, bean.getAlert_bg_image(), (ImageView) findViewById(R.id.iv_share_new_bg), R.color.transparent);
        ViewTransformUtil.glideImageView(activity, bean.getAlert_icon_image(), (ImageView) findViewById(R.id.iv_share_new_icon), R.mipmap.defaults);
        ((TextView) findViewById(R.id.tv_share_new_name)).setText(bean.getAlert_show_name());
        ((TextView) findViewById(R.id.tv_share_new_phone)).setText(bean.getAlert_phone());
        // The clipboard gets the same name and phone strings that are displayed above; only the
        // button labels come from separate bean fields.
        copyOnClick((TextView) findViewById(R.id.tv_share_new_copy_name), bean.getAlert_copy_nike_title(), bean.getAlert_show_name());
        copyOnClick((TextView) findViewById(R.id.tv_share_new_copy_phone), bean.getAlert_copy_phone_title(), bean.getAlert_phone());
        // Both share buttons run the same flow and differ only in label and scene: WXSceneSession
        // sends to a chat, WXSceneTimeline to Moments.
        shareOnClick((TextView) findViewById(R.id.tv_share_new_wx), R.string.widget_share_wx, SendMessageToWX.Req.WXSceneSession);
        shareOnClick((TextView) findViewById(R.id.tv_share_new_pyq), R.string.widget_share_pyq, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void copyOnClick(TextView button, String title, String text) {
        button.setText(title);
        button.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip has a null label; the text is stored as plain text, and a null text is
            // passed on as it is.
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
            ToastUtil.showToast(activity.getString(R.string.widget_copied));
        });
    }

    /** The thumbnail is fetched off the main thread; without it the link goes out bare. */
    private void shareOnClick(TextView button, int text, int scene) {
        button.setText(text);
        // Each tap starts its own thread, so the thumbnail download never blocks the UI thread,
        // and repeated taps send one request each.
        button.setOnClickListener(v -> new Thread(() -> {
            String image = bean.getAlert_share_bg_image();
            // A null or empty share image skips the download; a null bitmap leaves thumb null, so
            // the link is sent without a thumbnail.
            Bitmap bitmap = TextUtils.isEmpty(image) ? null : Utils.getSharePic(image);
            byte[] thumb = bitmap == null ? null : Utils.bmpToByteArray(bitmap, 32);
            // Building and sending the request goes back to the UI thread once the thumbnail work
            // is done.
            activity.runOnUiThread(() -> {
                WXWebpageObject page = new WXWebpageObject();
                page.webpageUrl = bean.getAlert_share_url();
                WXMediaMessage msg = new WXMediaMessage(page);
                msg.title = bean.getAlert_share_title();
                msg.thumbData = thumb;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is "webpage" followed by the millisecond clock, so taps in
                // different milliseconds carry different ids.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                WXAPIFactory.createWXAPI(activity, WeiXinManager.APP_ID).sendReq(req);
            });
        }).start());
    }

    /**
     * All three subscribers run on the main thread because onResult shows a toast and dismisses
     * the dialog; they fire only while the dialog is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendSuccess(WXSendSuccessEvent event) {
        onResult(0, R.string.share_succeed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendCancel(WXSendCancelEvent event) {
        onResult(1, R.string.share_cancel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendFailed(WXSendFailedEvent event) {
        onResult(2, R.string.share_fail);
    }

    /**
     * Shared ending for every result: the callback first (skipped when null), then the toast, then
     * dismiss, which also unregisters so no further result reaches this dialog.
     */
    private void onResult(int status, int message) {
        if (shareCallback != null) shareCallback.onShare(status);
        ToastUtil.showToast(activity.getString(message));
        dismiss();
    }

    @Override
    public void show() {
        // Registering before super.show() means a result posted while the card is on screen is not
        // missed.
        EventBusManager.register(this);
        super.show();
    }

    @Override
    public void dismiss() {
        // Back-press and outside-tap cancellation also route through dismiss, so every way of
        // closing stops the dialog from hearing WeChat results.
        super.dismiss();
        EventBusManager.unRegister(this);
    }
}
