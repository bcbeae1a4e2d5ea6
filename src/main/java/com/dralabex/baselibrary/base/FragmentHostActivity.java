/*
 * openFragment parks the fragment in a static map under a fresh int key and starts this activity
 * with only that key as an extra. onCreate looks the key up, removes the entry and places the
 * fragment in the container. The map and the key counter are shared by every instance and are
 * guarded by locking on the map.
 */
package com.dralabex.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselibrary.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows one fragment (usually a routed one) full screen. The instance cannot travel in the
 * intent, so it waits here under a key until the host picks it up.
 */
public class FragmentHostActivity extends AppCompatActivity {

    private static final String KEY = "fragment_key";
    private static final SparseArray<Fragment> PENDING = new SparseArray<>();
    private static int sLastKey;

    public static void openFragment(Context context, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        int key;
        synchronized (PENDING) {
            // Keys start at 1 (the first call turns 0 into 1), so the 0 that getIntExtra returns
            // for a missing extra never matches an entry.
            key = ++sLastKey;
            PENDING.put(key, fragment);
        }
        Intent intent = new Intent(context, FragmentHostActivity.class).putExtra(KEY, key);
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views inflated in this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilActivity.addActivity(this);
        setContentView(R.layout.base_fragment_host);
        // After a recreation the FragmentManager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment;
            synchronized (PENDING) {
                int key = getIntent().getIntExtra(KEY, 0);
                fragment = PENDING.get(key);
                // The entry is removed on pickup, so a second start with the same key finds
                // nothing and the host finishes at once.
                PENDING.remove(key);
            }
            if (fragment == null) {
                finish();
                return;
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.base_fragment_container, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        UtilActivity.removeActivity(this);
        super.onDestroy();
    }
}
