/*
 * Exercises BridgeActivity's JavaScript bridge without running a page script. page() opens a
 * test-server H5 URL through the route dispatcher and checks that the WebView loaded it. js()
 * calls the object registered as _dsbridge by reflection, as the page would, asserts a zero code
 * and returns the answer's data. Each test then checks what a call changed: values returned to the
 * page, screens started, cookies per host, coupons and orders on the server, and the dialogs shown
 * on back. Every test logs in first, since the token, cookies and orders belong to that customer.
 */
package com.meldevio.app.bridge;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.ImageDialog;
import com.meldevio.app.widget.ShareCommonDialog;
import com.meldevio.app.widget.TaskRetainDialog;
import com.google.gson.JsonObject;
import com.meldevio.server.State;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** An H5 page in BridgeActivity whose script calls the app through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest extends BridgeTestBase {

    /** A page of the stand-in, opened the way a banner or a push opens an http target. */
    private BridgeActivity page() {
        // The http target is the URL itself; the fourth argument, 任务中心, is passed as the page
        // title.
        CommonUtil.goAnyWhere(app(), server.baseUrl() + "h5/task-center", "", "", "任务中心", "");
        BridgeActivity page = AppHost.next(BridgeActivity.class);
        // The WebView must have loaded exactly the requested URL, confirming the target was opened
        // in the bridge page.
        assertEquals(server.baseUrl() + "h5/task-center", shadowOf((WebView) page.findViewById(R.id.dwebview)).getLastLoadedUrl());
        return page;
    }

    /** What the page script gets for _dsbridge.call(method, {data}) (the dsbridge.js protocol). */
    private static Object js(BridgeActivity page, String method, Object data) throws Exception {
        // The shadow WebView keeps the object registered under _dsbridge; its call(String, String)
        // is found and invoked reflectively.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.dwebview)).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The argument is {"data": data}; org.json's put drops the key when data is null, so calls
        // without data send an empty object. A code other than 0 fails, and opt returns null when
        // the answer has no data.
        JSONObject answer = new JSONObject((String) call.invoke(bridge, method, new JSONObject().put("data", data).toString()));
        assertEquals(0, answer.getInt("code"));
        return answer.opt("data");
    }

    @Test
    public void page_getsTokenAndUser_andOpensAProduct() throws Exception {
        login(PHONE);
        // the Mine tab loads the user's profile into the app's user cache
        AppHost.open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("position", "3"));
        // getUserInfo is checked against this profile, so the Mine tab must have filled the user
        // cache first.
        AppHost.idleUntil("the user info", () -> UserDataManager.getInstance().getUserCacheData() != null);
        BridgeActivity page = page();
        // The bridge's token must equal the customer_token stored at login.
        assertEquals(SPUtils.getInstance().getString("customer_token"), js(page, "getToken", null));
        JSONObject user = (JSONObject) js(page, "getUserInfo", null);
        assertEquals("用户0002", user.getString("nickName"));
        assertEquals(PHONE, user.getString("mobile"));
        // openProductDetail must start the detail screen with product_id passed on as the id
        // extra.
        js(page, "openProductDetail", new JSONObject().put("product_id", "1001"));
        assertEquals("1001", productDetail().getStringExtra("id"));
    }

    /** The session token goes as a cookie only to the app's own pages; the app version to every page. */
    @Test
    public void sessionCookie_goesToOwnPagesOnly_theVersionToAll() {
        login(PHONE);
        // Own pages live on the test server's base URL; the foreign page below has a different
        // host, so cookies can differ per host.
        String own = server.baseUrl() + "h5/task-center";
        page();
        String foreign = "https://pages.other-site.example/x.html";
        CommonUtil.goAnyWhere(app(), foreign, "", "", "外部活动", "");
        AppHost.next(BridgeActivity.class);
        CookieManager cookies = CookieManager.getInstance();
        // Each assertion's message is the whole cookie string for that URL, shown when it fails.
        assertTrue(cookies.getCookie(own), cookies.getCookie(own).contains("token=" + SPUtils.getInstance().getString("customer_token")));
        assertFalse(cookies.getCookie(foreign), cookies.getCookie(foreign).contains("token="));
        assertTrue(cookies.getCookie(foreign), cookies.getCookie(foreign).contains("version="));
    }

    @Test
    public void page_opensSettlementPayAndTheVipCenter() throws Exception {
        login(PHONE);
        BridgeActivity page = page();
        // buy_product maps the key "1001-1" to a quantity of 2, with buy_type "1".
        JSONObject order = new JSONObject().put("buy_type", "1").put("special_cart_type", "")
                .put("buy_product", new JSONObject().put("1001-1", 2));
        js(page, "settlementOrder", order);
        // The confirmation asks for itself what the page's goods come to.
        Activity submit = AppHost.next("com.meldevio.app.modules.order.activity.SubmitOrderActivity");
        // The confirmation loads its own total, so the test waits for tv_actual_price to be filled
        // before comparing it.
        AppHost.idleUntil("the confirmation", () -> ((TextView) submit.findViewById(R.id.tv_actual_price)).length() > 0);
        assertEquals("¥49.80", ((TextView) submit.findViewById(R.id.tv_actual_price)).getText().toString());
        // swipedTo scrolls fl_shop_car until a tv_title view is reachable and returns it.
        TextView goods = (TextView) AppHost.swipedTo(submit.findViewById(R.id.fl_shop_car), R.id.tv_title);
        assertEquals("赣南脐橙 5斤装", goods.getText().toString());
        // Only pay_order_no is checked on PayActivity; channel and pay_amount are passed through
        // unchecked here.
        js(page, "callPayTransferPage", new JSONObject().put("pay_order_no", "P900001").put("channel", "wx").put("pay_amount", "1990"));
        Activity pay = AppHost.next("com.meldevio.app.modules.pay.activity.PayActivity");
        assertEquals("P900001", pay.getIntent().getStringExtra("pay_order_no"));
        // goVipCenter must start MainActivity on position "1" and finish the bridge page itself.
        js(page, "goVipCenter", null);
        Activity main = AppHost.next("com.meldevio.app.MainActivity");
        assertEquals("1", main.getIntent().getStringExtra("position"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void topUpPage_confirmsForTheAccountWithoutAddressOrFreight() throws Exception {
        State.Customer me = login(PHONE);
        BridgeActivity page = page();
        // buy_type "3" is a top-up; this first call has no charge_account.
        JSONObject topUp = new JSONObject().put("buy_type", "3").put("buy_product", new JSONObject().put("1001-1", 1));
        js(page, "pushConfirmOrderPage", topUp);
        Activity withoutAccount = AppHost.next("com.meldevio.app.modules.order.activity.SubmitOrderActivity");
        // Without an account, the confirmation finishes itself with the toast checked next.
        AppHost.idleUntil("no account", withoutAccount::isFinishing);
        assertEquals("请填写充值账号", ShadowToast.getTextOfLatestToast());
        // put changes topUp in place and returns it, so this second call carries the account.
        js(page, "pushConfirmOrderPage", topUp.put("charge_account", "13912345678"));
        Activity submit = AppHost.next("com.meldevio.app.modules.order.activity.SubmitOrderActivity");
        AppHost.idleUntil("the confirmation", () -> ((TextView) submit.findViewById(R.id.tv_actual_price)).length() > 0);
        assertEquals("¥29.90", ((TextView) submit.findViewById(R.id.tv_actual_price)).getText().toString());
        // A top-up confirmation shows no delivery address section.
        assertFalse(texts(submit).contains("收货地址"));
        // Selects the rl_wxpay payment row before submitting the order.
        AppHost.tap(AppHost.swipedTo(submit.findViewById(R.id.fl_shop_car), R.id.rl_wxpay));
        AppHost.settle();
        AppHost.tap(submit.findViewById(R.id.submit_order_btn));
        // Polls the customer's orders on the server; the first one must keep the charge account.
        AppHost.idleUntil("the top-up order", () -> !me.list("orders").isEmpty());
        assertEquals("13912345678", me.list("orders").get(0).get("charge_account").getAsString());
    }

    @Test
    public void sharingThePage_fromTheBarAndTheScript_earnsItsCouponOnce_andNeedsWeChat() throws Exception {
        State.Customer me = login(PHONE);
        BridgeActivity page = page();
        // code SHARE-SPRING is what the server records as share_code on the coupon it grants.
        JSONObject share = new JSONObject().put("url", server.baseUrl() + "h5/spring").put("title", "春季活动").put("desc", "一起来").put("code", "SHARE-SPRING");
        // a page without a QR address (no sh_qr_url) still opens the share dialog
        js(page, "showShare", new JSONObject().put("sh_title", "春季活动").put("sh_url", server.baseUrl() + "h5/spring").put("sh_sub_title", "一起来"));
        AppHost.settle();
        tap(page.findViewById(R.id.iv_right));
        AppHost.idleUntil("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareCommonDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // With no WeChat package installed, getShareUrl only toasts.
        js(page, "getShareUrl", share);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Registers com.tencent.mm with a signature in the shadow package manager so the app sees
        // WeChat as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("30")};
        shadowOf(app().getPackageManager()).installPackage(weChat);
        js(page, "getShareUrl", share);
        // The first share with WeChat present grants one share coupon.
        AppHost.idleUntil("the share coupon", () -> shareCoupons(me) == 1);
        // A repeat with the same code must not add a second coupon; settle gives any grant time to
        // land before counting.
        js(page, "getShareUrl", share);
        AppHost.settle();
        assertEquals(1, shareCoupons(me));
        assertFalse(page.isFinishing());
    }

    @Test
    public void leavingWithTheSwitchOn_showsTheBackGuide_thenTheTaskNotice() throws Exception {
        login(PHONE);
        BridgeActivity page = page();
        // Switch "1" makes back show ImageDialog; switch "2" below shows TaskRetainDialog instead.
        // Neither finishes the page.
        js(page, "changeBackIsShowDialogSwitch", "1");
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idleUntil("the back guide", () -> ShadowDialog.getLatestDialog() instanceof ImageDialog);
        ShadowDialog.getLatestDialog().dismiss();
        js(page, "changeBackIsShowDialogSwitch", "2");
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idleUntil("the task notice", () -> ShadowDialog.getLatestDialog() instanceof TaskRetainDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("完成任务即可领取奖励，确定要离开吗？"));
        assertFalse(page.isFinishing());
    }

    /**
     * Counts only coupons that carry a share_code, ignoring any others the customer holds.
     */
    private static int shareCoupons(State.Customer me) {
        int n = 0;
        for (JsonObject c : me.list("coupons")) if (c.has("share_code")) n++;
        return n;
    }
}
