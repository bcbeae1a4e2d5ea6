package com.meldevio.app.testing;

import static com.meldevio.app.testing.AppHost.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.main.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's part: from SplashActivity to MainActivity. */
public final class AppStart {
    private AppStart() {
    }

    /**
     * Starts the app as the launcher does: SplashActivity under App, the privacy dialog agreed to, then (first run)
     * the guide's last page tapped. Returns the MainActivity it opens.
     */
    public static MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        tap(privacy.findViewById(R.id.iv_check));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        tap(privacy.findViewById(R.id.tv_agreement));
        ViewPager guide = splash.findViewById(R.id.vp);
        AppHost.idleUntil("the guide", () -> guide.getAdapter() != null);
        int last = guide.getAdapter().getCount() - 1;
        guide.setCurrentItem(last, false);
        // the last page, the one the pager shows (it enters the app when tapped)
        AppHost.layOut(guide.getRootView());
        View page = null;
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).getLeft() == guide.getScrollX()) {
                page = guide.getChildAt(i);
            }
        }
        tap(page);
        return AppHost.next(MainActivity.class);
    }
}
