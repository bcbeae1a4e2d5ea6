package com.meldevio.app.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Steps the home/search/category/flash-sale tests share: start with consent given, lay a screen out in full
 * (so every list row is bound), find a row by its text and tap it as a finger would.
 */
public final class HomeViews {
    private HomeViews() {
    }

    static StubServer start() {
        StubServer server = AppHost.startServer();
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
        AppHost.settle();
        return server;
    }

    /** Measures and lays the screen out tall enough for every row of its lists. */
    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    /** Lets delayed work (timers, posted animations) run: the main looper's clock moves on. */
    static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static TextView text(View root, String text) {
        return text(root, View.NO_ID, text);
    }

    /** The first shown text view with this text (and this id, unless NO_ID). */
    static TextView text(View root, int id, String text) {
        if (root instanceof TextView && (id == View.NO_ID || root.getId() == id) && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        layOut(activity);
        return text(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Taps the row that shows the text: the nearest view around it that reacts to a tap. Like a finger, it first
     * scrolls the screen's list at phone size (down, then back up) until the row is laid out.
     */
    public static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        View view = text(AppHost.layOut(root), text);
        for (int direction : new int[]{1, -1}) {
            while (view == null && scroll(root, direction)) {
                view = text(AppHost.layOut(root), text);
            }
        }
        tapRow(view, text);
    }

    /** Taps the nearest view around the one showing the text that reacts to a tap. */
    static void tapRow(View view, String text) {
        assertNotNull("shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        AppHost.tap(view);
    }

    /** Scrolls the first shown list that can go further that way (1 down, -1 up) by most of a screen; false when none can. */
    private static boolean scroll(View view, int direction) {
        if (view instanceof RecyclerView && view.isShown() && view.canScrollVertically(direction)) {
            view.scrollBy(0, direction * 1200);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scroll(((ViewGroup) view).getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    /** The activity the app started last, as an intent (without starting it). */
    static Intent started() {
        AppHost.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
