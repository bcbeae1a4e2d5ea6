/*
 * Shows a full-screen invite card with the user's avatar, name, invite code and a QR code for the
 * given url, and lets the user save or share a snapshot of that card. Every button click goes
 * through onClick. Saving and sharing first check the storage-write permission, asking through
 * PermissionDialog and RxPermissions when it is missing, then render inviteLayout to a bitmap with
 * getBitmap. Saving stores that bitmap and dismisses, while sharing also sends a WeChat image
 * request and waits for a WeChat result event. The dialog registers with the event bus in show and
 * unregisters in dismiss, so the result handlers only run while it is showing.
 */
package com.meldevio.app.businessmodule.minemodule.index;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.UIUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.managerlibrary.Tools;
import com.dralabex.managerlibrary.weixin.WeiXinManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.WXSendCancelEvent;
import com.dralabex.middlelib.eventbus.event.WXSendFailedEvent;
import com.dralabex.middlelib.eventbus.event.WXSendSuccessEvent;
import com.meldevio.app.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteFriendDialog extends Dialog {
    /**
     * These views are looked up from the dialog layout when onCreate calls ButterKnife.bind, so
     * they are null until onCreate has run.
     */
    @BindView(R.id.dialog_invite_avatar)
    ImageView inviteAvatar;
    @BindView(R.id.dialog_invite_name)
    TextView inviteName;
    @BindView(R.id.dialog_invite_qr)
    ImageView inviteQr;
    @BindView(R.id.dialog_invite_code)
    TextView inviteCode;
    @BindView(R.id.dialog_invite_friends)
    View inviteFriends;
    @BindView(R.id.dialog_invite_circle)
    View inviteCircle;
    @BindView(R.id.dialog_invite_download)
    View inviteDownload;
    @BindView(R.id.dialog_invite_layout)
    LinearLayout inviteLayout;

    /**
     * Holds the Activity given to the constructor, which supplies resources, toasts and the
     * RxPermissions host.
     */
    private Context context;
    /**
     * Display data fixed at construction: url is encoded into the QR image, and name, avatar and
     * invite_code are shown as given.
     */
    private String url;
    private String name;
    private String avatar;
    private String invite_code;
    private RxPermissions rxPermissions;

    /**
     * RxPermissions is created here from the Activity, so the click handlers can check permission
     * state before any request is made.
     */
    public InviteFriendDialog(@NonNull Activity context, String url, String name, String avatar, String invite_code) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.url = url;
        this.name = name;
        this.avatar = avatar;
        this.invite_code = invite_code;
        rxPermissions = new RxPermissions(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_friends);
        ButterKnife.bind(this);
        // The launcher icon is passed as the logo for the QR image, which is generated 190 dp
        // square after conversion to pixels.
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        Bitmap bitmap = Tools.createQRImage(url, ScreenUtils.dp2px(190), ScreenUtils.dp2px(190), logo);
        inviteQr.setImageBitmap(bitmap);
        // The avatar is loaded with a circle crop that has a zero-width transparent border, plus a
        // center crop, and the default head icon resource is passed along with them.
        ViewTransformUtil.glideImageView(context, avatar, inviteAvatar, new Transformation[]{new CropCircleWithBorderTransformation(0, context.getResources().getColor(R.color.transparent)), new CenterCrop()}, R.mipmap.user_head_default_icon);
        inviteName.setText(name);
        inviteCode.setText(invite_code);
    }

    /**
     * Cancel only dismisses. Both share buttons need the WeChat package installed, otherwise a
     * toast asks the user to install it; true selects a chat share and false a timeline share.
     */
    @OnClick({R.id.dialog_invite_cancel, R.id.dialog_invite_friends, R.id.dialog_invite_circle, R.id.dialog_invite_download})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_invite_cancel:
                dismiss();
                break;
            case R.id.dialog_invite_friends:
                if (Tools.isAppAvilible(context, "com.tencent.mm"))
                    share(true);
                else
                    ToastUtil.showToast("请先安装微信客户端");
                break;
            case R.id.dialog_invite_circle:
                if (Tools.isAppAvilible(context, "com.tencent.mm"))
                    share(false);
                else
                    ToastUtil.showToast("请先安装微信客户端");
                break;
            case R.id.dialog_invite_download:
                // Without write permission an explanation dialog is shown first, and its callback
                // starts the system request; with permission the card is saved at once.
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    new PermissionDialog(context, "开启相册权限", "保存图片需要获取保存到相册权限，请在下一个页面点击“允许”", R.mipmap.gengxin, () -> requestPermissions()).show();
                else
                    savePic();
                break;
        }
    }

    /**
     * Same permission gate as download, but it carries the share target through to
     * savePic(boolean).
     */
    private void share(boolean isFriend) {
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            new PermissionDialog(context, "开启相册权限", "保存图片需要获取保存到相册权限，请在下一个页面点击“允许”", R.mipmap.gengxin, () -> requestPermissions(isFriend)).show();
        else
            savePic(isFriend);
    }

    /**
     * requestEach emits one result for the storage permission. A grant saves the card. A toast
     * appears only when the user denied and chose not to be asked again, so a plain denial is
     * silent. The dialog is dismissed in every case.
     */
    private void requestPermissions() {
        rxPermissions.requestEach(Manifest.permission
                .WRITE_EXTERNAL_STORAGE)
                .subscribe(permission ->
                {
                    if (permission.granted) {
                        savePic();
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        ToastUtil.showToast("保存文件权限申请失败,无法保存图片");
                    }
                    dismiss();
                });
    }

    /**
     * Unlike requestPermissions(), this variant never dismisses, so the dialog stays open after
     * any result; after a share it closes when a WeChat result event arrives.
     */
    private void requestPermissions(boolean isFriend) {
        rxPermissions.requestEach(Manifest.permission
                .WRITE_EXTERNAL_STORAGE)
                .subscribe(permission ->
                {
                    if (permission.granted) {
                        savePic(isFriend);
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        Toast.makeText(context, "保存文件权限申请失败,无法保存图片", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Snapshots the card, stores it through UIUtils.getSaveImagePath and reports success only when
     * a non-empty path comes back. The snapshot is recycled afterward, so it must not be used
     * again, and the dialog closes.
     */
    private void savePic() {
        Bitmap viewBitmap = getBitmap();
        if (viewBitmap == null) {
            return;
        }
        String filename = UIUtils.getSaveImagePath(context, viewBitmap);
        if (!TextUtils.isEmpty(filename))
            ToastUtil.showToast("保存成功");
        else
            ToastUtil.showToast("保存失败");
        viewBitmap.recycle();
        dismiss();
    }

    /**
     * Snapshots and stores the card, then shares it instead of closing.
     */
    private void savePic(boolean isFriend) {
        Bitmap viewBitmap = getBitmap();
        if (viewBitmap == null) {
            return;
        }
        String filename = UIUtils.getSaveImagePath(context, viewBitmap);
        // When both the WeChat version check and the Android N or later check pass, the stored
        // file path is replaced by the value from WeiXinManager.getFileUri; otherwise the raw path
        // is sent.
        if (WeiXinManager.checkVersionValid(context) && WeiXinManager.checkAndroidNotBelowN()) {
            filename = WeiXinManager.getFileUri(context, new File(filename));
        }
        if (!TextUtils.isEmpty(filename))
            wxSharePic("he" + System.currentTimeMillis(), isFriend, viewBitmap, filename);
        else
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        viewBitmap.recycle();
    }

    /**
     * Uses an image object that points at path when path is non-blank, and one that carries the
     * bitmap itself otherwise. A 200 by 200 scaled copy becomes the thumbnail bytes, and the
     * source bitmap is recycled right after that scaling.
     */
    private void wxSharePic(String pre, boolean isFriend, Bitmap b, String path) {
        WXImageObject imageObject;
        if (!StringUtil.isBlank(path)) {
            imageObject = new WXImageObject();
            imageObject.imagePath = path;
        } else {
            imageObject = new WXImageObject(b);
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(b, 200, 200, true);
        b.recycle();
        msg.thumbData = Utils.bmpToByteArray(thumb, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = pre + Long.toString(System.currentTimeMillis());
        req.message = msg;
        // Chat session scene for a friend share, timeline scene otherwise.
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        api.sendReq(req);
    }

    /**
     * Draws inviteLayout into a new ARGB_8888 bitmap of its current size. A ColorDrawable
     * background is painted first as a solid fill. The layout must already be laid out with a
     * non-zero size, because createBitmap rejects a zero width or height.
     */
    public Bitmap getBitmap() {
        //利用bitmap生成画布
        Bitmap bitmap = Bitmap.createBitmap(inviteLayout.getWidth(), inviteLayout.getHeight(), Bitmap.Config.ARGB_8888);
        //把view中的内容绘制到画布上
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = inviteLayout.getBackground();
        if (drawable instanceof ColorDrawable)
            canvas.drawColor(((ColorDrawable) drawable).getColor());
        inviteLayout.draw(canvas);
        return bitmap;
    }

    /**
     * The three WeChat result handlers run on the main thread, show a toast and close the dialog.
     * They only receive events between show and dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendSuccess(WXSendSuccessEvent wxSendSuccessEvent) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendCancel(WXSendCancelEvent wxSendCancelEvent) {
        Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendFailed(WXSendFailedEvent wxSendFailedEvent) {
        Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
        dismiss();
    }

    /**
     * Registering before super.show means the subscriber is already live when the dialog appears.
     */
    @Override
    public void show() {
        EventBusManager.register(this);
        super.show();
    }

    /**
     * Reached from cancel, saving, the download permission result and every WeChat result, and
     * each of these paths also unregisters from the event bus.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBusManager.unRegister(this);
    }

    /**
     * On each start the window is resized to fill the screen, anchored to the bottom and given the
     * black_99 color resource as its background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(R.color.black_99);
        dialogWindow.setAttributes(lp);
    }
}
