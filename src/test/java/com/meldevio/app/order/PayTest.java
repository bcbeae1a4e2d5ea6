package com.meldevio.app.order;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.bridge.JsApi;
import com.meldevio.app.modules.pay.activity.PayActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** J18: the cashier of an H5 page's order, opened through the JS bridge; without the wallet apps it stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppHost.startServer();
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
    }

    /** What the page's script calls: JsApi.callPayTransferPage with the order. */
    private PayActivity cashier(String amount) throws ReflectiveOperationException {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), BridgeActivity.class).putExtra("url", server.baseUrl() + "h5/mall.html");
        BridgeActivity web = AppHost.open(BridgeActivity.class, page);
        Field bridge = BridgeActivity.class.getDeclaredField("jsApi");
        bridge.setAccessible(true);
        ((JsApi) bridge.get(web)).callPayTransferPage("{\"pay_order_no\":\"P20240301\",\"channel\":\"mall\",\"pay_amount\":\"" + amount
                + "\",\"user_id\":\"u1\",\"redirect_url\":\"" + server.baseUrl() + "h5/done.html\",\"payback_url\":\"\",\"time_expire\":\"\"}");
        return AppHost.next(PayActivity.class);
    }

    @Test
    public void cashierShowsTheAmountAndNeedsAWalletApp() throws ReflectiveOperationException {
        PayActivity pay = cashier("1234");
        assertEquals("¥12.34", ((TextView) pay.findViewById(R.id.tv_actual_price)).getText().toString());
        AppHost.settle();
        tap(pay.findViewById(R.id.pay_btn));
        assertEquals("检测到当前设备没有安装支付宝", ShadowToast.getTextOfLatestToast());
        OrderTestSupport.tap(pay.findViewById(R.id.rl_wxpay));
        OrderTestSupport.tap(pay.findViewById(R.id.pay_btn));
        assertEquals("检测到当前设备没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cashierRefusesAZeroAmount() throws ReflectiveOperationException {
        PayActivity pay = cashier("0");
        AppHost.idleUntil("the refusal", pay::isFinishing);
        assertTrue("支付金额有误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
