/*
 * Exercises the gold-card order screen opened from tool 5. Its GoldCardOrderFragment tabs are
 * collected in fragment-manager order. The first tab must show two orders and the second one
 * order. Deleting row 1 and cancelling row 0 each go through a ConfirmDialog. The outcome is read
 * from the customer's orders list on the server, with each order looked up by its order number.
 */
package com.meldevio.app.mine;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.minemodule.order.GoldCardOrderActivity;
import com.meldevio.app.businessmodule.minemodule.order.GoldCardOrderFragment;
import com.meldevio.app.businessmodule.minemodule.order.adapter.GoldCardOrderAdapter;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Gold-card orders by state from the Mine tab's tool; delete a finished one, cancel an unpaid one. */
@RunWith(RobolectricTestRunner.class)
public class GoldCardOrderTest extends MineTestBase {

    /**
     * Searches the list in order for a matching order_no and returns null when none matches. A
     * null result is how the deletion is detected below.
     */
    private static JsonObject order(List<JsonObject> orders, String no) {
        for (JsonObject o : orders) if (no.equals(o.get("order_no").getAsString())) return o;
        return null;
    }

    /** Taps the button of the order row at position, scrolled into view. */
    private static void tapButton(RecyclerView list, int position, int button) {
        // Scrolling first lets the row's view holder be created. The wait then also requires the
        // button to be found in that row before it is tapped.
        list.scrollToPosition(position);
        AppHost.idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.findViewById(button) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(button));
    }

    @Test
    public void ordersByState_deleteAndCancel() {
        login();
        tapTool(openMineTab(), 5);
        GoldCardOrderActivity activity = AppHost.next(GoldCardOrderActivity.class);
        List<GoldCardOrderFragment> tabs = new ArrayList<>();
        // Tabs are kept in the order the fragment manager lists them. Index 0 is read as all
        // orders and index 1 as unpaid, which the counts 2 and 1 then check.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof GoldCardOrderFragment) tabs.add((GoldCardOrderFragment) f);
        RecyclerView all = tabs.get(0).getView().findViewById(R.id.rv_recycler);
        GoldCardOrderAdapter adapter = (GoldCardOrderAdapter) all.getAdapter();
        AppHost.idleUntil("all orders", () -> adapter.getData().size() == 2);
        assertEquals("待付款", adapter.getData().get(0).order.status_label);
        RecyclerView unpaid = tabs.get(1).getView().findViewById(R.id.rv_recycler);
        AppHost.idleUntil("unpaid tab", () -> unpaid.getAdapter().getItemCount() == 1);

        // This same list object is searched by order() in each later wait.
        List<JsonObject> orders = me().list("orders");
        // The delete button only opens the confirm dialog, and tapping tv_confirm there sends the
        // deletion. Order G202403010001 must then be gone from the list.
        tapButton(all, 1, R.id.item_sale_order_del);
        tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_confirm));
        AppHost.idleUntil("deleted", () -> order(orders, "G202403010001") == null);

        // Row 0 is the 待付款 order. Cancelling it leaves the order in the list but with state
        // cancelled.
        tapButton(all, 0, R.id.item_sale_order_cancel);
        tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_confirm));
        AppHost.idleUntil("cancelled", () -> "cancelled".equals(order(orders, "G202403060001").get("state").getAsString()));
    }
}
