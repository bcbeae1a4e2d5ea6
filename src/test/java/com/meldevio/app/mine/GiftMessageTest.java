package com.meldevio.app.mine;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.baselibrary.bean.personal.GivingListBean;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.index.PersonalFragment;
import com.meldevio.app.businessmodule.minemodule.message.detail.GivingMsgFragment;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.testing.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab's 消息 opens the message center page; the gift notices list, hosted the way the app hosts a fragment screen; a notice opens its page. */
@RunWith(RobolectricTestRunner.class)
public class GiftMessageTest extends MineTestBase {

    @Test
    public void notices_showAndOpenTheirPage() {
        login();
        // started from the launcher (which loads the system config), the Mine tab's 消息 opens the message center page
        MainActivity main = AppStart.launch();
        tap(main.findViewById(R.id.rb_main_mine));
        AppHost.idleUntil("the Mine tab", () -> main.currentFragment instanceof PersonalFragment && main.currentFragment.getView() != null);
        tap(main.currentFragment.getView().findViewById(R.id.rl_msg));
        assertEquals(server.baseUrl() + "h5/message-center.html", started(BridgeActivity.class).getStringExtra("url"));
        GivingMsgFragment fragment = new GivingMsgFragment();
        FragmentHostActivity.openFragment(RuntimeEnvironment.getApplication(), fragment);
        AppHost.next(FragmentHostActivity.class);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getAdapter();
        AppHost.idleUntil("notices", () -> list.getData().size() == 2);
        GivingListBean.GivingItemBean first = (GivingListBean.GivingItemBean) list.getData().get(0);
        assertEquals("好友领取了您赠送的礼物", first.getTitle());
        tapRow(fragment.getView().findViewById(R.id.recyclerView), 0);
        assertEquals(first.getSkip_url(), started(BridgeActivity.class).getStringExtra("url"));
    }
}
