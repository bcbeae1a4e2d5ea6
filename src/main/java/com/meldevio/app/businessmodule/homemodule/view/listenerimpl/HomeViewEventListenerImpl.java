/*
 * Routes home-screen adapter and top-bar events to the presenter, and adjusts the refresh header.
 * bindPresenterAndInteraction must be called first. Until then both references are null and every
 * callback returns without doing anything. Most callbacks pass their arguments straight to one
 * presenter method. The banner colour callback touches only the view's refresh header.
 */
package com.meldevio.app.businessmodule.homemodule.view.listenerimpl;

import android.graphics.Color;

import com.meldevio.app.businessmodule.homemodule.presenter.IHomePresenter;
import com.meldevio.app.businessmodule.homemodule.view.IHomeMainView;
import com.meldevio.app.businessmodule.homemodule.view.adapter.HomeRecycleAdapterGroupListener;
import com.meldevio.app.businessmodule.homemodule.view.adapter.top.HomeTopComponentListener;

public class HomeViewEventListenerImpl implements HomeRecycleAdapterGroupListener, HomeTopComponentListener {

    private IHomeMainView iHomeMainView;
    private IHomePresenter iHomePresenter;

    /**
     * Returns this so it can be chained when building the listener. Either argument may be null,
     * and the callbacks that use it then do nothing.
     */
    public HomeViewEventListenerImpl bindPresenterAndInteraction(IHomePresenter iHomePresenter, IHomeMainView iHomeMainView){
        this.iHomePresenter        = iHomePresenter;
        this.iHomeMainView         = iHomeMainView;
        return this;
    }

    @Override
    public void homeAdapterToBannerColorChange(int dominantColor) {
        if(iHomeMainView != null){
            iHomeMainView.myRefreshHead().changeBackColor(Color.parseColor("#ffffff"));
            iHomeMainView.myRefreshHead().changeTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void homeAdapterToSaleTabEvents(String saleAction, String tabId, String productId, int tabPosition, String tabName) {
        //点击抢购tab切换
        if(iHomePresenter != null){
            iHomePresenter.interactionSale(saleAction,tabId,productId,tabPosition,tabName);
        }
    }

    @Override
    public void homeAdapterToClickSaleTab(String saleTab, int saleSubTab, String zone) {

        if(iHomePresenter != null){
            iHomePresenter.serviceSaleDatas(saleTab,saleSubTab);
        }
    }

    @Override
    public void homeAdapterToClickFooterTab(int footerSubTab) {
        if(iHomePresenter != null){
            // The presenter call always gets false as its second argument from this event.
            iHomePresenter.serviceFooterNewShopDataLoadMore(footerSubTab, false);
        }
    }

    @Override
    public void homeAdapterToRefreshSale() {
        if(iHomePresenter != null){
            iHomePresenter.serviceApiHomeDataOnlyToSale();
        }
    }

    @Override
    public void homeTopToSearchClick() {
        if(iHomePresenter != null){
            iHomePresenter.interactionSearchPage();
        }
    }
}
