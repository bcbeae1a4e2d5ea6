/*
 * Shows a full-screen dialog that previews a gift (image, title, spec line, sender avatar and
 * price) and lets the user either send it to WeChat or save the rendered preview to the gallery.
 * shareZsqDetail fills the fields and the views, and it uses the views that ButterKnife binds in
 * onCreate, so it must run after the dialog has been created. A WeChat tap goes through shareToWx,
 * which builds a mini-program message when jump_type is "2" and a web-page message otherwise. When
 * isLink is false, shareToWx instead renders the card with getBitmap and toCompositeBitmap and
 * sends that image. show registers with the event bus so the WeChat success, cancel and failure
 * events can report to shareCallback and close the dialog, and dismiss unregisters it.
 */
package com.meldevio.app.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;
import com.dralabex.baselibrary.utils.LoadCallBack;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.StringsUtils;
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
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession;
import static com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline;

/**
 * 礼物分享
 */

public class ShareGivingDialog extends Dialog {

    /**
     * App id passed to WXAPIFactory.createWXAPI on every send in this class.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * Set as userName on the mini-program object, which tells WeChat which mini program to open.
     */
    private static final String ORIGINAL_ID="YOUR_MINI_PROGRAM_ORIGINAL_ID";
    private RxPermissions rxPermissions;
    /**
     * Extra query parameters that StringsUtils.urlAddParameters appends to url and path; it is
     * created empty in the constructors.
     */
    private Map<String, String> map;
    private Activity context;
    /**
     * Receives the outcome of a WeChat send from the event handlers below: 0 success, 1 cancel, 2
     * failure.
     */
    public ShareCallback shareCallback;
    /**
     * Invoked from dismiss each time the dialog closes; set through setOnDismissCallback.
     */
    DismissCallback dismissCallback;
    @BindView(R.id.share_pic_rl)
    RelativeLayout sharePicRl;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_qr)
    LinearLayout llQr;
    @BindView(R.id.share_scroll)
    ScrollView shareScroll;
    @BindView(R.id.share_product_img)
    ImageView shareProductImg;
    @BindView(R.id.share_product_title)
    TextView shareProductTitle;
    @BindView(R.id.share_product_avatar)
    ImageView shareProductAvatar;
    @BindView(R.id.share_product_name)
    TextView shareProductName;
    @BindView(R.id.share_product_name_desc)
    TextView shareProductNameDesc;
    @BindView(R.id.guige_text_view)
    TextView guige_text_view;
    @BindView(R.id.share_official_price)
    TextView share_official_price;

    @BindView(R.id.share_close)
    ImageView shareClose;


    /**
     * True sends a link or mini-program card, false sends a rendered image of the card; it starts
     * true and no method here changes it.
     */
    private boolean isLink = true;

    private int shareType = -1;

    private String sProductId,sPageId,sProductName,sPageType,sPageName,sPageUrl;
    private RxBus rxBus;
    private Disposable disposable;
    private Bitmap bitmap;
    /**
     * Message content filled by shareZsqDetail; url and path both take the same data path, one
     * used as the mini-program web page URL and the other as its page path.
     */
    private String title, url, imgUrl, subTitle,path;
    /**
     * "2" selects the mini-program message in shareToWx and makes wxSendFailed ignore failure
     * events.
     */
    private String jump_type;
    private String commission, mini_program_url;//商品佣金 小程序二维码
    private int product_type;


    /**
     * Keeps the Activity because RxPermissions needs one to request permissions, and the share,
     * toast and image-loading calls all use it as their context.
     */
    public ShareGivingDialog(@NonNull Activity context) {
        super(context, R.style.MyDialog);
        this.context = context;
        rxBus = RxBus.$();
        rxPermissions = new RxPermissions(context);
        map = new HashMap<>();
    }


    /**
     * Runs the same setup as the single-argument constructor and then stores the callback that
     * receives share results.
     */
    public ShareGivingDialog(@NonNull Activity context, ShareCallback shareCallback) {
        this(context);
        this.context = context;
        this.shareCallback = shareCallback;
        rxBus = RxBus.$();
        rxPermissions = new RxPermissions(context);
        map = new HashMap<>();
    }


    /**
     * Must run after onCreate, otherwise guige_text_view and the other bound views are still null.
     * The spec line starts with its label and appends every attribute alias with no separator, so
     * aliases "Red" and "L" give the label followed by "RedL"; a null or empty list appends the
     * "none" text instead.
     */
    public void shareZsqDetail(PresentationShareBean presentationShareBean) {
        jump_type = "2";
        shareType = 0;
        title = presentationShareBean.getData().getName();
        url = presentationShareBean.getData().getPath();
        path=presentationShareBean.getData().getPath();
        StringBuffer stringBuffer=new StringBuffer("规格:");
        if(presentationShareBean.getData().getAttributes()!=null&& presentationShareBean.getData().getAttributes().size()>0){
            for (PresentationShareBean.AttributesBean attributesBean:presentationShareBean.getData().getAttributes()) {
                stringBuffer.append(attributesBean.getAlias_name());
            }
        }else{
            stringBuffer.append("无");
        }
        guige_text_view.setText(stringBuffer.toString());
        imgUrl = presentationShareBean.getData().getImage();

        // Center-crops the gift image first, then rounds its corners by 14 dp.
        ViewTransformUtil.glideImageView(context, imgUrl, shareProductImg, new Transformation[]{new CenterCrop(),new RoundedCornersTransformation(ScreenUtils.dp2px(14f),0)}, R.mipmap.defaults);
        shareProductTitle.setText(title);

        // Crops the avatar to a circle with a zero-width transparent border.
        ViewTransformUtil.glideImageView(context, presentationShareBean.getData().getHeadimgurl(), shareProductAvatar, new CropCircleWithBorderTransformation(0, context.getResources().getColor(R.color.transparent)), R.mipmap.user_head_default_icon);
        shareProductName.setText("示例商城用户"+presentationShareBean.getData().getMobile());
        // The same user line plus a closing phrase becomes subTitle; the mini-program message uses
        // it as the title and the web-page message as the description.
        subTitle="示例商城用户"+presentationShareBean.getData().getMobile()+"送您以上礼物";
        share_official_price.setText("¥"+presentationShareBean.getData().getMarket_price());

    }



    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_giving_share);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Pushes the close button down by the status bar height plus 16 dp so it clears the status
        // bar area in the full-screen window; the cast requires shareClose's parent in the layout
        // to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shareClose.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.dp2px(16f) + ImmersionBar.getStatusBarHeight(context), 0, 0);
    }

    /**
     * Sets the window to full screen width and full height on a transparent background each time
     * the dialog starts, so the layout's own backdrop fills the screen.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

        //防止全屏时，提示栏不消失
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        window.setAttributes(layoutParams);
    }


    /**
     * The picture area and the close button dismiss the dialog. The WeChat item first checks that
     * WeChat is installed. The save item shows a PermissionDialog when storage permission is
     * missing. Taps on the scroll view do nothing.
     */
    @OnClick({R.id.ll_wx, R.id.ll_qr, R.id.share_close, R.id.share_pic_rl, R.id.share_scroll})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.share_pic_rl:


                dismiss();
                break;
            case R.id.ll_wx:

                // Checks the WeChat package name before any send, so the SDK is never called when
                // the client is missing.
                if (Tools.isAppAvilible(context, "com.tencent.mm")) {
                    shareToWx();
                } else {
                    ToastUtil.showToast("请先安装微信客户端");
                }
                break;

            case R.id.ll_qr:

                // Without write permission the user first sees an explanation dialog whose confirm
                // action starts the system request; with permission the card is saved at once.
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionDialog permissionDialog = new PermissionDialog(context, "开启相册权限", "保存图片需要获取保存到相册权限，请在下一个页面点击“允许”", R.mipmap.gengxin,
                            () -> {
                                requestPermissions();
                            });
                    permissionDialog.show();
                } else {
                    savePic();
                }
                break;
            case R.id.share_close:
                dismiss();
                break;
            case R.id.share_scroll:
                break;
        }
    }

    /**
     * 分享到微信
     */
    private void shareToWx() {
        // With jump_type "2", the thumbnail is fetched by shareBitMap before the send. With any
        // other value, a web-page message is built on a worker thread. When isLink is false, the
        // rendered card image goes through shareAndSavePic.
        if (isLink) {
           if("2".equals(jump_type)){
                // webpageUrl is the page WeChat opens for clients that cannot launch mini
                // programs; path is the page opened inside the mini program.
                WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                // 2。1 设置url参数
                miniProgramObject.webpageUrl = StringsUtils.urlAddParameters(url, map);
                // 2.2 设置小程序原始id
                miniProgramObject.userName =ORIGINAL_ID;//小程序原始id
                // 2.3 设置小程序页面路径
                miniProgramObject.path = StringsUtils.urlAddParameters(path, map);
                // 2.4 设置小程序版本
                miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;

                WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObject);
                // Title and description are the reverse of the web-page branch: here the user line
                // is the title and the gift name is the description.
                mediaMessage.title = subTitle;
                mediaMessage.description = title;

                // The send happens only in shareBitMap's load callback, so an empty imgUrl or a
                // failed load sends nothing.
                shareBitMap(imgUrl, mediaMessage);
            }else{
                // Fetches the thumbnail on a new thread, then posts back to the main looper to
                // build and send the message, so the SDK call is made on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final byte[] finalImgByte;
                        if (!TextUtils.isEmpty(imgUrl)) {//设置缩略图
                            Bitmap bmp = Utils.getSharePic(imgUrl);
                            if (null != bmp) {
                                finalImgByte = Utils.bmpToByteArray(bmp, 32);
                            } else {
                                finalImgByte = null;
                            }
                        } else {
                            finalImgByte = null;
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                WXWebpageObject webpageObject = new WXWebpageObject();
                                webpageObject.webpageUrl = StringsUtils.urlAddParameters(url, map);//分享内容跳转链接

                                WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
                                mediaMessage.title = title;
                                mediaMessage.description = subTitle;

                                // A missing thumbnail leaves thumbData unset, and the page is
                                // still sent.
                                if (null != finalImgByte) {
                                    mediaMessage.thumbData = finalImgByte;
                                }

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = mediaMessage;

                                // Web-page shares always go to a chat session, never to the
                                // timeline.
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                //调用api接口，发送数据到微信
                                IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
                                api.sendReq(req);

                            }
                        });
                    }
                }).start();

            }
        } else {
            // Image shares from this branch go to a chat, since true selects WXSceneSession in
            // wxSharePic.
            shareAndSavePic(true);
        }
    }


    //检测所需危险权限
    @SuppressLint("CheckResult")
    private void shareAndSavePic(boolean isWX) {
        // Same permission gate as the save tap, but on the granted path the image is sent to
        // WeChat, with isWX choosing a chat or the timeline.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionDialog permissionDialog = new PermissionDialog(context, "开启相册权限", "保存图片需要获取保存到相册权限，请在下一个页面点击“允许”", R.mipmap.gengxin,
                    () -> {
                        requestPermissions(isWX);
                    });
            permissionDialog.show();
        } else {
            savePic(isWX);
        }
    }

    //申请危险权限
    private void requestPermissions() {
        // Saves the card once storage permission is granted. A denial that allows a rationale does
        // nothing, and a final denial shows a toast. Every result is followed by dismiss.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {//lambda用法
            if (permission.granted) {//同意
                savePic();
            } else if (permission.shouldShowRequestPermissionRationale) {//用户拒绝
            } else {//弹框授权，再次拒绝
                Toast.makeText(context, "保存文件权限申请失败,无法保存图片", Toast.LENGTH_SHORT).show();
            }
            dismiss();
        });
    }

    private void requestPermissions(boolean isWX) {
        // Unlike the no-argument version, this one leaves the dialog open after the result, so the
        // share events can still close it.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {//lambda用法
            if (permission.granted) {//同意
                savePic(isWX);
            } else if (permission.shouldShowRequestPermissionRationale) {//用户拒绝
            } else {//弹框授权，再次拒绝
                Toast.makeText(context, "保存文件权限申请失败,无法保存图片", Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * Renders the card, places it over white, saves it to the gallery, reports the result in a
     * toast and then recycles the composite.
     */
    private void savePic() {
        Bitmap bitmap = getBitmap();
        // The white fill makes transparent parts of the view come out white in the saved image.
        bitmap=toCompositeBitmap(bitmap);
        if(bitmap==null){
            return;
        }
        boolean isSucc = UIUtils.saveImageToGallery(context, bitmap);
        if (isSucc) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
        bitmap.recycle();
    }


    /**
     * @param scene 是否分享给微信好友，否则分享到朋友圈
     */
    private void savePic(boolean scene) {
        // Writes the rendered card to a file and sends that file to WeChat; an empty path shows a
        // failure toast and sends nothing.
        Bitmap bitmap = getBitmap();
        bitmap=toCompositeBitmap(bitmap);
        if(bitmap==null){
            return;
        }
        String path = UIUtils.getSaveImagePath(context, bitmap);
        // On Android N or later, with a WeChat version that passes the check, the raw file path is
        // replaced by a URI from WeiXinManager.getFileUri, because those systems do not let a bare
        // file path be shared with another app.
        if (WeiXinManager.checkVersionValid(context) && WeiXinManager.checkAndroidNotBelowN()) {
            path = WeiXinManager.getFileUri(context, new File(path));
        }
        if (!TextUtils.isEmpty(path)) {
            // The "he" plus time prefix is extended with a second timestamp in wxSharePic, which
            // keeps each request's transaction distinct.
            wxSharePic("he" + System.currentTimeMillis(), scene, bitmap, path);
        } else {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
        bitmap.recycle();
    }

    /**
     * A non-blank imgPath sends the image by path; otherwise the bitmap itself is embedded. The
     * thumbnail is always a 200 by 200 scaled copy, whatever the source aspect ratio, so a 1080 by
     * 2400 card is squeezed to a square.
     */
    private void wxSharePic(String transAction, boolean scene, Bitmap bitmap, String imgPath) {
        WXImageObject wxImageObject;
        if (!StringUtil.isBlank(imgPath)) {
            wxImageObject = new WXImageObject();
            wxImageObject.imagePath = imgPath;
        } else {
            wxImageObject = new WXImageObject(bitmap);
        }
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = wxImageObject;
        // The scaled copy is taken before the source is recycled on the next line; in the other
        // order createScaledBitmap would read a recycled bitmap.
        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        mediaMessage.thumbData = Utils.bmpToByteArray(bmp, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transAction + Long.toString(System.currentTimeMillis());
        req.message = mediaMessage;
        // true sends to a chat session, false to the timeline.
        req.scene = scene ? WXSceneSession : WXSceneTimeline;
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.sendReq(req);
    }


    /**
     * The loaded bitmap becomes the thumbnail, and the message is sent to a chat. An empty imgUrl
     * or a null bitmap sends nothing. loadFail posts its centered toast with runOnUiThread, so it
     * shows on the UI thread whichever thread calls it.
     */
    public void shareBitMap(String imgUrl, final WXMediaMessage mediaMessage) {
        if (!TextUtils.isEmpty(imgUrl)) {
            Utils.getBitmapResources(context, imgUrl, new LoadCallBack<Bitmap>() {
                @Override
                public void loadSuccess(Bitmap t) {
                    if (t != null) {
                        mediaMessage.thumbData = Utils.bmpToByteArray(t, false);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = mediaMessage;
                        req.scene = WXSceneSession;
                        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
                        api.sendReq(req);
                    }
                }

                @Override
                public void loadFail() {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(context, "分享的图片失效", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                }
            });
        }
    }


    /**
     * Height is the sum of the children's heights, not the visible height, so content scrolled out
     * of view is included; children of 800 and 400 px give a 1200 px bitmap. Must run after
     * layout: a zero width or height makes Bitmap.createBitmap throw IllegalArgumentException.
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
        final Drawable bgDrawable = shareScroll.getBackground();
        // Only a solid-color background is filled across the whole bitmap before the view draws
        // itself.
        if (bgDrawable instanceof ColorDrawable) {
            canvas.drawColor(((ColorDrawable) bgDrawable).getColor());
        }
        shareScroll.draw(canvas);
        return bitmap;
    }

    public interface DismissCallback {
        void dismiss();
    }

    public interface ShareCallback {
        void onShare(int which);//0分享成功，1取消分享，2分享失败
    }

    public void setOnDismissCallback(DismissCallback callback) {
        dismissCallback = callback;
    }


    /**
     * Delivered on the main thread only while registered, from show until dismiss; reports 0,
     * shows a toast and closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendSuccess(WXSendSuccessEvent sendSuccessEvent) {
        if (null != shareCallback) {
            shareCallback.onShare(0);
        }
        Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendCancel(WXSendCancelEvent sendCancelEvent) {
        if (null != shareCallback) {
            shareCallback.onShare(1);
        }
        Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendFailed(WXSendFailedEvent sendFailedEvent) {
        // For mini-program shares a failure event is ignored: no callback, no toast, and the
        // dialog stays open.
        if("2".equals(jump_type)){
            return;
        }
        if (null != shareCallback) {
            shareCallback.onShare(2);
        }
        Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void show() {
        // Registering before super.show lets result events arrive as soon as the dialog is
        // visible.
        EventBusManager.register(this);
        super.show();
    }

    /**
     * Unregisters so no further share events reach a closed dialog, then notifies dismissCallback
     * and disposes any held subscription. The picture tap, the close button and every handled
     * share result pass through here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBusManager.unRegister(this);
        if (dismissCallback != null)
            dismissCallback.dismiss();
        if (null != disposable) {
            disposable.dispose();
        }
    }



    /**
     * Returns a new ARGB_8888 bitmap of the same size with the input drawn over opaque white, so
     * transparent pixels come out white; the input is only read.
     */
    public Bitmap toCompositeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap compositeBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(compositeBitmap);
        canvas.drawColor(context.getResources().getColor(R.color.white));
        canvas.drawBitmap(bitmap, 0, 0, null);

        canvas.save();

        return compositeBitmap;
    }
}
