/*
 * Robolectric tests that drive the cart's settle button into the order confirmation screen and
 * then submit, checking both what the screen shows and what lands in the stub server's customer
 * state. Each test seeds the logged-in customer's addresses, cart lines or customs names before
 * settling, because the confirmation loads them from the server when it opens. The helpers open
 * the cart, wait for it, select everything and settle. Screens opened for a result (coupon,
 * invoice, address) get their answers handed back through the shadow's receiveResult. Submitting
 * with a payment app that is not installed still creates the order, which stays pending.
 */
package com.meldevio.app.order;

import static com.meldevio.app.order.OrderTestSupport.address;
import static com.meldevio.app.order.OrderTestSupport.inCart;
import static com.meldevio.app.order.OrderTestSupport.loggedIn;
import static com.meldevio.app.order.OrderTestSupport.near;
import static com.meldevio.app.order.OrderTestSupport.tap;
import static com.meldevio.app.order.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.order.CouponChooseActivity;
import com.meldevio.app.modules.order.CustomerOrderActivity;
import com.meldevio.app.modules.order.InvoiceActivity;
import com.meldevio.app.modules.order.activity.SubmitOrderActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settle opens the confirmation (address, goods, coupon, invoice, customs name); submitting creates an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {
    /**
     * The customer logged in before each test; its lists are read and written by the stub server,
     * so edits made here before settling are what the app loads.
     */
    private State.Customer me;

    @Before
    public void setUp() {
        me = loggedIn();
    }

    /** The cart with the given lines all selected, settled. */
    private SubmitOrderActivity settle(String store) {
        // The cart fragment comes from its route with from=activity and is hosted in a
        // FragmentHostActivity, whose decor view is then searched for the cart's rows.
        Fragment f = (Fragment) ARouter.getInstance().build("/cart/ShopCartFragment").withString("from", "activity").navigation();
        FragmentHostActivity.openFragment(RuntimeEnvironment.getApplication(), f);
        return settle(AppHost.next(FragmentHostActivity.class).getWindow().getDecorView(), store);
    }

    /** The cart screen's lines all selected, settled. */
    private SubmitOrderActivity settle(View cart, String store) {
        // The given text is any word the cart shows once its lines have loaded, a store's or a
        // product's name.
        AppHost.idleUntil("the cart", () -> text(cart, store) != null);
        tap(cart.findViewById(R.id.ll_check_all));
        // Waits until the confirm label is no longer the bare 结算, so the tap below comes after the
        // selection has reached the button.
        AppHost.idleUntil("the selection", () -> !"结算".equals(((TextView) cart.findViewById(R.id.tv_confirm)).getText().toString()));
        tap(cart.findViewById(R.id.tv_confirm));
        SubmitOrderActivity submit = AppHost.next(SubmitOrderActivity.class);
        // Gives the confirmation's own server answers time to arrive before callers assert on it.
        AppHost.settle();
        return submit;
    }

    /** The view with this id in the confirmation list, once the user has swiped the list to the row that holds it. */
    private static View shown(SubmitOrderActivity submit, int id) {
        // Rows of the recycler list that are off screen are not bound, so a plain findViewById
        // could return null until the list is scrolled.
        return AppHost.swipedTo(submit.findViewById(R.id.fl_shop_car), id);
    }

    /** Chooses a personal electronic invoice for 张三 at z@example.com on the confirmation. */
    private static void chooseInvoice(SubmitOrderActivity submit) {
        tap(shown(submit, R.id.rl_invoice));
        InvoiceActivity invoice = AppHost.next(InvoiceActivity.class);
        ((EditText) invoice.findViewById(R.id.et_ele_person_name)).setText("张三");
        ((EditText) invoice.findViewById(R.id.et_ele_person_email)).setText("z@example.com");
        tap(invoice.findViewById(R.id.tv_save));
        // The invoice screen's result is delivered to the confirmation by hand, using the request
        // intent and the result the invoice screen set on save.
        shadowOf(submit).receiveResult(invoice.getIntent(), shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
    }

    /**
     * Reads the payable total as shown, currency sign included, e.g. "¥85.60".
     */
    private static String price(SubmitOrderActivity submit) {
        return ((TextView) submit.findViewById(R.id.tv_actual_price)).getText().toString();
    }

    @Test
    public void confirmChooseCouponAndAddressInvoiceThenOrderStaysUnpaid() {
        address(me);
        // A deep copy, so changing the second address leaves the first untouched; with
        // sh_is_default "0" the default stays 张三, which the confirmation shows first.
        JsonObject other = me.list("addresses").get(0).deepCopy();
        other.addProperty("sh_id", "502");
        other.addProperty("sh_full_name", "李四");
        other.addProperty("sh_is_default", "0");
        me.list("addresses").add(other);
        inCart(me, "c1", "1001-1", 2);
        inCart(me, "c2", "1002-1", 1);
        SubmitOrderActivity submit = settle("鲜果旗舰店");
        assertNotNull(text(submit, "收货人：张三"));
        assertNotNull(text(submit, "烟台红富士苹果"));
        // Total before any coupon; the one usable coupon below takes off 5 because 85.60 is at
        // least 50.
        assertEquals("¥85.60", price(submit));
        assertNotNull(text(shown(submit, R.id.rl_yhq), "1张可用"));

        tap(shown(submit, R.id.rl_yhq));
        CouponChooseActivity choose = AppHost.next(CouponChooseActivity.class);
        AppHost.idleUntil("the coupon", () -> text(choose, "满50减5元") != null);
        // 使用说明 opens the coupon's terms, and a second tap closes them again
        tap(near(choose, "满50减5元", R.id.view_coupon_down));
        assertTrue(near(choose, "满50减5元", R.id.tv_coupon_ms).isShown());
        tap(near(choose, "满50减5元", R.id.view_coupon_down));
        assertFalse(near(choose, "满50减5元", R.id.tv_coupon_ms).isShown());
        // Selects the coupon, and the bottom button confirms the choice and sets the screen's
        // result.
        tap(near(choose, "满50减5元", R.id.checkBox));
        tap(choose.findViewById(R.id.tv_bottom));
        shadowOf(submit).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // 85.60 less the 5 coupon gives 80.60, and the coupon row then counts one chosen coupon.
        AppHost.idleUntil("the price less the coupon", () -> "¥80.60".equals(price(submit)) && text(submit, "已选1张优惠券") != null);

        tap(shown(submit, R.id.item));
        // The address picker is never created; its request intent is reused to hand back a result.
        Intent change = shadowOf(submit).getNextStartedActivityForResult().intent;
        AddressBean.DataBean.ShItemsBean chosen = new Gson().fromJson(other, AddressBean.DataBean.ShItemsBean.class);
        // Result code 103 with the second address under "default_address" stands for the user
        // picking 李四.
        shadowOf(submit).receiveResult(change, 103, new Intent().putExtra("default_address", chosen));
        AppHost.idleUntil("the other address", () -> text(submit, "收货人：李四") != null);

        chooseInvoice(submit);
        assertNotNull(text(submit, "个人电子发票"));
        ((EditText) shown(submit, R.id.et_buyer_message)).setText("请周末送达");

        tap(shown(submit, R.id.rl_wxpay));
        tap(submit.findViewById(R.id.submit_order_btn));
        CustomerOrderActivity orders = AppHost.next(CustomerOrderActivity.class);
        // The missing payment app only raises a toast: the order screen still opens and the order
        // is created unpaid.
        assertEquals("检测到当前设备没有安装微信", ShadowToast.getTextOfLatestToast());
        // The new order carries the discounted price, the changed address, the buyer message and
        // the invoice email, and the cart is emptied.
        JsonObject order = me.list("orders").get(0);
        assertEquals("pending", order.get("state").getAsString());
        assertEquals("80.60", order.get("pay_price").getAsString());
        assertEquals("李四", order.getAsJsonObject("address").get("name").getAsString());
        assertEquals("请周末送达", order.get("remark").getAsString());
        assertEquals("z@example.com", order.getAsJsonObject("invoice").get("email").getAsString());
        assertTrue(me.list("cart").isEmpty());
        AppHost.idleUntil("the order to pay", () -> text(orders, "待付款") != null && text(orders, "赣南脐橙 5斤装") != null);
    }

    @Test
    public void anInvoiceUncheckedStaysOffTheOrder() {
        address(me);
        inCart(me, "c1", "1002-1", 1);
        SubmitOrderActivity submit = settle("烟台红富士苹果");
        chooseInvoice(submit);
        // Unchecking the invoice box returns the row to its 我要开发票 prompt, so the saved invoice
        // must not reach the order.
        tap(shown(submit, R.id.checkBox_invoice));
        assertNotNull(text(submit, "我要开发票"));

        tap(shown(submit, R.id.rl_wxpay));
        tap(submit.findViewById(R.id.submit_order_btn));
        AppHost.next(CustomerOrderActivity.class);
        assertFalse(me.list("orders").get(0).has("invoice"));
    }

    @Test
    public void crossBorderNeedsTheAgreementAndShowsTheCustomsName() {
        address(me);
        JsonObject name = new JsonObject();
        name.addProperty("customs_clearance_id", "701");
        name.addProperty("real_name", "王五");
        name.addProperty("identity_card", "440301199001011234");
        name.addProperty("is_default", true);
        // The customs name is marked default, so the confirmation shows it without the user
        // choosing one.
        me.list("cross_border").add(name);
        inCart(me, "c1", "1005-1", 1);
        SubmitOrderActivity submit = settle("氨基酸洁面乳 120g");
        assertNotNull(text(submit, "王五"));
        tap(shown(submit, R.id.rl_alipay));
        tap(submit.findViewById(R.id.submit_order_btn));
        // Without the cross-border agreement ticked, submit is refused with this toast.
        assertEquals("请阅读并同意跨境商品用户协议", ShadowToast.getTextOfLatestToast());

        tap(submit.findViewById(R.id.cross_border_agreement_layout_item));
        tap(submit.findViewById(R.id.submit_order_btn));
        AppHost.next(CustomerOrderActivity.class);
        assertEquals("检测到当前设备没有安装支付宝", ShadowToast.getTextOfLatestToast());
        assertEquals("王五", me.list("orders").get(0).getAsJsonObject("customs").get("real_name").getAsString());
    }

    @Test
    public void submitNeedsAPaymentWay() {
        address(me);
        inCart(me, "c1", "1002-1", 1);
        // settled from the bottom bar's cart tab
        MainActivity main = AppHost.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.findViewById(R.id.rb_main_cart));
        // Here the cart is the main screen's tab, so its rows are searched in the main window.
        SubmitOrderActivity submit = settle(main.getWindow().getDecorView(), "烟台红富士苹果");
        // No payment row was tapped, so submit stops at the payment check.
        tap(submit.findViewById(R.id.submit_order_btn));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitNeedsAnAddress() {
        inCart(me, "c1", "1002-1", 1);
        SubmitOrderActivity submit = settle("烟台红富士苹果");
        // With no saved address the address row shows the prompt, and submit is refused with the
        // same words.
        assertNotNull(text(submit, "请选择收货地址"));
        tap(submit.findViewById(R.id.submit_order_btn));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // No pending order with an id may exist after the refused submit.
        assertTrue(me.list("orders").stream().noneMatch(o -> o.has("order_id") && "pending".equals(o.get("state").getAsString())));
    }
}
