/*
 * Drives the home screen of the shopping app: it fetches the home payload, hands each module's
 * section to the IHomeMainView, and handles user actions such as sign-in, flash-sale reminders,
 * search, QR scanning and footer paging. bindViewAndInteraction must run first, because it stores
 * the view, the fragment, the permission helper and the timer task that every other method relies
 * on. A full refresh resets the footer page counter, cancels pending sale, home and footer
 * requests, renders every module in a fixed order and then loads the first footer page.
 * HomeApiDataManager keeps state between calls: search words, flash-sale tabs and the footer tab
 * index. stopAllTimerTask releases that state and the tracked subscriptions when the page closes.
 */
package com.meldevio.app.businessmodule.homemodule.presenter;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.bean.firstpager.SignBean;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.common.config.Config;
import com.dralabex.commonbean.popup.CommonPopUpBean;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.CaptureActivity;
import com.meldevio.app.base.MessageCallBack;
import com.meldevio.app.businessmodule.homemodule.api.HomeRetrofitManager;
import com.meldevio.app.businessmodule.homemodule.bean.HomeIndexBean;
import com.meldevio.app.businessmodule.homemodule.bean.banner.BannerNewBean;
import com.meldevio.app.businessmodule.homemodule.bean.capsules.HomeCapsulesListBean;
import com.meldevio.app.businessmodule.homemodule.bean.footertab.HomeFooterTabData;
import com.meldevio.app.businessmodule.homemodule.bean.group.GroupProductBean;
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeNewCmsIndexBean;
import com.meldevio.app.businessmodule.homemodule.bean.hot.HotSearchWordBean;
import com.meldevio.app.businessmodule.homemodule.bean.loginstatus.LoginStatusBean;
import com.meldevio.app.businessmodule.homemodule.bean.saletabs.FlashSaleProductsBean;
import com.meldevio.app.businessmodule.homemodule.bean.saletabs.FlashSaleTabBean;
import com.meldevio.app.businessmodule.homemodule.bean.saletabs.FlashSaleTabIndexBean;
import com.meldevio.app.businessmodule.homemodule.bean.search.SearchBoxBean;
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.HomeShopListBean;
import com.meldevio.app.businessmodule.homemodule.bean.sign.HomeSignBean;
import com.meldevio.app.businessmodule.homemodule.bean.upgradearea.HomeUpgradeAreaListBean;
import com.meldevio.app.businessmodule.homemodule.fragment.HomePageNewFragment;
import com.meldevio.app.businessmodule.homemodule.presenter.data.HomeApiDataManager;
import com.meldevio.app.businessmodule.homemodule.presenter.sign.HomeSignManager;
import com.meldevio.app.businessmodule.homemodule.presenter.timetask.HomeTimerTask;
import com.meldevio.app.businessmodule.homemodule.presenter.timetask.IHomeTimerTask;
import com.meldevio.app.businessmodule.homemodule.view.IHomeMainView;
import com.meldevio.app.businessmodule.settingmodule.bankcard.bean.OperateResultBean;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.modules.search.SearchHistoryActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 主要封装业务逻辑的处理，也可以处理一些判断状态的操作都可以在这个类里面
 */
public class HomePresenter extends BasePresenter implements IHomePresenter {


    
    /**
     * Sign-in state holder, created lazily by getHomeSignManager and replaced with a fresh
     * instance on every bind.
     */
    private HomeSignManager mHomeSignManager;
    /**
     * Cache of home data shared across calls (search words, flash-sale tabs, footer tabs and the
     * selected footer index); nulled on stop and rebuilt lazily by getHomeApiDataManager.
     */
    private HomeApiDataManager mHomeApiDataManager;
    private IHomeMainView iHomeMainView;
    /**
     * Timer helper bound to the same view and fragment; it rotates the search-box words and is
     * stopped in stopAllTimerTask.
     */
    private IHomeTimerTask iHomeTimerTask;
    /**
     * Request code passed to startActivityForResult when opening CaptureActivity, so the host
     * activity can match the scan result.
     */
    private static final int REQUEST_CODE = 111;
    /**
     * Pending flash-sale list request; disposed before each new sale or home fetch so that only
     * the latest response updates the tabs.
     */
    private Disposable scaleDisposable;
    /**
     * Pending sale-only home request; only serviceApiHomeDataOnlyToSale assigns it, while both
     * home fetch methods dispose it.
     */
    private Disposable homeDisposable;
    /**
     * Pending footer shop-list page; reassigned on each footer request and cancelled by a full
     * refresh.
     */
    private Disposable footerDisposable;
    /**
     * Holds the sign, reminder and other page-level subscriptions, so that stopAllTimerTask can
     * cancel them together with clear().
     */
    private final CompositeDisposable pageDisposables = new CompositeDisposable();
    private HomePageNewFragment iHomePageNewFragment;
    private RxPermissions rxPermissions;
    /**
     * Next footer page to request: reset to 1 on a full refresh and increased after each footer
     * page that is received.
     */
    private int page = 1;

    /**
     * 获取签到管理对象
     *
     * @return
     */
    private HomeSignManager getHomeSignManager() {
        // Lazy creation means callers never see null, even after stopAllTimerTask has cleared the
        // field.
        if (null == mHomeSignManager) {
            mHomeSignManager = new HomeSignManager();
        }
        return mHomeSignManager;
    }

    /**
     * 首页逻辑数据处理
     *
     * @return
     */
    private HomeApiDataManager getHomeApiDataManager() {
        // Recreated on demand, so after stopAllTimerTask a later call starts with an empty manager
        // that has no search words, tabs or footer index.
        if (null == mHomeApiDataManager) {
            mHomeApiDataManager = new HomeApiDataManager();
        }
        return mHomeApiDataManager;
    }

    /**
     * V和P绑定，同时方法调用初始化操作
     *
     * @param iHomeMainView     针对首页
     * @param iHomePageNewFragment 当前首页对象
     * @return
     */
    @Override
    public HomePresenter bindViewAndInteraction(IHomeMainView iHomeMainView, HomePageNewFragment iHomePageNewFragment) {
        // RxPermissions is built from the fragment's activity, so the fragment must already be
        // attached when the presenter is bound; interactionToOpenQrPage depends on this instance.
        rxPermissions = new RxPermissions(iHomePageNewFragment.getActivity());
        mHomeSignManager = new HomeSignManager();
        // The timer task gets the same view and fragment so it can update the search box on its
        // own schedule.
        iHomeTimerTask = new HomeTimerTask().bindViewAndInteraction(iHomeMainView, iHomePageNewFragment);
        this.iHomePageNewFragment = iHomePageNewFragment;
        this.iHomeMainView = iHomeMainView;
        // Returning this lets the caller bind and keep the presenter in a single expression.
        return this;
    }

    @Override
    public void onStart() {

    }

    @Override
    public int getCurrentPage() {
        // Reports the footer page that will be requested next; for example it returns 2 after the
        // first footer page of a refresh has arrived.
        return page;
    }

    /**
     * 请求首页各个模块api数据
     */
    @Override
    public void serviceApiHomeData() {
        // Resetting to page 1 before anything else makes the footer load at the end of this
        // refresh fetch the first page.
        page = 1;
        // Cancels an in-flight flash-sale tab request so that its response cannot overwrite the
        // tabs this refresh is about to replace.
        if (scaleDisposable != null && !scaleDisposable.isDisposed()) {
            scaleDisposable.dispose();
        }
        if (homeDisposable != null && !homeDisposable.isDisposed()) {
            homeDisposable.dispose();
        }
        // A pending footer page is cancelled too, so its late response cannot join the refreshed list.
        if (footerDisposable != null && !footerDisposable.isDisposed()) {
            footerDisposable.dispose();
        }
        // This subscription is not stored in homeDisposable, so a later full refresh does not
        // cancel it.
        toSubscribe(HomeRetrofitManager.getInstance().getHomeData(), new Consumer<HomeIndexBean>() {
            @Override
            public void accept(HomeIndexBean homeIndexBean) throws Exception {
                // A response with no data is treated as a server-side failure: the refresh
                // indicator stops as failed and the server message is shown.
                if (null != homeIndexBean && null != homeIndexBean.getData()) {

                    if (null != iHomeMainView) {
                        // Marks that a load has succeeded and drops cached module data before the
                        // modules below repopulate it.
                        getHomeApiDataManager().setFirstLoad(true);
                        getHomeApiDataManager().clearCache();
                        // The refresh spinner is stopped and the list state is reset before any
                        // module is re-rendered, so stale sections do not stay visible.
                        iHomeMainView.finishRefresh(true);
                        iHomeMainView.refreshHomeDataToResetListState();
                        // The module calls run in screen order; the search box comes first because
                        // it also restarts the rotating search-word timer.
                        progressSearchData(homeIndexBean.getData().getSearch_box());
                        progressHomeBackgroundSrc(homeIndexBean.getData().getTop_background());
                        progressBannerAndHotSearch(homeIndexBean.getData().getHot_search_words(), homeIndexBean.getData().getBanner());
                        progressFeatureData(homeIndexBean.getData().getFeature());
                        progressLoginStatusData(homeIndexBean.getData().getCustomer_info());
                        progressDiamondsData(homeIndexBean.getData().getDiamonds());
                        progressTwoPicData(homeIndexBean.getData().getCapsules());
                        progressUpgradeAreaData(homeIndexBean.getData().getLevel_through_train());
                        // Passes the tab list, the index of the tab selected on entry, and the
                        // product list that belongs to that tab only.
                        progressSaleData(homeIndexBean.getData().getFlash_sale_tabs(), homeIndexBean.getData().getFirstSelSaleIndex(), homeIndexBean.getData().getFlash_sale_products());
                        progressGroupProduct(homeIndexBean.getData().getReputation_rank_products());
                        progressPromotionsData(homeIndexBean.getData().getNewPromotions());
                        progressTemplate(homeIndexBean.getData().getBrand_list_url(), homeIndexBean.getData().getBrand_recommend());
                        progressFooterTiltle();
                        // -1 keeps the footer tab that was selected before the refresh; with page
                        // already reset to 1, this fetches the first page of that tab.
                        serviceFooterNewShopDataLoadMore(-1, false);
                        // Runs after all module updates, including the start of the footer request
                        // but not its response, which arrives later.
                        iHomeMainView.refreshHomeDataToEnd();
                    }
                } else {
                    if (null != iHomeMainView) {
                        iHomeMainView.finishRefresh(false);
                    }
                    if (null != iHomePageNewFragment && iHomePageNewFragment.isVisible()) {
                        // Toasts only while the fragment is visible, so a background refresh does
                        // not interrupt another screen.
                        iHomePageNewFragment.showToast(homeIndexBean.getMsg());
                    }
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                if (null != iHomeMainView) {
                    iHomeMainView.finishRefresh(false);
                }
                // The error view is shown only while the data manager reports that no load has
                // succeeded; after a successful load, a failed refresh keeps the content already
                // on screen and only toasts.
                if (!getHomeApiDataManager().isFirstLoad()) {
                    iHomeMainView.showErrorView();
                }
                if (null != iHomePageNewFragment && iHomePageNewFragment.isVisible()) {
                    iHomePageNewFragment.showToast("请检查网络连接");
                }
            }
        });
    }

    /**
     * 首页请求数据只渲染限时购数据
     */
    @Override
    public void serviceApiHomeDataOnlyToSale() {
        // Both pending sale and home requests are cancelled so that only this sale-only refresh
        // can update the flash-sale tabs.
        if (scaleDisposable != null && !scaleDisposable.isDisposed()) {
            scaleDisposable.dispose();
        }
        if (homeDisposable != null && !homeDisposable.isDisposed()) {
            homeDisposable.dispose();
        }
        // Fetches the whole home payload but renders only the flash-sale module, leaving every
        // other section untouched.
        homeDisposable = toSubscribe(HomeRetrofitManager.getInstance().getHomeData(), new Consumer<HomeIndexBean>() {
            @Override
            public void accept(HomeIndexBean homeIndexBean) throws Exception {
                if (null != homeIndexBean && null != homeIndexBean.getData()) {
                    if (null != iHomeMainView) {
                        // Uses the all-tabs refresh path rather than the first-load path used by a
                        // full refresh.
                        progressOnlySaleData(homeIndexBean.getData().getFlash_sale_tabs(), homeIndexBean.getData().getFirstSelSaleIndex(), homeIndexBean.getData().getFlash_sale_products());
                    }
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        });
    }

    /**
     * 首页搜索模块数据处理
     *
     * @param data 当前首页搜索框数据
     */
    private void progressSearchData(SearchBoxBean data) {
        // The previous rotation is stopped first, so only one search-word timer runs even when the
        // new payload has no words.
        if (null != iHomeTimerTask) {
            iHomeTimerTask.stopSearchTimerTask();
        }
        // Words are saved even when empty, so that interactionSearchPage and eventBusToSearchWord
        // can tell whether server words exist.
        getHomeApiDataManager().setSearchWords(data.getSearch_words());
        // Null or empty word lists clear the global keyword config, and no timer is started.
        if (data.getSearch_words() == null || data.getSearch_words().size() <= 0) {
            Config.search_term_keyword = null;
        } else {
            Config.search_term_keyword = data.getSearch_words();
            if (null != iHomeTimerTask) {
                // parseInt requires the cycle time to be integer text; the timer receives the word
                // list together with this period.
                iHomeTimerTask.executeHomeSearchTimerTask(data.getSearch_words(), Integer.parseInt(data.getCycle_time()));
            }
        }
    }

    /**
     * 首页背景数据处理
     *
     * @param topBackground 背景图
     */
    private void progressHomeBackgroundSrc(String topBackground) {
        if (null != iHomeMainView) {
            iHomeMainView.refreshHomeBackgroundSrcView(topBackground);
        }
    }

    /**
     * 首页轮播模块数据处理
     *
     * @param hotSearchWordBeans 热搜词数据
     * @param bannerNewBean      轮播图集合数据
     */
    private void progressBannerAndHotSearch(List<HotSearchWordBean> hotSearchWordBeans, BannerNewBean bannerNewBean) {
        if (null != iHomeMainView) {
            iHomeMainView.refreshHomeDataToBannerAndHot(hotSearchWordBeans, bannerNewBean);
        }
    }

    private void progressFeatureData(BannerNewBean feature) {
        if (null != iHomeMainView) {
            iHomeMainView.refreshHomeDataToFeature(feature);
        }
    }

    private void progressLoginStatusData(LoginStatusBean customer_info) {
        if (null != iHomeMainView) {
            iHomeMainView.refreshHomeDataLoginStatus(customer_info);
        }
    }

    /**
     * 首页双图模块数据处理
     *
     * @param capsules 首页双图模块数据
     */
    private void progressTwoPicData(List<HomeCapsulesListBean> capsules) {
        if (null != iHomeMainView) {
            iHomeMainView.refreshHomeDataToTwoPic(capsules);
        }
    }

    private void progressUpgradeAreaData(HomeUpgradeAreaListBean upgradeArea) {
        if (null != iHomeMainView) {
            iHomeMainView.refreshHomeUpgradeArea(upgradeArea);
        }
    }

    /**
     * 首页钻石推荐模块数据处理
     *
     * @param diamonds 首页钻石推荐 banner 数据
     */
    private void progressDiamondsData(BannerNewBean diamonds) {
        if (null != iHomeMainView) {
            iHomeMainView.refreshHomeDataToDiamonds(diamonds);
        }
    }

    /**
     * 首页限时购模块数据处理
     *
     * @param flash_sale_tabs        限时购选项卡标题
     * @param firstSelSaleIndex      第一次进入用户选择的标签选项卡索引
     * @param flash_sale_product_new 限时购数据列表数据
     */
    private void progressSaleData(List<FlashSaleTabBean> flash_sale_tabs, int firstSelSaleIndex, FlashSaleProductsBean flash_sale_product_new) {
        // Tabs are stored before rendering so that serviceSaleDatas can later attach products to a
        // tab by its position.
        getHomeApiDataManager().setFlashSaleTabs(flash_sale_tabs);
        if (null != iHomeMainView) {
            // Only the tab selected on entry gets products attached; when the list is non-empty,
            // firstSelSaleIndex must be a valid index into it, or get throws.
            if (flash_sale_tabs.size() > 0) {
                // With three tabs and firstSelSaleIndex 1, the products go on the second tab and
                // the other two stay without a list until serviceSaleDatas fills them.
                flash_sale_tabs.get(firstSelSaleIndex).setExtShopList(flash_sale_product_new);
            }
            // The view is called even for an empty tab list, so the module can update with no
            // tabs.
            iHomeMainView.refreshHomeDataToFirstSale(flash_sale_tabs);
        }
    }

    /**
     * 只刷新限时购模块数据
     *
     * @param flash_sale_tabs        限时购选项卡标题
     * @param firstSelSaleIndex      第一次进入用户选择的标签选项卡索引
     * @param flash_sale_product_new 限时购数据列表数据
     */
    private void progressOnlySaleData(List<FlashSaleTabBean> flash_sale_tabs, int firstSelSaleIndex, FlashSaleProductsBean flash_sale_product_new) {
        // Same tab storage and attach rule as progressSaleData; only the view call at the end
        // differs.
        getHomeApiDataManager().setFlashSaleTabs(flash_sale_tabs);
        if (null != iHomeMainView) {
            if (flash_sale_tabs.size() > 0) {
                flash_sale_tabs.get(firstSelSaleIndex).setExtShopList(flash_sale_product_new);
            }
            // Calls the view's all-tabs refresh instead of the first-load refresh.
            iHomeMainView.refreshHomeDataToAllSelSale(flash_sale_tabs);
        }
    }

    /**
     * 首页口碑模块数据处理
     *
     * @param rank_products 首页口碑模块数据
     */
    private void progressGroupProduct(GroupProductBean rank_products) {
        if (null != iHomeMainView) {
            iHomeMainView.refreshHomeDataGroupProduct(rank_products);
        }
    }

    /**
     * 首页促销模块数据处理
     *
     * @param deals 首页促销模块数据
     */
    private void progressPromotionsData(BannerNewBean deals) {
        if (null != iHomeMainView) {
            iHomeMainView.refreshHomeDataToPromotionsAndGradual(deals);
        }
    }

    /**
     * 处理首页列表模块上面内容的显示
     *
     * @param brandListUrl 品牌列表 URL
     * @param groups       品牌推荐集合数据
     */
    private void progressTemplate(String brandListUrl, List<HomeNewCmsIndexBean> groups) {
        if (null != iHomeMainView) {
            iHomeMainView.refreshHomeDataToTemplateCms(brandListUrl, groups);
        }
    }

    /**
     * 刷新首页列表标题内容
     */
    private void progressFooterTiltle() {
        if (null != iHomeMainView) {
            iHomeMainView.refreshFooterTiltle();
        }
    }

    /**
     * 首页列表模块底部 TabLayout 数据处理
     *
     * @param data      首页列表模块数据
     * @param banner_id 首页列表模块对应的 id
     */
    private void progressFooterTab(HomeFooterTabData data, String banner_id) {
        // The footer tab list is cached before the view sees it, so the manager and the view hold
        // the same tabs.
        getHomeApiDataManager().setTabBeanList(data.getList());
        if (null != iHomeMainView) {
            iHomeMainView.refreshHomeDataToFooterTab(data, banner_id);
            // At least one tab triggers the first shop-list render; an empty tab list ends paging
            // at once through noMoreData.
            if (0 < data.getList().size()) {
                iHomeMainView.refreshHomeFirstLoadFooterShopList(data.getList());
            } else {
                iHomeMainView.noMoreData();
            }
        }
    }

    /**
     * 处理查询签到信息逻辑
     */
    @Override
    public void serviceApiSign() {
        // Without a bound fragment there is nothing to navigate from, so the call does nothing.
        if (null == iHomePageNewFragment) {
            return;
        }
        // Logged-out users are sent to quick login tagged with the home-page source instead of
        // signing in.
        if (!UserDataManager.getInstance().isSystemLogin()) {
            iHomePageNewFragment.startActivitryWithBundle(QuickLoginActivity.class, new String[][]{
                    {"intentSource", "首页"},
            });
        } else {
            // Sign data comes from the sign manager; when there is none, or it has no task URL,
            // there is no page to open, so the call returns quietly.
            final HomeSignBean signBean = getHomeSignManager().getSignData();
            if (signBean == null || TextUtils.isEmpty(signBean.getTask_url())) {
                return;
            }
            // Only an unsigned user triggers the signInfo request; an already-signed user goes
            // straight to the task page at the end of this method.
            if (!signBean.isIs_signed()) {
                RetrofitUtil.getInstance()
                        .signInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommonBaseResponse<SignBean>>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Tracked in pageDisposables so that stopAllTimerTask cancels a
                                // sign request still pending when the page closes.
                                pageDisposables.add(d);
                            }

                            @Override
                            public void onNext(CommonBaseResponse<SignBean> mmjUserInfoBean) {
                                // Code 0 opens the bridge page with the task URL plus the sign-day
                                // count, reward fields and recommended products taken from the
                                // response.
                                if (mmjUserInfoBean.getCode() == 0) {
                                    Intent intent = new Intent(iHomePageNewFragment.getActivity(), BridgeActivity.class);
                                    intent.putExtra("url", signBean.getTask_url());
                                    intent.putExtra("sign_day", mmjUserInfoBean.getData().getSh_sign_day_num());
                                    intent.putExtra("sign_bupiao", mmjUserInfoBean.getData().getSh_bupiao());
                                    intent.putExtra("sign_integral", mmjUserInfoBean.getData().getSh_integral());
                                    intent.putExtra("sign_coupon", mmjUserInfoBean.getData().getSh_coupon());
                                    // The recommendation list is cast to a raw ArrayList because
                                    // putParcelableArrayListExtra accepts only that type.
                                    intent.putParcelableArrayListExtra("sign_list", (ArrayList) mmjUserInfoBean.getData().getSh_recommend_product());
                                    iHomePageNewFragment.startActivity(intent);
                                } else if (mmjUserInfoBean.getCode() == 80003) {
                                    iHomePageNewFragment.startActivitryWithBundle(BridgeActivity.class, new String[][]{{"url", signBean.getTask_url()}});
                                } else {
                                    // Any other code shows the server message and stays on the
                                    // home page.
                                    ToastUtil.showToast(mmjUserInfoBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network errors are only logged; the user receives no feedback.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // An already-signed user opens the task URL directly, with no network call.
                iHomePageNewFragment.startActivitryWithBundle(BridgeActivity.class, new String[][]{
                        {"url", signBean.getTask_url()}
                });
            }
        }
    }

    /**
     * 处理相关预约操作
     *
     * @param session_id  当前时间段id
     * @param product_id  当前提醒用户用户的商品id
     * @param remind      当前预约状态，1-预约
     * @param selPosition 记录用以重新渲染当前用户点击的item
     */
    @Override
    public void serviceSetRemindSale(String session_id, String product_id, String remind, int selPosition) {
        // remind is sent to the server as given; interactionSale passes the sale state "1" or "2"
        // here.
        RetrofitUtil.getInstance()
                .setSaleRemain(session_id, product_id, remind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OperateResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that closing the page cancels a reminder call that is still
                        // pending.
                        pageDisposables.add(d);
                    }

                    @Override
                    public void onNext(OperateResultBean data) {
                        // On success the session's products are fetched again, so the clicked item
                        // is redrawn with its new reminder state at selPosition.
                        if ("0".equals(data.getCode())) {
                            // session_id is used as the event map id for the refetch, so the
                            // session and the sale tab share one identifier.
                            serviceSaleDatas(session_id, selPosition);
                            // The confirmation toast appears only for remind "1"; a successful
                            // call with "2" refreshes the list silently.
                            if ("1".equals(remind)) {
                                ToastUtil.showToast("预约成功，系统会在活动开始前5分钟通知您");
                            }
                        } else {
                            ToastUtil.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The raw exception text is shown to the user as the toast message.
                        ToastUtil.showToast(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 请求对应类型的限时购商品
     *
     * @param event_map_id 商品展示的 id
     * @param selPosition  当前选择索引标识
     */
    @Override
    public void serviceSaleDatas(String event_map_id, int selPosition) {
        // Disposing the previous request means that rapid tab switches apply only the response for
        // the last tab chosen.
        if (scaleDisposable != null && !scaleDisposable.isDisposed()) {
            scaleDisposable.dispose();
        }
        scaleDisposable = toSubscribe(HomeRetrofitManager.getInstance().getFlashSaleList(event_map_id), new Consumer<FlashSaleTabIndexBean>() {
            @Override
            public void accept(FlashSaleTabIndexBean flashSaleTabIndexBean) throws Exception {
                if (null != flashSaleTabIndexBean && flashSaleTabIndexBean != null) {
                    // Products can only be attached after a home load has stored the tabs; before
                    // that, the response is dropped.
                    if (null != iHomeMainView && getHomeApiDataManager().getFlashSaleTabs() != null) {
                        List<FlashSaleTabBean> tabBeans = getHomeApiDataManager().getFlashSaleTabs();
                        if (tabBeans != null && tabBeans.size() > 0) {
                            // selPosition must index the stored tab list; the products returned
                            // for the chosen session replace that tab's list.
                            final FlashSaleTabBean tabBean = tabBeans.get(selPosition);
                            tabBean.setExtShopList(flashSaleTabIndexBean.getData());
                            // The tab's status goes to the view with the updated list, so the
                            // module can render according to that status.
                            iHomeMainView.refreshHomeDataToSelSale(tabBeans, selPosition, tabBean.getStatus());
                        }
                    }
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                if (null != iHomePageNewFragment && iHomePageNewFragment.isVisible()) {
                    iHomePageNewFragment.showToast("请检查网络连接");
                }
            }
        });
    }

    /**
     * 加载首页底部店铺模块的商品列表数据
     *
     * @param nowSelIndex 当前选择的编码索引，-1 表示沿用上次的索引
     * @param isLoadMore  是否为加载更多
     */
    @Override
    public void serviceFooterNewShopDataLoadMore(int nowSelIndex, final boolean isLoadMore) {
        // Declared final so the callback below reports the tab index that was current when the
        // request was sent.
        final int currentTabIndex;
        // -1 means keep the footer tab index stored in the data manager; any other value becomes
        // the new stored index.
        if (nowSelIndex == -1) {
            nowSelIndex = getHomeApiDataManager().getFooterTabIndex();
        }
        currentTabIndex = nowSelIndex;
        // The index is stored before the request, so a later call with -1 targets this tab even if
        // this request fails.
        getHomeApiDataManager().setFooterTabIndex(currentTabIndex);
        // Requests 20 items of page page with an empty first argument; the tab index is not sent
        // and only tags the result passed to the view.
        footerDisposable = toSubscribe(HomeRetrofitManager.getInstance().getHomeFooterShopList("", page, 20), new Consumer<HomeShopListBean>() {
            @Override
            public void accept(HomeShopListBean bean) throws Exception {
                if (null != bean && null != bean.getData() && null != iHomeMainView) {
                    // has_more decides whether the load-more footer stays available or switches to
                    // the no-more-data state.
                    if (bean.getData().isHas_more()) {
                        iHomeMainView.finishLoadMore();
                    } else {
                        iHomeMainView.noMoreData();
                    }
                    // Products are appended under the tab index captured when the request started.
                    iHomeMainView.loadMoreHomeDataToFooterShopList(currentTabIndex, bean.getData().getProducts());
                    // The page advances only after a page has arrived, so a failed request retries
                    // the same page; for example page 1 succeeds, page becomes 2, and the next
                    // load-more asks for page 2.
                    page++;
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // A failed page leaves page unchanged and toasts only when the fragment is
                // visible.
                if (null != iHomePageNewFragment && iHomePageNewFragment.isVisible()) {
                    iHomePageNewFragment.showToast("请检查网络连接");
                }
            }
        });
    }


    @Override
    public void serviceGetPopUpData(String name, MessageCallBack<List<CommonPopUpBean>> messageCallBack) {
        JSONObject obj = new JSONObject();
        // scene_value is always an empty object; only the scene name changes between calls.
        try {
            obj.put("scene", name);
            obj.put("scene_value", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is posted as UTF-8 JSON text built from the object above.
        RequestBody rbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        RetrofitUtil2.getInstance()
                .commonDialogData(rbody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBaseResponse<List<CommonPopUpBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBaseResponse<List<CommonPopUpBean>> bean) {
                        if (bean.getCode() == 0) {
                            messageCallBack.onSuccess(bean.getData());
                        } else {
                            messageCallBack.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        messageCallBack.onError(e.toString());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 进入 app 的二维码扫码界面
     */
    @Override
    public void interactionToOpenQrPage() {
        if (null == iHomePageNewFragment) {
            return;
        }
        // Login here is judged by a stored customer_id in SPUtils, unlike the UserDataManager
        // check used by the sign and sale flows.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
            iHomePageNewFragment.startActivitryWithBundle(QuickLoginActivity.class, new String[][]{
                    {"intentSource", "扫一扫"}
            });
        } else {
            // Without camera permission an explanation dialog is shown first, and the system
            // request starts only when the user goes on from it.
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                new PermissionDialog(iHomePageNewFragment.getActivity(), "开启摄像头权限", "获取摄像头和相册权限以便扫码，请在下一个页面点击“允许”", R.mipmap.gengxin, () -> {
                    requestPermissions();
                }).show();
            } else {
                Intent intent = new Intent(iHomePageNewFragment.getContext(), CaptureActivity.class);
                try {
                    // The scanner is started from the host activity, so the scan result is
                    // delivered to that activity under REQUEST_CODE.
                    iHomePageNewFragment.getActivity().startActivityForResult(intent, REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void requestPermissions() {
        // requestEach emits one result for the single CAMERA permission; only a grant opens the
        // scanner.
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {
                        // All permissions are granted !
                        Intent intent = new Intent(iHomePageNewFragment.getContext(), CaptureActivity.class);
                        try {
                            iHomePageNewFragment.getActivity().startActivityForResult(intent, REQUEST_CODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // At least one denied permission without ask never again
                    } else {
                        // At least one denied permission with ask never again
                        // Need to go to the settings
                    }
                });
    }

    /**
     * 进入 app 查找搜索界面
     */
    @Override
    public void interactionSearchPage() {
        if (null != iHomePageNewFragment && null != iHomeMainView) {
            Intent intent = new Intent(iHomePageNewFragment.getContext(), SearchHistoryActivity.class);
            // The current search-box text is passed as the hint only when server search words
            // exist; otherwise the search page opens with no hint.
            if (getHomeApiDataManager().getSearchWords() != null && getHomeApiDataManager().getSearchWords().size() > 0) {
                intent.putExtra("hint_word", iHomeMainView.currentSearchTextView().getText().toString().trim());
            }
            iHomePageNewFragment.startActivity(intent);
        }
    }

    /**
     * 点击抢购需要进行的处理
     *
     * @param salesState    当前抢购状态，0 进入商品详情，1、2 设置预约提醒
     * @param product_id    当前商品 id
     * @param session_id    当前用户活动的编号
     * @param selPosition   当前用户选择的索引位置
     * @param flashSaleType
     */
    @Override
    public void interactionSale(String salesState, String product_id, String session_id, int selPosition, String flashSaleType) {
        // All three sale states need the fragment to navigate or show a dialog, so nothing happens
        // without it.
        if (null == iHomePageNewFragment) {
            return;
        }
        switch (salesState) {
            case "0": // 可以去购买
                // The tracking fields record the home page, the flash-sale module, the sale type
                // and the clicked position turned into a string.
                iHomePageNewFragment.startActivitryWithBundle(NewCommodityDetailActivity.class, new String[][]{
                        {"id", product_id},
                        {"source_page", "首页"},
                        {"source_module", "限时购"},
                        {"source_element", flashSaleType},
                        {"source_position", "" + selPosition}
                });
                break;
            case "1": // 预约，需要判断当前通知渠道是否打开，没有需要弹窗处理
                // States "1" and "2" take the same path: login first, then a check that
                // notifications are enabled, and only then the reminder call with the state passed
                // on as the remind value.
                if (UserDataManager.getInstance().isSystemLogin()) {
                    if (!UtilCollection.isNotificationEnabled(iHomePageNewFragment.getActivity())) {
                        // With notifications off the reminder is not set; the fragment's tip
                        // dialog is shown instead.
                        iHomePageNewFragment.displayNotificationTipDialog();
                    } else {
                        serviceSetRemindSale(session_id, product_id, salesState, selPosition);
                    }
                } else {
                    iHomePageNewFragment.startActivitryWithBundle(QuickLoginActivity.class, new String[][]{
                            {"intentSource", "首页"},
                    });
                }
                break;
            case "2": // 需要判断当前用户是否已经登录，若没有登录需要先登录
                if (UserDataManager.getInstance().isSystemLogin()) {
                    if (!UtilCollection.isNotificationEnabled(iHomePageNewFragment.getActivity())) {
                        iHomePageNewFragment.displayNotificationTipDialog();
                    } else {
                        serviceSetRemindSale(session_id, product_id, salesState, selPosition);
                    }
                } else {
                    iHomePageNewFragment.startActivitryWithBundle(QuickLoginActivity.class, new String[][]{
                            {"intentSource", "首页"},
                    });
                }
                break;
        }
    }

    /**
     * 获取当前发布出去的搜索词，同时处理当前无搜索词的情况
     *
     * @param search_word
     */
    @Override
    public void eventBusToSearchWord(String search_word) {
        // The pushed word is shown in the search box only when the server sent no search words,
        // because otherwise the rotating timer controls that text.
        if (getHomeApiDataManager().getSearchWords() == null || getHomeApiDataManager().getSearchWords().size() <= 0) {
            if (null != iHomeMainView) {
                iHomeMainView.currentSearchTextView().setText(search_word);
            }
        }
        // The word is always saved as the stored search hint, whether or not it was displayed.
        SPUtils.getInstance().put("search_hint", search_word);
    }

    /**
     * 用于页面关闭停止相关资源释放
     */
    @Override
    public void stopAllTimerTask() {
        // The managers are dropped so that their cached data is released; the lazy getters rebuild
        // empty ones if the presenter is used again.
        mHomeSignManager = null;
        mHomeApiDataManager = null;
        // clear() cancels every tracked subscription but leaves the composite usable for later
        // calls.
        pageDisposables.clear();
        if (null != iHomeTimerTask) {
            // Both timers are stopped here, because the timer task keeps its own scheduled work
            // that has to end when the page closes.
            iHomeTimerTask.stopSearchTimerTask();
            iHomeTimerTask.stopXShopTimerTask();
        }
    }


}
