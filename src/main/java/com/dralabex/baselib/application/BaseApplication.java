/*
 * Application singleton that publishes its context and a Picasso instance through static fields,
 * and keeps a capped list of pages. All the statics are assigned in onCreate, so they are null
 * until the application has been created. addActivity prunes finished pages before it counts, so
 * only live pages count toward the cap.
 */
package com.dralabex.baselib.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.squareup.picasso.Picasso;

import java.util.Iterator;
import java.util.LinkedList;

public class BaseApplication extends Application {

    /**
     * How many pages added with addActivity may be open at once.
     */
    private static final int MAX_PAGES = 5;

    public static Context context;
    public static Picasso picasso;
    private static BaseApplication sInstance;

    private final LinkedList<Activity> mPages = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        context = getApplicationContext();
        picasso = Picasso.with(this);
    }

    public static Context getContext() {
        return context;
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * Detail and web pages can open one another without end; once more than MAX_PAGES of them are
     * open, the oldest is finished.
     */
    public void addActivity(Activity activity) {
        for (Iterator<Activity> it = mPages.iterator(); it.hasNext(); ) {
            Activity page = it.next();
            // Drops pages already closed elsewhere, so they no longer take a slot.
            if (page.isFinishing() || page.isDestroyed()) {
                it.remove();
            }
        }
        mPages.add(activity);
        // For example, with five live pages, adding a sixth makes the size 6, so the oldest is
        // removed and finished, leaving five.
        if (mPages.size() > MAX_PAGES) {
            mPages.removeFirst().finish();
        }
    }

    protected boolean inMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // The main process is the one named exactly after the package, so a process with a
                // suffix such as ":push" does not match. If this pid is not in the list, the
                // result is false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
