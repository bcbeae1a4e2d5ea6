/*
 * Home page fragment that binds a view from its layout to a HomePresenter, loads home data, and
 * runs a chain of image popups fetched for the "index" scene. getDialogData shows the first
 * eligible popup; each dismissal finds the next eligible one and posts message 10 to mHandler
 * after its interval, which shows it or, while isVisibleToUser is false, defers it until
 * setVisibleToUser. Shown popups are recorded in SPUtils so later passes can skip them, and
 * onDestroy stops presenter timers, drops pending handler messages and unregisters the RxBus keys.
 */
package com.meldevio.app.businessmodule.homemodule.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselibrary.base.IBaseFragment;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.dralabex.common.config.Config;
import com.dralabex.commonbean.popup.CommonPopUpBean;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.managerlibrary.version.VersionManager;
import com.dralabex.middlelib.eventbus.event.HomeRefreshEvent;
import com.meldevio.app.R;
import com.meldevio.app.base.CashCommonDialog;
import com.meldevio.app.base.MessageCallBack;
import com.meldevio.app.businessmodule.homemodule.presenter.HomePresenter;
import com.meldevio.app.businessmodule.homemodule.presenter.IHomePresenter;
import com.meldevio.app.businessmodule.homemodule.view.IHomeMainView;
import com.meldevio.app.widget.ImageDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Describe:首页
 */

public class HomePageNewFragment extends IBaseFragment {

    /**
     * Set only by the handler when message 10 arrives while the page is not visible to the user;
     * setVisibleToUser consumes it and show_image_dialog clears it.
     */
    boolean needVisibleShowPopup = false;//页面重新可见时是否需要显示弹窗
    private IHomePresenter iHomePresenter;
    public static String TAG = "HomePageNewFragment";
    private IHomeMainView iHomeMainView;

    private RxBus rxBus;
    private List<CommonPopUpBean> homePageActivityPopupMessages;
    private ImageDialog imageDialog;
    /**
     * True from the moment a popup is shown until its dismiss runs; the update_dialog_dismiss
     * listener will not refetch while it is true.
     */
    boolean isHaveImageDialog = false;//是弹窗否存在

    /**
     * Written only by onHiddenChanged and false by default, so the update_dialog_dismiss refetch
     * stays off until onHiddenChanged reports the fragment shown.
     */
    private boolean isVisible;

    public static final int REQUEST_CODE = 111;

    public static HomePageNewFragment newInstance() {
        return new HomePageNewFragment();
    }


    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_new_home, null);
    }

    /**
     * Order matters: binding must precede setPaddingSmart, which reads mainTitleView from the
     * bound view, the data requests need the presenter, and registerEventBus runs before
     * getDialogData so mHandler exists before any popup dismissal posts to it.
     */
    @RequiresApi(api = 23)
    @Override
    protected void initOnlyOnce(View inflate) {
        super.initOnlyOnce();
        initAndBindInterface(inflate);
        StatusBarUtils.immersive(getActivity());
        StatusBarUtils.setPaddingSmart(mContext, iHomeMainView.mainTitleView());
        int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        iHomeMainView.initMainView(statusBarHeight);
        iHomePresenter.serviceApiHomeData();
        registerEventBus();
        getDialogData();
    }

    @Override
    public void onResume() {
        MobclickAgent.onEvent(mContext, "page_index");
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (isVisible) {
            VersionManager.getInstance().setActivity(getActivity()).checkVersionUpdate(false, false);

        }

    }

    /**
     * The view with id home_main_view must implement IHomeMainView or the cast throws
     * ClassCastException; view and presenter are then bound to each other, with this fragment also
     * passed to the presenter.
     */
    private void initAndBindInterface(View inflate) {
        //init the view interface
        iHomeMainView = (IHomeMainView) inflate.findViewById(R.id.home_main_view);
        //init the presenter interface
        iHomePresenter = new HomePresenter();
        iHomeMainView.bindPresenterAndInteraction(iHomePresenter);
        // bind the internal interface to to provide service interface
        iHomePresenter.bindViewAndInteraction(iHomeMainView, this);
    }

    /**
     * Defaults to true and changes only through setVisibleToUser; it decides whether a
     * handler-posted popup is shown now or deferred.
     */
    private boolean isVisibleToUser = true;

    /**
     * Shows a deferred popup only when the list is loaded, popup_index is in range, the page is
     * now visible and needVisibleShowPopup is set. Example: message 10 arrives while hidden, so
     * the flag becomes true; a later setVisibleToUser(true) shows the popup at popup_index.
     */
    public void setVisibleToUser(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        if (homePageActivityPopupMessages != null && popup_index < homePageActivityPopupMessages.size()) {
            if (this.isVisibleToUser && needVisibleShowPopup) {
                show_image_dialog();
            }
        }
    }

    /**
     * The dialog is built once and reused, while its listener is reattached on every call; confirm
     * dismisses it before calling UtilCollection.requestNotify with the host activity.
     */
    public void displayNotificationTipDialog() {
        if (null == ids_dialog) {
            ids_dialog = new CashCommonDialog(mContext, "系统通知未开启，活动开始后无法第一时间通知到您哦，快去开启通知吧！", getString(R.string.cancel), getString
                    (R.string.turn_on), 2);
        }
        ids_dialog.setOnChooseListerner(new CashCommonDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                ids_dialog.dismiss();
            }

            @Override
            public void confirm() {
                ids_dialog.dismiss();
                UtilCollection.requestNotify(HomePageNewFragment.this.getActivity());
            }
        });
        ids_dialog.show();
    }

    private CashCommonDialog ids_dialog;


    private void getDialogData() {
        if (null != iHomePresenter) {
            iHomePresenter.serviceGetPopUpData("index", new MessageCallBack<List<CommonPopUpBean>>() {

                @Override
                public void onError(String b) {

                }

                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess(@NonNull List<CommonPopUpBean> body) {

                    // When Config.update_app_show is true the result is dropped and the previous
                    // list is kept; errors and failures above are ignored the same way.
                    if (Config.update_app_show) {
                        return;
                    }
                    homePageActivityPopupMessages = body;

                    if (homePageActivityPopupMessages != null) {
                        for (int i = 0; i < homePageActivityPopupMessages.size(); i++) {
                            CommonPopUpBean bean = homePageActivityPopupMessages.get(i);
                            // isExistence is true when the value stored under the popup id plus
                            // "home_dialog_id" equals the id, which show_image_dialog writes
                            // whenever it shows that popup.
                            boolean isExistence = bean.getPopup_id().equals(SPUtils.getInstance().getString(bean
                                    .getPopup_id() + "home_dialog_id"));
                            float remain_day = TimeUtil.time_remain_day(SPUtils.getInstance().getString(bean
                                    .getPopup_id() + "date"), TimeUtil.get_current_time());
                            float trigger_days = Long.valueOf(bean.getTrigger_days());
                            // 已显示过且未超过间隔天数的弹窗跳过
                            if (!(isExistence && remain_day < trigger_days) && bean != null
                                    && !TextUtils.isEmpty(bean.getImage())) {
                                // Example: with trigger_days "3", a popup already shown whose
                                // remain_day is 1.5 is skipped, while one at 3.2, or one never
                                // shown, is picked if it has an image. Only this first match is
                                // shown here; the rest follow through the dismiss chain.
                                popup_index = i;
                                show_image_dialog();
                                break;
                            }
                        }
                    }
                }

            });
        }
    }

    /**
     * Index of the current popup in homePageActivityPopupMessages; getDialogData sets it to the
     * first eligible entry and each dismiss moves it forward.
     */
    private int popup_index = 0;

    private void show_image_dialog() {
        needVisibleShowPopup = false;
        CommonPopUpBean commonPopUpBean = null;
        if (homePageActivityPopupMessages != null && popup_index < homePageActivityPopupMessages.size()) {
            commonPopUpBean = homePageActivityPopupMessages.get(popup_index);
        }
        if (commonPopUpBean == null) return;
        // The id and current time are stored before the activity check, so the popup counts as
        // shown even when no dialog can be created.
        SPUtils.getInstance().put(commonPopUpBean.getPopup_id() + "home_dialog_id", commonPopUpBean.getPopup_id());
        SPUtils.getInstance().put(commonPopUpBean.getPopup_id() + "date", TimeUtil.get_current_time());
        String target = commonPopUpBean.getTarget();
        String target_id = commonPopUpBean.getTarget_id();

        if (getActivity() != null) {

            // The dialog label comes from popup_scene_id: empty gives the general label, "0" and
            // "1" pick the two specific labels, and any other value gives the last one.
            imageDialog = new ImageDialog(TextUtils.isEmpty(commonPopUpBean.getPopup_scene_id()) ? "首页弹窗" : (commonPopUpBean.getPopup_scene_id()
                    .equals("0") ? "首页新人未领券弹窗" : (commonPopUpBean.getPopup_scene_id().equals("1") ? "首页新人已领券未过期弹窗" : "首页新人领券已过期弹窗")), getActivity(), commonPopUpBean
                    .getImage(),
                    target, target_id, "") {
                @Override
                public void dismiss() {
                    super.dismiss();
                    isHaveImageDialog = false;

                    // The next candidate uses the same eligibility test as getDialogData; a match
                    // is shown after interval_time seconds, so "5" gives 5000 ms, or after 1000 ms
                    // when the interval is empty. When nothing matches, nothing is posted and the
                    // chain ends.
                    popup_index += 1;
                    for (int i = popup_index; i < homePageActivityPopupMessages.size(); i++) {
                        CommonPopUpBean bean = homePageActivityPopupMessages.get(i);
                        boolean isExistence = bean.getPopup_id().equals(SPUtils.getInstance().getString(bean
                                .getPopup_id() + "home_dialog_id"));
                        float remain_day = TimeUtil.time_remain_day(SPUtils.getInstance().getString(bean
                                .getPopup_id() + "date"), TimeUtil.get_current_time());
                        float trigger_days = Long.valueOf(bean.getTrigger_days());
                        if (!(isExistence && remain_day < trigger_days) && bean != null
                                && !TextUtils.isEmpty(bean.getImage())) {
                            popup_index = i;
                            mHandler.sendEmptyMessageDelayed(10, TextUtils.isEmpty(bean.getInterval_time()) ? 1000 :
                                    (Integer.parseInt(bean.getInterval_time()) * 1000));
                            break;
                        }
                    }
                }
            };
            isHaveImageDialog = true;
            imageDialog.show();


        }


    }

    //注册Handler和事件总线
    private void registerEventBus() {
        // Message 10 is the only one handled: it shows the popup at popup_index now if the page is
        // visible to the user, otherwise it marks it for setVisibleToUser.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 10) {
                    if (isVisibleToUser) {
                        show_image_dialog();
                    } else {
                        needVisibleShowPopup = true;
                    }
                }
            }

        };
        //热搜词动态获取关键词
        rxBus = RxBus.$();
        // Each search_hint event is passed to the presenter as its toString() text.
        rxBus.OnEvent(rxBus.register("search_hint"), new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                if (null != iHomePresenter) {
                    iHomePresenter.eventBusToSearchWord(o.toString());
                }
            }
        });


        rxBus.OnEvent(rxBus.register("update_dialog_dismiss"), new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                // Popups are refetched only for a MainActivity payload, and only when no popup is
                // open and isVisible is true.
                if ("MainActivity".equals(o.toString())) {
                    if (!isHaveImageDialog && isVisible) {
                        getDialogData();
                    }

                }
            }
        });

    }

    private Handler mHandler;

    /**
     * 功能描述:刷新数据,让外部调用
     */
    public void homeDataRefresh(HomeRefreshEvent homeRefreshEvent) {
        if (null != iHomePresenter) {
            //重新获取首页数据
            iHomePresenter.serviceApiHomeData();
        }
        UserDataManager.getInstance().requestCustomerInfo(null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != iHomePresenter)
            iHomePresenter.stopAllTimerTask();
        // Removing all pending messages keeps a scheduled popup from appearing after the fragment
        // is destroyed.
        if (null != mHandler)
            mHandler.removeCallbacksAndMessages(null);
        if (null != rxBus) {
            rxBus.unregister("search_hint");
            rxBus.unregister("update_dialog_dismiss");
            rxBus.unregister("msg_unread");
            rxBus.unregister("msg_team_unread");
        }

    }
}
