package com.meldevio.app.bridge;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.meldevio.app.R;
import com.meldevio.app.modules.order.OrderDetailActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;
import com.sobot.chat.activity.SobotChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** J30: the customer-service entries open the chat (Sobot stand-in); from an order it carries the order card. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest extends BridgeTestBase {

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void orderDetail_opensTheChatWithTheOrderCard() throws Exception {
        login("13800000000");
        CommonUtil.goAnyWhere(app(), "orderDetail", "O202403050003", "", "", "");
        OrderDetailActivity detail = AppHost.next(OrderDetailActivity.class);
        AppHost.idleUntil("the order", () -> texts(detail).contains("O202403050003"));
        tap(detail.findViewById(R.id.rl_message));
        Activity chat = AppHost.next(SobotChatActivity.class);
        Object card = field(chat.getIntent().getSerializableExtra(SobotChatActivity.EXTRA_INFO), "orderGoodsInfo");
        assertEquals("O202403050003", field(card, "orderCode"));
    }

    @Test
    public void mineServiceTool_needsLogin_thenOpensTheChat() {
        CommonUtil.goAnyWhere(app(), "tool_customer_service", "", "", "", "");
        AppHost.next("com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity");
        login(PHONE);
        CommonUtil.goAnyWhere(app(), "tool_customer_service", "", "", "", "");
        AppHost.next(SobotChatActivity.class);
    }
}
