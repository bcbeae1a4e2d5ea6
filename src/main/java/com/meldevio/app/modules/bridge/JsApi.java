/*
 * Exposes native phone features to the H5 pages of a BridgeActivity's WebView, one
 * @JavascriptInterface method per bridge call. Most calls parse a JSON payload with Gson or
 * JSONObject, then either start a native screen (directly or through ARouter), send a WeChat share
 * or launch request, or call back into the owning activity to change its title bar, navigation bar
 * or share dialogs. Bridge calls arrive off the main thread, so UI work is posted with
 * runOnUiThread or a main-looper Handler, and slow image work runs on a plain Thread first. The
 * parsed share beans, the log-off result and the back-intercept switch are kept in fields for the
 * activity to read later. gotoH5 goes the other way, pushing a picked phone number back to the
 * page.
 */
package com.meldevio.app.modules.bridge;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.bean.pay.ThirdPayParam;
import com.dralabex.baselibrary.utils.CookieNewUtil;
import com.dralabex.baselibrary.utils.LoadCallBack;
import com.dralabex.baselibrary.utils.UIUtils;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.Tools;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.managerlibrary.weixin.WeiXinManager;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.minemodule.point.PointActivity;
import com.meldevio.app.businessmodule.minemodule.point.PointProductsActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.UserInfoActivity;
import com.meldevio.app.modules.category.CategoryDetailActivity;
import com.meldevio.app.modules.coupon.CouponActivity;
import com.meldevio.app.modules.goods.beans.ShareProductBean;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.utils.CommonUtil;
import com.google.gson.Gson;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.OnReturnValue;

/**
 * 与H5交互的jsApi
 */

public class JsApi {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    /**
     * Owning screen; every UI change, navigation and WeChat API creation goes through it, so a
     * JsApi must not outlive it.
     */
    BridgeActivity activity;
    /**
     * Last payload from showActiveShare or showCommonShare, read back through getShareBean when
     * the title-bar share button is used.
     */
    private JsShareBean shareBean;//h5调用分享弹窗
    /**
     * Last payload from openMiniShare, openMiniProgram, share or showShare; each of these keeps
     * the earlier value when its new payload is too short to parse.
     */
    private JsBean jsBean;//主要为h5唤起小程序分享
    /**
     * Only set by openAward's login prompt; closeDilog dismisses it when present.
     */
    private ConfirmDialog dialog;
    /**
     * Bound to the activity so permission requests run against that screen.
     */
    private RxPermissions rxPermissions;

    /**
     * h5页面结束页面的类型：
     * confirm:表示注销成功，点击确认返回进入登陆页
     * cancle:表示取消
     */
    private String finishType = "";

    private boolean isResume;//是否是进入新页面

    /**
     * 是否弹出退会页拦截的标识
     * 1:弹出拦截，0:不弹出
     */
    private String isShowDialog = "0";

    public JsBean getJsBean() {
        return jsBean;
    }

    public JsShareBean getShareBean() {
        return shareBean;
    }

    /**
     * Starts with isResume false; every later assignment in this class also clears it, and the
     * activity reads it through isResume().
     */
    public JsApi(BridgeActivity activity) {
        this.activity = activity;
        rxPermissions = new RxPermissions(activity);
        isResume = false;
    }

    public String getFinishType() {
        return finishType;
    }

    public String getIsShowDialog() {
        return isShowDialog;
    }

    public void setIsShowDialog(String isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public boolean isResume() {
        return isResume;
    }

    /**
     * Does nothing if openAward never built a dialog.
     */
    public void closeDilog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * h5调用分享弹窗
     *
     * @param data
     */
    @JavascriptInterface
    public void showActiveShare(Object data) {
        // Payloads of three characters or fewer, such as "" or "{}", carry no fields and are
        // ignored before parsing.
        if (data == null || data.toString().length() <= 3) {
            return;
        }

        // Only shows the title-bar share button and stores the bean; the dialog opens later when
        // the activity calls getShareBean.
        activity.visibleRight();
        shareBean = new Gson().fromJson(data.toString(), JsShareBean.class);

    }

    /**
     * 用来放着新的常规单图分享
     */
    @JavascriptInterface
    public void showCommonShare(Object data) {
        if (data == null || data.toString().length() <= 3) {
            return;
        }

        // Unlike showActiveShare, the dialog is shown at once, on the UI thread because bridge
        // calls come in on a background thread.
        shareBean = new Gson().fromJson(data.toString(), JsShareBean.class);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareBean != null) {
                    activity.showShareDialog(shareBean);
                }
            }
        });

    }

    /**
     * 新的商品分享
     *
     * @param data
     */
    @JavascriptInterface
    public void shareGoods(Object data) {
        if (data == null || data.toString().length() <= 3) {
            return;
        }

        // A local ShareProductBean, separate from the shareBean field, so a product share does not
        // replace a stored page share.
        ShareProductBean shareBean = new Gson().fromJson(data.toString(), ShareProductBean.class);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareBean != null) {
                    activity.showGoodsShareDialog(shareBean);
                }
            }
        });
    }

    /**
     * h5唤起微信网页分享
     *
     * @param data
     */
    @JavascriptInterface
    public void getShareUrl(Object data) {
        if (data == null || data.toString().length() <= 3) {
            return;
        }
        // Checks for the WeChat client by package name first, so no thread is started and no
        // request is sent when it is missing.
        if (!Tools.isAppAvilible(activity, "com.tencent.mm")) {
            Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_LONG).show();
            return;
        }

        JsShareWebBean shareWebBean = new Gson().fromJson(data.toString(), JsShareWebBean.class);
        // Fetching and compressing the thumbnail may need the network, so it runs on a new thread;
        // the request itself is sent from the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (shareWebBean != null) {
                    byte[] imgByte = null;
                    // The thumbnail is optional: an empty image URL or a failed download still
                    // shares the link, only without thumbData.
                    if (!TextUtils.isEmpty(shareWebBean.getImage())) {
                        Bitmap sharePic = Utils.getSharePic(shareWebBean.getImage());
                        if (sharePic != null) {
                            imgByte = Utils.bmpToByteArray(sharePic, 32);
                        }
                    }
                    // Copied into a final local so the main-thread Runnable can capture it.
                    final byte[] finalImgByte = imgByte;
                    //回到主线程发送分享
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            WXWebpageObject webpageObject = new WXWebpageObject();
                            webpageObject.webpageUrl = shareWebBean.getUrl();
                            WXMediaMessage msg = new WXMediaMessage(webpageObject);
                            msg.title = shareWebBean.getTitle();
                            msg.description = shareWebBean.getDesc();
                            if (finalImgByte != null) {
                                msg.thumbData = finalImgByte;
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            req.scene = 0;
                            WXAPIFactory.createWXAPI(activity, WX_APP_ID).sendReq(req);
                            // After the request is handed to WeChat, the page's code is posted on
                            // the activity bus under "share_web_url" so other listeners can react.
                            activity.rxBus.post("share_web_url", shareWebBean.getCode());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * h5唤起微信图片分享
     *
     * @param data
     */
    @JavascriptInterface
    public void shareWechat(Object data) {
        if (data == null) {
            return;
        }
        if (!Tools.isAppAvilible(activity, "com.tencent.mm")) {
            Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // getString throws JSONException when "img" is missing, which is caught below and
            // shares nothing.
            String img = new JSONObject(data.toString()).getString("img");
            if (!TextUtils.isEmpty(img)) {
                shareWx(img);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the image to storage, then shares it as a file. With permission granted, a saved file
     * gives either a provider URI (when WeiXinManager approves both the WeChat version and the
     * Android level) or a plain absolute path. A null file gives a null URI and the "save failed"
     * toast. When the user refused with "don't ask again", a toast explains; a plain refusal stays
     * silent.
     */
    private void shareWx(String img) {
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                File file = UIUtils.saveImageToSdCard(activity, img);
                String fileUri = file == null ? null
                        : (WeiXinManager.checkVersionValid(activity) && WeiXinManager.checkAndroidNotBelowN()
                        ? WeiXinManager.getFileUri(activity, file) : file.getAbsolutePath());
                if (!TextUtils.isEmpty(fileUri)) {
                    wxSharePic("he" + System.currentTimeMillis(), fileUri);
                } else {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                }
            } else if (!permission.shouldShowRequestPermissionRationale) {
                Toast.makeText(activity, "保存文件权限申请失败,无法保存图片", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The transaction is the caller's prefix plus the current milliseconds; from shareWx the
     * prefix already holds a timestamp, so a call at time 1000 gives "he10001000".
     */
    private void wxSharePic(String transaction, String imagePath) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = imagePath;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction + Long.toString(System.currentTimeMillis());
        req.message = msg;
        req.scene = 0;
        WXAPIFactory.createWXAPI(activity, WX_APP_ID).sendReq(req);
    }

    /**
     * h5保存图片到本地
     *
     * @param data
     */
    @JavascriptInterface
    public void saveImg(Object data) {
        if (data == null) {
            return;
        }
        try {
            // A missing "img" key throws before any permission request is made.
            String imgStr = new JSONObject(data.toString()).getString("img");
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                if (permission.granted) {
                    // Saving may download the image, so it runs on a new thread, and the success
                    // toast is posted back to the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            File result = UIUtils.saveImageToSdCard(activity, imgStr);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null result shows nothing, so a failed save gives no
                                    // feedback.
                                    if (result != null) {
                                        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }).start();
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    Toast.makeText(activity, "保存文件权限申请失败,无法保存图片", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * h5唤起微信分享小程序
     *
     * @param data
     */
    @JavascriptInterface
    public void openMiniShare(Object data) {
        // A short or null payload reuses the jsBean stored by an earlier call; if none exists the
        // method does nothing.
        if (data != null && data.toString().length() > 3) {
            jsBean = new Gson().fromJson(data.toString(), JsBean.class);
        }
        if (jsBean != null) {
            String url = jsBean.getUrl();
            String path = jsBean.getPath();
            String title = jsBean.getTitle();
            String mini_program_image = jsBean.getMini_program_image();
            String desc = jsBean.getDesc();
            String share_ticket = jsBean.getShare_ticket();
            String userName = MINI_PROGRAM_ID;
            //初始化一个WXMiniProgramObject对象
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = url;
            // Only the exact string "1" turns on the share ticket; any other value or null leaves
            // the default.
            if (share_ticket != null && share_ticket.equals("1")) {
                miniProgramObj.withShareTicket = true;
            }
            miniProgramObj.userName = userName;     // 小程序原始id
            miniProgramObj.path = path;              //小程序页面路径；不带参数
            miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;                    // 小程序消息title
            msg.description = desc;               // 小程序消息desc

            // The message is only sent once its thumbnail loads, so an empty image URL sends no
            // share.
            shareBitMap(mini_program_image, msg);
        }
    }

    /**
     * Loads the thumbnail asynchronously and sends the message from the success callback. A null
     * bitmap sends nothing. A load failure shows a centred toast on the UI thread, because the
     * callback thread is not guaranteed to be the main one.
     */
    private void shareBitMap(String image_url, WXMediaMessage msg) {
        if (!TextUtils.isEmpty(image_url)) {
            Utils.getBitmapResources(activity, image_url, new LoadCallBack<Bitmap>() {
                @Override
                public void loadSuccess(Bitmap bitmap) {
                    if (bitmap != null) {
                        msg.thumbData = Utils.bmpToByteArray(bitmap, false);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        req.scene = 0;
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
                        api.sendReq(req);
                    }
                }

                @Override
                public void loadFail() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(activity, "分享的图片失效", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                }
            });

        }


    }

    /**
     * h5唤起微信app
     *
     * @param data
     */
    @JavascriptInterface
    public void openWXApp(Object data) {
        // No app id is needed just to bring the WeChat app to the front.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.openWXApp();
    }

    /**
     * h5打开原生App中小程序
     *
     * @param data
     */
    @JavascriptInterface
    public void openMiniProgram(Object data) {
        // Same fallback as openMiniShare: without a usable payload the last stored jsBean decides
        // the page path.
        if (data != null && data.toString().length() > 3) {
            jsBean = new Gson().fromJson(data.toString(), JsBean.class);
        }
        if (jsBean != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = MINI_PROGRAM_ID;
            req.path = jsBean.getPath();                        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }
    }


    /**
     * h5调用的通用分享
     *
     * @param data
     */
    @JavascriptInterface
    public void share(Object data) {
        // The threshold here is seven characters, so payloads up to seven characters long leave
        // the stored jsBean in place.
        if (data != null && data.toString().length() > 7) {
            jsBean = new Gson().fromJson(data.toString(), JsBean.class);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (jsBean != null) {
                    activity.showShareDialog(jsBean);
                }
            }
        });
    }

    /**
     * Helper that subscribes on the io scheduler and delivers results and errors on the Android
     * main thread.
     */
    private Disposable toSubscribe(Observable o, Consumer next, Consumer error) {
        return o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    @JavascriptInterface
    public void showShare(Object data) {
        // Parses into jsBean, not shareBean, so the title-bar button shown here works with the
        // same bean the share call uses.
        if (data != null && data.toString().length() > 3) {
            activity.visibleRight();
            jsBean = new Gson().fromJson(data.toString(), JsBean.class);
        }
    }

    @JavascriptInterface
    public void openGoodsDetail(Object data) {
        isResume = false;
        // The payload is expected to be the bare product id string, not JSON.
        String str = (String) data;
        Intent intent = new Intent(activity, NewCommodityDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", str);//商品id
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 从专区跳转商品详情，携带专区类型
     */
    @JavascriptInterface
    public void openGoodsDetailZone(Object data) {
        isResume = false;
        // Expects a JSON object with id, gradeType and groupType, all passed through as bundle
        // strings.
        JsZoneBean jsZoneBean = new Gson().fromJson(data.toString(), JsZoneBean.class);
        Intent intent = new Intent(activity, NewCommodityDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", jsZoneBean.getId());//商品id
        bundle.putString("gradeType", jsZoneBean.getGradeType());
        bundle.putString("groupType", jsZoneBean.getGroupType());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 跳转商品详情，携带额外参数
     */
    @JavascriptInterface
    public void openCommUrl(Object data) {
        isResume = false;
        // Same target screen as openGoodsDetail, with extra_params forwarded unchanged for the
        // detail page to interpret.
        JsZoneKeyBean jsb = new Gson().fromJson(data.toString(), JsZoneKeyBean.class);
        Intent intent = new Intent(activity, NewCommodityDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", jsb.getId());
        bundle.putString("extra_params", jsb.getExtra_params());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void openGoodsDetailNew(Object data) {
        isResume = false;
        JsNewcomerActivitiesBean jsb = new Gson().fromJson(data.toString(), JsNewcomerActivitiesBean.class);
        Intent intent = new Intent(activity, NewCommodityDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", jsb.getId());//商品id
        bundle.putString("zone_id", jsb.getZone_id());//新人专区id
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * h5跳转原生结算页面
     *
     * @param data
     */
    @JavascriptInterface
    public void settlementOrder(Object data) {
        isResume = false;
        // buy_product is re-serialised to a JSON string because the order screen receives it as a
        // string extra.
        CombinationOrderBean jso = new Gson().fromJson(data.toString(), CombinationOrderBean.class);
        ARouter.getInstance()
                .build("/order/SubmitOrderActivity")
                .withString("buy_type", jso.getBuy_type())
                .withString("buy_product", new Gson().toJson(jso.getBuy_product()))
                .withString("specialCartType", jso.getSpecial_cart_type())
                .navigation();

    }

    @JavascriptInterface
    public void openProductDetail(Object data) {
        isResume = false;
        // Maps the page's product and source-tracking fields onto the bundle keys the detail
        // screen reads.
        JsProductsBean jsb = new Gson().fromJson(data.toString(), JsProductsBean.class);
        Intent intent = new Intent(activity, NewCommodityDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", jsb.getProduct_id());//商品id
        bundle.putString("source_page", jsb.getS_product_sourcepage());
        bundle.putString("source_page_id", jsb.getS_product_sourcepage_id());
        bundle.putString("source_module", jsb.getS_product_sourcemodule());
        bundle.putString("source_position", jsb.getS_position());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void openAward(Object data) {

        // An empty stored customer token means the user is not logged in, so a login prompt
        // replaces the navigation.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_token"))) {
            dialog = new ConfirmDialog(activity, "享受更多优惠，请您先去登录", "取消", "确定");
            dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    // Cancelling the prompt also closes the H5 screen, since it cannot be used
                    // without a login.
                    activity.finish();
                    dialog.dismiss();
                }

                @Override
                public void confirm() {
                    Intent intent = new Intent(activity, QuickLoginActivity.class);
                    intent.putExtra("intentSource", activity.title);
                    activity.startActivity(intent);
                    dialog.dismiss();
                }
            });
            // Touching outside cannot dismiss the prompt, and the back key below finishes the
            // activity, so the user must pick one of the two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        activity.finish();
                        return true;
                    } else {
                        return false; //默认返回 false
                    }
                }
            });

            dialog.show();
        } else {
            isResume = false;
            JsBean jsb = new Gson().fromJson(data.toString(), JsBean.class);
            // "jifen" opens the points screen and "jiangjuan" the coupon screen; any other type
            // does nothing.
            switch (jsb.getType()) {
                case "jifen":
                    activity.startActivity(new Intent(activity, PointActivity.class));
                    break;
                case "jiangjuan":
                    activity.startActivity(new Intent(activity, CouponActivity.class));
                    break;
            }
        }

    }

    @JavascriptInterface
    public void openMain(Object data) {
        isResume = false;
        Intent intent = new Intent(activity, MainActivity.class);
        // The payload is a bare tab position string passed to MainActivity, the same key
        // logOutAndGoHome and goVipCenter use.
        String str = (String) data;
        Bundle bundle = new Bundle();
        bundle.putString("position", str);//模块id
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * h5跳转原生分类列表
     *
     * @param data
     */
    @JavascriptInterface
    public void openCategoryDetail(Object data) {
        isResume = false;
        if (data == null)
            return;

        JsCategoryDetailBean jsCategoryDetailBean =
                new Gson().fromJson(data.toString(), JsCategoryDetailBean.class);
        Intent intent = new Intent(activity, CategoryDetailActivity.class);
        // Each field of the JSON payload maps to an extra of the same meaning, so the page must
        // send type, cid, brand category id and title.
        intent.putExtra("type", jsCategoryDetailBean.type);
        intent.putExtra("cid", jsCategoryDetailBean.cid);
        intent.putExtra("brand_category_id", jsCategoryDetailBean.brandCategoryId);
        intent.putExtra("title", jsCategoryDetailBean.title);
        activity.startActivity(intent);
    }


    @JavascriptInterface
    public void openPointProducts() {
        isResume = false;
        Intent intent = new Intent(activity, PointProductsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * h5跳转原生商店主页
     *
     * @param data
     */
    @JavascriptInterface
    public void openShop(Object data) {
        isResume = false;
        if (data == null)
            return;
        JsShopBean jsShopBean = new Gson().fromJson(data.toString(), JsShopBean.class);
        // The seller id wins when present; with an empty sellerId the brand id is used as the
        // store id, so both lead to the same store screen.
        if (TextUtils.isEmpty(jsShopBean.sellerId)) {
            ARouter.getInstance()
                    .build("/shop/StoreActivity")
                    .withString("store_id", jsShopBean.brandId).navigation();
        } else {
            ARouter.getInstance()
                    .build("/shop/StoreActivity")
                    .withString("store_id", jsShopBean.sellerId).navigation();
        }

    }

    /**
     * 跳转门店主页
     *
     * @param data 门店sellerId
     */
    @JavascriptInterface
    public void goChoicenessStore(Object data) {
        isResume = false;
        if (data == null)
            return;
        // Unlike openShop there is no brand-id fallback: only sellerId is used.
        JsShopBean jsShopBean = new Gson().fromJson(data.toString(), JsShopBean.class);
        ARouter.getInstance()
                .build("/shop/StoreActivity")
                .withString("store_id", jsShopBean.sellerId).navigation();

    }

    /**
     * HTML获取邀请码
     *
     * @param data
     */
    @JavascriptInterface
    public String getInviteCode(Object data) {
        // A missing invite code is returned as an empty string rather than null, so the page
        // always gets a string.
        String code = TextUtils.isEmpty(UserDataManager.getInstance().getInviteCode())
                ? "" : UserDataManager.getInstance().getInviteCode();
        return code;
    }

    /**
     * 我的--立即登录
     *
     * @param data
     */
    @JavascriptInterface
    public void goLogin(Object data) {
        // The activity title is passed as the login source so the login screen knows where the
        // request came from.
        Intent intent = new Intent(activity, QuickLoginActivity.class);
        intent.putExtra("intentSource", activity.title);
        activity.startActivity(intent);
    }

    /**
     * 打开智齿客服
     *
     * @param data
     */
    @JavascriptInterface
    public void contactCustomerService(Object data) {
        // Uses the shared base info from SobotManager and a default title mode before opening the
        // chat.
        Information baseInfo = SobotManager.getBaseInfo();
        //设置UI样式
        SobotApi.setChatTitleDisplayMode(activity
                , SobotChatTitleDisplayMode.Default
                , "");
        SobotApi.startSobotChat(activity, baseInfo);

    }

    /**
     * 获取token 我的h5页面需要用
     *
     * @param data
     * @return
     */
    @JavascriptInterface
    public String getToken(Object data) {
        // Returns the stored token as is; only a non-empty token clears isResume.
        String token = SPUtils.getInstance().getString("customer_token");
        if (!TextUtils.isEmpty(token)) {
            isResume = false;
        }
        return token;
    }

    /**
     * 返回
     *
     * @param data
     */
    @JavascriptInterface
    public void back(Object data) {
        activity.finish();
    }

    /**
     * h5 注销退出
     *
     * @param data
     */
    @JavascriptInterface
    public void logOutAndGoHome(Object data) {
        // Login data is cleared before the "logout_success" bus event so listeners already see the
        // logged-out state, then the home tab ("0") opens.
        UserDataManager.getInstance().clearLoginInfo();
        activity.mPresenter.mRxManager.mRxBus.post("logout_success");
        Intent intent = new Intent(activity, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("position", "0");//0 代表 首页;
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * 发送注销成功的类型
     *
     * @param data 是h5注销成功弹框, 点击确认的类型:confirm【跳转登陆页,原生接收固定值不可改动】、cancle【页面不进行任何跳转，原生无需处理该值】
     */
    @JavascriptInterface
    public void sendLogOffResultType(Object data) {
        // Only "resultType" is read; the activity later calls getFinishType, where "confirm" leads
        // to the login page.
        Map map = new Gson().fromJson(data.toString(), Map.class);
        finishType = (String) map.get("resultType");

    }

    /**
     * 校对通知权限是否开启
     *
     * @param data
     * @return
     */
    @JavascriptInterface
    public String checkNotificationAuthority(Object data) {
        boolean result = UtilCollection.isNotificationEnabled(activity);
        // Returned as the string "true" or "false" so the page gets a plain text answer.
        return "" + result;
    }

    /**
     * 去开启通知权限
     */
    @JavascriptInterface
    public void goNoticationAuthority(Object data) {
        UtilCollection.requestNotify(activity);
        // Sets the global task_notify flag after sending the user to the settings request, so the
        // app can act when it returns.
        Config.task_notify = true;
    }

    /**
     * 打开联系人发短信
     */
    @JavascriptInterface
    public void sendMessage(Object object) {

        try {
            JSONObject jsonObject = new JSONObject(object.toString());
            // Both "mobile" and "content" are required; getString throws when either is missing
            // and no SMS screen opens.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + jsonObject.getString("mobile")));
            intent.putExtra("sms_body", jsonObject.getString("content"));
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public Object getUserInfo(Object object) {
        // The token and app version are always present; the user fields below are added only when
        // cached user data exists.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", SPUtils.getInstance().getString("customer_token"));
            jsonObject.put("version", CookieNewUtil.getVersionName(Utils.getContext()));

            if (UserDataManager.getInstance().getUserCacheData() != null) {
                jsonObject.put("mobile", UserDataManager.getInstance().getMobile());
                jsonObject.put("userId", UserDataManager.getInstance().getCustomerId());
                jsonObject.put("level", UserDataManager.getInstance().getRoleLevel());
                jsonObject.put("nickName", UserDataManager.getInstance().getNickName());
                jsonObject.put("invite", UserDataManager.getInstance().getInviteCode());
                jsonObject.put("headUrl", UserDataManager.getInstance().getHeadImgUrl());
                jsonObject.put("realName", UserDataManager.getInstance().getIdCardRealName());
                jsonObject.put("idNumber", UserDataManager.getInstance().getIdCardNo());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 上传个人头像
     */
    @JavascriptInterface
    public void uploadUserProfilePhoto(Object object) {

        // The payload is a plain string; "1" opens the profile screen ready to change the avatar,
        // and anything else opens it normally.
        String type = (String) object;
        Intent intent = new Intent(activity, UserInfoActivity.class);
        if ("1".equals(type)) {
            intent.putExtra("user_type", "head");
        }
        activity.startActivity(intent);
    }


    /**
     * 设置昵称
     *
     * @param data
     */
    @JavascriptInterface
    public void setUpNickname(Object data) {
        // FCBaseIntercept is passed as the navigation callback for this route.
        ARouter.getInstance()
                .build("/user/modify_nickName")
                .navigation(activity, new FCBaseIntercept());

    }

    /**
     * 跳转APP其他界面
     *
     * @param data
     */
    @JavascriptInterface
    public void openNativePage(Object data) {
        try {
            JSONObject jsonobject = new JSONObject(data.toString());
            // optString yields "" for missing keys, so routing to CommonUtil.goAnyWhere happens
            // even with an incomplete payload.
            String type = jsonobject.optString("target");    //跳转类别
            String productId = jsonobject.optString("targetID");     //跳转的id
            CommonUtil.goAnyWhere(activity, type, productId, "", "", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback the activity installs to build a custom title-bar item from the raw string sent by
     * customNavItem.
     */
    interface TitleListener {
        void set_title_item(String data);
    }

    TitleListener titleListener;

    public TitleListener getTitleListener() {
        return titleListener;
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    @JavascriptInterface
    public void removeCustomNavItem(Object data) {
        activity.removeTitlebarRight();
    }

    @JavascriptInterface
    public void customNavItem(Object data) {
        // Without a registered listener the request is dropped.
        if (titleListener != null) {
            titleListener.set_title_item(data.toString());
        }
    }

    /**
     * 第三方支付回调原生
     *
     * @param data
     */
    @JavascriptInterface
    public void callPayTransferPage(Object data) {
        // pay_amount must be an integer string: "1999" becomes 1999, while a decimal such as
        // "19.99" makes Integer.valueOf throw before navigation.
        ThirdPayParam thirdPayParam = new Gson().fromJson(data.toString(), ThirdPayParam.class);
        ARouter.getInstance()
                .build("/pay/PayActivity")
                .withString("pay_order_no", thirdPayParam.getPay_order_no())  //订单号
                .withString("channel", thirdPayParam.getChannel())  //支付渠道
                .withInt("pay_amount", Integer.valueOf(thirdPayParam.getPay_amount()))  //支付金额
                .withString("user_id", thirdPayParam.getUser_id())  //用户id
                .withString("redirect_url", thirdPayParam.getRedirect_url())  //跳转url
                .withString("payback_url", thirdPayParam.getPayback_url())  //(支付系统)回调url
                .withString("time_expire", thirdPayParam.getTime_expire())  //过期时间
                .navigation();

    }

    @JavascriptInterface
    public void goVipCenter(Object data) {
        // The H5 screen is finished, the main screen opens on tab "1", and "vip_center_scroll"
        // with "h5" is posted for that tab to handle.
        activity.finish();
        Intent intent = new Intent(activity, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("position", "1");
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.rxBus.post("vip_center_scroll", "h5");
    }

    /**
     * 修改页面标题
     *
     * @param data
     */
    @JavascriptInterface
    public void updateTitle(Object data) {
        // The payload is the new title as a plain string.
        String title = (String) data;
        activity.setTitle(title);
    }

    @JavascriptInterface
    public void pushConfirmOrderPage(Object data) {
        try {
            JSONObject jsonobject = new JSONObject(data.toString());
            // buy_product must be a JSON object, which is passed on as its string form; the other
            // two fields default to "" when missing.
            String buy_product = jsonobject.optJSONObject("buy_product").toString();
            String buy_type = jsonobject.optString("buy_type");
            String charge_account = jsonobject.optString("charge_account");
            ARouter.getInstance()
                    .build("/order/SubmitOrderActivity")
                    .withString("buy_type", buy_type)//购买类型
                    .withString("buy_product", buy_product.toString())
                    .withSerializable("charge_account", charge_account)
                    .navigation();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的-通讯录充值，h5-原生,暂时准备通讯录充值用
     *
     * @param data
     */
    @JavascriptInterface
    public void getAddressBookMobile(Object data) {

        //获取读取通讯录权限
        if (!rxPermissions.isGranted(Manifest.permission.READ_CONTACTS)) {
            // Without the contacts permission, an explanatory dialog is shown first and its
            // confirm action runs requestPermissions.
            final PermissionDialog[] dialog = new PermissionDialog[1];
            dialog[0] = new PermissionDialog(activity, "开启通讯录权限", "获取通讯录权限以便更快捷的充值话费，请在下一个页面点击“允许”", R.mipmap.gengxin, () -> {
                requestPermissions();
            });
            dialog[0].show();
        } else {//已经获取权限
            Intent customService = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Request code 0; the picked contact comes back through the activity's
            // onActivityResult.
            activity.startActivityForResult(customService, 0);
        }
    }

    /**
     * On grant, opens the contact picker with the same request code 0 as the already-granted path.
     * A refusal with "don't ask again" shows a toast, while a plain refusal shows nothing.
     */
    private void requestPermissions() {
        rxPermissions.requestEach(
                Manifest.permission.READ_CONTACTS)
                .subscribe(permission -> {
                    if (permission.granted) {
                        Intent customService = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        activity.startActivityForResult(customService, 0);
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        Toast.makeText(activity, "访问通讯录权限申请失败,无法访问通讯录", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 我的-修改title图标
     *
     * @param data
     */
    @JavascriptInterface
    public void changeTitleStyle(Object data) {
        String result = (String) data;
        // The payload is a plain string handed unchanged to the activity.
        activity.changeTitleStyle(result);
    }


    /**
     * 通用：改变状态栏颜色的方法
     * 由页面主动调用，在全局透明的页面，由页面显示后进行自主调用改变
     *
     * @param data
     */
    @JavascriptInterface
    public void changeNavigationBarColor(Object data) {

        JSONObject jsonobject = null;
        try {
            jsonobject = new JSONObject(data.toString());
            // Missing keys arrive as "", so the activity must accept empty alpha and colour
            // values.
            String alpha = jsonobject.optString("alpha");
            String color = jsonobject.optString("color");
            activity.changeNavigationBarColor(alpha, color);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 分享新的页面，实现多图生成以及新的分享页界面
     *
     * @param data
     */
    @JavascriptInterface
    public void openFansMarketingShare(Object data) {
        // Parsing and dialog display are left to the activity's shareNew.
        JsNewShareBean jsNewShareBean = new Gson().fromJson(data.toString(), JsNewShareBean.class);
        activity.shareNew(jsNewShareBean);
    }

    /**
     * 原生-h5 我的-通讯录充值，h5-原生,暂时准备通讯录充值用
     * to h5 用
     *
     * @param mobile
     */
    public void gotoH5(String mobile) {
        //打开通讯录充值
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mobile);
            // Calls the page's "getAddressBookMobile" handler with {"mobile": mobile}; the
            // handler's return value is ignored.
            activity.dwebView.callHandler("getAddressBookMobile", new Object[]{jsonObject}, new OnReturnValue<String>() {
                @Override
                public void onValue(String retValue) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变是否弹出H5退会拦截的逻辑开关
     *
     * @param data 1:弹出，0【默认】不弹出
     */
    @JavascriptInterface
    public void changeBackIsShowDialogSwitch(Object data) {
        // The payload is the string "1" or "0", stored as is and read back by the activity through
        // getIsShowDialog.
        isShowDialog = (String) data;
    }


    /**
     * 我的新页面弹退会新弹窗
     * @param data
     */
    @JavascriptInterface
    public void showNewInterceptorPop(Object data) {
        // Only sets the back-intercept flag; nothing in this class clears it.
        activity.isInterceptBack=true;
    }


    /**
     * h5禁止双击
     *
     * @param data
     */
    @JavascriptInterface
    public void setIsInterceptDoubleClick(Object data) {
        // The payload must arrive as a Boolean, since it is cast directly.
        activity.isInterceptDoubleClick = (Boolean) data;
    }

    /**
     * 打开第三方APP,没有就跳转链接下载安装
     *
     * @param data
     */
    @JavascriptInterface
    public void openThirdApp(Object data) {
        // When the fixed package cannot be started, the APK URL from the system config opens in a
        // viewer so the app can be downloaded.
        boolean installed = CommonUtil.startApp(activity,"com.flowerbusiness.app");
        if(!installed){
            Uri uri = Uri.parse(SystemConfigStorage.getInstance().getB_android_apk_url());
            Intent intent= new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    /**
     * 设置导航栏是否隐藏
     *
     * @param data
     */
    @JavascriptInterface
    public void setNavibarHidden(Object data) {
        JSONObject jsonobject = null;
        try {
            jsonobject = new JSONObject(data.toString());
            // optInt gives 0 when "isHidden" is missing, and that value is passed to the activity
            // unchanged.
            int isHidden = jsonobject.optInt("isHidden");
            activity.setNavibarHidden(isHidden);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void test(Object msg, CompletionHandler<String> handler) {

    }

    @JavascriptInterface
    public void setHeaderColor(String data) {

    }

    @JavascriptInterface
    public void cancleLogin(Object data) {

    }

}
