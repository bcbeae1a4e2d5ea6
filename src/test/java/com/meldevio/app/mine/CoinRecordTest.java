/*
 * Drives the red-packet screen from start to finish. The test logs in, opens the screen through
 * the Mine tab's tool at index 7 and waits for the balance and both record fragments. It then
 * opens one income record's task detail and one spending record's detail. The two fragments are
 * found by type in the activity's fragment manager, and their rows are read through each list's
 * BaseQuickAdapter. The spending tab must be turned to before its row can be tapped.
 */
package com.meldevio.app.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.redpack.RedPackedActivity;
import com.meldevio.app.businessmodule.minemodule.redpack.detail.RedPackedDetailActivity;
import com.meldevio.app.businessmodule.minemodule.redpack.detail.RedPackedDetailTaskActivity;
import com.meldevio.app.businessmodule.minemodule.redpack.fragment.RedPackedFromFragment;
import com.meldevio.app.businessmodule.minemodule.redpack.fragment.RedPackedPayforFragment;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Red packets ("bupiao" coins) from the Mine tab's tool: balance, income and spending records, and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class CoinRecordTest extends MineTestBase {

    /**
     * Reads the adapter behind the fragment's recyclerView. The fragment's view must already
     * exist, so this is called only after the activity and its pages are up.
     */
    private static BaseQuickAdapter<?, ?> adapter(Fragment f) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Taps the tab and lets the pager turn to its page, as the phone's next frames draw it. */
    private static void tapTab(Activity activity, int index) {
        // The tap goes to the parent of the tab's custom view, not to the custom view itself.
        AppHost.tap((View) ((EnhanceTabLayout) activity.findViewById(R.id.tab_layout)).getTabLayout().getTabAt(index).getCustomView().getParent());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager rests on a page when its scroll offset equals index times pager width. For
        // example, index 1 on a 1080-pixel-wide pager rests at 1080.
        AppHost.slide("the tab's page", pager, () -> pager.getScrollX() == index * pager.getWidth());
    }

    @Test
    public void balance_records_andDetails() {
        login();
        tapTool(openMineTab(), 7);
        RedPackedActivity coins = AppHost.next(RedPackedActivity.class);
        // 3.58 + 5.00 obtained, 2.00 spent
        AppHost.idleUntil("balance", () -> "6.58".equals(text(coins, R.id.tv_money)));
        // Matching by type means the test does not depend on the order in which the manager lists
        // the fragments.
        Fragment from = null, spent = null;
        for (Fragment f : coins.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedPackedFromFragment) from = f;
            if (f instanceof RedPackedPayforFragment) spent = f;
        }
        // Copied into an effectively final local so that the lambda passed to idleUntil can
        // capture it.
        Fragment spentTab = spent;
        // The wait is on the single spending row. The income list is then checked directly for two
        // rows, one for each obtained amount.
        AppHost.idleUntil("records", () -> adapter(spentTab).getData().size() == 1);
        BaseQuickAdapter<?, ?> income = adapter(from);
        assertEquals(2, income.getData().size());

        // Income row 1, the second record, opens the task-detail screen rather than the plain
        // detail. Its mission list must hold exactly one friend row.
        tapRow(from.getView().findViewById(R.id.recyclerView), 1);
        RedPackedDetailTaskActivity task = AppHost.next(RedPackedDetailTaskActivity.class);
        AppHost.idleUntil("task detail", () -> ((LinearLayout) task.findViewById(R.id.ll_missions)).getChildCount() == 1);
        assertEquals("好友：用户8888", text(task.findViewById(R.id.ll_missions), R.id.tv_nick));

        // The spending page is turned to first, so that its row is laid out before tapRow looks
        // for it.
        tapTab(coins, 1);
        tapRow(spentTab.getView().findViewById(R.id.recyclerView), 0);
        RedPackedDetailActivity detail = AppHost.next(RedPackedDetailActivity.class);
        AppHost.idleUntil("spending detail", () -> "-2.00".equals(text(detail, R.id.tv_red_pack_pay)));
    }
}
