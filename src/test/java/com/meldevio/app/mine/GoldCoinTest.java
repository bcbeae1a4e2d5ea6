/*
 * Checks the gold-coin screen reached through tool 6 for a logged-in customer. It covers the
 * balance, the three entries of the main list, two PointFragment record lists and the
 * PointExchangeFragment exchange list, each found by type in the fragment manager. A second test
 * taps the third entry's button to reach the exchange products, then follows the first product to
 * its detail page by id. A third test taps 提现 and expects the withdrawal screen to be started.
 */
package com.meldevio.app.mine;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.point.PointActivity;
import com.meldevio.app.businessmodule.minemodule.point.PointExchangeFragment;
import com.meldevio.app.businessmodule.minemodule.point.PointFragment;
import com.meldevio.app.businessmodule.minemodule.point.PointProductsActivity;
import com.meldevio.app.businessmodule.minemodule.point.model.PointExchange;
import com.meldevio.app.businessmodule.minemodule.point.model.PointNotes;
import com.meldevio.app.businessmodule.minemodule.point.model.PointProductBean;
import com.meldevio.app.businessmodule.minemodule.withdraw.GainCashActivity;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Gold coins from the Mine tab's tool — balance, income/spend records, exchange records, and the exchange products. */
@RunWith(RobolectricTestRunner.class)
public class GoldCoinTest extends MineTestBase {

    /**
     * Reads the BaseQuickAdapter of the RecyclerView with this id inside the fragment's view. The
     * view must already exist.
     */
    private static BaseQuickAdapter<?, ?> adapter(Fragment f, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(id)).getAdapter();
    }

    @Test
    public void balanceRecordsAndExchanges() {
        login();
        tapTool(openMineTab(), 6);
        PointActivity coins = AppHost.next(PointActivity.class);
        // 200 + 1000 earned, 300 spent
        AppHost.idleUntil("balance", () -> "900".equals(text(coins, R.id.point_main_total)));
        // The main list holds three entries, and the third is the exchange entry used by the next
        // test.
        assertEquals(3, ((RecyclerView) coins.findViewById(R.id.point_main_recycler)).getAdapter().getItemCount());
        // PointFragment instances are kept in fragment-manager order. The first is read as the
        // earned list and the second as the spent list.
        List<PointFragment> notes = new ArrayList<>();
        PointExchangeFragment exchanges = null;
        for (Fragment f : coins.getSupportFragmentManager().getFragments()) {
            if (f instanceof PointFragment) notes.add((PointFragment) f);
            if (f instanceof PointExchangeFragment) exchanges = (PointExchangeFragment) f;
        }
        // An effectively final copy, so that the wait's lambda can capture it.
        PointExchangeFragment exchangeTab = exchanges;
        // All three lists are awaited in one condition: 2 earned rows, 1 spent row and 1 exchange.
        // Together these give the 900 balance, since 200 + 1000 − 300 = 900.
        AppHost.idleUntil("records", () -> adapter(notes.get(0), R.id.recyclerView).getData().size() == 2
                && adapter(notes.get(1), R.id.recyclerView).getData().size() == 1
                && adapter(exchangeTab, R.id.recyclerView).getData().size() == 1);
        // The sign is part of the returned string. "+200" is the first earned row, and "-300" is
        // the only spent row.
        assertEquals("+200", ((PointNotes) adapter(notes.get(0), R.id.recyclerView).getData().get(0)).getSh_integral());
        assertEquals("-300", ((PointNotes) adapter(notes.get(1), R.id.recyclerView).getData().get(0)).getSh_integral());
        assertEquals("竹纤维抽纸 24包", ((PointExchange) adapter(exchangeTab, R.id.recyclerView).getData().get(0)).getSh_name());
    }

    @Test
    public void exchangeProducts_fromTheGoldCoinScreen_openTheProduct() {
        login();
        tapTool(openMineTab(), 6);
        PointActivity coins = AppHost.next(PointActivity.class);
        RecyclerView entries = coins.findViewById(R.id.point_main_recycler);
        // getChildCount counts laid-out row views, so index 2 here is the third child view, not an
        // adapter position.
        AppHost.idleUntil("entries", () -> entries.getChildCount() == 3);
        // The third entry's button must read 去兑换 before it is tapped.
        assertEquals("去兑换", text(entries.getChildAt(2), R.id.tv_btn));
        tap(entries.getChildAt(2).findViewById(R.id.tv_btn));
        PointProductsActivity products = AppHost.next(PointProductsActivity.class);
        assertEquals("金币兑换", text(products, R.id.tv_title));
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) products.findViewById(R.id.recyclerView)).getAdapter();
        // Four products are expected. The first must cost 500 coins, and tapping it must start the
        // product page with id 1001, which is read from the started intent.
        AppHost.idleUntil("products", () -> list.getData().size() == 4);
        PointProductBean.ProductBean first = (PointProductBean.ProductBean) list.getData().get(0);
        assertEquals("500", first.getSh_integral());
        tapRow(products.findViewById(R.id.recyclerView), 0);
        assertEquals("1001", started(NewCommodityDetailActivity.class).getStringExtra("id"));
    }

    /** A user whose mobile is bound taps 提现 on the gold-coin screen and the withdrawal screen opens. */
    @Test
    public void withdraw_withABoundMobile_opensTheWithdrawalScreen() {
        login();
        tapTool(openMineTab(), 6);
        PointActivity coins = AppHost.next(PointActivity.class);
        AppHost.idleUntil("balance", () -> "900".equals(text(coins, R.id.point_main_total)));
        // Only the start of GainCashActivity is checked. started() fails if it was never
        // requested.
        tap(coins.findViewById(R.id.tv_tixian));
        started(GainCashActivity.class);
    }
}
