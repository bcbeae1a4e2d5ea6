/*
 * Drives the map-choice dialog inside a Robolectric activity. It shows the dialog, sets which map
 * entries appear and the route data, then taps one entry and reads the intent that the activity
 * recorded.
 */
package com.meldevio.app.bridge;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meldevio.app.R;
import com.meldevio.app.modules.chezhubang.SelectMapDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The map choice lists the map apps asked for, and each opens its route plan to the destination. */
@RunWith(RobolectricTestRunner.class)
public class SelectMapTest {

    @Test
    public void mapChoice_listsTheMapApps_andOpensTheRoute() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectMapDialog dialog = new SelectMapDialog(activity);
        dialog.show();
        // The three flags line up with the gd, bd and tx entries in that order, as the visibility
        // checks below show: true, false, true leaves gd and tx shown and bd gone.
        dialog.setVisiable(true, false, true);
        dialog.setData("113.93", "22.53", "114.05", "22.54", "深圳湾公园");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_gd).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_bd).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.line_gd).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_tx).getVisibility());
        tap(dialog.findViewById(R.id.dialog_tx));
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertTrue(route.getDataString().startsWith("qqmap://map/routeplan?type=drive"));
        // The destination goes into tocoord as the fourth argument and then the third, so 22.54
        // comes before 114.05, and the place name goes into to.
        assertTrue(route.getDataString().contains("to=深圳湾公园&tocoord=22.54,114.05"));
        // Choosing a map also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
