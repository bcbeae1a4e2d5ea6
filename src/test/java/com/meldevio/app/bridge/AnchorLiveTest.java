/*
 * Drives the streamer's live screen against the test server: one login opens AnchorLiveActivity
 * from the Mine tab, starts the stream, and closes it. A second login, with another number, is
 * refused. Each wait polls both the room record in the server state and the views on screen,
 * because the test passes only when both agree.
 */
package com.meldevio.app.bridge;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.studio.AnchorLiveActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The streamer opens the room, starts the stream after the countdown, and closes it with its summary. */
@RunWith(RobolectricTestRunner.class)
public class AnchorLiveTest extends BridgeTestBase {

    /**
     * Scans the server's studio/rooms array for the entry with this id. An unknown id fails the
     * test with an AssertionError carrying the id instead of returning null.
     */
    private JsonObject room(String id) {
        for (JsonElement e : server.state().array("studio/rooms")) if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        throw new AssertionError(id);
    }

    /**
     * Opens the anchor screen through the app's route dispatcher, with the live_start target and
     * the room id as its first argument, and returns the activity started next.
     */
    private static AnchorLiveActivity openAnchor(String roomId) {
        CommonUtil.goAnyWhere(app(), "live_start", roomId, "", "", "");
        return AppHost.next(AnchorLiveActivity.class);
    }

    @Test
    public void streamer_startsAndClosesTheLive() {
        login("13800000000");
        // The position extra "3" selects the tab holding view_live; the wait below needs that view
        // shown before it can be tapped.
        MainActivity main = AppHost.open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("position", "3"));
        View goLive = main.findViewById(R.id.view_live);
        AppHost.idleUntil("the Mine tab's 发表直播", goLive::isShown);
        tap(goLive);
        AnchorLiveActivity anchor = AppHost.next(AnchorLiveActivity.class);
        // rl_live_status turns visible once the room has loaded, so the tap on tv_start_live below
        // lands on a shown button.
        AppHost.idleUntil("the start button", () -> anchor.findViewById(R.id.rl_live_status).getVisibility() == View.VISIBLE);
        tap(anchor.findViewById(R.id.tv_start_live));
        // Advances the main looper clock by four seconds so the countdown begun by the tap can run
        // out before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Going live needs both the stored live_status "0" and the live layout rl_anchor_live on
        // screen.
        AppHost.idleUntil("live", () -> "0".equals(room("60004").get("live_status").getAsString())
                && anchor.findViewById(R.id.rl_anchor_live).getVisibility() == View.VISIBLE);
        assertTrue(texts(anchor).contains("体验用户"));

        // Back on the live screen asks for confirmation instead of leaving; tv_confirm on the
        // latest dialog accepts the close.
        anchor.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // A closed room shows as live_status "2" on the server together with the summary fragment
        // tagged FinishDetailDialogFragment.
        AppHost.idleUntil("closed", () -> "2".equals(room("60004").get("live_status").getAsString())
                && anchor.getFragmentManager().findFragmentByTag("FinishDetailDialogFragment") != null);
        DialogFragment summary = (DialogFragment) anchor.getFragmentManager().findFragmentByTag("FinishDetailDialogFragment");
        // Lets the summary dialog finish showing before its views are read.
        AppHost.settle();
        // The duration must read as two digits each for hours, minutes and seconds, and match the
        // room's stored live_duration exactly.
        assertTrue(((TextView) summary.getDialog().findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(room("60004").get("live_duration").getAsString(), ((TextView) summary.getDialog().findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void notTheStreamer_cannotGoLive() {
        login(PHONE);
        AnchorLiveActivity anchor = openAnchor("60001");
        // The refusal is the activity finishing itself, followed by the toast checked next.
        AppHost.idleUntil("the refusal", anchor::isFinishing);
        assertEquals("您不是该直播间的主播", ShadowToast.getTextOfLatestToast());
    }
}
