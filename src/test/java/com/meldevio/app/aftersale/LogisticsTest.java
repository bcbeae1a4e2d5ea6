package com.meldevio.app.aftersale;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.LogistInfoActivity;
import com.meldevio.app.modules.aftersale.LogisticsSplitActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19's logistics screens: tracking of a shipment, the parcels of a split shipment, the shipments of an order. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest extends AfterSaleTestBase {

    @Test
    public void trackingOfAShipment() {
        AppHost.login(BUYER);
        LogistInfoActivity track = AppHost.open(LogistInfoActivity.class,
                intent(LogistInfoActivity.class, "order_id", "8001", "track_no", "", "biz_type", "1"));
        AppHost.idleUntil("the tracking", () -> text(track, R.id.tv_no).equals("物流单号：SF1234567890"));
        assertEquals("物流公司：顺丰速运", text(track, R.id.tv_company));
        assertEquals(3, ((ViewGroup) track.findViewById(R.id.ll_list)).getChildCount());
    }

    @Test
    public void splitShipment_opensAParcel() {
        AppHost.login(BUYER);
        LogisticsSplitActivity split = AppHost.open(LogisticsSplitActivity.class,
                intent(LogisticsSplitActivity.class, "order_id", "8001", "biz_type", "1"));
        RecyclerView parcels = split.findViewById(R.id.mRecyclerView);
        AppHost.idleUntil("the parcels", () -> rows(parcels, 1));
        tap(parcels.getChildAt(0).findViewById(R.id.item_logistics_progress));
        LogistInfoActivity track = AppHost.next(LogistInfoActivity.class);
        AppHost.idleUntil("the tracking", () -> text(track, R.id.tv_no).equals("物流单号：SF1234567890"));
    }

    @Test
    public void shipmentsOfAnOrder() {
        AppHost.login(BUYER);
        Fragment sent = (Fragment) ARouter.getInstance().build("/aftersale/SendLogisticInfoFragment")
                .withString("order_id", "8001").withString("biz_type", "1").navigation();
        FragmentHostActivity.openFragment(RuntimeEnvironment.getApplication(), sent);
        View host = AppHost.next(FragmentHostActivity.class).getWindow().getDecorView();
        RecyclerView rows = host.findViewById(R.id.rv_data);
        AppHost.idleUntil("the shipments", () -> rows(rows, 1));
        assertEquals("顺丰速运", text(rows.getChildAt(0), R.id.tv_company));
        tap(rows.getChildAt(0).findViewById(R.id.tv_look));
        LogistInfoActivity track = AppHost.next(LogistInfoActivity.class);
        AppHost.idleUntil("the tracking", () -> text(track, R.id.tv_company).equals("物流公司：顺丰速运"));
    }
}
