/*
 * Plays a live room's pull stream with the Tencent V2TXLivePlayer inside the fragment's video
 * view, and overlays a chat dialog fragment on top. getInstance stores a LiveDetailBean in the
 * arguments, and requireInitUIAndData reads it back, configures and starts the player, then
 * registers an observer. The observer's audio status shows or hides a progress dialog, and its
 * Stopped status adds an "anchor left" overlay. EventBus messages call setVisibility, which clears
 * isPlaying so later player callbacks stop touching the dialog. onDestroy stops the player only if
 * startPlay had succeeded.
 */
package com.meldevio.app.modules.goods.studio.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.goods.beans.LiveDetailBean;
import com.google.gson.Gson;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveVideoFragment extends FCBaseFragment {

    /**
     * This is the key under which the support library saves child fragment state. It is removed in
     * both onSaveInstanceState and onCreate, so a recreated fragment starts without the previously
     * saved child fragments.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    /*播放器SDK核心类*/
    private V2TXLivePlayer mLivePlayer;
    /*是否已成功开始播放*/
    private boolean mPlayFlag = false;

    /**
     * This holds the room data unpacked from the "liveData" argument. It stays null if the
     * argument is missing.
     */
    private LiveDetailBean mData;

    /**
     * The dialog is created once on first init. The same instance is reshown on reconnect and is
     * dismissed by the observer and by onDestroy.
     */
    private ProgressLoginDialog progressLoginDialog;

    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    /*判断当前播放状态是否在播放中*/
    private boolean isPlaying = false;
    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_live_video;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * This wraps the room data as a Serializable under "liveData", the key that
     * requireInitUIAndData reads back.
     */
    public static LiveVideoFragment getInstance(LiveDetailBean data){
        LiveVideoFragment fragment = new LiveVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveData",data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The null guard keeps a second init from stacking another dialog on top of the first.
        if (progressLoginDialog == null) {
            progressLoginDialog = new ProgressLoginDialog(getActivity());
            progressLoginDialog.show();
            progressLoginDialog.setDesc("正在进入直播间");
        }
        mData = (LiveDetailBean) arguments.getSerializable("liveData");
        // Without data the method returns with the dialog still showing and mLivePlayer left null,
        // so onDestroy skips the player.
        if (mData == null) {
            return;
        }
        mLivePlayer = new V2TXLivePlayerImpl(getActivity());
        // For screen_mode 1 the video is scaled to fit. For any other mode, a blurred copy of the
        // room's background image is loaded into ivCover instead.
        if(mData.getRoom_info().getScreen_mode() == 1){
            mLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
        }else{
            GlideUtil.displayBlurImage(getActivity(), mData.getRoom_info().getBackground_img(),ivCover);
        }
        mLivePlayer.setRenderView(videoView);
        // A return of 0 means the player accepted the URL. Only then do mPlayFlag (which controls
        // stopPlay in onDestroy) and isPlaying (which allows dialog changes) become true.
        if (mLivePlayer.startPlay(mData.getRoom_info().getPull_url()) == 0) {
            mPlayFlag = true;
            isPlaying = true;
        }
        mLivePlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                Log.d("MainActivity", "Error:code:" + code + "Msg:" + msg + "Info:" + new Gson().toJson(extraInfo));

            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
                Log.d("MainActivity", "Warning:code:" + code + "Msg:" + msg + "Info:" + new Gson().toJson(extraInfo));

            }

            @Override
            public void onVideoPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
                super.onVideoPlayStatusUpdate(player, status, reason, extraInfo);
                Log.d("MainActivity", "onVideoPlayStatusUpdate:status:" + status + "Info:" + new Gson().toJson(extraInfo));
                // The first playing state of the video track hides the "entering room" dialog,
                // unless setVisibility has already cleared isPlaying.
                if(status.equals(V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying)&&isPlaying){
                    progressLoginDialog.dismiss();
                }
            }

            @Override
            public void onAudioPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status,
                                                V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
                super.onAudioPlayStatusUpdate(player, status, reason, extraInfo);
                // The audio status drives reconnect feedback. Loading reshows the dialog with
                // reconnect text, Playing hides it, and Stopped replaces the view with the
                // anchor-left overlay.
                if(status.equals(V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusLoading)){
                    if(isPlaying){
                        progressLoginDialog.show();
                        progressLoginDialog.setDesc("正在尝试重连");
                    }
                }else if(status.equals(V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying)){  //加载完立即播放
                    if(isPlaying&&progressLoginDialog.isShowing()){
                        progressLoginDialog.dismiss();
                    }
                }else if(status.equals(V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusStopped)){
                    if(isPlaying){
                        progressLoginDialog.dismiss();
                        if (videoView != null) {
                            // Posting to the view's queue runs the fragment transaction on the UI
                            // thread. commitAllowingStateLoss lets it proceed even after state has
                            // been saved.
                            videoView.post(new Runnable() {
                                public void run() {
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    new AnchorLeftFragment();
                                    fragmentTransaction.add(R.id.mAnchorLeftFragment,AnchorLeftFragment.getInstance(mData.getRoom_info().getBackground_img(),"当前主播已离开，稍等马上回来！"));
                                    fragmentTransaction.commitAllowingStateLoss();
                                    LiveChatFragment.setVisibility();
                                }
                            });
                        }
                    }

                }
            }

            @Override
            public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
                super.onStatisticsUpdate(player, statistics);

            }

            @Override
            public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame frame) {
                super.onRenderVideoFrame(player, frame);
                Log.d("MainActivity", "自定义视频渲染回调");
            }
        });
        // The chat dialog is posted so it is shown after the current layout pass. It is only shown
        // on API 17 and above.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    LiveChatFragment fragment = LiveChatFragment.getInstance(mData);
                    fragment.show(getChildFragmentManager(),"LiveChatFragment");
                }
            }
        });



    }

    /**
     * 停止播放状态并显示主播离开提示页
     * */
    public void setVisibility(final String notice) {
        // If the view was never bound, the call does nothing.
        if (videoView != null) {
            videoView.post(new Runnable() {
                public void run() {
                    // Clearing isPlaying first means later Loading, Playing or Stopped callbacks
                    // from the player no longer show or dismiss the dialog.
                    isPlaying = false;
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    new AnchorLeftFragment();
                    fragmentTransaction.add(R.id.mAnchorLeftFragment,AnchorLeftFragment.getInstance(mData.getRoom_info().getBackground_img(),notice));
                    fragmentTransaction.commitAllowingStateLoss();
                    LiveChatFragment.setVisibility();
                }
            });
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeLiveStream(String messgae) {
        // Only these two messages are handled. Any other String posted on the bus is ignored.
        if (messgae.equals("group_dismissed")) {
            setVisibility("当前直播已结束");
        } else if (messgae.equals("connection_failed")) {
            setVisibility("当前网络异常，请检查网络连接");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // clearFragmentsTag returns true here. It is overridable, so a subclass can keep the saved
        // child fragments.
        if (outState != null && clearFragmentsTag()) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The key must be removed before super.onCreate, because that call is where saved child
        // fragments would be restored.
        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState);
    }


    protected boolean clearFragmentsTag() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog can still be showing if playback never reached the playing state.
        if (progressLoginDialog != null && progressLoginDialog.isShowing()) {
            progressLoginDialog.dismiss();
        }
        if (mLivePlayer != null) {
            // stopPlay is only called when startPlay returned 0. The reference is dropped in
            // either case.
            if (mPlayFlag) {
                mLivePlayer.stopPlay();
            }
            mLivePlayer = null;
        }
    }
}
