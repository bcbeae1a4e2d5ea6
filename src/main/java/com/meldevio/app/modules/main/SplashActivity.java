/*
 * Runs the app's launch screen. When no consent flag is stored it first shows a privacy dialog,
 * then fetches remote start-up config, optionally shows a downloaded splash image with a skippable
 * countdown, and finally opens MainActivity or, when the stored version code differs from the
 * installed one, a five-page guide pager. Timing uses two marks: startTime (activity creation) and
 * timeStart (config request), so the splash image stays about two seconds before the countdown.
 * isTimer (0 idle, 1 counting, 2 finished) and splash_layout visibility decide which path is still
 * allowed to navigate.
 */
package com.meldevio.app.modules.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.system.callback.SystemConfigCallBack;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.AgreePrivacyEvent;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_load)
    ImageView ivLoad;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    @BindView(R.id.iv_splash)
    GifImageView ivSplash;
    @BindView(R.id.splash_layout)
    View splash_layout;
    @BindView(R.id.guide_layout)
    View guide_layout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rb5)
    RadioButton rb5;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Installed version code, compared as a string with the value saved under Config.VERSIONCODE
     * to choose between the main screen and the guide.
     */
    int versioncode;

    /**
     * Guide artwork per page, indexed by pager position; the length of imagesGuideTop (5) sets the
     * page count, and only indices 0 to 3 are read because page 4 inflates its own layout.
     */
    int[] imagesGuideTop = {R.mipmap.icon_group_top_1, R.mipmap.icon_group_top_2, R.mipmap.icon_group_top_3, R.mipmap.icon_group_top_4, R.mipmap.icon_group_top_4};
    int[] imagesGuideCenter = {R.mipmap.icon_group_center_1, R.mipmap.icon_group_center_2, R.mipmap.icon_group_center_3, R.mipmap.icon_group_center_4, R.mipmap.icon_group_center_4};
    int[] imagesGuideButton = {R.mipmap.icon_group_button_1, R.mipmap.icon_group_button_1, R.mipmap.icon_group_button_1, R.mipmap.icon_group_button_1, R.mipmap.icon_group_button_1};
    int[] imagesGuideBg = {R.mipmap.icon_splash_1, R.mipmap.icon_splash_2, R.mipmap.icon_splash_3, R.mipmap.icon_splash_4, R.mipmap.icon_splash_4};


    private CountDownTimer timer;
    /**
     * 0 before any countdown, 1 once showActivity starts one, 2 after it finishes; the consent
     * callback navigates directly only when this is not 1.
     */
    private int isTimer = 0;
    /**
     * Set in onCreate; the config success callback measures elapsed splash time from here.
     */
    private long startTime;
    /**
     * Set when the config request starts, which is later than startTime if the consent dialog was
     * shown; the two-second image window is measured from here.
     */
    private long timeStart;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .transparentStatusBar()
                .init();
        /**
         * 非任务栈根且由启动器进入时直接关闭，避免重复启动
         */
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        startTime = System.currentTimeMillis();
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versioncode = packageInfo.versionCode;
        // Registered here and unregistered in onDestroy.
        EventBusManager.register(this);
        // A flag that was never stored reads as false, so a fresh install sees the consent dialog.
        boolean isPrivacy = SPUtils.getInstance().getBoolean("app_privacy_update_5.1.5", false);
        if (!isPrivacy) {//去隐私协议
            PrivacyDialog privacyDialog = new PrivacyDialog(this, new PrivacyDialog.AgreementPrivacy() {
                @Override
                public void onAgreement() {
                    //发送隐私
                    EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
                    getSystemConfig();
                    // Navigates right away unless a countdown has started, in which case its
                    // onFinish does it.
                    if (isTimer != 1) {
                        startActivity();
                    }
                }
            });
            privacyDialog.show();
        } else {//已经同意隐私
            //发送隐私
            EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
            getSystemConfig();
        }
    }

    /**
     * Requests remote start-up config: on success with an image URL it loads the image and
     * schedules showStartImage, an empty URL falls back to onFailStart, and a failure goes to the
     * countdown only if consent is stored.
     */
    private void getSystemConfig() {
        timeStart = System.currentTimeMillis();
        /**
         * 开屏页面广告
         */
        SystemConfigStorage.getInstance().getSystemConfig(new SystemConfigCallBack() {
            @Override
            public void onSuccess() {
                if (!TextUtils.isEmpty(SystemConfigStorage.getInstance().getAppStartInfo().getImage())) {
                    // Glide is not called for a finishing or destroyed activity, but the timing
                    // below still runs.
                    if (!isDestroy(SplashActivity.this)) {
                        Glide.with(SplashActivity.this)
                                .load(SystemConfigStorage.getInstance().getAppStartInfo().getImage())
                                .into(ivSplash);
                    }
                    long currentTime = System.currentTimeMillis();
                    long time = currentTime - startTime;
                    // Example: a callback 2500 ms after onCreate runs showStartImage at once; at
                    // 500 ms it is posted to run after a further 500 ms, the delay being the
                    // elapsed time itself.
                    if (time > 2000) {//显示图片
                        showStartImage();
                    } else {
                        ivSplash.postDelayed(() -> {
                            showStartImage();
                        }, time);
                    }
                } else {
                    onFailStart();
                }
            }

            @Override
            public void onFailed(String msg) {
                // The countdown starts only when the consent flag is stored; the skip label is
                // hidden in either case.
                boolean isPrivacy = SPUtils.getInstance().getBoolean("app_privacy_update_5.1.5", false);
                if (isPrivacy) {
                    showActivity();
                }
                tvTime.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces the splash with the guide pager. The radio buttons are disabled so they act only as
     * a page indicator driven by onPageSelected, and hiding splash_layout makes later
     * startActivity and countdown checks skip opening MainActivity.
     */
    private void display_guide_layout() {
        splash_layout.setVisibility(View.GONE);
        guide_layout.setVisibility(View.VISIBLE);
        rb1.setChecked(true);
        rb1.setEnabled(false);
        rb2.setEnabled(false);
        rb3.setEnabled(false);
        rb4.setEnabled(false);
        rb5.setEnabled(false);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imagesGuideTop.length;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                rg.setVisibility(View.VISIBLE);
                // The last page (index 4) uses a separate layout; tapping it opens MainActivity
                // and closes this screen, the guide's only exit here.
                if (position == 4) {
                    View view = View.inflate(SplashActivity.this, R.layout.view_guide_3, null);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    });
                    container.addView(view);
                    return view;
                } else {
                    View view = View.inflate(SplashActivity.this, R.layout.view_guide_0, null);
                    RelativeLayout guide_layout = view.findViewById(R.id.guide_layout);
                    ImageView iv_top = view.findViewById(R.id.iv_guide_top);
                    ImageView iv_cneter = view.findViewById(R.id.iv_guide_center);
                    ImageView iv_button = view.findViewById(R.id.iv_guide_button);
                    // Positions 0 to 3 index the artwork arrays directly.
                    iv_top.setImageResource(imagesGuideTop[position]);
                    iv_cneter.setImageResource(imagesGuideCenter[position]);
                    iv_button.setImageResource(imagesGuideButton[position]);
                    guide_layout.setBackground(getResources().getDrawable(imagesGuideBg[position]));
                    container.addView(view);
                    return view;
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key, because instantiateItem returns the inflated view.
                return view == object;
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with the page and hides it on the last page.
                switch (position) {
                    case 0:
                        rb1.setChecked(true);
                        rg.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        rb2.setChecked(true);
                        rg.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        rb3.setChecked(true);
                        rg.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        rb4.setChecked(true);
                        rg.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        rb5.setChecked(true);
                        rg.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agreePrivacyEvent(AgreePrivacyEvent agreePrivacyEvent) {

    }

    /**
     * Shows the loaded image, then starts the countdown once two seconds have passed since
     * timeStart; e.g. 800 ms elapsed gives a 1200 ms delay, while 2300 ms elapsed gives -300 and
     * starts it at once.
     */
    private void showStartImage() {
        ivSplash.setVisibility(View.VISIBLE);
        long currentTime = System.currentTimeMillis();
        int time = (int) (2000 - (currentTime - timeStart));
        if (time > 0) {
            rlLoad.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showActivity();
                }
            }, time);
        } else {
            showActivity();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
        // Glide requests are paused only on the main thread and only when the activity is not
        // finishing.
        if (Util.isOnMainThread() && !isFinishing()) {
            Glide.with(getApplicationContext()).pauseRequests();
        }
        // timer is null when no countdown was ever started.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Used when the config has no image: waits out the rest of two seconds from timeStart, then
     * navigates with no countdown, doing nothing if the activity has gone by then.
     */
    private void onFailStart() {
        long currentTime = System.currentTimeMillis();
        int time = (int) (2000 - (currentTime - timeStart));
        if (time > 0) {
            rlLoad.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroy(SplashActivity.this)) return;
                    startActivity();
                }
            }, time);
        } else {
            startActivity();
        }
    }

    /**
     * Fades in the skip overlay over 300 ms and runs a 3100 ms countdown that ticks each second; a
     * finishing or destroyed activity returns early, so no timer starts.
     */
    private void showActivity() {
        if (isDestroy(this)) return;
        isTimer = 1;
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        rlLoad.startAnimation(alphaAnimation);
        rlLoad.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(3100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: ticks near 3100, 2100 and 1100 ms left show 3, 2 and
                // 1, and onFinish then shows 0.
                int floor = (int) Math.floor(millisUntilFinished / 1000);
                tvTime.setText(floor + "s 跳过");
            }

            @Override
            public void onFinish() {
                isTimer = 2;
                tvTime.setText("0s 跳过");
                rlLoad.setVisibility(View.GONE);
                // If the guide has replaced the splash meanwhile, the guide handles navigation
                // instead.
                if (splash_layout.getVisibility() == View.VISIBLE) {
                    startActivity();
                }
            }
        };
        timer.start();
    }

    /**
     * Routes after the splash: a disabled user's login data is cleared first. A matching version
     * code plus stored consent opens MainActivity, but only while the splash is visible. A
     * different or missing stored code is saved before the guide shows, so the guide appears once
     * per installed version.
     */
    private void startActivity() {
        if (UserDataManager.getInstance().isUserDisable()) {
            UserDataManager.getInstance().clearLoginInfo();
        }
        if (String.valueOf(versioncode).equals(SPUtils.getInstance().getString(Config.VERSIONCODE))) {
            boolean isPrivacy = SPUtils.getInstance().getBoolean("app_privacy_update_5.1.5", false);
            if (isPrivacy) {
                if (splash_layout.getVisibility() == View.VISIBLE) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            }
        } else {
            SPUtils.getInstance().put(Config.VERSIONCODE, String.valueOf(versioncode));
            display_guide_layout();
        }
    }

    @OnClick({R.id.tv_time, R.id.iv_splash})
    public void onClick(View view) {
        switch (view.getId()) {
            // Skip label: cancelling the countdown stops onFinish from navigating a second time,
            // then routing proceeds as normal.
            case R.id.tv_time:
                timer.cancel();
                startActivity();
                break;
            case R.id.iv_splash:
                String target = SystemConfigStorage.getInstance().getAppStartInfo().getTarget();
                String target_id = SystemConfigStorage.getInstance().getAppStartInfo().getTarget_id();
                // With no target the tap does nothing; with one, MainActivity receives the target
                // and target_id extras.
                if (!TextUtils.isEmpty(target)) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("target", target);
                    intent.putExtra("target_id", target_id);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

}
