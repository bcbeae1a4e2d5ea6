/*
 * Runs the streamer's side of a live room. The room detail requested in onCreate arrives in
 * showLiveDetailBean, which turns away non-streamers and otherwise creates an RTMP pusher and
 * starts the camera preview. Tapping start runs a three-second countdown that asks the presenter
 * to start the room. Only its success callback pushes to the room's push_url, joins the IM chat
 * group and starts polling the viewer count. Pressing back while pushing asks for confirmation and
 * calls closeStudio, and showCloseData then stops the push, leaves IM and shows the session
 * summary.
 */
package com.meldevio.app.modules.goods.studio;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.common.config.Config;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.modules.goods.adapter.ChatMsgAdapter;
import com.meldevio.app.modules.goods.beans.ChatMsgBean;
import com.meldevio.app.modules.goods.beans.CloseLiveBean;
import com.meldevio.app.modules.goods.beans.LiveDetailBean;
import com.meldevio.app.modules.goods.beans.StudioNumBean;
import com.meldevio.app.modules.goods.contract.AnchorLiveContract;
import com.meldevio.app.modules.goods.contract.AnchorLivePresenter;
import com.meldevio.app.modules.goods.studio.fragment.FinishDetailDialogFragment;
import com.meldevio.app.modules.goods.studio.manager.IMManager;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * 主播开播：相机预览，倒计时后开播推流，直播中轮询观众数并显示直播间聊天，返回时确认关播并展示本场数据
 */
@Route(path = "/studio/AnchorLiveActivity")
public class AnchorLiveActivity extends BaseActivity<AnchorLivePresenter> implements AnchorLiveContract.View {

    @BindView(R.id.bar_view)
    FrameLayout barView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.livepusher_tx_cloud_view)
    TXCloudVideoView mPusherView;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_viewers)
    TextView tvViewers;
    @BindView(R.id.rl_anchor_live)
    RelativeLayout rlAnchorLive;
    @BindView(R.id.ll_im_view)
    LinearLayout llImView;
    @BindView(R.id.rl_live_status)
    RelativeLayout rlLiveStatus;
    @BindView(R.id.tv_start_live)
    TextView tvStartLive;
    @BindView(R.id.tv_down_timer)
    TextView tvDownTimer;
    @BindView(R.id.ll_live_status)
    LinearLayout llLiveStatus;

    /**
     * Read once from the launching bundle and passed to every presenter request, so all calls
     * target the same room.
     */
    private String roomId;
    /**
     * Null until showLiveDetailBean accepts a streamer. startDownTimer refuses to run while it is
     * null, so the later steps that read push_url and the IM data never see it unset.
     */
    private LiveDetailBean mData;
    /**
     * Created only in showLiveDetailBean, so it is null before the detail arrives and for a
     * non-streamer; onBackPressed, showFail, stopLive and onDestroy all check for that.
     */
    private V2TXLivePusher mLivePusher;
    /**
     * Non-null only while the countdown runs. It blocks a second countdown and tells showFail not
     * to restore the start button yet.
     */
    private CountDownTimer downTimer;
    private CountDownTimer studioTimer;
    private final List<ChatMsgBean> lists = new ArrayList<>();
    private ChatMsgAdapter chatMsgAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_live);
        ButterKnife.bind(this);
        StatusBarUtils.immersive(getActivity());
        barView.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        roomId = getBundleString("room_id");
        chatMsgAdapter = new ChatMsgAdapter(this, lists);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(chatMsgAdapter);
        tvStartLive.setOnClickListener(v -> startDownTimer());
        mPresenter.getLiveDetailBean(roomId);
    }

    @Override
    public void showLiveDetailBean(LiveDetailBean bean) {
        // Leaving here means no pusher or camera is ever created and mData stays null.
        if (!bean.isIs_streamer()) {
            showToast("您不是该直播间的主播");
            finish();
            return;
        }
        mData = bean;
        tvUserName.setText(bean.getStreamer_info().getNick_name());
        tvViewers.setText(getString(R.string.viewers, bean.getRoom_info().getPlayback_num()));
        ViewTransformUtil.glideImageView(this, bean.getStreamer_info().getHeadimgurl(), ivUserHead, new CropCircleWithBorderTransformation(0, 171779369), R.mipmap.user_head_default_icon);
        mLivePusher = new V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP);
        mLivePusher.setRenderView(mPusherView);
        mLivePusher.startCamera(true);
        rlLiveStatus.setVisibility(View.VISIBLE);
    }

    /**
     * 3秒倒计时后请求开播
     */
    private void startDownTimer() {
        if (mData == null || downTimer != null) {
            return;
        }
        tvStartLive.setVisibility(View.GONE);
        llLiveStatus.setVisibility(View.VISIBLE);
        downTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label reads 3, 2, 1. Ticks arrive a little under each whole
                // second: 2990 ms gives (2990 + 999) / 1000 = 3 and 990 ms gives 1, where plain
                // division would show 2, 1, 0.
                tvDownTimer.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared before the request so that, if starting fails, showFail sees no
                // countdown and restores the start button, and a new tap can start again.
                downTimer = null;
                mPresenter.startLiveStreaming(roomId);
            }
        }.start();
    }

    @Override
    public void startLiveStreamingSucceed() {
        // startPush returns 0 on success. On any other code the live UI stays hidden, and
        // showFail, finding nothing pushing, brings back the start button.
        if (mLivePusher.startPush(mData.getRoom_info().getPush_url()) != 0) {
            showFail("推流地址无效");
            return;
        }
        rlLiveStatus.setVisibility(View.GONE);
        rlAnchorLive.setVisibility(View.VISIBLE);
        llImView.setVisibility(View.VISIBLE);
        joinChat();
        //间隔3秒循环请求观众数
        studioTimer = new CountDownTimer(6000000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mPresenter.setStudioData(roomId);
            }

            @Override
            public void onFinish() {
                start();
            }
        }.start();
    }

    private void joinChat() {
        LiveDetailBean.RoomInfoBean.ImUserInfoBean im = mData.getRoom_info().getIm_user_info();
        // Registered before the SDK is initialised. Each group text message is appended to the
        // list the adapter shares, the adapter is refreshed and the view scrolls to the newest
        // entry.
        IMManager.receiveMsg(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                lists.add(new ChatMsgBean(sender.getNickName(), text));
                chatMsgAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(lists.size() - 1);
            }
        });
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_INFO);
        // The steps chain through callbacks: initialise, then on connect log in with the room's IM
        // user id and user sig, then on login join the group. A failed join is never reported
        // because its callback is null.
        IMManager.initConnectTXService(this, Config.IM_APP_ID, config, new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                IMManager.login(im.getIm_user_id(), im.getIm_user_sig(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        IMManager.joinToLiveRoom(im.getIm_group_id(), im.getIm_group_name(), null);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        showToast("聊天室连接失败");
                    }
                });
            }
        });
    }

    @Override
    public void showStudioData(StudioNumBean data) {
        if (data == null || data.getStatistic_data() == null) {
            return;
        }
        tvViewers.setText(getString(R.string.viewers, data.getStatistic_data().getPlayback_num()));
    }

    @Override
    public void onBackPressed() {
        // isPushing returns 0 when not pushing, so back leaves normally before the detail loads,
        // during the countdown or after a failed push.
        if (mLivePusher == null || mLivePusher.isPushing() == 0) {
            super.onBackPressed();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this, "确定要结束直播吗？", "取消", "结束直播");
        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void confirm() {
                dialog.dismiss();
                // The push is stopped only in showCloseData or onDestroy, so the stream keeps
                // running until the close result arrives.
                mPresenter.closeStudio(roomId);
            }
        });
        dialog.show();
    }

    @Override
    public void showCloseData(CloseLiveBean data) {
        stopLive();
        FinishDetailDialogFragment fragment = new FinishDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", data == null ? "" : data.getLive_duration());
        bundle.putString("totalMemberCount", data == null ? "" : data.getPlayback_num());
        fragment.setArguments(bundle);
        fragment.show(getFragmentManager(), "FinishDetailDialogFragment");
    }

    @Override
    public void showFail(String msg) {
        showToast(msg);
        // Restores the start button only when no countdown is running and nothing is pushing. A
        // failed start request or a failed startPush brings it back, while an error during a live
        // session only shows the toast.
        if (downTimer == null && mLivePusher != null && mLivePusher.isPushing() == 0) {
            tvStartLive.setVisibility(View.VISIBLE);
            llLiveStatus.setVisibility(View.GONE);
        }
    }

    private void stopLive() {
        if (studioTimer != null) {
            studioTimer.cancel();
            studioTimer = null;
        }
        // IM is torn down inside this check, so leaving the group and uninitialising happen only
        // while a push is active. mData is non-null here because pushing only starts after it is
        // set.
        if (mLivePusher != null && mLivePusher.isPushing() == 1) {
            mLivePusher.stopPush();
            IMManager.exitLiveRoom(mData.getRoom_info().getIm_user_info().getIm_group_id());
            IMManager.unInitIMSDk();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from sending a start request after the screen is gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
        stopLive();
        if (mLivePusher != null) {
            mLivePusher.stopCamera();
        }
        super.onDestroy();
    }
}
