/*
 * Drives the product detail screen through its user paths on a Robolectric runtime. Each test
 * opens a product through openProduct, taps real views with AppHost.tap, then waits with
 * AppHost.idleUntil for the app's server calls to land. Results are checked in three places:
 * on-screen text gathered by texts, the activity or intent the app starts, and the server state
 * read back through me() or server.state(). Tests that need an account call login() before opening
 * the product. The one that skips login expects the cart tap to lead to the login screen instead.
 */
package com.meldevio.app.goods;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.goods.CommodityCouponDialog;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.modules.goods.widget.SkuSelectDialog;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.widget.ShareCommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Product detail, spec and quantity into the cart, buy now, coupon, favorite, the big-picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends GoodsTestBase {

    @Test
    public void detail_showsBannerPriceServicesReviewsAndBrand() {
        NewCommodityDetailActivity detail = openProduct("1001");
        String shown = texts(detail);
        // Shown in the first screen: the name, the banner counter "/2" (two pictures), the price,
        // the market-price label and the service line.
        for (String s : new String[]{"赣南脐橙 5斤装", "/2", "29.90", "市场价:", "产地直发 · 坏果包赔"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.recyclerView)).scrollBy(0, 1200); // the user swipes up to the reviews and the brand
        // settle lets the scrolled RecyclerView bind the rows that came into view before their
        // text is read again.
        AppHost.settle();
        String below = texts(detail);
        for (String s : new String[]{"用户口碑(3)", "果子很新鲜，甜度刚好，家里人都爱吃。", "果园直采"}) {
            assertTrue(s + " in " + below, below.contains(s));
        }
    }

    @Test
    public void addToCart_withoutLogin_opensTheLoginScreen() {
        // With no login() first, the tap starts the login activity. getNextStartedActivity pops
        // that intent from the shadow application's queue.
        tap(openProduct("1001").findViewById(R.id.normal_add_cart_btn));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void addToCart_putsTheChosenSpecAndQuantityInTheCart_andTheBadgeFollows() {
        login();
        NewCommodityDetailActivity detail = openProduct("1001");
        tap(detail.findViewById(R.id.normal_add_cart_btn));
        // The cart tap opens the spec dialog rather than adding at once. Its decor view is the
        // root searched for spec names and buttons.
        View sku = dialog(SkuSelectDialog.class).getWindow().getDecorView();
        // Both spec names are listed, in this order.
        assertTrue(texts(sku).contains("5斤装|10斤装"));
        // Choosing 10斤装, the second spec, is what makes the cart line's product_id read 1001-2.
        tap(withText(sku, "10斤装"));
        // One tap on plus raises the quantity from 1 to the 2 checked in the cart line below.
        tap(sku.findViewById(R.id.rl_plus));
        // left_button adds to the cart. The next test uses right_button for buy now.
        tap(sku.findViewById(R.id.left_button));
        // The cart line appears in the server state only after the request completes, so the test
        // polls instead of reading it at once.
        AppHost.idleUntil("cart line", () -> !me().list("cart").isEmpty());
        JsonObject line = me().list("cart").get(0);
        assertEquals("1001-2", line.get("product_id").getAsString());
        assertEquals(2, line.get("num").getAsInt());
        // The badge counts pieces: one cart line of quantity 2 shows "2".
        AppHost.idleUntil("badge", () -> "2".equals(((android.widget.TextView) detail.findViewById(R.id.tvCartBadge)).getText().toString()));
    }

    @Test
    public void buyNow_ofAOneSpecProduct_opensOrderConfirmationWithTheQuantityChosen() {
        login();
        NewCommodityDetailActivity detail = openProduct("1002");
        tap(detail.findViewById(R.id.normal_buy_now_btn));
        View sku = dialog(SkuSelectDialog.class).getWindow().getDecorView();
        // The only spec is chosen already: + shows its picture before any spec is tapped.
        tap(sku.findViewById(R.id.rl_plus));
        // right_button is the buy-now action of the same dialog.
        tap(sku.findViewById(R.id.right_button));
        // A one-slot array lets the lambda keep the matching intent, since a lambda cannot assign
        // a local variable.
        Intent[] started = new Intent[1];
        AppHost.idleUntil("order confirmation", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Other activities may be started first, so intents are popped until one for the order
            // confirmation screen comes up. Each call removes the intent it returns.
            if (i != null && i.getComponent().getClassName().endsWith("SubmitOrderActivity")) started[0] = i;
            return started[0] != null;
        });
        // buy_product maps spec id to quantity as JSON: spec 1 of product 1002, two pieces.
        assertEquals("{\"1002-1\":2}", started[0].getStringExtra("buy_product"));
    }

    @Test
    public void coupon_takenFromTheDetail_isMine_andTakingItTwiceIsRefused() {
        login();
        NewCommodityDetailActivity detail = openProduct("1001");
        tap(detail.findViewById(R.id.view_coupon));
        Dialog coupons = dialog(CommodityCouponDialog.class);
        // The dialog loads its rows after opening, so the wait is for the first take button to
        // exist.
        AppHost.idleUntil("coupon rows", () -> coupons.findViewById(R.id.tv_btn) != null);
        tap(coupons.findViewById(R.id.tv_btn));
        AppHost.idleUntil("coupon taken", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the server's coupon list holds this coupon's code.
        assertEquals("C01", me().list("coupons").get(0).get("coupon_code").getAsString());
        // Tapping the same button again must be refused, and the refusal text comes back as a
        // toast.
        tap(coupons.findViewById(R.id.tv_btn));
        AppHost.idleUntil("refused", () -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void share_showsTheProductCard_andCopiesItsLink() {
        login();
        tap(openProduct("1001").findViewById(R.id.tv_share));
        View card = dialog(ShareCommonDialog.class).getWindow().getDecorView();
        assertTrue(texts(card), texts(card).contains("赣南脐橙 5斤装"));
        AppHost.settle(); // ButterKnife takes the next click once the share tap's re-enable has run
        tap(card.findViewById(R.id.ll_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the product name, one space, then the H5 product page under the
        // server's base URL.
        assertEquals("赣南脐橙 5斤装 " + server.state().base + "h5/product-1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The product link shared to a WeChat chat carries the product's tracking values. */
    @Test
    public void shareToWeChatFriends_sendsTheLinkWithTheProductsTrackingValues() throws Exception {
        // Robolectric's package manager starts empty, so a WeChat package is installed for the
        // share SDK to find. Its signature is read from the SDK's own constant by reflection, so
        // the SDK's own comparison matches.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        login();
        tap(openProduct("1001").findViewById(R.id.tv_share));
        View card = dialog(ShareCommonDialog.class).getWindow().getDecorView();
        AppHost.settle(); // ButterKnife takes the next click once the share tap's re-enable has run
        tap(card.findViewById(R.id.ll_wx));
        Intent[] sent = new Intent[1];
        AppHost.idleUntil("the request to WeChat", () -> {
            // Started intents are drained until one addressed to the WeChat package turns up.
            // Intents without a component are passed over.
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null && sent[0] == null;
                 i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())) sent[0] = i;
            }
            return sent[0] != null;
        });
        // The link sits under the WeChat SDK's web page key. It must open on the product page and
        // carry s_product_id=1001 among its query values.
        String link = sent[0].getStringExtra("_wxwebpageobject_webpageUrl");
        assertTrue(link, link.startsWith(server.state().base + "h5/product-1001?") && link.contains("s_product_id=1001"));
    }

    @Test
    public void favorite_addsAndRemovesTheProduct() {
        login();
        NewCommodityDetailActivity detail = openProduct("1001");
        tap(detail.findViewById(R.id.iv_favorite));
        // The favorite is checked in the server's favorite_products list, then the toast by its
        // string resource.
        AppHost.idleUntil("favorited", () -> me().list("favorite_products").size() == 1);
        AppHost.idleUntil("toast", () -> detail.getString(R.string.collection_success).equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same icon removes the favorite.
        tap(detail.findViewById(R.id.iv_favorite));
        AppHost.idleUntil("removed", () -> me().list("favorite_products").isEmpty());
    }

    @Test
    public void bannerPicture_opensTheBigPictureViewer() {
        NewCommodityDetailActivity detail = openProduct("1001");
        android.support.v4.view.ViewPager banner = detail.findViewById(R.id.vp_goods);
        banner.setCurrentItem(1, false); // the swipe to the second picture, landed (nothing draws the scroll here)
        AppHost.settle();
        // Tapping the second banner page opens the viewer on that picture, which its counter shows
        // as 2/2.
        tap(banner.getChildAt(1));
        FragmentHostActivity viewer = AppHost.next(FragmentHostActivity.class);
        AppHost.idleUntil("viewer", () -> texts(viewer).contains("赣南脐橙 5斤装"));
        assertTrue(texts(viewer).contains("2/2"));
    }
}
