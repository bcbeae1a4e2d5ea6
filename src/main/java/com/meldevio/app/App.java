/*
 * Application subclass that holds back most SDK setup until an AgreePrivacyEvent arrives. onCreate
 * only suppresses the hidden-API warning and registers itself with EventBusManager. On the event,
 * init sets up routing, the push factory, base utilities, crash reporting, analytics, the image
 * picker, customer service and the live-video licence. initCloudChannel then creates the
 * notification channel and registers the push channels. Network environment, auto login and server
 * time run only in the main process. attachBaseContext installs MultiDex, and getResources pins
 * the font scale to 1.
 */
package com.meldevio.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.observe.ForeAndbackObserve;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.dralabex.managerlibrary.servertimer.ServerTimerManager;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.AgreePrivacyEvent;
import com.meldevio.app.widget.imagepick.PicassoImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.rtmp.TXLiveBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        //关闭Android P隐藏API警告弹窗
        closeAndroidPDialog();
        // Registering makes agreePrivacyEvent a subscriber; until that event is delivered, none of
        // the setup in init runs.
        EventBusManager.register(this);
    }

    /**
     * Runs on the main thread whatever thread posts the event. Each delivered event runs init and
     * initCloudChannel again, and nothing stops a second run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agreePrivacyEvent(AgreePrivacyEvent event) {
        // init must come first because it calls PushServiceFactory.init before initCloudChannel
        // asks PushServiceFactory for the cloud push service.
        init();
        initCloudChannel(this);
    }

    private void init() {

        /********************* ali路由初始化 ***********************/
        ARouter.init(this);
        PushServiceFactory.init(this);
        // Runs Utils.init before the crash-reporting lines below call Utils.getVersionName.
        initNativeMethod();

        /********************** bugly 崩溃上报 ***********************/
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.setAppVersion(getApplicationContext(), Utils.getVersionName());

        /********************** U-Meng 数据统计 ***********************/
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);

        /********************** 进入图片选择器配置 ***********************/
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(false);   //是否多选
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

        //在线客服初始化
        SobotManager.initSobot(getApplicationContext(), getContentResolver());

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                , "Umeng"
                , UMConfigure.DEVICE_TYPE_PHONE, "");

        new OkHttpClient().newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(7, TimeUnit.SECONDS)
                .writeTimeout(7, TimeUnit.SECONDS);

        setRxJavaErrorHandler();

        //设置直播视频
        TXLiveBase.getInstance().setLicence(this, Config.LICENCE_URL, Config.LICENCE_KEY);

        // Everything above runs in whichever process receives the event. Only the main process
        // also sets the request domain, and it does so before the auto-login and server-time calls
        // that follow.
        if (inMainProcess(this)) {
            //设置网络请求域名
            NetEnvManager.configNetServiceEnv();
            //系统自动登录
            UserDataManager.getInstance().autoSystemLogin();
            //系统自动更新本地时间
            ServerTimerManager.getInstance().requestServerTime();
        }
    }

    private void initNativeMethod() {
        Utils.init(this);
        // An empty VmPolicy turns on no checks and replaces any VM policy set earlier, so no
        // VM-level StrictMode violation is detected in this process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/din.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        ZXingLibrary.initDisplayOpinion(this);

        ToastUtil.init(this);

        ForeAndbackObserve.init(this);

        // 初始化捕获全局异常
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, makes classes in secondary dex files loadable
        // by the time onCreate and the rest of startup run.
        MultiDex.install(this);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Pins the font scale for every caller of getResources. With a system font scale of 1.3,
        // the configuration is reset to 1 and pushed back through updateConfiguration, so sp sizes
        // render as if the scale were 1. Once the scale is 1, the check skips the update.
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = 1;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    private void setRxJavaErrorHandler() {
        // With no handler, RxJava2 passes undeliverable errors to the thread's uncaught exception
        // handler; with this one they are only printed.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    private void initCloudChannel(Context context) {
        //创建通知渠道
        createNotificationChannel();

        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.setLogLevel(2);
        // Registration completes asynchronously. Only onSuccess copies the device id into the
        // static Config.DEVICE_ID, so it keeps its earlier value until then and after a failure.
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Config.DEVICE_ID = pushService.getDeviceId();
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });

        MiPushRegister.register(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        HuaWeiRegister.register(this);
        VivoRegister.register(context);
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
    }

    /**
     * 8.0 以上需要创建通知渠道
     */
    private void createNotificationChannel() {
        // Notification channels exist only from API 26; on older systems this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // 通知渠道的id
            String id = "1";
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "notification_channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // If a channel with id 1 already exists, the lights and vibration set below are not
            // applied to it.
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            // Values alternate off and on durations in milliseconds, starting with a delay: wait
            // 100, vibrate 200, wait 300, vibrate 400, and so on, 2800 ms in all.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //最后在notificationmanager中创建该通知渠道
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Gets the current ActivityThread through its hidden static method and sets its
        // mHiddenApiWarningShown field to true, so the platform treats the hidden-API warning as
        // already shown. Any reflection failure is caught and printed, and startup continues.
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
