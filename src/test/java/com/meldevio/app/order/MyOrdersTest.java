/*
 * Drives my orders, order detail, tracking, reviewing and order search against the StubServer's
 * orders for one logged-in customer. CustomerOrderActivity takes its tab through the position
 * extra, and page() returns the ViewPager page shown on that tab. Tests tap buttons in an order's
 * row, found with near() from a goods name, and confirm dialogs where one appears. The result is
 * checked in the server's copy of the order, looked up by order number with order(), which returns
 * null once the order is deleted.
 */
package com.meldevio.app.order;

import static com.meldevio.app.order.OrderTestSupport.address;
import static com.meldevio.app.order.OrderTestSupport.loggedIn;
import static com.meldevio.app.order.OrderTestSupport.near;
import static com.meldevio.app.order.OrderTestSupport.order;
import static com.meldevio.app.order.OrderTestSupport.page;
import static com.meldevio.app.order.OrderTestSupport.tap;
import static com.meldevio.app.order.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.CommentActivity;
import com.meldevio.app.modules.aftersale.LogistInfoActivity;
import com.meldevio.app.modules.order.CommonSearchActivity;
import com.meldevio.app.modules.order.CustomerOrderActivity;
import com.meldevio.app.modules.order.OrderDetailActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders by state, detail, tracking, confirm receipt, cancel, delete, address change and search. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    /**
     * The customer's server-side state, where orders, addresses and reviews are seeded and
     * checked.
     */
    private State.Customer me;

    @Before
    public void setUp() {
        me = loggedIn();
    }

    /** My orders opened the way the Mine tab's order row opens them, on a tab (0 all ... 4 to review). */
    private CustomerOrderActivity orders(String tab) {
        // The tab travels as a string extra, for example "3" for shipped orders.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerOrderActivity.class).putExtra("position", tab);
        return AppHost.open(CustomerOrderActivity.class, intent);
    }

    /**
     * Must be called right after the tap that opened the dialog, since it uses the latest dialog
     * shown.
     */
    private static void confirmDialog() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void shippedOrderDetailTrackingAndReceipt() {
        CustomerOrderActivity list = orders("3");
        AppHost.idleUntil("the shipped order", () -> text(page(list, R.id.viewPager, 3), "赣南脐橙 5斤装") != null);
        View shipped = page(list, R.id.viewPager, 3);
        // The nuts order is on another tab, so it must not appear on the shipped page.
        assertNull(text(shipped, "每日坚果 30袋"));

        // The row's shop container opens the detail for that order.
        tap(near(shipped, "赣南脐橙 5斤装", R.id.ll_shop_container));
        OrderDetailActivity detail = AppHost.next(OrderDetailActivity.class);
        AppHost.idleUntil("the detail", () -> text(detail, "O202403010001") != null);
        assertNotNull(text(detail, "广东省 深圳市 南山区 科技园1号"));

        // The list's page view stays usable after the detail opens, so further taps still reach
        // the same row.
        tap(near(shipped, "赣南脐橙 5斤装", R.id.tv_delivery));
        LogistInfoActivity track = AppHost.next(LogistInfoActivity.class);
        AppHost.idleUntil("the tracking", () -> text(track, "快件已到达南山区科技园营业点") != null);

        tap(near(shipped, "赣南脐橙 5斤装", R.id.tv_confirm_order));
        confirmDialog();
        // Confirming receipt moves the order from shipped to no_review on the server.
        AppHost.idleUntil("received", () -> "no_review".equals(order(me, "O202403010001").get("state").getAsString()));
    }

    @Test
    public void cancelAnUnpaidOrderAndDeleteIt() {
        // Deep-copies the unshipped bread order, so the copy keeps its goods and the original
        // stays untouched.
        JsonObject pending = order(me, "O202403050003").deepCopy();
        pending.addProperty("order_id", "8009");
        pending.addProperty("order_no", "O202403090009");
        pending.addProperty("trade_no", "T202403090009");
        pending.addProperty("state", "pending");
        // The pay deadline is 600000 ms, that is ten minutes, after now, so the order is still
        // open for payment.
        pending.addProperty("pay_deadline", System.currentTimeMillis() + 600000);
        // Inserted at index 0, at the head of the customer's order list.
        me.list("orders").add(0, pending);
        CustomerOrderActivity list = orders("1");
        AppHost.idleUntil("the order to pay", () -> text(page(list, R.id.viewPager, 1), "手撕面包 1kg") != null);
        tap(near(page(list, R.id.viewPager, 1), "手撕面包 1kg", R.id.tv_cancle_order));
        confirmDialog();
        // Cancelling is checked by the new order number, since the copied order's own number is
        // unchanged.
        AppHost.idleUntil("cancelled", () -> "cancelled".equals(order(me, "O202403090009").get("state").getAsString()));

        CustomerOrderActivity all = orders("0");
        AppHost.idleUntil("the cancelled order", () -> text(page(all, R.id.viewPager, 0), "已取消") != null);
        // A cancelled order offers deletion; its row is found by its 已取消 status label.
        tap(near(page(all, R.id.viewPager, 0), "已取消", R.id.tv_delete_order));
        confirmDialog();
        AppHost.idleUntil("deleted", () -> order(me, "O202403090009") == null);
    }

    @Test
    public void changeTheAddressOfAnOrderNotShipped() {
        // Adds a default address to the address book, the one handed back below as the choice.
        address(me);
        CustomerOrderActivity list = orders("2");
        AppHost.idleUntil("the order to ship", () -> text(page(list, R.id.viewPager, 2), "手撕面包 1kg") != null);
        tap(near(page(list, R.id.viewPager, 2), "手撕面包 1kg", R.id.tv_update_address));
        // The button starts an address picker for a result; the test does not drive that screen
        // but answers it directly.
        Intent change = shadowOf(list).getNextStartedActivityForResult().intent;
        // Gson maps the seeded JSON address onto the bean the picker would return.
        AddressBean.DataBean.ShItemsBean chosen = new Gson().fromJson(me.list("addresses").get(0), AddressBean.DataBean.ShItemsBean.class);
        // Replies with result code 103 and the chosen address under the default_address extra.
        shadowOf(list).receiveResult(change, 103, new Intent().putExtra("default_address", chosen));
        // The new address's full name must reach the server's copy of the order.
        AppHost.idleUntil("the new address", () -> "张三".equals(order(me, "O202403050003").getAsJsonObject("address").get("name").getAsString()));
    }

    @Test
    public void searchMyOrders() {
        // Opens all orders the way the Mine tab's order row does.
        tap(OrderTestSupport.mineTab().findViewById(R.id.ll_person_order).findViewById(R.id.tv_all_order));
        CustomerOrderActivity list = AppHost.next(CustomerOrderActivity.class);
        tap(list.findViewById(R.id.iv_search));
        CommonSearchActivity search = AppHost.next(CommonSearchActivity.class);
        EditText edit = search.findViewById(R.id.vf_edit);
        // Only orders whose goods match the keyword are listed.
        AppHost.search(search, edit, "坚果");
        AppHost.idleUntil("the found order", () -> text(search, "每日坚果 30袋") != null);
        assertNull(text(search, "赣南脐橙 5斤装"));

        AppHost.search(search, edit, "没有这个");
        // A keyword matching nothing must clear the earlier results.
        AppHost.idleUntil("no result", () -> text(search, "每日坚果 30袋") == null);
    }

    /** The order-search route, as a route link opens it, searches the keyword it is handed at once. */
    @Test
    public void orderSearchRouteSearchesItsKeyword() {
        // Only the keyword extra is passed; the route must open the search screen and run the
        // search at once.
        ARouter.getInstance().build("/order/OrderSearchResultActivity").withString("keyword", "坚果").navigation();
        CommonSearchActivity search = AppHost.next(CommonSearchActivity.class);
        AppHost.idleUntil("the found order", () -> text(search, "每日坚果 30袋") != null);
        assertNull(text(search, "赣南脐橙 5斤装"));
        // The keyword handed to the route is also put into the search box.
        assertEquals("坚果", ((EditText) search.findViewById(R.id.vf_edit)).getText().toString());
    }

    @Test
    public void reviewWithStarsAndTwoPhotosFromTheAlbum() throws IOException {
        CustomerOrderActivity list = orders("4");
        AppHost.idleUntil("the order to review", () -> text(page(list, R.id.viewPager, 4), "每日坚果 30袋") != null);
        tap(near(page(list, R.id.viewPager, 4), "每日坚果 30袋", R.id.tv_comment));
        CommentActivity review = AppHost.next(CommentActivity.class);
        AppHost.idleUntil("the goods to review", () -> text(review, "每日坚果 30袋") != null);
        // With no text entered, submitting is refused with a toast.
        tap(review.findViewById(R.id.tv_logist));
        assertEquals("您还未输入你的使用心得", ShadowToast.getTextOfLatestToast());
        ((RatingBar) review.findViewById(R.id.rating_bar)).setRating(5);
        ((EditText) review.findViewById(R.id.et_comment)).setText("坚果很新鲜");
        // Each photo is picked through the row's add cell and then uploaded.
        AppHost.photoFromAlbum(near(review, "每日坚果 30袋", R.id.rl_add_img), "nuts.jpg");
        // The goods' image list stays null until the first upload's reply arrives.
        AppHost.idleUntil("the uploaded photo", () -> review.productList.get(0).getImages() != null);
        AppHost.photoFromAlbum(near(review, "每日坚果 30袋", R.id.rl_add_img), "nuts2.jpg");
        AppHost.idleUntil("the second photo", () -> review.productList.get(0).getImages().size() == 2);
        // each tile as wide as its picture, its ✖ on the picture's corner, the add cell beside them
        ViewGroup grid = (ViewGroup) near(review, "每日坚果 30袋", R.id.gridLayout);
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        View image = first.findViewById(R.id.image);
        View delete = first.findViewById(R.id.iv_delete);
        // Both tiles are on one row.
        assertEquals(first.getTop(), second.getTop());
        // The second tile starts after the first ends, and the gap between them is less than one
        // picture's width.
        assertTrue(second.getLeft() >= first.getRight() && second.getLeft() - first.getRight() < image.getWidth());
        // The delete icon shares the picture's right edge and top edge, which places it on the
        // picture's top-right corner.
        assertEquals(image.getRight(), delete.getRight());
        assertEquals(image.getTop(), delete.getTop());
        // The add cell comes third, after the two photos.
        assertEquals(grid.getChildAt(2), near(review, "每日坚果 30袋", R.id.rl_add_img));
        assertTrue(grid.getChildAt(2).getLeft() >= second.getRight());
        tap(review.findViewById(R.id.tv_logist));
        // Submitting the review moves the order to done.
        AppHost.idleUntil("reviewed", () -> "done".equals(order(me, "O202403030002").get("state").getAsString()));
        JsonObject stars = order(me, "O202403030002").getAsJsonObject("review").getAsJsonObject("rating_level");
        // Stars are stored per goods under key 8102, as the string "5".
        assertEquals("5", stars.get("8102").getAsString());
        String photo = order(me, "O202403030002").getAsJsonObject("review").getAsJsonObject("image").getAsJsonArray("8102").get(0).getAsString();
        // The stored photo is a URL under the server's upload path, not a local file; the message
        // shows the URL if the check fails.
        assertTrue(photo, photo.startsWith(AppHost.server().state().base + "upload/"));
        assertEquals(2, order(me, "O202403030002").getAsJsonObject("review").getAsJsonObject("image").getAsJsonArray("8102").size());
    }

    @Test
    public void receiptOfAnOrderNotShippedIsRefused() {
        // Precondition: the seeded order has not yet been shipped.
        assertEquals("no_shipped", order(me, "O202403050003").get("state").getAsString());
        CustomerOrderActivity list = orders("2");
        AppHost.idleUntil("the order to ship", () -> text(page(list, R.id.viewPager, 2), "手撕面包 1kg") != null);
        // An order that has not been shipped offers no confirm-receipt button.
        assertFalse(near(page(list, R.id.viewPager, 2), "手撕面包 1kg", R.id.tv_confirm_order).isShown());
    }
}
