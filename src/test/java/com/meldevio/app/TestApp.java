package com.meldevio.app;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.managerlibrary.servertimer.ServerTimerManager;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric runs com.meldevio.app.TestApp in place of the manifest's App. On a phone the process starts afresh
 * with its Application; here one class loader serves many tests, so the singletons that hold the previous
 * test's Application, activities or session are dropped before the real App starts.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitialisedYet) {
            // first run in this sandbox
        }
        drop(SPUtils.class, "instance");
        drop(UserDataManager.class, "instance");
        drop(SystemConfigStorage.class, "instance");
        drop(ServerTimerManager.class, "instance");
        drop(EventBus.class, "defaultInstance");
        try {
            Field activities = UtilActivity.class.getDeclaredField("activities");
            activities.setAccessible(true);
            ((java.util.List<?>) activities.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void drop(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
