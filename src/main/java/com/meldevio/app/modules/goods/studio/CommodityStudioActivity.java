/*
 * Shows a live-shopping room in one of three states, chosen from the room detail passed to
 * showLiveDetailBean: playing (live_status "0"), upcoming ("1") or ended ("2"). onCreate binds the
 * views, injects roomId and requests the detail; the presenter's answer then reveals the matching
 * panel. Two CountDownTimer fields drive repeated work: timer polls the viewer count every 3
 * seconds while the room is playing, and mTimer counts down to the scheduled start and then asks
 * for the detail again. Both timers are cancelled in onDestroy. The reminder button goes through
 * the presenter with a progress dialog, which the reminder callbacks dismiss.
 */
package com.meldevio.app.modules.goods.studio;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.goods.LiveCommodityDialog;
import com.meldevio.app.modules.goods.beans.LiveDetailBean;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;
import com.meldevio.app.modules.goods.beans.LiveReminderBean;
import com.meldevio.app.modules.goods.beans.StudioNumBean;
import com.meldevio.app.modules.goods.contract.CommodityStudioContract;
import com.meldevio.app.modules.goods.contract.CommodityStudioPresenter;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.modules.goods.studio.fragment.LiveVideoFragment;
import com.meldevio.app.utils.CommonUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

@Route(path = "/studio/CommodityStudioActivity")
public class CommodityStudioActivity extends BaseActivity<CommodityStudioPresenter> implements CommodityStudioContract.View {

    /**
     * ARouter fills this from the "room_id" intent extra during onCreate; every presenter request
     * uses it.
     */
    @Autowired(name = "room_id")
    String roomId;
    @BindView(R.id.title_view)
    FrameLayout titleView;
    @BindView(R.id.bar_view)
    FrameLayout barView;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_viewers)
    TextView tvViewers;
    @BindView(R.id.rl_live_streaming)
    RelativeLayout rlLiveStreaming;
    @BindView(R.id.liveFragment)
    FrameLayout liveFragment;
    @BindView(R.id.rl_live_preview)
    RelativeLayout rlLivePreview;
    @BindView(R.id.tv_live_room_name)
    TextView tvLiveRoomName;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.iv_cover_image)
    ImageView ivCoverImage;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.tv_start_reminder)
    TextView tvStartReminder;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;
    @BindView(R.id.tv_waiting_anchor_online)
    TextView tvWaitingAnchorOnline;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.rl_live_over)
    RelativeLayout rlLiveOver;
    @BindView(R.id.cover_image)
    ImageView coverImage;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.bar_title_view)
    FrameLayout barTitleView;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;

    /**
     * A new dialog is created on each accepted reminder click and dismissed by
     * showLiveReminderBean or showLiveReminderFail, so both expect it to be set.
     */
    private ProgressLoginDialog mProgressDialog;
    /**
     * Top inset, applied as top padding to whichever header the current state shows.
     */
    private int statusBarHeight;
    private LiveDetailBean mData;
    /**
     * Tick length for the start countdown, so the day, hour, minute and second texts refresh once
     * a second.
     */
    private long countDownInterval = 1000;
    /**
     * Polls the viewer count while the room is playing; its own onFinish starts a replacement.
     */
    private CountDownTimer timer = null;
    /**
     * Counts down to the scheduled start; initCountDownTimer cancels the old one and replaces it.
     */
    private CountDownTimer mTimer = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind looks up the annotated views.
        setContentView(R.layout.activity_commodity_studio);
        ButterKnife.bind(this);
        StatusBarUtils.immersive(getActivity());
        // Injection must come before the detail request below, which reads roomId.
        ARouter.getInstance().inject(this);
        // Read before the detail arrives because showLiveDetailBean uses it as padding.
        statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        mPresenter.getLiveDetailBean(roomId);

    }

    @OnClick({R.id.back_live_iv, R.id.iv_back, R.id.tv_start_reminder, R.id.tv_exit, R.id.tv_exit_live, R.id.iv_back_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_live_iv:
            case R.id.iv_back:
            case R.id.iv_back_live:
            case R.id.tv_exit:
            case R.id.tv_exit_live:
                // Every back and exit control posts the same event and then closes the screen.
                EventBusManager.post(EventBusManager.createLoginSuccessEvent());
                finish();
                break;
            case R.id.tv_start_reminder:
                // The reminder request is sent only when CommonUtil.isFastClick() returns true.
                if (CommonUtil.isFastClick()) {
                    mProgressDialog = new ProgressLoginDialog(this);
                    mPresenter.setLiveReminder(roomId, mProgressDialog);
                }
                break;
        }
    }


    @Override
    public void showRecommendedProductsList(LiveRecommendedBean data) {
        // Each call builds a new dialog listing the product list in data.
        final LiveCommodityDialog liveCommodityDialog = new LiveCommodityDialog(this, data.getProduct_list());
        liveCommodityDialog.setOnItemClickListener(new LiveCommodityDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                liveCommodityDialog.dismiss();
                // Opens the product detail with the tapped id and the recommendation's
                // extra_params serialized to a JSON string with Gson.
                Intent intent = new Intent(getActivity(), NewCommodityDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("extra_params", new Gson().toJson(data.getExtra_params()));
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        liveCommodityDialog.show();

    }

    @Override
    public void showFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showLiveDetailBean(LiveDetailBean data) {
        mData = data;
        // Status strings other than "0", "1" and "2" leave every panel's visibility unchanged.
        if (mData.getRoom_info().getLive_status().equals("0")) {
            //直播中
            rlLiveStreaming.setVisibility(View.VISIBLE);
            rlLivePreview.setVisibility(View.GONE);
            // Only the playing header is padded here; the upcoming and ended states pad barView
            // and barTitleView instead.
            titleView.setPadding(0, statusBarHeight, 0, 0);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            new LiveVideoFragment();
            // Puts the player fragment, built from the full detail, into the liveFragment
            // container; commitAllowingStateLoss lets the commit go through even after the
            // activity state has been saved.
            transaction.add(R.id.liveFragment, LiveVideoFragment.getInstance(mData));
            transaction.commitAllowingStateLoss();
            //设置定时器，间隔3秒循环请求观众数
            initCountTimer(6000000, 3000);
            tvUserName.setText(data.getStreamer_info().getNick_name());
            //已加入的人数
            tvViewers.setText(getString(R.string.viewers, data.getRoom_info().getPlayback_num()));
            ViewTransformUtil.glideImageView(this, data.getStreamer_info().getHeadimgurl(), ivUserHead, new CropCircleWithBorderTransformation(0, 171779369), R.mipmap.user_head_default_icon);
        } else if (mData.getRoom_info().getLive_status().equals("1")) {
            //预告
            rlLivePreview.setVisibility(View.VISIBLE);
            barView.setPadding(0, statusBarHeight, 0, 0);
            // 预告标题
            tvLiveRoomName.setText(data.getRoom_info().getTitle());
            // 设置时间
            tvLiveTime.setText(getString(R.string.live_time,
                    data.getRoom_info().getStart_at() + " - " + data.getRoom_info().getEnd_at()));
            //背景
            GlideUtil.displayBlurImage(mContext, data.getRoom_info().getBackground_img(), ivCoverImage);
            // Runs before the "0" check: it always cancels any earlier countdown, and for a
            // timestamp of "0" it starts nothing.
            initCountDownTimer(data.getRoom_info().getStart_at_timestamp());
            // A start timestamp of "0" switches to the waiting-for-anchor layout: the countdown,
            // reminder button and room texts are hidden and the exit button is shown.
            if (data.getRoom_info().getStart_at_timestamp().equals("0")) {
                //主播离线
                llCountdown.setVisibility(View.GONE);
                tvWaitingAnchorOnline.setVisibility(View.VISIBLE);
                tvStartReminder.setVisibility(View.GONE);
                tvLiveRoomName.setVisibility(View.INVISIBLE);
                tvLiveTime.setVisibility(View.INVISIBLE);
                tvExit.setVisibility(View.VISIBLE);
            } else {
                //根据状态判断按钮显示状态
                if (!data.getRoom_info().isLive_reserve_status()) {
                    // The reminder button is re-enabled only when no reservation exists yet;
                    // otherwise it keeps the state it already has.
                    tvStartReminder.setClickable(true);
                    tvStartReminder.setEnabled(true);
                    tvStartReminder.setText(getString(R.string.start_reminder));
                    tvStartReminder.setBackgroundResource(R.drawable.bg_e76234_20dp);
                }
            }
        } else if (mData.getRoom_info().getLive_status().equals("2")) {
            //直播结束
            rlLivePreview.setVisibility(View.GONE);
            // The ended state pads barTitleView, the header of the rlLiveOver panel.
            barTitleView.setPadding(0, statusBarHeight, 0, 0);
            rlLiveOver.setVisibility(View.VISIBLE);
            GlideUtil.displayBlurImage(mContext, data.getRoom_info().getBackground_img(), coverImage);
            tvLiveStatus.setText(data.getRoom_info().getLive_status_tip());
        }
    }

    @Override
    public void showLiveReminderBean(LiveReminderBean liveReminderBean, String msg) {
        // Dismisses the dialog that onViewClicked created before calling setLiveReminder.
        mProgressDialog.dismiss();
        // Locks the button so the reminder cannot be set twice; showLiveDetailBean unlocks it only
        // while no reservation exists.
        tvStartReminder.setClickable(false);
        tvStartReminder.setEnabled(false);
        tvStartReminder.setText(getString(R.string.reminder_scheduled_start));
        tvStartReminder.setBackgroundResource(R.drawable.login_unable_click_bkg);
        showToast(msg);
    }

    @Override
    public void showLiveReminderFail(String msg) {
        mProgressDialog.dismiss();
        showToast(msg);
    }

    @Override
    public void showStudioData(StudioNumBean data) {
        // Skips the update when the poll brought no body or no statistics, so the last count stays
        // on screen.
        if (data == null || data.getStatistic_data() == null) {
            return;
        }
        //观众数
        tvViewers.setText(getString(R.string.viewers, data.getStatistic_data().getPlayback_num()));
    }

    @Override
    public void showLiveDisappear(String msg) {
        // Reuses the ended panel with a fixed title and background, and shows the server message
        // as its status text.
        barTitleView.setPadding(0, statusBarHeight, 0, 0);
        rlLiveOver.setVisibility(View.VISIBLE);
        tvLiveTitle.setText(getString(R.string.live_detail));
        rlLiveOver.setBackground(getResources().getDrawable(R.drawable.livepusher_content_bg));
        tvLiveStatus.setText(msg);
    }

    public void initCountDownTimer(String setTime) {
        // Cancelling first means only one countdown writes to the time fields, even when the
        // detail is shown again.
        destroy_timer();
        // The value is treated as seconds remaining and scaled to milliseconds: "3661" gives
        // 3661000 ms, shown as 00 01 01 01. A non-numeric string makes Long.valueOf throw
        // NumberFormatException.
        long time = Long.valueOf(setTime) * 1000;
        // Zero means no countdown: the old timer stays cancelled and the time fields keep their
        // last text.
        if (time == 0) return;
        mTimer = new CountDownTimer(time, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 剩余毫秒数  //毫秒转换
                updateTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                //倒计时结束
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.getLiveDetailBean(roomId);
                        }
                    }
                }, 1000);
            }
        }.start();
    }

    private void updateTime(long millisUntilFinished) {
        // Splits the remaining time into units: 90061000 ms gives 1 day, 1 hour, 1 minute and 1
        // second. In the three lines below, the int cast applies to the remainder before the
        // division, and that remainder always fits in an int because it is less than one day in
        // milliseconds.
        int day = (int) (millisUntilFinished / (24 * 60 * 60 * 1000L));
        int hour = (int) (millisUntilFinished % (24 * 60 * 60 * 1000L)) / (60 * 60 * 1000);
        int minute = (int) (millisUntilFinished % (60 * 60 * 1000L)) / (60 * 1000);
        int second = (int) (millisUntilFinished % (60 * 1000L)) / 1000;
        //格式化开始时间
        setTimeText(tvDay, day);
        setTimeText(tvHour, hour);
        setTimeText(tvMinute, minute);
        setTimeText(tvSeconds, second);
    }

    /**
     * 设置显示的Item文本
     *
     * @param itemView 显示的Item
     * @param data     显示时差那个部分值
     */
    private void setTimeText(TextView itemView, int data) {
        String timeText;
        //判断数字是否只有一位数，是的话十位上位0
        if (("" + data).length() == 1) {
            timeText = "0" + data;
        } else {
            timeText = "" + data;
        }
        itemView.setText(timeText);
    }

    public void destroy_timer() {
        // The reference is left in place, so onDestroy cancels it once more.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void initCountTimer(long setMills, long interval) {
        // A zero duration starts no polling.
        if (setMills == 0) return;
        // The remaining time is ignored here; each tick, every interval milliseconds, only asks
        // the presenter for the current viewer count.
        timer = new CountDownTimer(setMills, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                mPresenter.setStudioData(roomId);
            }

            @Override
            public void onFinish() {
                // 6000000 ms is 100 minutes, about 2000 polls at 3 s each. Restarting here keeps
                // polling going, and because this call stores the new timer in the same field,
                // onDestroy cancels the latest one.
                initCountTimer(6000000, 3000);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops further ticks from reaching the presenter and the views
        // after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
