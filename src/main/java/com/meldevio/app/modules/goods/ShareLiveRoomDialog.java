/*
 * Shows a bottom-sheet share card for a live room, built from a RoomShareBean, and lets the user
 * share it to WeChat chat or Moments, save it as an image, or copy a mini-program text. The isLink
 * flag picks the mode. In link mode a webpage message is sent: its cover thumbnail is fetched on a
 * worker thread, and the message is built and sent on the main thread. In picture mode the card's
 * ScrollView is drawn into a bitmap, saved to the gallery, and sent as an image message. Saving
 * and picture sharing first check write-storage permission, falling back to PermissionDialog and
 * RxPermissions, and onCreate must have bound and filled the views before any click arrives.
 */
package com.meldevio.app.modules.goods;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.UIUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.managerlibrary.Tools;
import com.dralabex.managerlibrary.weixin.WeiXinManager;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.beans.RoomShareBean;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class ShareLiveRoomDialog extends Dialog {
    /**
     * Held as an Activity because RxPermissions and PermissionDialog are both built from it.
     */
    private Activity context;
    //是否显示(true:小程序链接分享，false:小程序二维码)
    private boolean isLink = true;

    @BindView(R.id.share_close)
    ImageView shareClose;//关闭
    @BindView(R.id.share_link_tv)
    TextView shareLinkTv;//链接分享
    @BindView(R.id.share_pic_tv)
    TextView sharePicTv;//图片分享
    @BindView(R.id.share_link_line)
    View shareLinkLine;
    @BindView(R.id.share_pic_line)
    View sharePicLine;
    @BindView(R.id.share_scroll)
    ScrollView shareScroll;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_invite_watch)
    TextView tvInviteWatch;
    @BindView(R.id.iv_live_bg)
    ImageView ivLiveBg;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.tv_share_tip)
    TextView tvShareTip;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.iv_share_image)
    ImageView ivShareImage;
    @BindView(R.id.ll_qr)
    LinearLayout llQr;//保存二维码图片
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;//朋友圈
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;//复制

    /**
     * Must be non-null; onCreate reads share_info, its inviter, room_info and its streamer_info
     * without null checks, so any missing one throws.
     */
    private RoomShareBean mBean;
    /**
     * Created once in the constructor and used both to check and to request
     * WRITE_EXTERNAL_STORAGE.
     */
    private RxPermissions rxPermissions;
    /**
     * Starts empty and nothing here adds to it, so urlAddParameters receives an empty parameter
     * map.
     */
    private Map<String, String> map;

    public ShareLiveRoomDialog(@NonNull Activity context, RoomShareBean mBean) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mBean = mBean;
        map = new HashMap<>();
        rxPermissions = new RxPermissions(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.dialog_share_live_room);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        tvUserName.setText(mBean.getShare_info().getInviter().getNick_name());
        tvInviteWatch.setText(mBean.getShare_info().getSubtitle());

        tvShareTip.setText(mBean.getRoom_info().getTitle());
        tvAnchorName.setText(mBean.getRoom_info().getStreamer_info().getNick_name());
        // Live status 0, 1 and 2 map to the streaming, preview and playback labels; any other
        // value leaves the layout's own text.
        switch (mBean.getRoom_info().getLive_status()) {
            case 0:
                tvLiveStatus.setText(context.getString(R.string.live_streaming));
                break;
            case 1:
                tvLiveStatus.setText(context.getString(R.string.live_preview));
                break;
            case 2:
                tvLiveStatus.setText(context.getString(R.string.live_playback));
                break;
            default:

                break;
        }

        // The mini-program image is loaded only when its URL is non-empty, while the cover and
        // avatar URLs are passed to the loaders unchecked.
        if (!TextUtils.isEmpty(mBean.getShare_info().getMini_program_image())) {

            GlideUtil.displayImage(context, mBean.getShare_info().getMini_program_image(), ivShareImage, R.drawable.product_default);
        }
        GlideUtil.displayImage(context, mBean.getRoom_info().getCover_image(), ivLiveBg, R.drawable.product_default);
        // The avatar is circle-cropped with border width 0, with the default head icon resource
        // passed alongside.
        ViewTransformUtil.glideImageView(context, mBean.getShare_info().getInviter().getHeadimgurl(), ivUserHead, new CropCircleWithBorderTransformation(0, 0x0A3D2529), R.mipmap.user_head_default_icon);

    }

    /**
     * A single handler for every listed id; an id with no matching case below does nothing.
     */
    @OnClick({R.id.share_link_fl, R.id.share_pic_fl, R.id.share_pic_rl, R.id.ll_wx,
            R.id.ll_pyq, R.id.ll_qr, R.id.share_close, R.id.ll_copy, 2131298529})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_link_fl:
                // Tapping the link tab while already in link mode returns before restyling
                // anything.
                if (isLink) {
                    return;
                }
                isLink = true;
                shareLinkTv.setTextColor(Color.parseColor("#EED29C"));
                sharePicTv.setTextColor(Color.parseColor("#CCCCCC"));
                shareLinkTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                sharePicTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                shareLinkLine.setVisibility(View.VISIBLE);
                sharePicLine.setVisibility(View.GONE);
                // Link mode hides the save-QR action, the close button and the card preview,
                // leaving the Moments and copy actions.
                llQr.setVisibility(View.GONE);
                shareClose.setVisibility(View.GONE);
                shareScroll.setVisibility(View.GONE);
                llPyq.setVisibility(View.VISIBLE);
                llCopy.setVisibility(View.VISIBLE);
                break;
            case R.id.share_pic_fl:
                switchTab();
                break;
            case R.id.share_pic_rl:
                // Tapping this area closes the dialog just like the close button.
                dismiss();
                break;
            case R.id.ll_wx:
                // Both WeChat actions first check that the WeChat package is installed; otherwise
                // they only show a toast.
                if (Tools.isAppAvilible(context, "com.tencent.mm")) {
                    shareToWx();
                } else {
                    ToastUtil.showToast(context.getString(R.string.please_install_weChat_first));
                }
                break;
            case R.id.ll_pyq://朋友圈
                if (Tools.isAppAvilible(context, "com.tencent.mm")) {
                    shareToPyq();
                } else {
                    ToastUtil.showToast(context.getString(R.string.please_install_weChat_first));
                }
                break;
            case R.id.ll_qr://保存二维码图片到相册
                // Without permission, PermissionDialog's callback runs the no-argument
                // requestPermissions, which saves on grant and then dismisses.
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new PermissionDialog(context, context.getString(R.string.open_photo_album_permission),
                            context.getString(R.string.please_allow_permission), R.mipmap.gengxin, () -> requestPermissions()).show();
                } else {
                    savePic();
                }

                break;
            case R.id.share_close:
                dismiss();
                break;
            case R.id.ll_copy:
                // Copies only when the share text is non-empty; the clip gets a null label and a
                // fixed toast confirms it.
                if (!TextUtils.isEmpty(mBean.getShare_info().getMini_program_share_content())) {
                    ClipboardManager cmb = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, mBean.getShare_info().getMini_program_share_content()));
                    ToastUtil.showToast("小程序链接已复制");
                }
                break;
        }
    }

    //微信转发
    private void shareToWx() {
        // In link mode a missing share URL makes the call return silently, with no feedback.
        if (isLink) {//链接
            if (TextUtils.isEmpty(mBean.getShare_info().getUrl()))
                return;
            // Fetching and compressing the cover happens on a new thread so the UI thread is not
            // blocked; the result is handed back to the main looper.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    byte[] imgByte = null;

                    // When the cover URL is empty or no bitmap comes back, imgByte stays null and
                    // the message is sent without a thumbnail.
                    if (!TextUtils.isEmpty(mBean.getRoom_info().getCover_image())) {
                        bitmap = Utils.getSharePic(mBean.getRoom_info().getCover_image());
                        if (bitmap != null)
                            imgByte = Utils.bmpToByteArray(bitmap, 32);
                    }
                    // A final copy is needed so the inner Runnable can capture it.
                    final byte[] finalImgByte = imgByte;

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            WXWebpageObject webpage = new WXWebpageObject();
                            // The share URL gets the entries of map appended; with the empty map
                            // the URL is passed through.
                            webpage.webpageUrl = StringsUtils.urlAddParameters(mBean.getShare_info().getUrl(), map);
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = mBean.getShare_info().getTitle();
                            msg.description = mBean.getShare_info().getInviter_desc();
                            if (null != finalImgByte)
                                msg.thumbData = finalImgByte;

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // WXSceneSession targets a single chat, whereas shareToPyq uses the
                            // timeline scene.
                            req.scene = SendMessageToWX.Req.WXSceneSession;//分享到微信
                            // A fresh IWXAPI is created for each send from the context and the app
                            // id string.
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                            api.sendReq(req);
                        }
                    });
                }
            }).start();

        } else {//图片
            shareAndSavePic(true);
        }
    }

    //朋友圈
    private void shareToPyq() {
        // Mirrors shareToWx step for step; only the scene and the picture-mode flag passed on
        // differ.
        if (isLink) {//链接
            if (TextUtils.isEmpty(mBean.getShare_info().getUrl()))
                return;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    byte[] imgByte = null;

                    if (!TextUtils.isEmpty(mBean.getRoom_info().getCover_image())) {
                        bitmap = Utils.getSharePic(mBean.getRoom_info().getCover_image());
                        if (bitmap != null)
                            imgByte = Utils.bmpToByteArray(bitmap, 32);
                    }
                    final byte[] finalImgByte = imgByte;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = StringsUtils.urlAddParameters(mBean.getShare_info().getUrl(), map);
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = mBean.getShare_info().getTitle();
                            msg.description = mBean.getShare_info().getInviter_desc();
                            if (null != finalImgByte)
                                msg.thumbData = finalImgByte;

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                            api.sendReq(req);
                        }
                    });
                }
            }).start();

        } else {//图片
            shareAndSavePic(false);
        }
    }


    /**
     * Same permission gate as the save-QR action, but it uses the boolean overloads, which share
     * after saving and leave the dialog open.
     */
    @SuppressLint("CheckResult")
    private void shareAndSavePic(boolean isSession) {
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new PermissionDialog(context, context.getString(R.string.open_photo_album_permission),
                    context.getString(R.string.please_allow_permission), R.mipmap.gengxin, () -> requestPermissions(isSession)).show();
        } else {
            savePic(isSession);
        }
    }

    /**
     * Reverses the link-tab styling. Picture mode shows the close button, the card preview,
     * save-QR and Moments, and hides copy; a second tap on the picture tab returns at the guard.
     */
    private void switchTab() {
        if (!isLink) {
            return;
        }
        isLink = false;
        shareClose.setVisibility(View.VISIBLE);
        shareLinkTv.setTextColor(Color.parseColor("#CCCCCC"));
        sharePicTv.setTextColor(Color.parseColor("#EED29C"));
        shareLinkTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        sharePicTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shareLinkLine.setVisibility(View.GONE);
        sharePicLine.setVisibility(View.VISIBLE);
        llQr.setVisibility(View.VISIBLE);
        shareScroll.setVisibility(View.VISIBLE);
        llPyq.setVisibility(View.VISIBLE);
        llCopy.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // Runs on every show and places the window at the bottom, full screen width, with a
        // transparent background; the width only takes effect once setAttributes is called.
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        windowParams.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(windowParams);
    }

    /**
     * 请求存储权限
     */
    private void requestPermissions() {
        // requestEach emits one result for the single permission. On grant, savePic runs; on a
        // denial with "don't ask again" (no rationale), a toast appears; a plain denial does
        // nothing. The dialog is dismissed in every case.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {

                savePic();
            } else if (!permission.shouldShowRequestPermissionRationale) {
                Toast.makeText(context, context.getString(R.string.unable_to_save_picture), Toast.LENGTH_SHORT).show();
            }
            dismiss();
        });
    }

    /**
     * 请求存储权限
     */
    private void requestPermissions(boolean isSession) {
        // Same flow as the overload above, but it does not dismiss, so the user can retry sharing.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                savePic(isSession);
            } else if (!permission.shouldShowRequestPermissionRationale) {
                Toast.makeText(context, context.getString(R.string.unable_to_save_picture), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Draws the card, copies it into a new bitmap, saves it to the gallery, toasts the result,
     * then recycles the copy.
     */
    private void savePic() {
        Bitmap bitmap = getBitmap();
        bitmap = toCompositeBitmap(bitmap);
        if (null == bitmap) return;

        boolean b = UIUtils.saveImageToGallery(context, bitmap);//保存到相册
        if (b) {
            Toast.makeText(context, context.getString(R.string.save_succeed), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
        }
        bitmap.recycle();
    }

    private void savePic(boolean isSession) {
        Bitmap bitmap = getBitmap();
        bitmap = toCompositeBitmap(bitmap);
        if (null == bitmap) return;

        // Saves the copy and returns its path. On a valid WeChat version with Android N or later,
        // the path is replaced by whatever WeiXinManager.getFileUri returns for that file.
        String path = UIUtils.getSaveImagePath(context, bitmap);//保存到相册 并获取其路径
        if (WeiXinManager.checkVersionValid(context) && WeiXinManager.checkAndroidNotBelowN()){
            path = WeiXinManager.getFileUri(context, new File(path));
        }

        // An empty path means saving failed: a failure toast is shown and nothing is sent.
        if (!TextUtils.isEmpty(path)) {
            // The transaction id is "he" plus the current millis, and wxSharePic appends the
            // millis once more.
            wxSharePic("he" + System.currentTimeMillis(), isSession, bitmap, path);
        } else {
            Toast.makeText(context, context.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
        }

        bitmap.recycle();
    }

    private void wxSharePic(String title, boolean isSession, Bitmap bitmap, String path) {
        WXImageObject imgObj = null;
        // A non-blank path is sent by reference; otherwise the bitmap's own data is embedded in
        // the image object.
        if (!StringUtil.isBlank(path)) {
            imgObj = new WXImageObject();
            imgObj.imagePath = path;
        } else {
            imgObj = new WXImageObject(bitmap);
        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //压缩图片生产缩略图
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        // The full bitmap is recycled once scaled, so only thumbBitmap is used for the rest of
        // this method.
        bitmap.recycle();
        msg.thumbData = Utils.bmpToByteArray(thumbBitmap, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = title + Long.toString(System.currentTimeMillis());
        req.message = msg;
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        api.sendReq(req);

    }

    /**
     * Sums every child's height so the whole scrollable card is captured, not just the visible
     * part. The view must already be laid out, because a zero width or height makes
     * Bitmap.createBitmap throw.
     */
    public Bitmap getBitmap() {
        int h = 0;
        Bitmap bitmap;
        // 获取ScrollView实际高度
        for (int i = 0; i < shareScroll.getChildCount(); i++) {
            h += shareScroll.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(shareScroll.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Drawable bgDrawable =shareScroll.getBackground();
        // Only a ColorDrawable background is painted first; any other background leaves the bitmap
        // transparent under the drawn content.
        if (bgDrawable instanceof ColorDrawable) {
            canvas.drawColor(((ColorDrawable) bgDrawable).getColor());
        }
        // draw renders the ScrollView and all its children onto the full-height canvas.
        shareScroll.draw(canvas);
        return bitmap;
    }

    /**
     * 把图片复制到一张新的Bitmap图
     */
    public Bitmap toCompositeBitmap(Bitmap bitmap) {
        // Makes a same-size ARGB_8888 bitmap and draws the input onto it at the origin; it never
        // returns null here, so callers' null checks never trigger.
        Bitmap composite = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(composite);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.save();
        return composite;
    }

}
