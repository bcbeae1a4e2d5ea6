/*
 * Walks the viewer side of live rooms against the test server. A room opened from the home tab
 * plays, takes a chat message, lists its products, and keeps its room id through product detail,
 * order confirmation and the stored order. A coming room takes one reminder, an ended room shows
 * its replay and share poster, and an unknown id shows the missing-room text. room() opens
 * CommodityStudioActivity through the route dispatcher's live_watch target.
 */
package com.meldevio.app.bridge;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.home.HomeViews;
import com.meldevio.app.modules.goods.LiveCommodityDialog;
import com.meldevio.app.modules.goods.ShareLiveRoomDialog;
import com.meldevio.app.modules.goods.studio.CommodityStudioActivity;
import com.meldevio.app.modules.goods.studio.LivePlaybackActivity;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.modules.goods.studio.fragment.LiveChatFragment;
import com.meldevio.app.modules.order.activity.SubmitOrderActivity;
import com.meldevio.app.order.OrderTestSupport;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.server.State;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePusherImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A live room with its stream, chat and products, bought from in the room; a replay; reminding of a coming live. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest extends BridgeTestBase {

    /**
     * Opens a viewer room by id through the dispatcher and returns the activity started next.
     */
    private CommodityStudioActivity room(String id) {
        CommonUtil.goAnyWhere(app(), "live_watch", id, "", "", "");
        return AppHost.next(CommodityStudioActivity.class);
    }

    @Test
    public void liveRoom_playsTheStream_chatsListsItsProducts_andBuysOneInTheRoom() {
        State.Customer me = login(PHONE);
        // Sets up an address for the customer before the order flow at the end of this test.
        OrderTestSupport.address(me);
        // the streamer's phone is pushing the room's stream
        new V2TXLivePusherImpl(app(), V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP).startPush("rtmp://live.example/live/60001");
        // the home tab's 看直播 opens the room
        MainActivity main = AppHost.open(MainActivity.class, new Intent(app(), MainActivity.class));
        AppHost.idleUntil("the home tab", () -> HomeViews.shows(main, "看直播"));
        HomeViews.tap(main, "看直播");
        CommodityStudioActivity studio = AppHost.next(CommodityStudioActivity.class);
        // The room is ready once the streamer's name and the viewer count from the server are on
        // screen.
        AppHost.idleUntil("the room", () -> texts(studio).contains("果园小王") && texts(studio).contains("127人观看"));
        LiveChatFragment[] chat = new LiveChatFragment[1];
        // The chat is a child fragment tagged LiveChatFragment inside the fragment at
        // R.id.liveFragment; the one-slot array carries it out of the lambda once its dialog is
        // showing.
        AppHost.idleUntil("the chat", () -> {
            Fragment video = studio.getSupportFragmentManager().findFragmentById(R.id.liveFragment);
            chat[0] = video == null ? null : (LiveChatFragment) video.getChildFragmentManager().findFragmentByTag("LiveChatFragment");
            return chat[0] != null && chat[0].getDialog() != null && chat[0].getDialog().isShowing();
        });
        Dialog chatDialog = chat[0].getDialog();
        ((EditText) chatDialog.findViewById(R.id.send_msg)).setText("主播好");
        tap(chatDialog.findViewById(R.id.tv_send));
        // The sent message must appear in the chat list.
        AppHost.idleUntil("my message", () -> texts(chatDialog.findViewById(R.id.mRecyclerView)).contains("主播好"));

        // The shop icon in the chat dialog opens LiveCommodityDialog.
        tap(chatDialog.findViewById(R.id.iv_live_shop));
        AppHost.idleUntil("the products", () -> ShadowDialog.getLatestDialog() instanceof LiveCommodityDialog);
        LiveCommodityDialog products = (LiveCommodityDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = products.findViewById(R.id.commodity_recyclerView);
        AppHost.idleUntil("the products", () -> texts(list).contains("赣南脐橙 5斤装"));
        // The room lists three products, and the header count must agree with the adapter.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("直播商品（共3件）", ((TextView) products.findViewById(R.id.tv_commodity_count)).getText().toString());
        // Tapping the first row must start detail for 1001, with extra_params naming room 60001.
        tap(list.getChildAt(0));
        Intent detail = productDetail();
        assertEquals("1001", detail.getStringExtra("id"));
        assertTrue(detail.getStringExtra("extra_params").contains("60001"));

        // Bought from the room, the order keeps the room.
        NewCommodityDetailActivity product = AppHost.open(NewCommodityDetailActivity.class, detail);
        AppHost.idleUntil("the product", () -> ((TextView) product.findViewById(R.id.normal_buy_now_btn)).length() > 0);
        tap(product.findViewById(R.id.normal_buy_now_btn));
        AppHost.settle();
        // Buy-now shows the sku dialog: the first flowLayout child picks a spec, and right_button
        // confirms it.
        Dialog sku = ShadowDialog.getLatestDialog();
        tap(((ViewGroup) sku.findViewById(R.id.flowLayout)).getChildAt(0));
        AppHost.settle();
        tap(sku.findViewById(R.id.right_button));
        SubmitOrderActivity submit = AppHost.next(SubmitOrderActivity.class);
        // The confirmation receives extra_params with the room; the stored order must keep it.
        assertTrue(submit.getIntent().getStringExtra("extra_params").contains("60001"));
        AppHost.settle();
        tap(AppHost.swipedTo(submit.findViewById(R.id.fl_shop_car), R.id.rl_wxpay));
        AppHost.settle();
        tap(submit.findViewById(R.id.submit_order_btn));
        AppHost.idleUntil("the order", () -> !me.list("orders").isEmpty());
        assertTrue(me.list("orders").get(0).get("extra_params").getAsString().contains("60001"));
    }

    @Test
    public void comingLive_remindsOnce() {
        State.Customer me = login(PHONE);
        CommodityStudioActivity studio = room("60002");
        AppHost.idleUntil("the preview", () -> texts(studio).contains("烘焙新品预告"));
        TextView remind = studio.findViewById(R.id.tv_start_reminder);
        // Before tapping, the button reads 开播提醒.
        assertEquals("开播提醒", remind.getText().toString());
        tap(remind);
        // A reminder changes the label, toasts, stores one live_reminders entry and disables the
        // button.
        AppHost.idleUntil("the reminder", () -> "已设置开播提醒".equals(remind.getText().toString()));
        assertEquals("预约成功，开播前将提醒您", ShadowToast.getTextOfLatestToast());
        assertEquals(1, me.list("live_reminders").size());
        assertTrue(!remind.isEnabled());
    }

    @Test
    public void replay_showsTheEndedLive() {
        login(PHONE);
        // live_playback opens the replay of ended room 60003.
        CommonUtil.goAnyWhere(app(), "live_playback", "60003", "", "", "");
        LivePlaybackActivity replay = AppHost.next(LivePlaybackActivity.class);
        AppHost.idleUntil("the replay", () -> texts(replay).contains("842人看过") && texts(replay).contains("果园小王"));
        // The share sheet offers link sharing; share_pic_fl switches it to the poster, which must
        // show the user's nickname, the live title and the 回放| marker.
        tap(replay.findViewById(R.id.iv_live_share));
        AppHost.idleUntil("the share sheet", () -> ShadowDialog.getLatestDialog() instanceof ShareLiveRoomDialog);
        String sheet = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("链接分享") && sheet.contains("复制链接"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_pic_fl));
        String poster = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(poster, poster.contains("用户0002") && poster.contains("年货节回放") && poster.contains("回放|"));
    }

    @Test
    public void unknownRoom_saysItIsGone_andWatchingNeedsLogin() {
        // Logged out, watching first sends the user to QuickLoginActivity.
        CommonUtil.goAnyWhere(app(), "live_watch", "60001", "", "", "");
        AppHost.next("com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity");
        login(PHONE);
        // Room 69999 is not on the server, so the room shows 该直播间不存在.
        CommodityStudioActivity studio = room("69999");
        AppHost.idleUntil("the gone room", () -> texts(studio).contains("该直播间不存在"));
    }
}
