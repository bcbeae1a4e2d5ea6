/*
 * Hosts a DSBridge web page and connects it to native screens, dialogs and events. onCreate
 * configures the WebView, then init picks the URL, installs the chrome and web clients, creates
 * the JsApi bridge, loads the page and subscribes to RxBus events. addListener then wires the
 * title bar and the JsApi title callback, so it must run after init has created jsApi. Back
 * presses go through JsApi's isShowDialog state to presenter requests whose View callbacks either
 * show a retention dialog or fall through to goBack. File-chooser callbacks are parked in fields
 * until onActivityResult answers them.
 */
package com.meldevio.app.modules.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.common.config.Config;
import com.dralabex.commonbean.UrlParam;
import com.dralabex.commonbean.popup.CommonPopUpBean;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.meldevio.app.App;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.bridge.contract.BridgeContract;
import com.meldevio.app.modules.bridge.presenter.BridgePresenter;
import com.meldevio.app.modules.goods.beans.ShareProductBean;
import com.meldevio.app.modules.search.SearchResultActivity;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.ImageDialog;
import com.meldevio.app.widget.NewcomerProductDialog;
import com.meldevio.app.widget.ShareCommonDialog;
import com.meldevio.app.widget.ShareNewDialog;
import com.meldevio.app.widget.SignInDialog;
import com.meldevio.app.widget.TaskRetainDialog;
import com.meldevio.app.widget.TitlebarView;
import com.google.gson.Gson;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

@Route(path = "/web/BridgeActivity")
public class BridgeActivity extends BaseActivity<BridgePresenter> implements BridgeContract.View {

    /**
     * When true and the page has no history, goBack asks the presenter for "newer" popup data
     * instead of finishing; showData or showFailure then close the activity.
     */
    public boolean isInterceptBack = false;
    public boolean isInterceptDoubleClick = false;
    /**
     * Lets onReceivedTitle record only the first page title into mTitle, the baseline for the
     * close button's visibility.
     */
    public boolean isFirstLoad = true;
    @BindView(R.id.dwebview)
    DWebView dwebView;
    @BindView(R.id.bar_view)
    View barView;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.title_view)
    TitlebarView title_view;
    @BindView(R.id.view_divice)
    View viewDevice;
    String title;
    String url;
    RxBus rxBus;

    String navTitle = "";
    /**
     * Filled from the JS title JSON. An empty target makes the title-bar right click share instead
     * of navigating.
     */
    String target,targetID;
    String navIcon;
    /**
     * Baseline title: the close button stays hidden while the current page title equals it.
     */
    String mTitle;
    private JsApi jsApi;
    /**
     * Set by ARouter injection; when non-empty it takes precedence over the bundle "url" in init.
     */
    @Autowired(name="routeUrl")
    String routeUrl;
    @Autowired(name="routeTitle")
    String routeTitle;
    Disposable disposable;
    ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
        // WebView requires enableSlowWholeDocumentDraw to be called before any WebView is created,
        // so this must stay ahead of setContentView, which inflates the DWebView.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
            DWebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_bridge);
        ButterKnife.bind(this);
        // Fills routeUrl and routeTitle, which init reads, so injection must happen before init.
        ARouter.getInstance().inject(this);
        App.getInstance().addActivity(this);

        // A non-empty "sign_list" extra opens the sign-in dialog with the three sign_* string
        // extras; the dialog is shown before its data is set.
        List list = getIntent().getParcelableArrayListExtra("sign_list");
        if(list!=null&&list.size()>0){
            SignInDialog dialog = new SignInDialog(this);
            dialog.show();
            dialog.setData(getIntent().getStringExtra("sign_bupiao"), getIntent().getStringExtra("sign_integral"),
                    getIntent().getStringExtra("sign_coupon"), list);
        }

        // The right side stays hidden until visibleRight is called.
        title_view.setRightVisible(View.GONE);
        WebSettings ws = dwebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        // Every load goes to the network, so reloads after login or resume fetch fresh content.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");
        // Appends a marker to the stock user agent rather than replacing it.
        ws.setUserAgentString(ws.getUserAgentString() +" app:xrk");
        // init creates jsApi, and addListener calls jsApi.setTitleListener, so swapping these two
        // calls would throw a NullPointerException.
        init();
        addListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // isShowDialog "1" opens the back-guide dialog and "2" opens the task-retain dialog, but
        // only when logged in and the page has no history; everything else goes to goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(jsApi!=null&&"1".equals(jsApi.getIsShowDialog())&&isLogin()&&!dwebView.canGoBack()){
                showBackDialog();
            }else if(jsApi!=null&&"2".equals(jsApi.getIsShowDialog())&&isLogin()&&!dwebView.canGoBack()){
                showTaskBackDialog();
            }else {
                goBack();
            }
            // Back is handled without calling super, so the activity's default back handling does
            // not run here; all navigation goes through the branches above.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addListener() {
        title_view.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Same decision as the hardware back key, so both paths behave identically.
                if(jsApi!=null&&"1".equals(jsApi.getIsShowDialog())&&isLogin()&&!dwebView.canGoBack()){
                    showBackDialog();
                }else if(jsApi!=null&&"2".equals(jsApi.getIsShowDialog())&&isLogin()&&!dwebView.canGoBack()){
                    showTaskBackDialog();
                }else {
                    goBack();
                }

            }

            @Override
            public void rightClick() {
                if(TextUtils.isEmpty(target)) {
                    share_click(0);
                }else {
                    CommonUtil.goAnyWhere(BridgeActivity.this,target,targetID,"","","");
                }
            }
        });
        // The title callback may arrive off the main thread, so all view updates run through
        // runOnUiThread. optString yields "" for missing keys, so a JSON object without "target"
        // leaves the right click on the share path.
        jsApi.setTitleListener(json-> runOnUiThread(()->{
            try {
                JSONObject jsonObject = new JSONObject(json);
                navTitle = jsonObject.optString("itemTitle");
                navIcon = jsonObject.optString("itemIcon");
                target = jsonObject.optString("target");
                targetID = jsonObject.optString("targetID");
                String navTetxtColor = jsonObject.optString("navTextColor");
                title_view.setRightText(navTitle);
                // Color.parseColor throws IllegalArgumentException on an unknown color string.
                // Catching it keeps the text already set and skips only the color.
                if(!TextUtils.isEmpty(navTetxtColor)){
                    try {
                        title_view.setRightTextColor(Color.parseColor(navTetxtColor));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                title_view.setChildClick(id->{
                    switch (id){
                        case R.id.iv_right:{
                            // A JsBean, when present, takes priority over the share bean.
                            if(jsApi.getJsBean()==null){
                                showShareDialog(jsApi.getShareBean());
                            }else {
                                showShareDialog(jsApi.getJsBean());
                            }
                            break;
                        }
                        case R.id.tv_right: {
                            CommonUtil.goAnyWhere(BridgeActivity.this, target, targetID, "", "", "");
                            break;
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }));
    }

    /**
     * Clearing navTitle and target sends later right clicks back to the share path.
     */
    public void removeTitlebarRight(){
        runOnUiThread(()->{
            navTitle = "";
            target = "";
            if(title_view!=null){
                title_view.setChildClick(null);
                title_view.setRightText("");
                title_view.setRightVisible(View.GONE);
            }
        });
    }
    @Override
    public boolean isLogin(){
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("customer_token"));
    }
    private void showBackDialog() {
        // Shows nothing itself; the result arrives in showBackDialogData or
        // showBackDialogDataFailure, and both end in goBack unless a dialog is kept open.
        mPresenter.getBackDialogData();
    }

    private void showTaskBackDialog() {
        mPresenter.getTaskBackDialog();
    }

    private void goBack(){
        // The order of these checks matters: a pending finishType wins, then in-page history, then
        // the newcomer popup request, and only then finish.
        if(jsApi!=null&&!TextUtils.isEmpty(jsApi.getFinishType())){
            finishType();
        }else if(dwebView.canGoBack()){
            dwebView.goBack();
        }else if(isInterceptBack) {
            mPresenter.getPopUpData("newer","","");
        }else {
            finish();
        }
    }

    private void share_click(int type){
        // This check uses "customer_id" rather than the token used by isLogin. When it is absent,
        // a confirm dialog lets the user share anyway (cancel) or open QuickLoginActivity with the
        // current title as intentSource (confirm).
        if(!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))){
            right_btn_share();
        }else {
            confirmDialog = new ConfirmDialog(this, "您暂未登录", "未登录状态的分享将会无法绑定粉丝\n继续分享吗", "继续分享", "去登录", 0);
            confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                    right_btn_share();
                }

                @Override
                public void confirm() {
                    confirmDialog.dismiss();
                    startActivitry(QuickLoginActivity.class, new String[][]{
                            {"intentSource",title}
                    });
                }
            });
            confirmDialog.show();
        }
    }

    private void right_btn_share(){
        if(jsApi.getJsBean()==null){
            showShareDialog(jsApi.getShareBean());
        }else {
            showShareDialog(jsApi.getJsBean());
        }
    }

    private void init() {
        // Routed extras win over bundle extras. In both branches setAppInfoCookies runs after url
        // is assigned and before loadUrl.
        if(routeUrl !=null&& routeUrl.length()>0){
            url = routeUrl;
            setAppInfoCookies();
            title = routeTitle;
            mTitle = routeTitle;
        }else {
            url = getBundleString("url");
            setAppInfoCookies();
            title = getBundleString("title");
            mTitle = getBundleString("title");
        }
        if(!TextUtils.isEmpty(title))
            title_view.setTitle(title);
        // A title of "dimissTitle" hides the bar and its divider for the whole page.
        if("dimissTitle".equals(title)){
            barView.setVisibility(View.GONE);
            viewDevice.setVisibility(View.GONE);
        }
        jsApi = new JsApi(this);
        // Registered with no namespace, so the page calls JsApi methods directly by name.
        dwebView.addJavascriptObject(jsApi, null);
        dwebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title, or one contained in the current URL, is ignored, so a URL
                // reported as a title never replaces the bar text.
                if(!TextUtils.isEmpty(title)&&!view.getUrl().contains(title)){
                    BridgeActivity.this.title = title;
                    BridgeActivity.this.title_view.setTitle(title);
                }

                // Example: the first page reports "Home", so mTitle becomes "Home". Navigating to
                // "Detail" shows the close button, and returning to "Home" hides it again.
                if(isFirstLoad){
                    mTitle = title;
                    isFirstLoad = false;
                }
                if(TextUtils.isEmpty(mTitle)||mTitle.equals(title)){
                    close.setVisibility(View.GONE);
                }else{
                    close.setVisibility(View.VISIBLE);
                }

            }

            // These openFileChooser overloads are not overrides; they are plain methods matching
            // the older hook signatures, and all of them funnel into openFileInput with a
            // single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooser(valueCallback, null);
            }

            void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback, acceptType, null);
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams filechooserparams) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    // On Lollipop and later the array callback is used, and MODE_OPEN_MULTIPLE
                    // turns on multi-select. Returning true tells the WebView this activity will
                    // answer the callback.
                    openFileInput(null, filePathCallback, filechooserparams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
                    return true;
                }
                return false;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileInput(uploadMsg, null, false);
            }

            @SuppressLint("NewApi")
            void openFileInput(ValueCallback<Uri> fileUploadCallbackFirst, ValueCallback<Uri[]> fileUploadCallbackSecond, boolean allowMultiple) {
                // WebView waits for each callback to be answered, so any pending one is completed
                // with null before it is replaced. Every caller passes exactly one non-null
                // callback, so only one stays armed.
                if (mFileUploadCallbackLowVersion != null) {
                    mFileUploadCallbackLowVersion.onReceiveValue(null);
                }
                mFileUploadCallbackLowVersion = fileUploadCallbackFirst;

                if (mFileUploadCallbackHighVersion != null) {
                    mFileUploadCallbackHighVersion.onReceiveValue(null);
                }
                mFileUploadCallbackHighVersion = fileUploadCallbackSecond;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                if (allowMultiple && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    i.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                }
                // Only images are offered, whatever accept type the page requested.
                i.setType("image/*");
                // The result comes back through onActivityResult into zhenlv_album_result, matched
                // on REQUEST_CODE_FILE_PICKER.
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_CODE_FILE_PICKER);
            }
        });
        dwebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                // tel: links go to the system via ACTION_VIEW instead of loading in the page.
                if (url.startsWith("tel:")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }

                // Any URL containing "json_info" anywhere is intercepted. Its json_info query
                // value is parsed by Gson into UrlParam and dispatched on target: product, store,
                // concat (customer chat) or searchHot. Unknown targets are consumed silently
                // because true is still returned.
                if (url.contains("json_info")) {
                    Uri uri = Uri.parse(url);
                    if (uri == null)
                        return true;
                    String json = uri.getQueryParameter("json_info");
                    UrlParam jsonBean = new Gson().fromJson(json, UrlParam.class);

                    if ("product".equals(jsonBean.getTarget())) {
                        ARouter.getInstance().build("/goods/CommodityDetailActivity").withString("id", jsonBean.getTarget_id()).navigation();
                    } else if ("store".equals(jsonBean.getTarget())) {
                        ARouter.getInstance().build("/shop/StoreActivity").withString("store_id", jsonBean.getTarget_id()).navigation();
                    } else if ("concat".equals(jsonBean.getTarget())) {
                        Information information = SobotManager.getBaseInfo();
                        SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                        SobotApi.startSobotChat(BridgeActivity.this, information);
                    }else if("searchHot".equals(jsonBean.getTarget())){
                        startActivitry(SearchResultActivity.class,new String[][]{
                                {"keyword",jsonBean.getTarget_id()}
                        });
                    }
                    return true;
                }
                // All other URLs return false, so the WebView loads them itself.
                return false;
            }
        });
        // Download URLs are handed to an external ACTION_VIEW; the user agent, disposition, MIME
        // type and length are ignored.
        dwebView.setDownloadListener((s, s1, s2, s3, l) -> {
            Uri uri= Uri.parse(s);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        });
        // The page is loaded even when url is empty; the toast only reports it afterwards.
        dwebView.loadUrl(url);// 载入网页
        if (TextUtils.isEmpty(url)){
            showToast("加载数据为空");
        }
        // These six event types must match the unregister list in onDestroy.
        rxBus = RxBus.$();
        event_bus_register("notice");
        event_bus_register("head");
        event_bus_register("nikeName");
        event_bus_register("wxqr");
        event_bus_register("cancleLogin");
        event_bus_register("share_web_url");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        // Cookies are refreshed only when a token now exists, but the page is reloaded in every
        // case.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_token"))){
            setAppInfoCookies();
        }
        dwebView.reload();
    }

    private void event_bus_register(String type){
        rxBus.OnEvent(rxBus.register(type), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Profile-type events are forwarded to the page's "taskCenterHandler" with the
                // type as the argument. cancleLogin calls the page's "cancleLogin" handler.
                // share_web_url expects a String payload for the presenter.
                if("notice".equals(type)|"head".equals(type)|"nikeName".equals(type)|"wxqr".equals(type)){
                    tast_notify_h5(type);
                }else if("cancleLogin".equals(type)){
                    cancle_login_notify_h5();
                }else if("share_web_url".equals(type)){
                    Log.d("MainActivity","Type:"+new Gson().toJson(o));
                    mPresenter.shareWebSucceed((String) o);
                }
            }
        });
    }

    /**
     * 取消登录完，通知h5收取信息
     */
    private void cancle_login_notify_h5() {
        // The page's return value is ignored; the handler is only a notification.
        dwebView.callHandler("cancleLogin", new Object[]{"cancleLogin"}, new OnReturnValue<Boolean>() {
            @Override
            public void onValue(Boolean retValue) {
            }
        });
    }
    /**
     * 通知h5任务中心
     */
    private void tast_notify_h5(String type) {
        dwebView.callHandler("taskCenterHandler", new Object[]{type}, new OnReturnValue<Boolean>() {
            @Override
            public void onValue(Boolean retValue) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so jsApi exists. The page reloads only when JsApi reports isResume,
        // and the task center is told "notice" whenever Config.task_notify is set.
        if(jsApi.isResume()){
            dwebView.reload();
        }
        if (Config.task_notify){
            tast_notify_h5("notice");
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed first, then the EventBus registration and all six RxBus
        // subscriptions are released. jsApi's dialogs are closed after super.onDestroy.
        dwebView.destroy();
        EventBusManager.unRegister(this);
        if(rxBus!=null) {
            rxBus.unregister("notice");
            rxBus.unregister("head");
            rxBus.unregister("nikeName");
            rxBus.unregister("wxqr");
            rxBus.unregister("cancleLogin");
            rxBus.unregister("share_web_url");
            rxBus = null;
        }
        super.onDestroy();
        jsApi.closeDilog();
        if(disposable!=null){
            disposable.dispose();
        }
    }

    /**
     * The close button finishes directly, bypassing page history, finishType and the retention
     * dialogs.
     */
    @OnClick({R.id.close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * Posted to the UI thread, so it can be called from any thread.
     */
    void visibleRight(){
        runOnUiThread(()->{
            title_view.setRightVisible(View.VISIBLE);
        });
    }

    /**
     * Passes the share fields, the s_ page and product fields via setSData, and the QR and poster
     * fields to shareVip.
     */
    void showShareDialog(JsBean jsBean) {
        ShareCommonDialog shareCommonDialog = new ShareCommonDialog(this);
        shareCommonDialog.show();
        shareCommonDialog.setShareData(jsBean.getSh_title(), jsBean.getSh_url(), jsBean.getSh_sub_title(),
                jsBean.getSh_icon(), jsBean.getJump_type(),jsBean.getPath(),jsBean.getMini_program_image());
        shareCommonDialog.setSData(jsBean.getS_page_type(), jsBean.getS_page_id(), jsBean.getS_product_id(),
                jsBean.getS_product_name(), jsBean.getS_page_name(), jsBean.getS_page_url());
        shareCommonDialog.shareVip(jsBean.getSh_title(),jsBean.getSh_qr_url(),jsBean.getSh_qr_avatar(),jsBean.getSh_qr_poster(),jsBean.getInvite_type());
    }

    private void finishType() {
        // Only "teaseSuccess" and "logOffSuccess" act. Any other non-empty value makes goBack do
        // nothing, so the back press is consumed.
        switch (jsApi.getFinishType()){
            case "teaseSuccess":
                jsApi.back("");
                break;
            case "logOffSuccess":
                jsApi.logOutAndGoHome("");
                break;
        }
    }

    /**
     * At most one of the two callbacks below is non-null after openFileInput; each is nulled once
     * answered.
     */
    int REQUEST_CODE_FILE_PICKER = 100;
    ValueCallback<Uri[]> mFileUploadCallbackHighVersion;
    ValueCallback<Uri> mFileUploadCallbackLowVersion;

    void showShareDialog(JsShareBean jsBean) {
        // A null bean silently skips sharing. The dialog reports its result to the page's
        // "showSuccess" handler as true when the share type is 0.
        if(jsBean==null){
            return;
        }
        ShareCommonDialog shareCommonDialog = new ShareCommonDialog(this, type -> {
            dwebView.callHandler("showSuccess",new Object[]{type==0},(OnReturnValue<Boolean>)value->{

            });
        });
        shareCommonDialog.show();
        shareCommonDialog.setShareData(jsBean.getSh_title(), jsBean.getSh_url(), jsBean.getSh_sub_title(),
                jsBean.getSh_share_image(), jsBean.getJump_type(), jsBean.getPath(), jsBean.getMini_program_image());
        shareCommonDialog.setSData(jsBean.getS_page_type(), jsBean.getS_page_id(), jsBean.getS_product_id(),
                jsBean.getS_product_name(), jsBean.getS_page_name(), jsBean.getS_page_url());
        shareCommonDialog.shareH5(jsBean.getShareType(),jsBean.getSh_max_image(),jsBean.getSh_share_title());
        // The friend-circle hiding flag is applied only when the page sent a non-empty value.
        if(!TextUtils.isEmpty(jsBean.getHide_url_friend_circle())){
            shareCommonDialog.setHide_url_friend_circle(jsBean.getHide_url_friend_circle());
        }
    }

    public void setTitle(String title){
        runOnUiThread(()->{
            // The field also feeds the login intentSource and the back-guide dialog, so it is kept
            // in step with the bar.
            this.title = title;
            if (this.title_view != null) {
                this.title_view.setTitle(title);
            }
        });
    }

    public void changeTitleStyle(String style){
        runOnUiThread(()->{
            // "1" selects white back icon, title and close icon; any other value, including null,
            // selects the dark set.
            if("1".equals(style)){
                title_view.setLeftDrawable(R.mipmap.white_left);
                title_view.setTitleColor(Color.parseColor("#ffffff"));
                close.setImageResource(R.mipmap.icon_white_finish);
            }else {
                title_view.setLeftDrawable(R.mipmap.point_back_icon);
                title_view.setTitleColor(Color.parseColor("#000000"));
                close.setImageResource(R.mipmap.finish);
            }
        });
    }

    public void changeNavigationBarColor(String color1,String color2){
        runOnUiThread(()->{
            // Only color2 is used, for the title bar, divider and status bar alike; a null color2
            // changes nothing, and an unparseable one is caught.
            if(color2!=null){
                try {
                    title_view.setBackgroundColor(Color.parseColor(color2));
                    viewDevice.setBackgroundColor(Color.parseColor(color2));
                    StatusBarUtil.setStatusBarColor(this,Color.parseColor(color2));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setNavibarHidden(int isHidden){
        runOnUiThread(()->{
            // 1 hides the bar and divider; any other value shows them.
            if(isHidden==1){
                barView.setVisibility(View.GONE);
                viewDevice.setVisibility(View.GONE);
            }else {
                barView.setVisibility(View.VISIBLE);
                viewDevice.setVisibility(View.VISIBLE);
            }
        });
    }

    void showGoodsShareDialog(final ShareProductBean jsBean) {
        if(jsBean==null){
            return;
        }
        ShareCommonDialog shareCommonDialog = new ShareCommonDialog(this, type -> {
            dwebView.callHandler("showSuccess",new Object[]{type==0},(OnReturnValue<Boolean>)value->{

            });
        });
        shareCommonDialog.show();
        shareCommonDialog.setSData(jsBean.getS_page_type(),jsBean.getS_page_id(), jsBean.getS_product_id(),
                jsBean.getS_product_name(), jsBean.getS_page_name(), jsBean.getS_page_url());
        shareCommonDialog.setShareData(jsBean.getSh_share_title(), jsBean.getSh_url(), jsBean.getSh_sub_title(), jsBean.getSh_share_image());
        // The whole bean goes to shareGoodsDetail after the generic share fields are set.
        shareCommonDialog.shareGoodsDetail(jsBean);
    }

    void shareNew(JsNewShareBean newShareBean) {
        // The dialog is built inside a consumer of a one-item Observable passed through
        // rxBus.OnEvent, so it runs with whatever scheduling OnEvent applies. Its result goes to
        // "showSuccess" like the other share dialogs.
        rxBus.OnEvent(Observable.just("!"), o -> {
            new ShareNewDialog(this, newShareBean, type -> {
                dwebView.callHandler("showSuccess",new Object[]{type==0},(OnReturnValue<Boolean>)value->{

                });
            }).show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 7 with RESULT_OK closes this screen.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            finish();
        }

        // Request code 0 is the contact pick: the picked contact's number is looked up and sent to
        // the page through jsApi.gotoH5.
        if (requestCode == 0) {
            if (data == null) return;
            String contactInfo = getPhoneContacts(data.getData());
            jsApi.gotoH5(contactInfo);
        }

        // Every result is forwarded here as well; zhenlv_album_result ignores codes other than
        // REQUEST_CODE_FILE_PICKER.
        zhenlv_album_result(requestCode,resultCode,data);
    }

    /**
     * 得到通讯录联系人
     * @param contactData
     * @return phoneContacts
     */
    private String getPhoneContacts(Uri contactData) {
        String phoneName = getPhoneName(contactData);
        Map<String, String> contactsMap = getPhoneContactsList();
        String phoneContacts = "";
        // Matches by display name, so the result is "" when the name is not found. When several
        // contacts share a name, the number left in the map for that name is returned.
        for (Map.Entry<String, String> entry : contactsMap.entrySet()) {
            if (phoneName.equals(entry.getKey())) {
                phoneContacts = entry.getValue();
            }
        }
        return phoneContacts;
    }

    /**
     * 得到联系人名称
     * @param contactData
     * @return phoneName
     */
    private String getPhoneName(Uri contactData) {
        String phoneName;
        // 创建内容解析者
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(contactData, null, null, null, null);
        if (cursor != null) {
            try {
                cursor.moveToFirst();//移到第一行
                phoneName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));//取得联系人名字
                return phoneName;
            } finally {
                // The cursor is closed in finally even when reading the name column throws.
                cursor.close();
            }
        }
        return "";
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    private Map<String, String> getPhoneContactsList() {
        // Keyed by display name, so each later number overwrites the earlier one. Example: a
        // contact with two numbers ends up mapped to the number read last.
        Map<String, String> contactsMap = new HashMap<>();
        ContentResolver resolver = getContentResolver();// 获得ContentResolver
        // 获得联系人表的Cursor
        Cursor phoneCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (phoneCursor.getCount() > 0) {
            while (phoneCursor.moveToNext()) {
                // 取得联系人ID
                String contactId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID));
                String contactName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String hasPhone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // HAS_PHONE_NUMBER comes back as a numeric string, so only contacts with a
                // non-zero value are queried for numbers.
                if (Integer.parseInt(hasPhone) > 0) {
                    // 拿着联系人ID去电话表中查询该联系人的号码
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    while (phones.moveToNext()) {
                        String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contactsMap.put(contactName, phoneNumber);
                    }
                    phones.close();
                }
            }
            if (!phoneCursor.isClosed()) {
                phoneCursor.close();
            }
        }
        return contactsMap;
    }

    private void zhenlv_album_result(int requestCode, int resultCode, Intent data){
        // On RESULT_OK with data, a single-Uri callback gets data.getData(). An array callback
        // gets either the data string as a one-element array or, for multi-select, every ClipData
        // item. Any exception leaves result as it was, possibly null.
        if (requestCode == REQUEST_CODE_FILE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // 低版本回调接收单个Uri，高版本回调接收Uri数组
                    if (mFileUploadCallbackLowVersion != null){
                        mFileUploadCallbackLowVersion.onReceiveValue(data.getData());
                        mFileUploadCallbackLowVersion = null;
                    }else if (mFileUploadCallbackHighVersion != null){
                        Uri[] result = null;
                        try {
                            if (data.getDataString() != null)
                            {
                                // Parse the result into a Uri array
                                result = new Uri[] {Uri.parse(data.getDataString())};
                            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            {
                                // Handle selecting multiple files on JellyBean devices
                                if (data.getClipData() != null)
                                {
                                    // Example: selecting three images yields a three-element Uri
                                    // array, in ClipData order.
                                    int numberOfItemsSelected = data.getClipData().getItemCount();
                                    result = new Uri[numberOfItemsSelected];
                                    for (int i = 0; i < numberOfItemsSelected; i++)
                                    {
                                        result[i] = data.getClipData().getItemAt(i).getUri();
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                        mFileUploadCallbackHighVersion.onReceiveValue(result);
                        mFileUploadCallbackHighVersion = null;
                    }
                }
            } else {
                // On cancel the pending callback is answered with null, so the page can open the
                // chooser again.
                if (mFileUploadCallbackLowVersion != null) {
                    mFileUploadCallbackLowVersion.onReceiveValue(null);
                    mFileUploadCallbackLowVersion = null;
                } else if (mFileUploadCallbackHighVersion != null){
                    mFileUploadCallbackHighVersion.onReceiveValue(null);
                    mFileUploadCallbackHighVersion = null;
                }
            }
        }
    }

    @Override
    public void showData(List<CommonPopUpBean> data) {
        // With no popup data the back press simply finishes the activity.
        if(data==null||data.size()<1){
            finish();
            return;
        }
        String time = SPUtils.getInstance().getString("dialog_show_time_newcomer");
        // The dialog shows when none has been recorded yet, or when time_remain_day between the
        // stored time and now exceeds the first item's trigger_days. Example: a value of 5 against
        // trigger_days "3" shows it and stores the current time. Dismissing the dialog finishes
        // the activity.
        if(TextUtils.isEmpty(time)||TimeUtil.time_remain_day(time,TimeUtil.get_current_time())>Long.parseLong(data.get(0).getTrigger_days())){
            NewcomerProductDialog dialog1 = new NewcomerProductDialog(this,data.get(0),()->{
                finish();
            });
            dialog1.show();
            SPUtils.getInstance().put("dialog_show_time_newcomer",TimeUtil.get_current_time());
        }else {
            finish();
        }
    }

    @Override
    public void showFailure(String msg) {
        // Failing to load the popup must not block leaving, so the activity closes.
        finish();
    }

    @Override
    public void showBackDialogData(BackGuideBean bean) {
        // Without data or isPop the back press proceeds. Cancel sets isShowDialog to "0" so later
        // backs skip the prompt, then navigates back. Confirm sets "1", keeping the prompt for the
        // next back.
        if(bean.data != null && bean.data.isPop){
            ImageDialog dialog = new ImageDialog(title, getActivity(),
                    bean.data.imgUrl, bean.data.redirectOption,
                    bean.data.redirectParam, "",
                    new ImageDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            jsApi.setIsShowDialog("0");
                            goBack();
                        }

                        @Override
                        public void confirm() {
                            jsApi.setIsShowDialog("1");
                        }
                    });
            dialog.show();
        }else {
            goBack();
        }
    }

    @Override
    public void showBackDialogDataFailure(String msg) {
        goBack();
    }

    @Override
    public void showTaskBackDialogData(TaskRetainBean bean) {
        // The retain dialog needs at least one reward item. Confirm sets "2" to keep the task
        // prompt armed, and cancel disarms it and goes back.
        if(bean.data!=null&&bean.data.rewardItems!=null&&bean.data.rewardItems.size()>0) {
            TaskRetainDialog dialog = new TaskRetainDialog(getActivity());
            dialog.show();
            dialog.setData(bean, new TaskRetainDialog.OnChooseListener() {
                @Override
                public void cancel() {
                    jsApi.setIsShowDialog("0");
                    goBack();
                }

                @Override
                public void confirm() {
                    jsApi.setIsShowDialog("2");
                }
            });
        }else{
            goBack();
        }
    }

    @Override
    public void showTaskBackDialogDataFailure(String msg) {
        // A failed fetch still lets the user leave.
        goBack();
    }

    @Override
    public void showShareWebSucceed() {

    }

    @Override
    public void showShareWebFailed(String msg) {

    }
}
