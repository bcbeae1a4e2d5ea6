package com.dralabex.baselib.utils.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, oldest first (index 0 is normally MainActivity). The base
 * activities add themselves in onCreate and remove themselves in onDestroy.
 */
public class UtilActivity {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** True while an activity with this simple class name is open (not finishing) in the stack. */
    public static boolean isCurActivity(String simpleName) {
        for (Activity activity : activities) {
            if (!activity.isFinishing() && activity.getClass().getSimpleName().equals(simpleName)) {
                return true;
            }
        }
        return false;
    }

    public static int getActivitySize() {
        return activities.size();
    }

    /** Null when index is out of range. */
    public static Activity getActivity(int index) {
        return index >= 0 && index < activities.size() ? activities.get(index) : null;
    }

    /** Finishes the activities at positions from (inclusive) to to (exclusive). */
    public static void finishStartNum(int from, int to) {
        to = Math.min(to, activities.size());
        if (from >= to) {
            return;
        }
        for (Activity activity : new ArrayList<>(activities.subList(Math.max(from, 0), to))) {
            activity.finish();
        }
    }

    /** Keeps only the first (bottom) activity. */
    public static void onlyFirst() {
        finishStartNum(1, activities.size());
    }

    public static void finishAll() {
        finishStartNum(0, activities.size());
    }
}
