/*
 * Defines the contract between the home presenter and its screen. It exposes the screen's child
 * views, such as the title bar, background image, refresh layout, list, refresh header and search
 * text, so other code can drive them. It also provides the entry points the presenter calls to
 * finish refresh or load-more and to push each home section into the list. HomeMainView implements
 * it.
 */
package com.meldevio.app.businessmodule.homemodule.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralabex.uikit.header.MyRefreshHead;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * bindPresenterAndInteraction returns the view itself, so a caller can chain initMainView directly
 * after it. Accessors may return null where the implementation cannot find a child, as
 * currentSearchTextView does. Section methods are expected to be called after
 * refreshHomeDataToResetListState when the list is rebuilt, because that resets the stick position
 * that the section methods count up from.
 */
public interface IHomeMainView {

    /**
     * 绑定视图与交互
     */
    IHomeMainView bindPresenterAndInteraction(IHomePresenter iHomePresenter);

    /**
     * 初始化首页View
     */
    void initMainView(int color);

    /**
     * @return 获取首页主题View：TopView(搜索等头部)
     */
    View mainTitleView();

    /**
     * @return 获取首页背景View
     */
    View mainBannerImageView();

    /**
     * @return 获取首页整体下拉刷新
     */
    SmartRefreshLayout refreshLayout();

    /**
     * @return 获取首页列表
     */
    RecyclerView recyclerView();

    /**
     * @return 获取首页下拉刷新View
     */
    MyRefreshHead myRefreshHead();

    /**
     * @return 获取当前顶部搜索框的TextView
     */
    TextView currentSearchTextView();

    /**
     * 完成刷新
     */
    void finishRefresh(boolean success);

    /**
     * 显示界面错误
     */
    void showErrorView();

    /**
     * 完成加载更多
     */
    void finishLoadMore();

    /**
     * 已无更多数据
     */
    void noMoreData();

    /**
     * 重新打开加载
     */
    void resetNoMoreData();

    /**
     * 刷新标题栏View
     */
    void refreshTopStateByAlpha(float alpha);

    /**
     * 改变footer导航栏的状态
     */
    void setFooterTabState(int type);


    /**
     * 重置刷新Home头部，刷新当前首页
     */
    void refreshHomeDataToResetListState();


    /**
     * 刷新头部搜索框
     */
    void refreshHomeDataToTopSearchView(String word,boolean isHaveNext);

    /**
     * 刷新头部背景
     */
    void refreshHomeBackgroundSrcView(String url);

    /**
     * 刷新头部下拉
     */
    void refreshHomeDataToBannerAndHot(List<HotSearchWordBean> hotWords, BannerNewBean bannerNewBean);

    /**
     * 刷新头部
     */
    void refreshHomeDataToFeature(BannerNewBean bannerNewBean);

    /**
     * 刷新登录状态
     */
    void refreshHomeDataLoginStatus(LoginStatusBean loginStatusBean);

    /**
     * 刷新两张海报
     */
    void refreshHomeDataToTwoPic(List<HomeCapsulesListBean> lifeRecomendProduct);
    /*
     *升级专区
     */
    void refreshHomeUpgradeArea(HomeUpgradeAreaListBean upgradeAreaListBean);
    /**
     * 刷新闪购tab
     */
    void refreshHomeDataToFirstSale(List<FlashSaleTabBean> saleTabDatas);

    /**
     * 刷新新品思维导图
     */
    void refreshHomeDataToDiamonds(BannerNewBean bannerNewBean);

    /**
     * 刷新每日优选
     */
    void refreshHomeDataToPromotionsAndGradual(BannerNewBean promotionBean);

    /**
     * 刷新闪购切换tab
     */
    void refreshHomeDataToSelSale(List<FlashSaleTabBean> saleTabDatas,int tabLocation,String tabNo);

    /**
     * 刷新闪购切换tab
     */
    void refreshHomeDataToAllSelSale(List<FlashSaleTabBean> saleTabDatas);

    /**
     * 刷新拼购
     */
    void refreshHomeDataGroupProduct(GroupProductBean groupProductBean);

    /**
     * 刷新模板Cms
     */
    void refreshHomeDataToTemplateCms(String templateName,List<HomeNewCmsIndexBean> cmsIndexBeanLists);

    /**
     * 首次加载底部商品列表
     */
    void refreshHomeFirstLoadFooterShopList(List<HomeFooterTabBean> allCategories);

    /**
     * 刷新底部每组商品
     */
    void refreshHomeDataToFooterTab(HomeFooterTabData groupData,String tabNo);

    /**
     * 刷新底部标题
     */
    void refreshFooterTiltle();

    /**
     * 加载更多商品
     */
    void loadMoreHomeDataToFooterShopList(int page, List<ProductHomeMessage> productLists);

    /**
     * 刷新完毕
     */
    void refreshHomeDataToEnd();

}
