/*
 * Checks that the customer-service entries open SobotChatActivity. From an order detail, the chat
 * intent's EXTRA_INFO must carry that order's code in its order card. The Mine tab's 联系客服 tool
 * first sends a logged-out user to the quick-login screen, then opens the chat after login. The
 * order card is read through private fields by reflection, since the test only holds the
 * serialized extra.
 */
package com.meldevio.app.bridge;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.order.OrderDetailActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;
import com.sobot.chat.activity.SobotChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The customer-service entries (the Mine tab's 联系客服, an order's) open the chat (Sobot stand-in); from an order it carries the order card. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest extends BridgeTestBase {

    /**
     * Looks only at fields declared on the object's own class, not inherited ones, and lifts
     * access checks. A wrong name throws NoSuchFieldException and fails the test.
     */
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
        // Waits for the order code on screen so rl_message acts on the loaded order.
        AppHost.idleUntil("the order", () -> texts(detail).contains("O202403050003"));
        tap(detail.findViewById(R.id.rl_message));
        Activity chat = AppHost.next(SobotChatActivity.class);
        // EXTRA_INFO holds an object whose orderGoodsInfo field is the card; its orderCode must be
        // the opened order.
        Object card = field(chat.getIntent().getSerializableExtra(SobotChatActivity.EXTRA_INFO), "orderGoodsInfo");
        assertEquals("O202403050003", field(card, "orderCode"));
    }

    @Test
    public void mineServiceTool_needsLogin_thenOpensTheChat() {
        // With no login, the dispatcher sends the tool to QuickLoginActivity; next() fails if any
        // other screen starts.
        CommonUtil.goAnyWhere(app(), "tool_customer_service", "", "", "", "");
        AppHost.next("com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity");
        login(PHONE);
        // the Mine tab's tool 联系客服, once the tab shows its tools
        MainActivity main = AppHost.open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("position", "3"));
        RecyclerView tools = main.findViewById(R.id.person_func_view).findViewById(R.id.recyclerView);
        // Waits until the tool list has more than ten items, then lays the tree out so the
        // RecyclerView has child views to search.
        AppHost.idleUntil("the tools", () -> tools.getAdapter() != null && tools.getAdapter().getItemCount() > 10);
        AppHost.layOut(tools.getRootView());
        // Only laid-out children are reached by getChildAt, so the 联系客服 entry must be among them;
        // every matching child is tapped.
        for (int i = 0; i < tools.getChildCount(); i++) {
            if (texts(tools.getChildAt(i)).contains("联系客服")) tap(tools.getChildAt(i));
        }
        // Fails unless the chat screen starts from the tap.
        AppHost.next(SobotChatActivity.class);
    }
}
