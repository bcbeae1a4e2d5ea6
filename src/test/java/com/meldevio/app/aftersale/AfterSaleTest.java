/*
 * Drives the customer's after-sale flows through the app's real screens against the stub server
 * seeded by AfterSaleTestBase, then checks both what the screens show and the request the server
 * stored. Each test logs in, moves by taps, waits on AppHost.idleUntil for asynchronous loads, and
 * reads the buyer's stored requests through refundOf. productsOf and chooser give the shared path
 * from an order's detail to the after-sale chooser, where the refund, return and reissue tests
 * branch. The list test enters through the Mine tab instead, and the return-shipping test through
 * an order that already has an approved request.
 */
package com.meldevio.app.aftersale;

import static com.meldevio.app.testing.AppHost.tap;
import static com.meldevio.app.testing.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.AddReturnLogistActivity;
import com.meldevio.app.modules.aftersale.AfterSaleDetailActivity;
import com.meldevio.app.modules.aftersale.AfterSaleListActivity;
import com.meldevio.app.modules.aftersale.ChooseAfterSaleActivity;
import com.meldevio.app.modules.aftersale.ReturnGoodsActivity;
import com.meldevio.app.modules.aftersale.ReturnMoneyActivity;
import com.meldevio.app.modules.aftersale.ReturnProgressActivity;
import com.meldevio.app.modules.aftersale.ReturnRedeliverActivity;
import com.meldevio.app.modules.order.OrderDetailActivity;
import com.meldevio.app.testing.AppHost;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


/** After-sale as a customer — refund only, return and refund, reissue; my after-sales, progress, cancel, return shipping. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest extends AfterSaleTestBase {

    /** The products of the order's detail (my orders open it with the order number), once they show. */
    private LinearLayout productsOf(String orderNo) {
        // The detail reads the order number from the "order_no" string extra; the product
        // container starts empty and fills only when the detail has loaded.
        OrderDetailActivity order = AppHost.open(OrderDetailActivity.class, intent(OrderDetailActivity.class, "order_no", orderNo));
        LinearLayout products = order.findViewById(R.id.ll_shop_container);
        // Callers take getChildAt(0) straight away, so returning before a row exists would hand
        // them null.
        AppHost.idleUntil("the order's products", () -> products.getChildCount() > 0);
        return products;
    }

    /** The chooser the shipped order's product opens from its after-sale button (refund, return, reissue). */
    private ChooseAfterSaleActivity chooser() {
        // Requests made from this order's chooser are found later under order_id 8001, which is
        // how the tests below look them up.
        tap(productsOf("O202403010001").getChildAt(0).findViewById(R.id.tv_apply_aftersale));
        return AppHost.next(ChooseAfterSaleActivity.class);
    }

    @Test
    public void refundOnly_fromTheOrderDetail() throws IOException {
        AppHost.login(BUYER);
        tap(chooser().findViewById(R.id.rl_tuikuan));
        ReturnMoneyActivity apply = AppHost.next(ReturnMoneyActivity.class);
        // The amount field reading 49.80 marks the form as loaded with its default refundable
        // amount; clicking earlier could act on an empty form.
        AppHost.idleUntil("the form", () -> text(apply, R.id.et_third_return).equals("49.80"));
        // Each picker opens a dialog that confirmDialog accepts as it stands, so the value saved
        // is whatever the dialog had selected; the reason asserted below is that preselected
        // reason.
        click(apply, R.id.rl_shipment_choose);
        confirmDialog();
        click(apply, R.id.rl_choose_reason);
        confirmDialog();
        ((EditText) apply.findViewById(R.id.et_desc)).setText("未拆封，不想要了");
        // The list is taken by reference before any upload, so the waits below see entries the
        // activity appends; this holds only while the activity keeps adding to this same list
        // object.
        List<UploadImgBean.DataBean> uploaded = ReflectionHelpers.getField(apply, "images");
        // Each photo is awaited before the next is picked, so index 0, 1 and 2 are box, label and
        // receipt in that order rather than in whatever order uploads finish.
        AppHost.photoFromAlbum(apply.findViewById(R.id.rl_add_img), "box.jpg");
        AppHost.idleUntil("the first photo uploaded", () -> uploaded.size() == 1);
        AppHost.photoFromAlbum(apply.findViewById(R.id.rl_add_img), "label.jpg");
        AppHost.idleUntil("the second photo uploaded", () -> uploaded.size() == 2);
        AppHost.photoFromAlbum(apply.findViewById(R.id.rl_add_img), "receipt.jpg");
        AppHost.idleUntil("the third photo uploaded", () -> uploaded.size() == 3);
        // The URLs of box and receipt are captured now, before the delete removes label's entry
        // and shifts receipt to index 1.
        List<String> kept = Arrays.asList(uploaded.get(0).getSh_image_url(), uploaded.get(2).getSh_image_url());
        // the second photo removed by its ✖: the grid and the application lose it
        ViewGroup grid = apply.findViewById(R.id.gridLayout);
        tap(grid.getChildAt(1).findViewById(R.id.iv_delete));
        // Three photos plus the add cell made four children; removing one leaves two thumbnails
        // and the add cell, which is 3.
        assertEquals(3, grid.getChildCount());
        // two thumbnails side by side, the add cell beside them
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        // Each cell starting at or after the right edge of the one before means the row runs left
        // to right with no overlap.
        assertTrue(grid.getChildAt(1).getLeft() >= grid.getChildAt(0).getRight() && grid.getChildAt(2).getLeft() >= grid.getChildAt(1).getRight());
        click(apply, R.id.tv_submit);
        // Submission goes over the network asynchronously, so the stub server's state is polled
        // until the request appears.
        AppHost.idleUntil("the request", () -> refundOf("8001") != null);
        JsonObject f = refundOf("8001");
        // The stored images keep the upload order with the deleted one left out, so they must
        // equal kept exactly.
        assertEquals(kept, Arrays.asList(new Gson().fromJson(f.getAsJsonArray("images"), String[].class)));
        // Type "0" is refund only; the return test below expects "1" and the reissue test "2".
        assertEquals("0", f.get("type").getAsString());
        assertEquals("49.80", f.get("amount").getAsString());
        assertEquals("不想要了", f.get("reason").getAsString());
        assertEquals("未拆封，不想要了", f.get("description").getAsString());
        AfterSaleDetailActivity detail = AppHost.next(AfterSaleDetailActivity.class);
        // After submitting, the app opens the new request's detail, which first shows the
        // merchant-pending status.
        AppHost.idleUntil("the detail", () -> text(detail, R.id.tv_status).equals("等待商家处理"));
        assertTrue(text(detail, R.id.tv_aftersale_reason).endsWith("不想要了"));
    }

    @Test
    public void emptyReason_isRefused() {
        AppHost.login(BUYER);
        tap(chooser().findViewById(R.id.rl_tuikuan));
        ReturnMoneyActivity apply = AppHost.next(ReturnMoneyActivity.class);
        AppHost.idleUntil("the form", () -> text(apply, R.id.et_third_return).equals("49.80"));
        // The form checks the received-goods choice before the reason, so the first toast names
        // the shipment and only the second names the reason.
        click(apply, R.id.tv_submit);
        assertEquals("请选择是否收到货", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.rl_shipment_choose);
        confirmDialog();
        click(apply, R.id.tv_submit);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // Only the two seeded requests (orders 8002 and 8003) remain, which proves neither refused
        // submit reached the server.
        assertEquals(2, refunds().size());
    }

    @Test
    public void returnAndRefund_withQuantity() {
        AppHost.login(BUYER);
        tap(chooser().findViewById(R.id.rl_tuihuo));
        ReturnGoodsActivity apply = AppHost.next(ReturnGoodsActivity.class);
        AppHost.idleUntil("the form", () -> text(apply, R.id.et_third_return).equals("49.80"));
        click(apply, R.id.rl_choose_reason);
        confirmDialog();
        // Quantity starts at 2 with 49.80 in total, so one tap on reduce gives qty 1 and 49.80 / 2
        // = 24.90, as checked next and again in the stored request.
        click(apply, R.id.rl_reduce);
        assertEquals("24.90", text(apply, R.id.et_third_return));
        click(apply, R.id.rl_shipment_choose);
        confirmDialog();
        click(apply, R.id.tv_submit);
        AppHost.idleUntil("the request", () -> refundOf("8001") != null);
        JsonObject f = refundOf("8001");
        assertEquals("1", f.get("type").getAsString());
        assertEquals("1", f.get("qty").getAsString());
        assertEquals("24.90", f.get("amount").getAsString());
        assertEquals("商品破损", f.get("reason").getAsString());
        AfterSaleDetailActivity detail = AppHost.next(AfterSaleDetailActivity.class);
        AppHost.idleUntil("the detail", () -> text(detail, R.id.tv_aftersale_type).endsWith("退货退款"));
    }

    @Test
    public void reissue_toTheDefaultAddress() {
        // The default address (sh_is_default "1", id 501) is seeded into the buyer's server state
        // before login, so the reissue form loads it as the receiver.
        JsonObject address = new JsonObject();
        for (String[] kv : new String[][]{{"sh_id", "501"}, {"sh_full_name", "体验用户"}, {"sh_mobile", BUYER}, {"sh_province", "广东省"},
                {"sh_city", "深圳市"}, {"sh_area", "南山区"}, {"sh_address", "科技园1号"}, {"sh_is_default", "1"}}) address.addProperty(kv[0], kv[1]);
        server.state().byMobile(BUYER).list("addresses").add(address);
        AppHost.login(BUYER);
        tap(chooser().findViewById(R.id.rl_bufa));
        ReturnRedeliverActivity apply = AppHost.next(ReturnRedeliverActivity.class);
        // A non-empty goods name marks the reissue form as loaded.
        AppHost.idleUntil("the form", () -> text(apply, R.id.return_redeliver_goodsname).length() > 0);
        click(apply, R.id.return_redeliver_reasonrl);
        confirmDialog();
        click(apply, R.id.return_redeliver_submit);
        AppHost.idleUntil("the request", () -> refundOf("8001") != null);
        JsonObject f = refundOf("8001");
        assertEquals("2", f.get("type").getAsString());
        // The request carries the whole receiver object; its sh_id ties it to the seeded address.
        assertEquals("501", f.getAsJsonObject("receiver").get("sh_id").getAsString());
        AfterSaleDetailActivity detail = AppHost.next(AfterSaleDetailActivity.class);
        AppHost.idleUntil("the detail", () -> text(detail, R.id.tv_aftersale_type).endsWith("补发"));
    }

    @Test
    public void myAfterSales_detail_progress_cancel() {
        AppHost.login(BUYER);
        // Position "3" opens MainActivity on its Mine tab, where the after-sale entry ll_sh sits.
        MainActivity main = AppHost.open(MainActivity.class, intent(MainActivity.class, "position", "3"));
        AppHost.settle();
        tap(main.findViewById(R.id.ll_sh));
        AfterSaleListActivity list = AppHost.next(AfterSaleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Both seeded requests are listed; row 0 is the pending refund of 8003 and row 1 the
        // approved return of 8002, which the cancel of 8003 from row 0 below bears out.
        AppHost.idleUntil("my after-sales", () -> rows(rows, 2));
        assertEquals("等待商家处理", text(rows.getChildAt(0), R.id.tv_status));
        assertEquals("商家已同意，请寄回商品", text(rows.getChildAt(1), R.id.tv_status));
        // The goods cards show no price block that nothing fills (a bare "金币 + ¥").
        assertFalse(texts(rows).contains("金币|+|¥"));
        tap(rows.getChildAt(0));
        AfterSaleDetailActivity detail = AppHost.next(AfterSaleDetailActivity.class);
        AppHost.idleUntil("the detail", () -> text(detail, R.id.tv_status).equals("等待商家处理"));
        assertFalse(texts(detail.getWindow().getDecorView()).contains("金币|+|¥"));
        click(detail, R.id.tv_progress);
        ReturnProgressActivity progress = AppHost.next(ReturnProgressActivity.class);
        // A request still waiting for the merchant has exactly one progress step.
        assertEquals(1, ((ViewGroup) progress.findViewById(R.id.ll_con)).getChildCount());
        // The detail activity is still alive behind the progress screen, so its cancel button can
        // be tapped directly.
        click(detail, R.id.button_cancel_apply);
        confirmDialog();
        // Status "9" is the stored state of a cancelled request, the same value the purchase test
        // waits for.
        AppHost.idleUntil("cancelled", () -> refundOf("8003").get("status").getAsString().equals("9"));
        assertEquals("已成功撤销申请", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnShipping_afterTheSellerAgreed() {
        AppHost.login(BUYER);
        // This order already has the approved return 8002, so its after-sale button opens that
        // request's detail instead of the chooser.
        tap(productsOf("O202403030002").getChildAt(0).findViewById(R.id.tv_apply_aftersale));
        AfterSaleDetailActivity detail = AppHost.next(AfterSaleDetailActivity.class);
        AppHost.idleUntil("the detail", () -> text(detail, R.id.tv_status).equals("商家已同意，请寄回商品"));
        assertTrue(detail.findViewById(R.id.button_add_logistics).isShown());
        assertEquals("广东省深圳市南山区科技园2号", text(detail, R.id.tv_address));
        // Step icon iv2 is reached and iv3 is not, so their drawn colours must differ.
        assertNotEquals("a reached step looks as one to come", AppHost.shownColour(detail.findViewById(R.id.iv2)),
                AppHost.shownColour(detail.findViewById(R.id.iv3)));
        click(detail, R.id.button_add_logistics);
        AddReturnLogistActivity logistics = AppHost.next(AddReturnLogistActivity.class);
        AppHost.settle();
        // The courier company is chosen from a dialog and accepted as preselected, so the stored
        // company is compared with the screen's text below rather than with a fixed name.
        click(logistics, R.id.tv_reason);
        confirmDialog();
        click(logistics, R.id.tv_confirm);
        // An empty tracking number is refused with a toast before any request is sent.
        assertEquals("请填写物流单号", ShadowToast.getTextOfLatestToast());
        ((EditText) logistics.findViewById(R.id.et_no)).setText("SF1001001001");
        click(logistics, R.id.tv_confirm);
        // Status "2" marks the goods as shipped back; the shipment object is stored alongside it.
        AppHost.idleUntil("shipped back", () -> refundOf("8002").get("status").getAsString().equals("2"));
        JsonObject shipment = refundOf("8002").getAsJsonObject("shipment");
        assertEquals("SF1001001001", shipment.get("track_no").getAsString());
        assertNotNull(shipment.get("company"));
        assertEquals(text(logistics, R.id.tv_reason), shipment.get("company").getAsString());
    }
}
