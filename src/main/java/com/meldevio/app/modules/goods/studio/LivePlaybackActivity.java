/*
 * Shows a recorded live-room playback, or a notice that the room is gone, for the room id passed
 * in the "room_id" extra. onCreate binds the views, injects roomId through ARouter and asks the
 * presenter for playback data. The presenter answers through the LivePlaybackContract.View
 * callbacks: showLivePlaybackBean reveals the playback layout and starts the player, and
 * showLiveDisappear reveals the ended-room layout with a message. The share and shop buttons send
 * further presenter requests behind one shared progress dialog, which each result or failure
 * callback dismisses. A screen wake lock is held between onResume and onPause, and the player is
 * released in onDestroy.
 */
package com.meldevio.app.modules.goods.studio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.goods.LiveCommodityDialog;
import com.meldevio.app.modules.goods.ShareLiveRoomDialog;
import com.meldevio.app.modules.goods.beans.LivePlaybackBean;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;
import com.meldevio.app.modules.goods.beans.RoomShareBean;
import com.meldevio.app.modules.goods.contract.LivePlaybackContract;
import com.meldevio.app.modules.goods.contract.LivePlaybackPresenter;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.utils.CommonUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * 直播回播页面，显示两种页面
 * （1）回播过程中
 * （2）回播结束异常页面
 */
@Route(path = "/studio/LivePlaybackActivity")
public class LivePlaybackActivity extends BaseActivity<LivePlaybackPresenter> implements LivePlaybackContract.View {
    /**
     * Title bar of the playback layout; showLivePlaybackBean pads it by the status bar height.
     */
    @BindView(R.id.title_view)
    FrameLayout titleView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_viewers)
    TextView tvViewers;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superVodPlayerView;
    /**
     * Root of the playback layout, made visible only by showLivePlaybackBean.
     */
    @BindView(R.id.rl_playing_back)
    RelativeLayout rlPlayingBack;
    /**
     * Root of the ended-room layout, made visible only by showLiveDisappear, which also pads
     * barTitleView below the status bar.
     */
    @BindView(R.id.rl_live_back)
    RelativeLayout rlLiveBack;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.bar_title_view)
    FrameLayout barTitleView;
    /**
     * 房间id
     */
    @Autowired(name = "room_id")
    String roomId;
    /**
     * Measured in onCreate before any presenter request, and used as top padding for both title
     * bars so that their contents sit below the status bar of the immersive window.
     */
    private int statusBarHeight;
    private PowerManager powerManager = null;
    /**
     * Created in onCreate, acquired in onResume and released in onPause.
     */
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Created on the first share or shop request and reused afterwards;
     * showRecommendedProductsList, showRoomShareBean and showFail each dismiss it.
     */
    private ProgressLoginDialog mProgressDialog;


    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveplay_back);
        ButterKnife.bind(this);
        StatusBarUtils.immersive(getActivity());
        //初始化注解框架
        ARouter.getInstance().inject(this);
        statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        //得到直播间播放回播数据
        mPresenter.getLivePlaybackBean(roomId);

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");

    }

    @OnClick({R.id.back_iv, R.id.tv_exit_live, R.id.iv_live_shop, R.id.iv_live_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.tv_exit_live:
                // The back arrow and the exit text leave the same way: an event is posted through
                // EventBusManager, then the activity finishes.
                EventBusManager.post(EventBusManager.createLoginSuccessEvent());
                finish();
                break;
            case R.id.iv_live_share:
                // The request is sent only when CommonUtil.isFastClick() returns true; otherwise
                // the tap does nothing and no dialog appears.
                if (CommonUtil.isFastClick()) {
                    // The loading dialog is shown right after the request; showRoomShareBean or
                    // showFail dismisses it when the answer arrives.
                    mPresenter.getRoomShare(roomId);
                    if (mProgressDialog == null) {
                        mProgressDialog = new ProgressLoginDialog(this, "正在加载中");
                    }
                    mProgressDialog.show();
                }
                break;
            case R.id.iv_live_shop:
                if (CommonUtil.isFastClick()) {
                    // Asks for page 1 of the room's recommended products; the result arrives in
                    // showRecommendedProductsList, and a failure arrives in showFail.
                    mPresenter.getRecommendedProductList(roomId, 1);

                    if (mProgressDialog == null) {
                        mProgressDialog = new ProgressLoginDialog(this, "正在加载中");
                    }
                    mProgressDialog.show();

                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取到的数据
     *
     * @param data
     */
    @Override
    public void showRecommendedProductsList(LiveRecommendedBean data) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // The dialog lists data.getProduct_list(), and a tapped item hands back its product id as
        // a string.
        LiveCommodityDialog liveCommodityDialog = new LiveCommodityDialog(this, data.getProduct_list());
        liveCommodityDialog.setOnItemClickListener(new LiveCommodityDialog.OnItemClickListener() {

            @Override
            public void onItemClick(String product) {
                liveCommodityDialog.dismiss();
                // Opens the product detail page with the id under "id" and the response's extra
                // params, serialized to a JSON string by Gson, under "extra_params".
                Intent intent = new Intent(getActivity(), NewCommodityDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", product);
                bundle.putString("extra_params", new Gson().toJson(data.getExtra_params()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        liveCommodityDialog.show();
    }

    @Override
    public void showFail(String error) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        showToast(error);
    }

    @Override
    public void showLivePlaybackBean(LivePlaybackBean livePlaybackBean) {
        // The playback layout is shown even when the bean or its room info is null; in that case
        // nothing more is set from the room info and no video plays.
        rlPlayingBack.setVisibility(View.VISIBLE);
        titleView.setPadding(0, statusBarHeight, 0, 0);

        if (livePlaybackBean != null && livePlaybackBean.getRoom_info() != null) {
            // The viewer tip is shown only when it is non-empty; an empty or null tip sets the
            // text view to GONE.
            if (!TextUtils.isEmpty(livePlaybackBean.getRoom_info().getPlayback_num_tip())) {
                tvViewers.setText(livePlaybackBean.getRoom_info().getPlayback_num_tip());
                tvViewers.setVisibility(View.VISIBLE);
            } else {
                tvViewers.setVisibility(View.GONE);
            }
            // Playback starts only for a non-empty URL.
            if (!TextUtils.isEmpty(livePlaybackBean.getRoom_info().getPlayback_video_url())) {
                superVodPlayerView.play(livePlaybackBean.getRoom_info().getPlayback_video_url());
            }
        }
        // Streamer name and avatar are checked separately from the room info. The avatar is
        // cropped to a circle, and R.mipmap.user_head_default_icon is passed to the loader as its
        // default image.
        if (livePlaybackBean != null && livePlaybackBean.getStreamer_info() != null) {
            tvUserName.setText(livePlaybackBean.getStreamer_info().getNick_name());
            ViewTransformUtil.glideImageView(this, livePlaybackBean.getStreamer_info().getHeadimgurl(),
                    ivUserHead, new CropCircleWithBorderTransformation(0, 0xa3d2529),
                    R.mipmap.user_head_default_icon);
        }
    }

    @Override
    public void showRoomShareBean(RoomShareBean roomShareBean) {
        // The dialog is dismissed first, so it closes even when roomShareBean is null and no share
        // dialog opens.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (roomShareBean != null) {
            new ShareLiveRoomDialog(this, roomShareBean).show();
        }
    }

    @Override
    public void showLiveDisappear(String msg) {
        // Shows the ended-room layout with its own background and puts msg in the status text.
        rlLiveBack.setVisibility(View.VISIBLE);
        rlLiveBack.setBackground(getResources().getDrawable(R.drawable.livepusher_content_bg));
        barTitleView.setPadding(0, statusBarHeight, 0, 0);
        tvLiveStatus.setText(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy(); resetPlayer is skipped in FLOAT mode, so
        // a floating player is not reset here.
        superVodPlayerView.release();
        if (superVodPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            superVodPlayerView.resetPlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on while the page is in the foreground; each acquire here is matched by
        // the release in onPause, so the lock's count falls back to zero on every pause.
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }

}
