/*
 * Shows the user's personal center: avatar, nickname, membership-level badge, invite code,
 * real-name status, unread-message badge, order and group-order counts, and a live-broadcast
 * entry. Data comes from UserDataManager.requestCustomerOrderIndex, goes into
 * showCustomerOrderInfo, which caches it in dataBean, and then into progressCustomerOrderData,
 * which fills the views. The fetch runs at setup, on pull-to-refresh, on the "submit_order" bus
 * event, on onResume when MainActivity's curPosition is 3, and each time the fragment is unhidden.
 * Click handlers send logged-out users to QuickLoginActivity and otherwise act on the cached
 * dataBean or on UserDataManager state. The presenter returns medal details and share info through
 * the contract view methods, and the bus registrations made at setup are removed in onDestroy.
 */
package com.meldevio.app.businessmodule.minemodule.index;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.baselibrary.bean.personal.MedalDetailBean;
import com.dralabex.baselibrary.bean.personal.MedalItemBean;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.managerlibrary.user.callback.UserDataCallBack;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.minemodule.contract.PersonalContract;
import com.meldevio.app.businessmodule.minemodule.contract.PersonalPresenter;
import com.meldevio.app.businessmodule.minemodule.index.medal.PersonMedalDialog;
import com.meldevio.app.businessmodule.minemodule.index.tutor.InviteInfoBean;
import com.meldevio.app.businessmodule.minemodule.index.view.JoiningOrderListView;
import com.meldevio.app.businessmodule.minemodule.index.view.NewPersonFunctionView;
import com.meldevio.app.businessmodule.minemodule.index.view.PersonHeaderView;
import com.meldevio.app.businessmodule.minemodule.index.view.PersonOrderListView;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.MaterialBadgeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * Works as the presenter's view and as the header view's listener: medal clicks go to the
 * presenter, and the presenter's answers come back as getMedalDetail and getShareInfoSuccess.
 */
public class PersonalFragment extends FCBaseFragment<PersonalPresenter> implements PersonalContract.View, PersonHeaderView.PersonHeadViewListener {
    public static String TAG = PersonalFragment.class.getSimpleName();
    @BindView(R.id.iv_level_bg)
    ImageView ivLevelBg;

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.roundImage)
    ImageView roundImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_authentication_name)
    TextView tvAuthenticationName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.view_code)
    LinearLayout llCode;
    @BindView(R.id.iv_unread)
    MaterialBadgeTextView iv_unread;
    @BindView(R.id.view_live)
    LinearLayout viewLive;
    @BindView(R.id.view_live_line)
    View viewLiveLine;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_saved_money)
    TextView tvSavedMoney;

    @BindView(R.id.ll_person_order)
    PersonOrderListView mOrderListView;
    @BindView(R.id.ll_joining_order)
    JoiningOrderListView mJoiningOrderListView;
    @BindView(R.id.person_func_view)
    NewPersonFunctionView mPersonFunctionView;

    /**
     * Data from the last response that had a non-null data part. It is null until the first such
     * response, and the live and invitation click handlers read it.
     */
    private CustomerOrderInfo.DataBean dataBean;
    /**
     * Held weakly so a dismissed medal dialog can be garbage collected. It is used only to check
     * whether an earlier dialog is still showing, so that repeated detail responses do not stack
     * dialogs.
     */
    private WeakReference<PersonMedalDialog> mPersonMedalDialog;
    /**
     * Set only when a response carries sign info: it becomes the sign URL, or "" when that URL is
     * empty. It keeps its old value when the sign part is null.
     */
    private String signUrl;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_personal;
    }

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar customNavigationBar) {
        // The layout has its own title view, so the base navigation bar is hidden.
        customNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        //设置沉浸式状态栏
        StatusBarUtils.immersive(getActivity());
        // After going immersive, the title view is padded so its content does not sit under the
        // status bar.
        StatusBarUtils.setPaddingSmart(getActivity(), viewTitle);
        mOrderListView.initView();
        mJoiningOrderListView.initView();
        refreshLayout.setRefreshHeader(new MyRefreshHead(getActivity()));
        // Fills the views from cached user data straight away, so the page is not blank before the
        // network response arrives.
        refreshHeaderImage(UserDataManager.getInstance().getHeadImgUrl());
        refreshNickName(UserDataManager.getInstance().getNickName());
        // 会员等级标志
        ViewTransformUtil.glideImageView(getContext(), UserDataManager.getInstance().getLevel_bg(), ivLevelBg,
                R.mipmap.defaults_1);
        tvCode.setText("邀请码：" + UserDataManager.getInstance().getInviteCode());
        // A stored status of "1" shows the verified label. Any other value shows the prompt to
        // verify.
        if (!UserDataManager.getInstance().getCheckIdCardStatus().equals("1")) {
            tvAuthenticationName.setText("实名认证");
        } else {
            tvAuthenticationName.setText("已实名认证");
        }
        // Pull-to-refresh starts a refetch. The spinner is stopped in showCustomerOrderInfo on
        // success, or with finishRefresh(false) on failure.
        refreshLayout.setOnRefreshListener(refreshLayout -> requestCustomerOrderIndex());
        // Refetches after an order is submitted elsewhere, so the order badges stay current.
        mPresenter.mRxManager.mRxBus.OnEvent(mPresenter.mRxManager.mRxBus.register("submit_order"),
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        requestCustomerOrderIndex();
                    }
                });
        // On logout the views are reset to the logged-out look: empty level image, default avatar,
        // the register/login placeholder name, hidden invite code and cleared badges. A home
        // refresh event is then posted.
        mPresenter.mRxManager.mRxBus.OnEvent(mPresenter.mRxManager.mRxBus.register("logout_success"),
                new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        ViewTransformUtil.glideImageView(getContext(), "", ivLevelBg,
                                R.mipmap.defaults_1);
                        refreshHeaderImage(R.mipmap.user_head_default_icon);
                        refreshNickName("注册/登录");
                        llCode.setVisibility(View.INVISIBLE);
                        mOrderListView.initBadges();
                        mJoiningOrderListView.initBadges();
                        //发送事件刷新首页
                        EventBusManager.post(EventBusManager.createHomeRefreshEvent());
                    }
                });
        //邀请码默认隐藏，数据返回后再显示
        llCode.setVisibility(View.INVISIBLE);
        // The first fetch. Until a logged-in response arrives, the invite code stays invisible as
        // set just above.
        requestCustomerOrderIndex();
    }

    @Override
    public void onResume() {
        MobclickAgent.onEvent(getContext(), "page_customer_index");
        // Refetches only when the host MainActivity's curPosition equals 3. Under another host
        // activity the cast result decides nothing, since it is only checked for null.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            if (mainActivity.curPosition == 3) {
                requestCustomerOrderIndex();
            }
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with hide/show do not get onResume, so becoming visible again also
        // triggers a refetch.
        if (!hidden) {
            requestCustomerOrderIndex();
        }
    }

    /**
     * Success with a non-null data part goes to showCustomerOrderInfo, which ends the refresh as a
     * success. Success with null data, or failure, ends it with finishRefresh(false), and dataBean
     * keeps its previous value. The null checks cover a callback that arrives while the view field
     * is null.
     */
    private void requestCustomerOrderIndex() {
        UserDataManager.getInstance().requestCustomerOrderIndex(new UserDataCallBack() {
            @Override
            public void onSuccess(CustomerOrderInfo customerOrderInfo) {
                CustomerOrderInfo.DataBean dataBean = customerOrderInfo.getData();
                if (dataBean != null) {
                    //获取个人中心我的数据
                    showCustomerOrderInfo(dataBean);
                    return;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }


    /**
     * Every case except view_code first checks the login state and opens QuickLoginActivity with
     * the intentSource extra when the user is not logged in.
     */
    @OnClick({R.id.view_head, R.id.view_live, R.id.view_code, R.id.view_authentication, R.id.view_invitation, R.id.rl_msg})
    void onClick(View view) {
        boolean systemLogin = UserDataManager.getInstance().isSystemLogin();
        switch (view.getId()) {
            case R.id.view_head://个人信息
                if (!systemLogin) {
                    startActivitryWithBundle(QuickLoginActivity.class, new String[]{"intentSource", "我的"});
                    return;
                }
                ARouter.getInstance().build("/user/personal").navigation(getContext(), new FCBaseIntercept());
                break;
            case R.id.view_live://发表直播

                if (!systemLogin) {
                    startActivitryWithBundle(QuickLoginActivity.class, new String[]{"intentSource", "我的"});
                    return;
                }
                // Mirrors the visibility rule in progressCustomerOrderData: there is no navigation
                // when live info is missing or flagged hidden.
                if (dataBean.getLive_info() == null || dataBean.getLive_info().isLive_btn_hidden()) {
                    return;
                }
                CommonUtil.goAnyWhere(getActivity(), dataBean.getLive_info().getTarget(), dataBean.getLive_info().getTarget_id(), "", "", "");
                break;
            case R.id.view_code:
                // Reads the invite code from UserDataManager, not from dataBean, and copies it
                // only when it is non-empty.
                if (!TextUtils.isEmpty(UserDataManager.getInstance().getInviteCode())) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, UserDataManager.getInstance().getInviteCode());
                    cmb.setPrimaryClip(clipData);
                    showToast("已复制到粘贴板");
                }
                break;
            case R.id.view_authentication://已实名认证 或者 实名认证
                if (!systemLogin) {
                    startActivitryWithBundle(QuickLoginActivity.class, new String[]{"intentSource", "我的"});
                    return;
                }
                String checkIdCardStatus = UserDataManager.getInstance().getCheckIdCardStatus();
                // Re-reads the status when clicked and resets the label, so the label follows the
                // stored status even if it changed after the last fetch. Only unverified users are
                // routed to the verification page.
                if (!checkIdCardStatus.equals("1")) {
                    tvAuthenticationName.setText("实名认证");
                    ARouter.getInstance().build("/setting/real_name_auth").navigation(getActivity(), new FCBaseIntercept());
                } else {
                    tvAuthenticationName.setText("已实名认证");
                    ToastUtil.showToast("您已通过实名认证");
                }
                break;
            case R.id.view_invitation://点击邀请好友
                if (!systemLogin) {
                    startActivitryWithBundle(QuickLoginActivity.class, new String[]{"intentSource", "我的"});
                    return;
                }
                // Needs a loaded dataBean. Status "1" asks the presenter for share info, which
                // comes back in getShareInfoSuccess. Any other status shows a frozen-account
                // notice whose two buttons both just dismiss it.
                if (dataBean == null) {
                    return;
                }
                if (dataBean.getStatus().equals("1")) {
                    mPresenter.getShareInfo();
                } else {
                    //账户冻结，弹框提示
                    final ConfirmDialog dialog = new ConfirmDialog(getActivity(), "", "该账户已冻结，无法邀请好友，如有疑问，请咨询客服", null, "取消", "确定", 1, "#333333");
                    dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.rl_msg://消息中心
                if (!systemLogin) {
                    startActivitryWithBundle(QuickLoginActivity.class, new String[]{"intentSource", "我的"});
                    return;
                }
                // The badge is hidden when the message center opens, and the next fetch sets it
                // again from message_num.
                iv_unread.setVisibility(View.GONE);
                CommonUtil.goAnyWhere(getActivity(), SystemConfigStorage.getInstance().getMessageCenterUrl(), "", "", "", "");
                break;


        }
    }

    /**
     * Called for every response with data: it stops the refresh spinner as a success, caches the
     * data and updates signUrl.
     */
    public void showCustomerOrderInfo(CustomerOrderInfo.DataBean dataBean) {
        if (refreshLayout != null) refreshLayout.finishRefresh();
        this.dataBean = dataBean;
        if (dataBean != null && dataBean.getSign() != null) {
            signUrl = TextUtils.isEmpty(dataBean.getSign().getSign_url()) ? "" : dataBean.getSign().getSign_url();
        }
        // The views are filled only while refreshLayout is non-null, meaning the bound views are
        // present.
        if (refreshLayout != null) progressCustomerOrderData();
    }

    private void progressCustomerOrderData() {
        // Runs before the login check, so the function view gets the data even when logged out.
        mPersonFunctionView.refreshData(dataBean);

        if (!UserDataManager.getInstance().isSystemLogin()) {
            refreshNoLoginState();
            return;
        }
        llCode.setVisibility(View.VISIBLE);
        // A logged-in response with an empty customer id or "0" is treated as an invalid session.
        // The shared-preference key and login info are cleared, and when an application context
        // exists, the activities from index 0 up to the current count are finished and the main
        // route opens with code "1101".
        if (TextUtils.isEmpty(dataBean.getCustomer_id()) || dataBean.getCustomer_id().equals("0")) {
            SPUtils.getInstance().remove("task_time_share_goods");
            UserDataManager.getInstance().clearLoginInfo();
            if (BaseApplication.getContext() != null) {
                UtilActivity.finishStartNum(0, UtilActivity.getActivitySize());
                ARouter.getInstance().build("/index/MainActivity").withString("code", "1101").navigation();
            }
            return;
        }

        refreshHeaderImage(dataBean.getHeadimgurl());
        refreshNickName(dataBean.getNick_name());
        // 更新会员等级标志
        ViewTransformUtil.glideImageView(getContext(), dataBean.getLevel_bg(), ivLevelBg,
                R.mipmap.defaults_1);
        tvCode.setText("邀请码：" + dataBean.getInvite_code());
        if (!dataBean.getCheck_idcard_status().equals("1")) {
            tvAuthenticationName.setText("实名认证");
        } else {
            tvAuthenticationName.setText("已实名认证");
        }

        // message_num is parsed as an int. For example "5" gives 5 ≥ 1, so the badge shows "5",
        // while "0" hides it.
        if (Integer.parseInt(dataBean.getMessage_num()) >= 1) {
            iv_unread.setBadgeCount(dataBean.getMessage_num());
            iv_unread.setVisibility(View.VISIBLE);
        } else {
            iv_unread.setVisibility(View.GONE);
        }
        // 发表直播是否隐藏了
        if (dataBean.getLive_info() != null && !dataBean.getLive_info().isLive_btn_hidden()) {
            viewLiveLine.setVisibility(View.VISIBLE);
            viewLive.setVisibility(View.VISIBLE);
        } else {
            viewLive.setVisibility(View.GONE);
            viewLiveLine.setVisibility(View.GONE);
        }
        // The saved-money text is shown only when the server sends a non-empty value.
        if (!TextUtils.isEmpty(dataBean.getTotal_save_money())) {
            tvSavedMoney.setVisibility(View.VISIBLE);
            tvSavedMoney.setText(dataBean.getTotal_save_money());
        } else {
            tvSavedMoney.setVisibility(View.GONE);
        }
        // The regular order counts are pushed on every response. The group-order counts below are
        // updated only when non-empty, so a missing field leaves the previous badge as it was.
        mOrderListView.updateDfkCount(dataBean.getPending_num());
        mOrderListView.updateDfhCount(dataBean.getNo_shipped_num());
        mOrderListView.updateDshCount(dataBean.getShipped_num());
        mOrderListView.updateDpjCount(dataBean.getNo_review_num());
        mOrderListView.updateShouhouCount(dataBean.getRefund_num());

        if (!TextUtils.isEmpty(dataBean.getSpell_group_pending_num()))
            mJoiningOrderListView.updateDfkCount(dataBean.getSpell_group_pending_num());
        if (!TextUtils.isEmpty(dataBean.getSpell_group_waiting_num()))
            mJoiningOrderListView.updateDfxCount(dataBean.getSpell_group_waiting_num());
        if (!TextUtils.isEmpty(dataBean.getSpell_group_no_shipped_num()))
            mJoiningOrderListView.updateDfhCount(dataBean.getSpell_group_no_shipped_num());
        if (!TextUtils.isEmpty(dataBean.getSpell_group_shipped_num()))
            mJoiningOrderListView.updateDshCount(dataBean.getSpell_group_shipped_num());
        if (!TextUtils.isEmpty(dataBean.getSpell_group_refund_num()))
            mJoiningOrderListView.updateShouhouCount(dataBean.getSpell_group_refund_num());
    }

    /**
     * Resets the avatar, the placeholder name and both badge rows, but leaves the invite-code and
     * live-entry visibility unchanged.
     */
    private void refreshNoLoginState() {
        refreshHeaderImage(R.mipmap.user_head_default_icon);
        refreshNickName("注册/登录");
        mOrderListView.initBadges();
        mJoiningOrderListView.initBadges();
    }

    /**
     * Loads the URL with a circular crop and border through the Glide helper, falling back to the
     * default avatar. The int overload sets a local resource directly.
     */
    private void refreshHeaderImage(String url) {
        ViewTransformUtil.glideImageView(getContext(), url, roundImage,
                new CropCircleWithBorderTransformation(0, 171779369), R.mipmap.user_head_default_icon);
    }

    private void refreshHeaderImage(int resId) {
        roundImage.setImageResource(resId);
    }

    /**
     * A null or empty name clears the text, so an old name never stays on screen.
     */
    public void refreshNickName(String nickName) {
        if (nickName != null && nickName.length() > 0) tvUserName.setText(nickName);
        else tvUserName.setText("");
    }

    /**
     * Presenter callback with medal details. It does nothing while an earlier medal dialog is
     * still showing. Otherwise it shows a new dialog and remembers it weakly.
     */
    @Override
    public void getMedalDetail(MedalDetailBean bean) {
        if (mPersonMedalDialog != null && mPersonMedalDialog.get() != null) {
            if (mPersonMedalDialog.get().isShowing()) {
                return;
            }
        }
        PersonMedalDialog dialog = new PersonMedalDialog.Builder(getContext()).setDetailBean(bean).create();
        dialog.show();
        mPersonMedalDialog = new WeakReference<>(dialog);
    }

    @Override
    public void onClickMedal(MedalItemBean itemBean) {
        mPresenter.requestMedalDetail(itemBean.getMedal_id());
    }

    @Override
    public void getShareInfoSuccess(InviteInfoBean inviteInfoBean) {
        InviteFriendDialog dialog = new InviteFriendDialog(getActivity(), inviteInfoBean.share_url, inviteInfoBean.nick_name, inviteInfoBean.headimgurl, inviteInfoBean.invite_code);
        dialog.show();
    }


    @Override
    public void onDestroy() {
        // Removes both bus tags registered in requireInitUIAndData before the base teardown. The
        // null checks guard against a presenter or bus that was never set up.
        if (mPresenter != null && mPresenter.mRxManager != null && mPresenter.mRxManager.mRxBus != null) {
            mPresenter.mRxManager.mRxBus.unregister("submit_order");
            mPresenter.mRxManager.mRxBus.unregister("logout_success");
        }
        super.onDestroy();
    }
}
