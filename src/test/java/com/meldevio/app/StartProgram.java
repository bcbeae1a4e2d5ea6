package com.meldevio.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldevio.app.modules.main.SplashActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.testing.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start, run the way a phone would run it, inside Robolectric: the server stand-in on a loopback
 * port, the base-URL setting pointed at it, SplashActivity under App, the privacy dialog agreed to. It prints what
 * MainActivity shows and writes target/start-screen.png. Also the test of the start:
 * mvn -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void startsOnTheHomeTabWithTheServersData() throws Exception {
        AppHost.startServer();
        MainActivity main = AppStart.launch();
        List<String> products = new ArrayList<>();
        AppHost.server().state().array("products").forEach(p -> products.add(p.getAsJsonObject().get("name").getAsString()));
        View screen = main.getWindow().getDecorView();
        AppHost.idleUntil("the home tab to show the stand-in's products",
                () -> texts(layOut(screen)).stream().anyMatch(text -> products.stream().anyMatch(text::contains)));
        assertTrue(main.currentFragment instanceof com.meldevio.app.businessmodule.homemodule.fragment.HomePageNewFragment);

        System.out.println("MainActivity shows: " + texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** On a later start the splash shows its skip label only with the countdown, and the label skips it. */
    @Test
    public void laterStart_skipLabelComesWithTheCountdown() {
        AppHost.startServer();
        AppStart.launch();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        View skip = splash.findViewById(R.id.tv_time);
        assertFalse("no skip label before the countdown", skip.isShown());
        AppHost.idleUntil("the countdown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return skip.isShown();
        });
        AppHost.tap(skip);
        AppHost.next(MainActivity.class);
    }

    /** Measures and lays the screen out at a phone's size, so that lists bind their rows. */
    private static View layOut(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return screen;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
