/*
 * Tracks the foreground activity: init registers a callback instance, each resume stores that
 * activity in a static weak reference, and a destroy clears it only if it is the one held. The
 * other callbacks do nothing.
 */
package com.dralabex.baselibrary.observe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows which activity is in the foreground (the last one resumed and not yet destroyed).
 */
public class ForeAndbackObserve implements Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so it never keeps a destroyed activity in memory; it starts empty, so
     * getCurrentActivity returns null before the first resume.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new ForeAndbackObserve());
    }

    /** Null before init or when none is alive. */
    public static Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Comparing first keeps a newer activity: A resumed, then B resumed, then A destroyed
        // still leaves B.
        if (current.get() == activity) {
            current.clear();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
