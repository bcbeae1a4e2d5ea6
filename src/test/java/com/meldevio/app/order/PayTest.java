/*
 * Tests the cashier that an H5 page's order opens, and the VIP path of the pay-success screen.
 * cashier() loads the server's h5 page in BridgeActivity and reads its private jsApi field by
 * reflection. It then calls callPayTransferPage with a JSON order, and AppHost.next returns the
 * PayActivity that call starts. No wallet app is installed under Robolectric, so each pay attempt
 * ends in a toast and the order stays unpaid.
 */
package com.meldevio.app.order;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.fragment.VipCenterFragment;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.bridge.JsApi;
import com.meldevio.app.modules.order.PaySuccessActivity;
import com.meldevio.app.modules.pay.activity.PayActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The cashier of an H5 page's order, opened through the JS bridge; without the wallet apps it stays unpaid. The
 * pay-success screen's way on.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Kept so that page URLs can be built from the server's base URL.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // No login is done here: the cashier and pay-success screens are opened directly.
        server = AppHost.startServer();
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
    }

    /** What the page's script calls: JsApi.callPayTransferPage with the order. */
    private PayActivity cashier(String amount) throws ReflectiveOperationException {
        // The bridge page is served by the server, at its base URL plus h5/mall.html.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), BridgeActivity.class).putExtra("url", server.baseUrl() + "h5/mall.html");
        BridgeActivity web = AppHost.open(BridgeActivity.class, page);
        // jsApi is private, so it is made accessible before it is read.
        Field bridge = BridgeActivity.class.getDeclaredField("jsApi");
        bridge.setAccessible(true);
        ((JsApi) bridge.get(web)).callPayTransferPage("{\"pay_order_no\":\"P20240301\",\"channel\":\"mall\",\"pay_amount\":\"" + amount
                + "\",\"user_id\":\"u1\",\"redirect_url\":\"" + server.baseUrl() + "h5/done.html\",\"payback_url\":\"\",\"time_expire\":\"\"}");
        // The bridge call starts the cashier, which AppHost.next returns.
        return AppHost.next(PayActivity.class);
    }

    @Test
    public void cashierShowsTheAmountAndNeedsAWalletApp() throws ReflectiveOperationException {
        PayActivity pay = cashier("1234");
        // The amount is given in cents: 1234 / 100 shows as ¥12.34.
        assertEquals("¥12.34", ((TextView) pay.findViewById(R.id.tv_actual_price)).getText().toString());
        // Settles a frame before the first tap, because taps within one frame are ignored.
        AppHost.settle();
        tap(pay.findViewById(R.id.pay_btn));
        // With no channel chosen, paying takes the Alipay path and stops because the app is
        // missing.
        assertEquals("检测到当前设备没有安装支付宝", ShadowToast.getTextOfLatestToast());
        // Choosing WeChat first, then paying, takes the WeChat path instead.
        OrderTestSupport.tap(pay.findViewById(R.id.rl_wxpay));
        OrderTestSupport.tap(pay.findViewById(R.id.pay_btn));
        assertEquals("检测到当前设备没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The pay-success screen of a VIP order (convert "4"), opened as SubmitOrderActivity opens it after a payment (the
     * stand-in never takes one): 会员中心 opens the main screen on its VIP tab.
     */
    @Test
    public void paidVipOrder_vipCenterOpensTheVipTab() {
        // Extras as after a payment: trade number T1, convert "4" and an empty sale_type.
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class)
                .putExtra("trade_no", "T1").putExtra("convert", "4").putExtra("sale_type", "");
        PaySuccessActivity done = AppHost.open(PaySuccessActivity.class, paid);
        AppHost.settle();
        tap(done.findViewById(R.id.tv_vip_center));
        MainActivity main = AppHost.next(MainActivity.class);
        // The VIP centre link must open MainActivity with the VIP tab showing.
        assertTrue(main.currentFragment instanceof VipCenterFragment);
    }

    @Test
    public void cashierRefusesAZeroAmount() throws ReflectiveOperationException {
        // An amount of "0" is refused.
        PayActivity pay = cashier("0");
        // The cashier closes itself after refusing, so the test waits until it is finishing.
        AppHost.idleUntil("the refusal", pay::isFinishing);
        assertTrue("支付金额有误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
