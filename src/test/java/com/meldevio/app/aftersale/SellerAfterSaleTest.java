/*
 * Runs the dealer's side of a customer's request: listing requests with the status filter,
 * agreeing to one, and refusing one only once a reason is given. open builds an ARouter route for
 * a fragment, adds string extras and shows the fragment in FragmentHostActivity, as the workbench
 * does. Each test then waits for the stub server's seeded request of order 8003 to load and checks
 * the status that the server stores after the action.
 */
package com.meldevio.app.aftersale;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.meldevio.app.R;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dealer's after-sale requests with the status filter; agree and refuse. */
@RunWith(RobolectricTestRunner.class)
public class SellerAfterSaleTest extends AfterSaleTestBase {

    /** Opens a routed fragment in the fragment host, as the workbench and the push targets do. */
    private View open(String path, String... extras) {
        // navigation() on a fragment route returns a fragment instance, which openFragment hosts
        // in a new FragmentHostActivity; extras come in name and value pairs.
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path);
        for (int k = 0; k < extras.length; k += 2) card.withString(extras[k], extras[k + 1]);
        FragmentHostActivity.openFragment(RuntimeEnvironment.getApplication(), (Fragment) card.navigation());
        return AppHost.next(FragmentHostActivity.class).getWindow().getDecorView();
    }

    @Test
    public void requests_filteredByStatus_thenAgreed() {
        AppHost.login(DEALER);
        View serve = open("/aftersale/AfterSaleServeFragment");
        RecyclerView rows = serve.findViewById(R.id.recyclerView);
        // Both of the store's seeded requests, orders 8002 and 8003, are listed before any filter
        // is applied.
        AppHost.idleUntil("the requests", () -> rows(rows, 2));
        tap(serve.findViewById(R.id.tv_filtrate));
        AppHost.settle();
        // The filter opens as a popup window, found through the application's latest popup.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The second filter option leaves one request, the one still waiting for the merchant.
        tap(((RecyclerView) filter.findViewById(R.id.recyclerView)).getChildAt(1));
        AppHost.idleUntil("waiting for approval", () -> rows(rows, 1));
        assertEquals("等待商家处理", text(rows.getChildAt(0), R.id.tv_order_status));
        tap(rows.getChildAt(0).findViewById(R.id.view_item));
        View detail = AppHost.next(FragmentHostActivity.class).getWindow().getDecorView();
        // The action button reads the approve text only once the request has loaded.
        AppHost.idleUntil("the request", () -> text(detail, R.id.tv_update).equals("审核通过"));
        tap(detail.findViewById(R.id.tv_update));
        confirmDialog();
        // Status "3" is stored once the merchant agrees.
        AppHost.idleUntil("agreed", () -> refundOf("8003").get("status").getAsString().equals("3"));
        assertEquals("成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusing_needsAReason() {
        AppHost.login(DEALER);
        // The request number is read from the server's seeded record of order 8003 and passed as
        // the "refundNo" extra.
        View detail = open("/aftersale/RefundDetailsFragment", "refundNo", refundOf("8003").get("refund_no").getAsString());
        AppHost.idleUntil("the request", () -> text(detail, R.id.tv_look).equals("审核拒绝"));
        tap(detail.findViewById(R.id.tv_look));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog.findViewById(R.id.tv_confirm));
        // An empty reason is refused with a toast, and the dialog stays open for the reason to be
        // typed.
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("商品已发出，请收货后再申请");
        tap(dialog.findViewById(R.id.tv_confirm));
        // Status "4" marks a refusal, stored with the typed reason.
        AppHost.idleUntil("refused", () -> refundOf("8003").get("status").getAsString().equals("4"));
        assertEquals("商品已发出，请收货后再申请", refundOf("8003").get("refuse_reason").getAsString());
    }
}
