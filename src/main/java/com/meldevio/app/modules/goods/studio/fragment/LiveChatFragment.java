/*
 * Runs the chat overlay of a live room: a bottom-anchored dialog without dimming that lists chat
 * lines and lets the user send text, share the room or browse recommended products.
 * requireInitUIAndData builds the list, registers the message and group listeners, and then starts
 * the IM connection. On connect, the user is logged in when needed, given a nickname and joined to
 * the room's group. Incoming lines, entry notices and confirmed own messages all pass through
 * addMessage. Share and product clicks call the presenter, whose View callbacks close the shared
 * progress dialog and open the result dialogs; onDestroy leaves the room and shuts the SDK down.
 */
package com.meldevio.app.modules.goods.studio.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.dralabex.baselib.fragment.FCBaseDialogFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.common.config.Config;
import com.meldevio.app.R;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.goods.LiveCommodityDialog;
import com.meldevio.app.modules.goods.ShareLiveRoomDialog;
import com.meldevio.app.modules.goods.adapter.ChatMsgAdapter;
import com.meldevio.app.modules.goods.beans.ChatMsgBean;
import com.meldevio.app.modules.goods.beans.LiveDetailBean;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;
import com.meldevio.app.modules.goods.beans.RoomShareBean;
import com.meldevio.app.modules.goods.contract.LiveVideoContract;
import com.meldevio.app.modules.goods.contract.LiveVideoPresenter;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.modules.goods.studio.manager.IMManager;
import com.meldevio.app.utils.CommonUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter results arrive through the LiveVideoContract.View methods showRecommendedProductsList,
 * showFail and showRoomShareBean.
 */
public class LiveChatFragment extends FCBaseDialogFragment<LiveVideoPresenter> implements LiveVideoContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.send_msg)
    EditText etSendMsg;


    /**
     * Backing list handed to the adapter; it is created in initRecyclerView and appended to by
     * addMessage.
     */
    private List<ChatMsgBean> lists;
    private ChatMsgAdapter chatMsgAdapter;
    private LiveDetailBean mData;
    private Context context;
    /**
     * Created on the first share or shop click and reused afterwards; the presenter callbacks
     * dismiss it.
     */
    private ProgressLoginDialog mProgressDialog;
    /**
     * Static so setVisibility can reach it without an instance. It holds the dialog of whichever
     * instance ran onStart last, until that instance's view is destroyed.
     */
    private static Dialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_live_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * requireInitUIAndData reads the bean back under the "liveData" key. The bean must carry
     * room_info with its IM user info, since init, joinRoom and onDestroy read it without null
     * checks.
     */
    public static LiveChatFragment getInstance(LiveDetailBean data){
        LiveChatFragment chatFragment = new LiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveData",data);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        mData = (LiveDetailBean) getArguments().getSerializable("liveData");
        // The order matters: lists must exist before the listeners registered by getMessage can
        // call addMessage, and those listeners are in place before init starts connecting.
        initRecyclerView();
        getMessage();
        init(mData.getRoom_info().getIm_user_info().getIm_user_id(),mData.getRoom_info().getIm_user_info().getIm_user_sig());
        etSendMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action with non-empty text sends; returning true consumes
                // every editor action, including ones that send nothing.
                if(actionId == EditorInfo.IME_ACTION_SEND){
                    if (!TextUtils.isEmpty(etSendMsg.getText().toString())){
                        sendMessage(etSendMsg.getText().toString());
                        etSendMsg.setText("");
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stored in the static field so setVisibility and the group-dismissed listener can dismiss
        // this dialog.
        dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        //监听back键
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Releasing the back key finishes the hosting activity; the listener returns false
                // in every case, so the dialog's own key handling still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    ((Activity)context).finish();
                } else {
                    return false;
                }
                return false;
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the activity behind it,
            // and plain assignment replaces any flags the window already had; together with
            // dimAmount 0, the activity stays visible and usable around the chat panel.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
    }

    public void initRecyclerView() {
        lists = new ArrayList<>();
        chatMsgAdapter = new ChatMsgAdapter(getActivity(),lists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // stackFromEnd fills the list from the bottom, so a short chat sits just above the input,
        // as in a message feed.
        layoutManager.setStackFromEnd(true);
        layoutManager.scrollToPositionWithOffset(chatMsgAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(chatMsgAdapter);
    }

    private void init(String im_user_id,String im_user_sig){
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_INFO);
        IMManager.initConnectTXService(getActivity(), Config.IM_APP_ID, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                // If already logged in, the user joins straight away. Otherwise the old session is
                // logged out and login runs, which joins the room from its success callback.
                if (IMManager.isLoginIMService()){
                    joinRoom();
                }else {
                    IMManager.userLogout();
                    login(im_user_id,im_user_sig);
                }
            }

            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
                // A failure is only broadcast as the plain string "connection_failed" on the
                // default EventBus; this screen itself stays open.
                EventBus.getDefault().post("connection_failed");

            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                // Being kicked offline and having an expired signature both show a toast and
                // finish the hosting activity.
                showToast("当前用户被踢下线");
                ((Activity)context).finish();

            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                showToast("登录票据已经过期");
                ((Activity)context).finish();
            }
        });
    }

    private void getMessage(){
        IMManager.receiveMsg(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                // Group text from any sender goes into the list under the sender's nickname.
                addMessage(sender.getNickName(),text);
            }
        });
        IMManager.setGroupListener(new V2TIMGroupListener(){
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberEnter(groupID, memberList);
                // Entry notices depend on the room's show_im_info flag, and only the first member
                // of each batch is announced.
                if (mData.getRoom_info().isShow_im_info()){
                    addMessage(memberList.get(0).getNickName(),"来了");
                }

            }

            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupDismissed(groupID, opUser);
                // Broadcasts "group_dismissed", then dismisses whichever dialog the static field
                // holds.
                EventBus.getDefault().post("group_dismissed");
                dialog.dismiss();

            }
        });
    }

    public void login(String im_user_id,String im_user_sig){
        IMManager.login(im_user_id, im_user_sig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                // The nickname comes from the live data's user info; a setSelfInfo failure is
                // ignored, and joinRoom runs without waiting for it.
                v2TIMUserFullInfo.setNickname(mData.getUser_info().getNick_name());
                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
                joinRoom();
            }

            @Override
            public void onError(int code, String desc) {
                showToast("IM登录失败：" + desc);
            }
        });
    }

    private void joinRoom(){

        // The group id and name come from the room's IM user info; success needs no action, and a
        // failure shows a toast.
        IMManager.joinToLiveRoom(mData.getRoom_info().getIm_user_info().getIm_group_id(), mData.getRoom_info().getIm_user_info().getIm_group_name(), new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {
                showToast("加入直播间失败：" + desc);
            }
        });
    }

    private void sendMessage(String msg){
        // The line is added locally only after the SDK confirms the send, under the user's own
        // nickname; on error nothing is added.
        IMManager.sendTextMsg(msg, mData.getRoom_info().getId(), 2, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                addMessage(mData.getUser_info().getNick_name(),msg);
            }

            @Override
            public void onError(int code, String desc) {
                showToast("消息发送失败：" + desc);
            }
        });
    }
    public void addMessage(String name,String content){
        // The line is appended even while the views are unbound. The null check guards the case
        // where LiveChatFragment_ViewBinding.unbind has already cleared mRecyclerView.
        lists.add(new ChatMsgBean(name,content));
        if (chatMsgAdapter!=null&&mRecyclerView!=null){
            // Scrolls to the adapter's last position and then notifies it, so the newest line
            // stays in view.
            mRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
            chatMsgAdapter.notifyDataSetChanged();
        }

    }

    public static LiveChatFragment newInstance(String param1) {
        LiveChatFragment fragment = new LiveChatFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }
    @OnClick({R.id.iv_live_share, R.id.iv_live_shop, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_live_share:
                // Share and shop act only when CommonUtil.isFastClick returns true. Each then
                // requests data and shows the shared progress dialog until a presenter callback
                // arrives.
                if (CommonUtil.isFastClick()) {
                    mPresenter.getRoomShare(mData.getRoom_info().getId());
                    if (mProgressDialog == null){
                        mProgressDialog = new ProgressLoginDialog(getActivity(), "正在加载中");
                    }
                    mProgressDialog.show();
                }
                break;
            case R.id.iv_live_shop:
                if (CommonUtil.isFastClick()) {
                    mPresenter.getRecommendedProductList(mData.getRoom_info().getId(),1);
                    if (mProgressDialog == null){
                        mProgressDialog = new ProgressLoginDialog(getActivity(), "正在加载中");
                    }
                    mProgressDialog.show();
                }
                break;
            case R.id.tv_send:
                // Same check as the editor action; afterwards the keyboard is also hidden.
                if (!TextUtils.isEmpty(etSendMsg.getText().toString())){
                    sendMessage(etSendMsg.getText().toString());
                    etSendMsg.setText("");
                    hideKeyboardFrom(getActivity());
                }
                break;
        }
    }

    public void hideKeyboardFrom(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            View view = getView();
            if (view != null) {
                // Uses the window token of the fragment's root view; with no input service or no
                // view yet, nothing happens.
                imm.hideSoftInputFromWindow(view.getRootView()
                        .getWindowToken(), 0);
            }
        }
    }


    @Override
    public void showRecommendedProductsList(LiveRecommendedBean data) {
        if (mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
        // Tapping a product closes this dialog and opens NewCommodityDetailActivity with the
        // product id and the response's extra_params serialized to JSON by Gson.
        LiveCommodityDialog liveCommodityDialog = new LiveCommodityDialog(getActivity(),data.getProduct_list());
        liveCommodityDialog.setOnItemClickListener(new LiveCommodityDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                liveCommodityDialog.dismiss();
                Intent intent = new Intent(getActivity(), NewCommodityDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("id", id);
                mBundle.putString("extra_params",new Gson().toJson(data.getExtra_params()));
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        liveCommodityDialog.show();
    }

    @Override
    public void showFail(String message) {
        if (mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
        // The progress dialog is dismissed either way; the message is shown only when it is
        // non-empty.
        if (!TextUtils.isEmpty(message)){
            showToast(message);
        }
    }

    /**
     * Dismisses the dialog of the instance that last ran onStart, if that instance's view still
     * exists.
     */
    public static void setVisibility(){
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showRoomShareBean(RoomShareBean data) {
        // A null result is ignored.
        if (data != null) {
            if (mProgressDialog!=null){
                mProgressDialog.dismiss();
            }
            ShareLiveRoomDialog shareLiveRoomDialog = new ShareLiveRoomDialog(getActivity(), data);
            shareLiveRoomDialog.show();
        }
    }


    @Override
    public void onDestroyView() {
        // Clears the static field only if it still points at this instance's dialog, so a
        // reference held by a newer instance survives.
        if (dialog == getDialog()) {
            dialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the room by its id, then uninitializes the SDK; mData must still be set at this
        // point.
        IMManager.exitLiveRoom(mData.getRoom_info().getId());
        IMManager.unInitIMSDk();
    }
}
