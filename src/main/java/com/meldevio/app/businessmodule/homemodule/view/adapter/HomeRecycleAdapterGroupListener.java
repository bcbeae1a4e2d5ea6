/*
 * Callback contract that home list adapters use to pass tab, sale and footer events and banner
 * color changes up to the object that hosts them.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter;

public interface HomeRecycleAdapterGroupListener {

    /**
     * 切换tab
     * @param currentTab
     */
    void homeAdapterToSaleTabEvents(String adName,String adId,String name,int currentTab,String groupId);
    void homeAdapterToBannerColorChange(int color);

    void homeAdapterToRefreshSale();
    void  homeAdapterToClickSaleTab(String id,int num,String name);

    void homeAdapterToClickFooterTab(int position);

}
