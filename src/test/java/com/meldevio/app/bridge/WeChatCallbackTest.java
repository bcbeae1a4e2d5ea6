/*
 * Feeds WeChat response objects to the app's two callback activities and records what they
 * publish. fromWeChat packs a response into the bundle that the SDK's channel sends, lets the SDK
 * start the target activity, and takes back the intent Robolectric recorded. The test then opens
 * the activity with that intent itself. Both tests collect results into the heard list in arrival
 * order, one through an RxBus subscription and one through this class's EventBus methods.
 */
package com.meldevio.app.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.WXSendCancelEvent;
import com.dralabex.middlelib.eventbus.event.WXSendSuccessEvent;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.wxapi.WXEntryActivity;
import com.meldevio.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** WeChat's callbacks: a payment result reaches the order lists' "pay_result", a share result the share dialogs' events. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest extends BridgeTestBase {
    /**
     * JUnit builds a new instance for each test, so this list starts empty in each one.
     */
    private final List<Object> heard = new ArrayList<>();

    /** The intent WeChat sends back to the app's callback activity, built with the SDK's own channel. */
    private static Intent fromWeChat(String activity, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = app().getPackageName() + ".wxapi." + activity;
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        // Robolectric only records a started activity, so the intent is handed back for the caller
        // to launch.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Subscribe
    public void onShared(WXSendSuccessEvent event) {
        heard.add(event);
    }

    @Subscribe
    public void onCancelled(WXSendCancelEvent event) {
        heard.add(event);
    }

    @Test
    public void payResult_isPostedAsPayResult() {
        // Subscribes to the "pay_result" channel, and every value posted there is appended to
        // heard.
        RxBus.$().OnEvent(RxBus.$().register("pay_result"), heard::add);
        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        AppHost.open(WXPayEntryActivity.class, fromWeChat("WXPayEntryActivity", ok));
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        AppHost.open(WXPayEntryActivity.class, fromWeChat("WXPayEntryActivity", cancelled));
        // Runs the main looper so that the posted results reach heard before the count is checked.
        AppHost.settle();
        // ERR_OK becomes "pay_success" and ERR_USER_CANCEL becomes "pay_failed", in the order they
        // were sent.
        assertEquals(2, heard.size());
        assertEquals("pay_success", heard.get(0));
        assertEquals("pay_failed", heard.get(1));
    }

    @Test
    public void shareResult_isPostedAsWXSendEvents() {
        // Registers this class's @Subscribe methods, which append each event to heard; they are
        // unregistered again before the checks.
        EventBusManager.register(this);
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        AppHost.open(WXEntryActivity.class, fromWeChat("WXEntryActivity", ok));
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        AppHost.open(WXEntryActivity.class, fromWeChat("WXEntryActivity", cancelled));
        EventBusManager.unRegister(this);
        assertEquals(2, heard.size());
        assertEquals(WXSendSuccessEvent.class, heard.get(0).getClass());
        assertEquals(WXSendCancelEvent.class, heard.get(1).getClass());
    }
}
