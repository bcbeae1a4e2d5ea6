package com.dralabex.baselib.utils.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.widget.dialog.MaintainDialog;
import com.dralabex.baselibrary.observe.ForeAndbackObserve;

/**
 * Toasts that may be requested from any thread (presenters, io callbacks); they are shown on the
 * main looper. Also shows the maintenance dialog on the activity in the foreground.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** An empty message shows nothing. Before init the application context is used. */
    public static void showToast(final String msg) {
        final Context ctx = context != null ? context : BaseApplication.getContext();
        if (TextUtils.isEmpty(msg) || ctx == null) {
            return;
        }
        runOnMain(() -> Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show());
    }

    /** Does nothing when no activity is in the foreground; the confirm button closes the dialog. */
    public static void showMaintainDialog(final String msg) {
        runOnMain(() -> {
            Activity activity = ForeAndbackObserve.getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            MaintainDialog dialog = new MaintainDialog(activity, msg);
            dialog.setOnChooseListener(dialog::dismiss);
            dialog.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
