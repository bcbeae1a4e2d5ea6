/*
 * Feeds push messages to the app's receivers as the push SDK would, by calling their protected
 * callbacks through reflection, and checks where the app goes. The extras carry target and
 * target_id. A product target must end in a product detail with that id, whether MainActivity is
 * already running or the popup activity has to start it with the target in its intent. A
 * badge_number extra must produce a launcher badge broadcast.
 */
package com.meldevio.app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldevio.app.MainActivity;
import com.meldevio.app.modules.alipush.MyMessageReceiver;
import com.meldevio.app.modules.alipush.PushPopupActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** A push with a target opens that screen, with and without MainActivity running; its badge number. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends BridgeTestBase {

    /**
     * Builds the push extras map with the target and target_id keys.
     */
    private static Map<String, String> extra(String target, String targetId) {
        Map<String, String> m = new HashMap<>();
        m.put("target", target);
        m.put("target_id", targetId);
        return m;
    }

    /** The push SDK calls these protected callbacks itself. */
    private static void sdkCalls(Object receiver, String callback, Class<?>[] types, Object... args) throws Exception {
        // getDeclaredMethod searches only the receiver's own class and needs the exact parameter
        // types, so the callback must be declared there with that signature.
        Method m = receiver.getClass().getDeclaredMethod(callback, types);
        m.setAccessible(true);
        m.invoke(receiver, args);
    }

    @Test
    public void inAppPush_whileMainActivityRuns_opensItsTarget() throws Exception {
        // MainActivity is opened first, so the in-app push arrives while it runs.
        AppHost.open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("position", "0"));
        // The int 1 and the two nulls fill the callback's trailing int and String parameters.
        sdkCalls(new MyMessageReceiver(), "onNotificationReceivedInApp",
                new Class<?>[]{Context.class, String.class, String.class, Map.class, int.class, String.class, String.class},
                app(), "上新啦", "脐橙到货", extra("product", "1001"), 1, null, null);
        assertEquals("1001", productDetail().getStringExtra("id"));
    }

    @Test
    public void openedNotification_withoutMainActivity_startsMainThenTheTarget() throws Exception {
        PushPopupActivity popup = AppHost.open(PushPopupActivity.class, new Intent(app(), PushPopupActivity.class));
        sdkCalls(popup, "onSysNoticeOpened", new Class<?>[]{String.class, String.class, Map.class}, "上新啦", "脐橙到货", extra("product", "1002"));
        // The popup hands off and finishes; MainActivity then starts with the target in its
        // intent.
        assertTrue(popup.isFinishing());
        Activity main = AppHost.next("com.meldevio.app.MainActivity");
        assertEquals("product", main.getIntent().getStringExtra("target"));
        assertEquals("1002", productDetail().getStringExtra("id"));
    }

    @Test
    public void notificationWithBadgeNumber_setsTheLauncherBadge() throws Exception {
        // The index target with an empty id carries a badge number of "3".
        Map<String, String> m = extra("index", "");
        m.put("badge_number", "3");
        sdkCalls(new MyMessageReceiver(), "onNotification", new Class<?>[]{Context.class, String.class, String.class, Map.class}, app(), "t", "s", m);
        // Takes the last broadcast the application sent.
        Intent badge = shadowOf(app()).getBroadcastIntents().get(shadowOf(app()).getBroadcastIntents().size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        // With a default of 0, a missing badge_count extra fails the check.
        assertEquals(3, badge.getIntExtra("badge_count", 0));
    }
}
