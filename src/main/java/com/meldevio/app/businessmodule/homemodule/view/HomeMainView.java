/*
 * Runs the home screen. It inflates a layout that holds a pull-to-refresh container, a
 * RecyclerView list, a top search component, an error view and a background image, and connects
 * them to a presenter. Callers bind the presenter first and then call initMainView, which builds
 * the helper, the refresh and load-more listeners, the virtual layout manager and the adapter
 * group. The presenter then pushes each home section through the refresh methods. Each section
 * that the adapter group reports as newly added raises the helper's footer stick position by one,
 * so that value counts the rows placed above the footer product list.
 */
package com.meldevio.app.businessmodule.homemodule.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.managerlibrary.version.VersionManager;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.banner.BannerNewBean;
import com.meldevio.app.businessmodule.homemodule.bean.capsules.HomeCapsulesListBean;
import com.meldevio.app.businessmodule.homemodule.bean.footertab.HomeFooterTabBean;
import com.meldevio.app.businessmodule.homemodule.bean.footertab.HomeFooterTabData;
import com.meldevio.app.businessmodule.homemodule.bean.group.GroupProductBean;
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeNewCmsIndexBean;
import com.meldevio.app.businessmodule.homemodule.bean.hot.HotSearchWordBean;
import com.meldevio.app.businessmodule.homemodule.bean.loginstatus.LoginStatusBean;
import com.meldevio.app.businessmodule.homemodule.bean.saletabs.FlashSaleTabBean;
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.ProductHomeMessage;
import com.meldevio.app.businessmodule.homemodule.bean.upgradearea.HomeUpgradeAreaListBean;
import com.meldevio.app.businessmodule.homemodule.presenter.IHomePresenter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.HomeRecycleAdapterGroup;
import com.meldevio.app.businessmodule.homemodule.view.adapter.top.HomeTopComponent;
import com.meldevio.app.businessmodule.homemodule.view.footer.HomeClassicFooter;
import com.meldevio.app.businessmodule.homemodule.view.helper.HomeMainViewHelper;
import com.meldevio.app.businessmodule.homemodule.view.listenerimpl.HomeViewEventListenerImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeMainView extends FrameLayout implements IHomeMainView {

    private RecyclerView mRecyclerView;
    private LinearLayout mErrorView;
    private HomeTopComponent mHomeTopComponent;
    private ImageView ivBanner;

    private IHomePresenter iHomePresenter;
    /**
     * False until the first load-more request is sent. After that it stays true for the life of
     * this view, because onLoadMore is the only place that assigns it.
     */
    private boolean isFirstLoadMore = false;
    /**
     * Created in initMainView, so most callbacks null-check it in case the presenter reports data
     * before that call.
     */
    private HomeRecycleAdapterGroup mAdapterGroup;
    /**
     * Also created in initMainView. It holds the footer stick position that the section-adding
     * methods increment.
     */
    private HomeMainViewHelper mViewHelper;
    private SmartRefreshLayout mRefreshLayout;
    private MyRefreshHead myRefreshHead;
    private HomeViewEventListenerImpl mHomeViewEventListenerImpl;
    /**
     * Kept so that the Picasso load in refreshHomeBackgroundSrcView has a context.
     */
    private Context mContext;

    public HomeMainView(@NonNull Context context) {
        super(context);
        mContext = context;
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout, so initUI can find them. Both constructors must inflate before calling
        // initUI.
        LayoutInflater.from(context).inflate(R.layout.layout_new_home_main,this);
        initUI();
    }

    public HomeMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_new_home_main,this);
        initUI();
    }


    @Override
    public IHomeMainView bindPresenterAndInteraction(IHomePresenter iHomePresenter) {
        // The listener is tied to both the presenter and this view. This call must come before
        // initMainView, which hands the listener to the top component and the adapter group;
        // otherwise they would receive null.
        this.mHomeViewEventListenerImpl = new HomeViewEventListenerImpl().bindPresenterAndInteraction(iHomePresenter,this);
        this.iHomePresenter = iHomePresenter;
        return this;
    }

    private void initUI(){
        mErrorView = findViewById(R.id.home_error_view);
        mRecyclerView = findViewById(R.id.home_recycler);
        mHomeTopComponent = findViewById(R.id.home_top_component);
        mRefreshLayout = findViewById(R.id.home_swipeLayout);
        ivBanner = findViewById(R.id.iv_banner);
        // The refresh header gets custom background and text colours before it is installed, and
        // the footer is the home module's own classic footer.
        myRefreshHead = new MyRefreshHead(getContext(), 1, "LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#F23051"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        mRefreshLayout.setRefreshHeader(myRefreshHead);
        mRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));


    }



    @Override
    public void initMainView(int alpha) {
        // Relies on the listener built in bindPresenterAndInteraction.
        mHomeTopComponent.setHomeTopComponentListener(mHomeViewEventListenerImpl);

        //初始化帮助类
        mViewHelper = new HomeMainViewHelper(this);
        mViewHelper.setRecycleListener();
        mViewHelper.setRefreshLayoutListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Timers held by the current adapters are destroyed before the presenter reloads
                // the whole home data set.
                if(mAdapterGroup != null){
                    mAdapterGroup.destroyTimer();
                }
                // The cast requires this view's context to be an Activity; any other context
                // throws ClassCastException here on every pull-to-refresh.
                VersionManager.getInstance().setActivity((Activity) getContext()).checkVersionUpdate(true, false);
                if(iHomePresenter != null){
                    iHomePresenter.serviceApiHomeData();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if(iHomePresenter != null){
                    // The flag is read before it is set, so the presenter receives false on the
                    // first load-more and true on every later one.
                    iHomePresenter.serviceFooterNewShopDataLoadMore(-1,isFirstLoadMore);
                    isFirstLoadMore = true;
                }
            }
        });

        //设置RecycleView
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        //RecycleView预取机制，提前缓存条目
        layoutManager.setInitialPrefetchItemCount(10);
        // The virtual layout manager is shared with the adapter group constructed below, so both
        // work on the same layout.
        mRecyclerView.setLayoutManager(layoutManager);
        // Keeps up to 16 off-screen item views ready for reuse without rebinding before they go to
        // the recycled pool.
        mRecyclerView.setItemViewCacheSize(16);

        //设置adapter
        mAdapterGroup = new HomeRecycleAdapterGroup(layoutManager,false);
        // Gives the adapter group the same event listener as the top component, so list clicks and
        // header clicks reach the presenter the same way.
        mAdapterGroup.setHomeRecycleAdapterGroupListener(mHomeViewEventListenerImpl);
        //设置adapter
        mRecyclerView.setAdapter(mAdapterGroup);

        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying hides the error view at once and asks the presenter for the full home
                // data again; showErrorView is what makes it visible.
                mErrorView.setVisibility(GONE);
                if(iHomePresenter != null){
                    iHomePresenter.serviceApiHomeData();
                }
            }
        });

    }

    @Override
    public View mainTitleView() {
        return mHomeTopComponent;
    }

    @Override
    public View mainBannerImageView() {
        return ivBanner;
    }

    @Override
    public SmartRefreshLayout refreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView recyclerView() {
        return mRecyclerView;
    }

    @Override
    public MyRefreshHead myRefreshHead() {
        return myRefreshHead;
    }

    @Override
    public TextView currentSearchTextView() {
        // Returns null when the top component was not found in the layout.
        if(mHomeTopComponent != null) {
            return mHomeTopComponent.getSearchTextView();
        }else{
            return null;
        }
    }

    @Override
    public void finishRefresh(boolean success) {
        // These pass-throughs to the refresh layout are null-guarded, so calling them is harmless
        // if the layout is missing.
        if(mRefreshLayout != null){
            mRefreshLayout.finishRefresh(success);
        }
    }

    @Override
    public void showErrorView() {
        mErrorView.setVisibility(VISIBLE);
    }

    @Override
    public void finishLoadMore() {
        if(mRefreshLayout != null){
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void noMoreData() {
        if(mRefreshLayout != null){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void resetNoMoreData() {
        if(mRefreshLayout != null){
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void refreshTopStateByAlpha(float alpha) {

    }

    @Override
    public void setFooterTabState(int type) {
        if(mAdapterGroup != null){
            mAdapterGroup.setFooterTabState(type);
        }
    }

    @Override
    public void refreshHomeDataToResetListState() {
        if(mViewHelper != null){
            // Resets the count of section rows above the footer to zero before the sections are
            // added again.
            mViewHelper.setFooterStickPosition(0);
        }
        // Unlike most methods here, mAdapterGroup is not null-checked, so this must only run after
        // initMainView.
        mAdapterGroup.clearAdapters();
        // Assigning the same adapter again makes RecyclerView drop its current item views and
        // rebuild from the now-empty group.
        mRecyclerView.setAdapter(mAdapterGroup);
    }

    @Override
    public void refreshHomeDataToTopSearchView(String word,boolean isHaveNext) {
        if(mHomeTopComponent != null){
            mHomeTopComponent.refreshTopSearchView(word, isHaveNext);
        }
    }

    @Override
    public void refreshHomeBackgroundSrcView(String url) {
        if(ivBanner == null) return;
        // Returns the image to its unscrolled position before the new picture loads.
        ivBanner.setScrollY(0);
        // The same bundled image serves as placeholder and error image, and fit with centerCrop
        // scales the download to fill the view's measured bounds.
        Picasso.with(mContext).load(url).placeholder(R.mipmap.icon_banner_bg)
                .error(R.mipmap.icon_banner_bg).fit().centerCrop().into(ivBanner);
    }

    @Override
    public void refreshHomeDataToBannerAndHot(List<HotSearchWordBean> hotWords, BannerNewBean bannerNewBean) {
        if(mAdapterGroup != null){
            // Only a true result, meaning a new adapter was added, raises the stick position. For
            // example, after a reset, adding banner, feature and login status in turn leaves the
            // position at 3.
            if(mAdapterGroup.homeDataToAddBannerAdapter(getContext(),hotWords,bannerNewBean)){
                //保存粘性定位
                if(mViewHelper != null){
                    int position = mViewHelper.getFooterStickPosition();
                    position = position + 1;
                    mViewHelper.setFooterStickPosition(position);
                }
            }
        }
    }

    @Override
    public void refreshHomeDataToFeature(BannerNewBean bannerNewBean) {
        if(mAdapterGroup != null){
            // Same counting rule as the banner section: one more row above the footer when the
            // adapter is newly added.
            if(mAdapterGroup.homeDataToAddFeatureAdapter(getContext(),bannerNewBean)){
                //保存粘性定位
                if(mViewHelper != null){
                    int position = mViewHelper.getFooterStickPosition();
                    position = position + 1;
                    mViewHelper.setFooterStickPosition(position);
                }
            }
        }
    }

    @Override
    public void refreshHomeDataLoginStatus(LoginStatusBean loginStatusBean) {
        if(mAdapterGroup != null){
            if(mAdapterGroup.homeDataToAddLoginStatusAdapter(getContext(),loginStatusBean)){
                //保存粘性定位
                if(mViewHelper != null){
                    int position = mViewHelper.getFooterStickPosition();
                    position = position + 1;
                    mViewHelper.setFooterStickPosition(position);
                }
            }
        }
    }

    @Override
    public void refreshHomeDataToTwoPic(List<HomeCapsulesListBean> lifeRecomendProduct) {
        if(mAdapterGroup != null){
            // Counted only when the adapter group reports the two-picture adapter as newly added.
            if(mAdapterGroup.homeDataToAddTowPicAdapter(getContext(),lifeRecomendProduct)){
                //保存粘性定位
                if(mViewHelper != null){
                    int position = mViewHelper.getFooterStickPosition();
                    position = position + 1;
                    mViewHelper.setFooterStickPosition(position);
                }
            }

        }

    }

    @Override
    public void refreshHomeUpgradeArea(HomeUpgradeAreaListBean upgradeAreaListBean) {
        if (mAdapterGroup != null){
            //判断是否正确粘性定位标志
            if(mAdapterGroup.homeDataToAddUpgradeAreaAdapter(getContext(),upgradeAreaListBean)){
                //保存粘性定位
                if(mViewHelper != null){
                    int position = mViewHelper.getFooterStickPosition();
                    position = position + 1;
                    mViewHelper.setFooterStickPosition(position);
                }
            }
        }
    }

    @Override
    public void refreshHomeDataToFirstSale(List<FlashSaleTabBean> saleTabDatas) {
        if(mAdapterGroup != null) {
            // The first flash-sale load counts toward the stick position; later tab switches go
            // through refreshHomeDataToSelSale and do not.
            if (mAdapterGroup.homeDataToSaleTabAdapter(getContext(), saleTabDatas)) {
                //保存粘性定位
                if(mViewHelper != null){
                    int position = mViewHelper.getFooterStickPosition();
                    position = position + 1;
                    mViewHelper.setFooterStickPosition(position);
                }
            }
        }
    }

    @Override
    public void refreshHomeDataToDiamonds(BannerNewBean bannerNewBean) {
        if(mAdapterGroup != null){
            if(mAdapterGroup.homeDataToAddDiamondsAdapter(getContext(),bannerNewBean)){
                //保存粘性定位
                if(mViewHelper != null){
                    int position = mViewHelper.getFooterStickPosition();
                    position = position + 1;
                    mViewHelper.setFooterStickPosition(position);
                }
            }

        }
    }

    @Override
    public void refreshHomeDataToPromotionsAndGradual(BannerNewBean bannerNewBean) {
        if(mAdapterGroup != null){
            if(mAdapterGroup.homeDataToAddPromotionsAdapter(getContext(),bannerNewBean)){
                //保存粘性定位
                if(mViewHelper != null){
                    int position = mViewHelper.getFooterStickPosition();
                    position = position + 1;
                    mViewHelper.setFooterStickPosition(position);
                }
            }
        }
    }

    @Override
    public void refreshHomeDataToSelSale(List<FlashSaleTabBean> saleTabDatas, int saleTag, String tabNo) {
        if(mAdapterGroup != null) {
            // Updates the existing sale tab adapter in place, so the stick position is unchanged.
            mAdapterGroup.homeDataToRefreshSaleTabAdapter(saleTabDatas,saleTag,tabNo);//直接刷新
        }
    }

    @Override
    public void refreshHomeDataToAllSelSale(List<FlashSaleTabBean> saleTabDatas) {
        if(mAdapterGroup != null) {
            // Refreshes every sale tab in the existing adapter without adding rows or changing the
            // stick position.
            mAdapterGroup.homeDataToRefreshSaleTabAdapter(saleTabDatas);
        }
    }

    @Override
    public void refreshHomeDataGroupProduct(GroupProductBean groupProductBean) {
        if(mAdapterGroup != null){
            // The result is ignored, so the group product section never changes the stick
            // position.
            mAdapterGroup.homePageGroupProductAdapter(getContext(),groupProductBean);
        }
    }

    @Override
    public void refreshHomeDataToTemplateCms(String templateName, List<HomeNewCmsIndexBean> cmsIndexBeanLists) {
        if(mAdapterGroup != null){
            // The template name and list are passed straight to the adapter group. A newly added
            // CMS adapter counts as one more row above the footer.
            if(mAdapterGroup.homeDataToTemplateCmsAdapter(getContext(),templateName,cmsIndexBeanLists)){
                //保存粘性定位
                if(mViewHelper != null){
                    int position = mViewHelper.getFooterStickPosition();
                    position = position + 1;
                    mViewHelper.setFooterStickPosition(position);
                }
            }
        }
    }

    @Override
    public void refreshHomeFirstLoadFooterShopList(List<HomeFooterTabBean> allCategories) {
        if(mAdapterGroup != null){
            // Hands the category list to the adapter group without touching the stick position.
            mAdapterGroup.homeDataToFooterShopList(getContext(),allCategories);
        }
    }

    @Override
    public void refreshHomeDataToFooterTab(HomeFooterTabData groupData, String tabNo) {
        if(mAdapterGroup != null){
            // Counts one stick position when the adapter group adds the footer class adapter here.
            if(mAdapterGroup.homeDataToFooterClassAdapter(getContext(),null)){
                //保存粘性定位
                if(mViewHelper != null){
                    int position = mViewHelper.getFooterStickPosition();
                    position = position + 1;
                    mViewHelper.setFooterStickPosition(position);
                }
            }
        }
    }

    @Override
    public void refreshFooterTiltle() {
        if(mAdapterGroup != null){
            // The footer title row counts toward the stick position when it is newly added.
            if(mAdapterGroup.homeDataFooterTitle(getContext())){
                //保存粘性定位
                if(mViewHelper != null){
                    int position = mViewHelper.getFooterStickPosition();
                    position = position + 1;
                    mViewHelper.setFooterStickPosition(position);
                }
            }
        }
    }

    @Override
    public void loadMoreHomeDataToFooterShopList(final int page,List<ProductHomeMessage> productLists) {
        if(mAdapterGroup != null){
            // Appends only when a footer adapter already exists and the presenter is past page 1;
            // iHomePresenter must already be bound. For example, page 3 with a footer adapter
            // appends the list, while page 1 or a missing footer adapter builds the footer adapter
            // from this list instead.
            if(mAdapterGroup.getHomePageFooterAdapter() != null &&  iHomePresenter.getCurrentPage() != 1) {
                    mAdapterGroup.homeDataToLoadMoreShopList(productLists);
            }else{
                if(mAdapterGroup.homeDataToFooterClassAdapter(getContext(),productLists)){
                    //保存粘性定位
                    if(mViewHelper != null){
                        int position = mViewHelper.getFooterStickPosition();
                        position = position + 1;
                        mViewHelper.setFooterStickPosition(position);
                    }
                }
                // The end marker is applied only on the branch that builds the footer adapter, not
                // when products are appended.
                mAdapterGroup.homeDataToRefreshEnd();//置终
            }

        }
    }

    @Override
    public void refreshHomeDataToEnd() {
        if(mAdapterGroup != null){
            // Passes the end signal straight to the adapter group, with no check on how many
            // sections were added.
            mAdapterGroup.homeDataToRefreshEnd();//置终
        }
    }

}
