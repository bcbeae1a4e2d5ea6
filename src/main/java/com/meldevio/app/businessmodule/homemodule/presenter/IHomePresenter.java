/*
 * Presenter contract for the home page: binding to a view and fragment, service calls that load
 * home, sale, footer-shop, sign and pop-up data, interaction calls that open search, QR and sale
 * pages, plus timer shutdown and page lookup. Most methods return nothing, so results must reach
 * the bound view or the given callback.
 */
package com.meldevio.app.businessmodule.homemodule.presenter;

import com.dralabex.commonbean.popup.CommonPopUpBean;
import com.meldevio.app.base.MessageCallBack;
import com.meldevio.app.businessmodule.homemodule.fragment.HomePageNewFragment;
import com.meldevio.app.businessmodule.homemodule.view.IHomeMainView;

import java.util.List;

public interface IHomePresenter {

    /**
     * Returns an IHomePresenter, so a caller can chain binding with a further call.
     */
    IHomePresenter bindViewAndInteraction(IHomeMainView mHomeMainView, HomePageNewFragment _this);

    /**
     * The result comes back through the MessageCallBack rather than a return value.
     */
    void serviceGetPopUpData(String pop_no,MessageCallBack<List<CommonPopUpBean>> bean);

    void serviceApiHomeData();

    void serviceApiHomeDataOnlyToSale();

    void serviceSaleDatas(String sale_id, int Position);

    void serviceSetRemindSale(String sale_id, String sale_type, String remind_time,int Position);

    void serviceFooterNewShopDataLoadMore(int Position, boolean isAuto);

    void serviceApiSign();

    void interactionSearchPage();

    void interactionToOpenQrPage();

    void interactionSale(String sale_id, String sale_type, String saleName, int Position, String secondsTag);

    void stopAllTimerTask();

    void eventBusToSearchWord(String word);

    int getCurrentPage();
}
