package com.meldevio.app;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.DoubleClickUtil;
import com.dralabex.managerlibrary.servertimer.ServerTimerManager;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.utils.CommonUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric runs com.meldevio.app.TestApp in place of the manifest's App. On a phone the process starts afresh
 * with its Application; here one class loader serves many tests, so the singletons that hold the previous
 * test's Application, activities, session or pending state are dropped before the real App starts.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitialisedYet) {
            // first run in this sandbox
        }
        set(SPUtils.class, "instance", null);
        set(UserDataManager.class, "instance", null);
        set(SystemConfigStorage.class, "instance", null);
        set(ServerTimerManager.class, "instance", null);
        set(EventBus.class, "defaultInstance", null);
        // the click guards: ButterKnife's waits for a task the last click posted, the others for the time
        set(DebouncingOnClickListener.class, "enabled", true);
        set(DoubleClickUtil.class, "lastClick", 0L);
        set(CommonUtil.class, "lastClickTime", 0L);
        try {
            Field activities = UtilActivity.class.getDeclaredField("activities");
            activities.setAccessible(true);
            ((java.util.List<?>) activities.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void set(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
