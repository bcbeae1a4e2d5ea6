/*
 * Assembles the home screen's scrolling content as a vlayout DelegateAdapter made of one
 * sub-adapter per home section. The caller clears the section list, then feeds data through the
 * homeDataTo… methods; each drops the previous adapter for its section, builds a new one if the
 * data qualifies, and appends it. The sections therefore appear in the order these methods were
 * called. Nothing reaches the RecyclerView until homeDataToRefreshEnd (or clearAdapters) passes
 * the list to setAdapters. Clicks and banner colour changes are forwarded to a
 * HomeRecycleAdapterGroupListener, and the sale-tab countdown lives until destroyTimer is called.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.banner.BannerNewBean;
import com.meldevio.app.businessmodule.homemodule.bean.capsules.HomeCapsulesListBean;
import com.meldevio.app.businessmodule.homemodule.bean.footertab.HomeFooterTabBean;
import com.meldevio.app.businessmodule.homemodule.bean.group.GroupProductBean;
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeCmsIndexBean;
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeNewCmsIndexBean;
import com.meldevio.app.businessmodule.homemodule.bean.hot.HotSearchWordBean;
import com.meldevio.app.businessmodule.homemodule.bean.loginstatus.LoginStatusBean;
import com.meldevio.app.businessmodule.homemodule.bean.saletabs.FlashSaleTabBean;
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.ProductHomeMessage;
import com.meldevio.app.businessmodule.homemodule.bean.upgradearea.HomeUpgradeAreaListBean;
import com.meldevio.app.businessmodule.homemodule.old.EventAdDataCallback;
import com.meldevio.app.businessmodule.homemodule.view.adapter.banner.PageXBannerAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.capsules.HomePageXTemporaryAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.diamond.HomePageXDiamondZoneAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.feature.HomePageTowPicAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.firstorcelains.HomePageXAdThreeAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.footer.HomePageFooterTitleAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.gradual.HomePageXGradualZoneAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.group.HomePageGroupProductAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.liveone.HomePageLiveOneAdAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.livetwo.HomePageLiveTwoAdAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.loginstatus.HomeLoginStatusAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.promotions.HomePageXAdGroupAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.recommand.HomePageNewXFootContentAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.saletab.HomePageXTimeLimitedHeadAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.special.HomePageXRemAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.template.HomePageFooterAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.template.HomePageXCollectionAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.threeporcelain.HomePageXAdGridlayoutAdapter;
import com.meldevio.app.businessmodule.homemodule.view.adapter.upgradearea.HomeUpgradeAreaAdapter;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Several sections register this object as their EventAdDataCallback through
 * setEventAdDataCallback, so their ad-data events arrive in adData below.
 */
public class HomeRecycleAdapterGroup extends DelegateAdapter implements EventAdDataCallback {

    /**
     * Staging list of section adapters in display order; edits here stay invisible until
     * setAdapters is called with it. The remove-then-add pattern in every builder keeps at most
     * one instance of each section and moves a rebuilt section to the end.
     */
    private final List<Adapter> adapters = new LinkedList<>();

    /**
     * Kept so the next banner rebuild can stop the old instance's auto play and find it in the
     * list.
     */
    private PageXBannerAdapter bannerAdapter;

    private HomeLoginStatusAdapter homeLoginStatusAdapter;

    private HomePageTowPicAdapter homePageTowPicAdapter;

    private HomePageXDiamondZoneAdapter homePageXDiamondZoneAdapter;

    /**
     * The only section adapter reused across rebuilds instead of recreated, so its countdown and
     * data survive a refresh of the sale tabs.
     */
    private HomePageXTimeLimitedHeadAdapter homePageXTimeLimitedHeadAdapter;

    private HomePageXRemAdapter homePageXRemAdapter;

    private HomePageXCollectionAdapter homePageXCollectionAdapter;

    private HomePageXAdGroupAdapter homePageXAdGroupAdapter;

    private HomePageXGradualZoneAdapter homePageXGradualZoneAdapter;

    private HomePageXAdThreeAdapter homePageXAdThreeAdapter;

    private HomePageXAdGridlayoutAdapter homePageXAdGridlayoutAdapter;

    private HomePageLiveOneAdAdapter homePageLiveOneAdAdapter;

    private HomePageLiveTwoAdAdapter homePageLiveTwoAdAdapter;

    private HomePageNewXFootContentAdapter homePageXFootContentAdapter;

    private HomePageFooterAdapter homePageFooterAdapter;

    private HomePageFooterTitleAdapter homePageFooterTitleAdapter;

    private HomePageXTemporaryAdapter homePageXTemporaryAdapter;

    private HomePageGroupProductAdapter homePageGroupProductAdapter;

    private HomeUpgradeAreaAdapter homeUpgradeAreaAdapter;

    /**
     * Read only when an event fires, so the anonymous callbacks see whatever listener is set at
     * that moment; while it is null, events are dropped.
     */
    private HomeRecycleAdapterGroupListener iHomeRecycleAdapterGroupListener;

    /**
     * Both arguments go straight to DelegateAdapter; sections are added later through the
     * homeDataTo… methods.
     */
    public HomeRecycleAdapterGroup(VirtualLayoutManager layoutManager, boolean isNeedRelease) {
        super(layoutManager,isNeedRelease);
    }

    /**
     * Can be called before or after the sections are built, because the callbacks look the field
     * up at event time.
     */
    public void setHomeRecycleAdapterGroupListener(HomeRecycleAdapterGroupListener homeRecycleAdapterGroupListener) {
        iHomeRecycleAdapterGroupListener = homeRecycleAdapterGroupListener;
    }

    /**
     * Pushes the empty list at once, so the screen empties immediately. The section fields keep
     * their old references, so later builders find them absent from the list and simply create new
     * ones.
     */
    public void clearAdapters(){
        adapters.clear();
        setAdapters(adapters);
    }

    /**
     * Returns true only when a banner was appended. With no items, the previous banner is still
     * removed and the section disappears at the next setAdapters.
     */
    public boolean homeDataToAddBannerAdapter(Context mContext,List<HotSearchWordBean> hotSearchWordBeanList,BannerNewBean bannerBean) {
        if (adapters.contains(bannerAdapter)){
            // Auto play is stopped before the old instance leaves the list, since nothing else
            // stops it once it is unreachable.
            bannerAdapter.stopAutoPlay();
            adapters.remove(bannerAdapter);
        }
        // Needs a non-null list with at least one entry; an empty list gives false.
        if (bannerBean != null && bannerBean.getList() != null && bannerBean.getList().size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            // Colour changes from the banner are relayed to the listener, letting the host restyle
            // its surroundings to match the current slide.
            bannerAdapter = new PageXBannerAdapter(mContext,singleLayoutHelper,1,null, bannerBean,hotSearchWordBeanList, new PageXBannerAdapter.ColorCallBack() {
                @Override
                public void color_change(int color) {
                    if (iHomeRecycleAdapterGroupListener != null) {
                        iHomeRecycleAdapterGroupListener.homeAdapterToBannerColorChange(color);
                    }
                }
            }){
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Each section subclass overrides onCreateViewHolder only to choose its layout
                    // resource; binding is left to the parent adapter's onBindViewHolder.
                    return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_new_page_x_banner, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
            // Ad events from the banner come back to this object's adData.
            bannerAdapter.setEventAdDataCallback(this);
            adapters.add(bannerAdapter);
            return true;
        }
        return false;
    }

    public boolean homeDataToAddFeatureAdapter(Context mContext, BannerNewBean bannerBean) {
        return false;
    }

    /**
     * Shown only when the bean exists and isShow_customer_module() is true; otherwise any earlier
     * login-status section is dropped and false is returned.
     */
    public boolean homeDataToAddLoginStatusAdapter(Context mContext, LoginStatusBean bean) {
        if (adapters.contains(homeLoginStatusAdapter)) {
            adapters.remove(homeLoginStatusAdapter);
        }
        if (bean != null&&bean.isShow_customer_module()) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homeLoginStatusAdapter = new HomeLoginStatusAdapter(mContext, singleLayoutHelper, 1, null, bean) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_login_status, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
            homeLoginStatusAdapter.setEventAdDataCallback(this);
            adapters.add(homeLoginStatusAdapter);
            return true;
        }
        return false;
    }

    /**
     * A null or empty list removes the section and returns false.
     */
    public boolean homeDataToAddTowPicAdapter(Context mContext, List<HomeCapsulesListBean> capsulesListBean) {
        if (adapters.contains(homePageTowPicAdapter)) {
            adapters.remove(homePageTowPicAdapter);
        }
        if (capsulesListBean != null && capsulesListBean.size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageTowPicAdapter = new HomePageTowPicAdapter(mContext, singleLayoutHelper, 1, null, capsulesListBean) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_page_two_pic, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
            homePageTowPicAdapter.setEventAdDataCallback(this);
            adapters.add(homePageTowPicAdapter);
            return true;
        }
        return false;
    }

    /**
     * Only null is rejected, so an empty list still appends a section and returns true.
     */
    public boolean homeDataToAddCapsulesAdapter(Context mContext, List<BannerNewItemBean> capsulesListBean) {
        if (adapters.contains(homePageXTemporaryAdapter)) {
            adapters.remove(homePageXTemporaryAdapter);
        }
        if (capsulesListBean != null) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageXTemporaryAdapter = new HomePageXTemporaryAdapter(mContext, singleLayoutHelper, 1, null,capsulesListBean) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_page_x_temporary, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
            homePageXTemporaryAdapter.setEventAdDataCallback(this);
            adapters.add(homePageXTemporaryAdapter);
            return true;
        }
        return false;
    }

    /**
     * Requires a non-null bean with a non-null list, which may be empty. No ad-data callback is
     * registered for this section. The method returns false on both paths.
     */
    public boolean homePageGroupProductAdapter(Context mContext,GroupProductBean groupProductBean){
        if (adapters.contains(homePageGroupProductAdapter)) {
            adapters.remove(homePageGroupProductAdapter);
        }
        if (groupProductBean != null&&groupProductBean.getList()!=null) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageGroupProductAdapter = new HomePageGroupProductAdapter(mContext, singleLayoutHelper, 1, null,groupProductBean) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_page_group_product, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
            adapters.add(homePageGroupProductAdapter);
        }
        return false;
    }

    /**
     * Same rule as the banner: the bean's list must hold at least one entry.
     */
    public boolean homeDataToAddDiamondsAdapter(Context mContext,BannerNewBean bannerNewBean) {
        if (adapters.contains(homePageXDiamondZoneAdapter)) {
            adapters.remove(homePageXDiamondZoneAdapter);
        }
        if (bannerNewBean != null && bannerNewBean.getList() != null && bannerNewBean.getList().size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageXDiamondZoneAdapter = new HomePageXDiamondZoneAdapter(mContext, singleLayoutHelper, 1, null, bannerNewBean) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_page_x_diamond_zone, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            homePageXDiamondZoneAdapter.setEventAdDataCallback(this);
            adapters.add(homePageXDiamondZoneAdapter);
            return true;
        }
        return false;
    }

    /**
     * The list must be non-null; its size picks the layout when views are created.
     */
    public boolean homeDataToAddUpgradeAreaAdapter(Context mContext,HomeUpgradeAreaListBean upgradeAreaListBean){
        if (adapters.contains(homeUpgradeAreaAdapter)) {
            adapters.remove(homeUpgradeAreaAdapter);
        }
        if (upgradeAreaListBean != null&&upgradeAreaListBean.getList() != null) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homeUpgradeAreaAdapter = new HomeUpgradeAreaAdapter(mContext, singleLayoutHelper, 1, null, upgradeAreaListBean) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // The size is read from the captured bean each time a view holder is created.
                    // Sizes 1, 2, 4 and 5 map to the one, two, four and five picture layouts, and
                    // 3 maps to home_upgrade_area. Any other size falls to the else branch, so 0
                    // or 6 items both give home_page_dc_one_pic.
                    if (upgradeAreaListBean.getList().size() == 1) {
                        return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_page_dc_one_pic, parent, false));
                    } else if (upgradeAreaListBean.getList().size() == 2) {
                        return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_page_dc_two_pic, parent, false));
                    } else  if (upgradeAreaListBean.getList().size() == 3) {
                        return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_upgrade_area, parent, false));
                    } else  if (upgradeAreaListBean.getList().size() == 4) {
                        return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_page_dc_four_pic, parent, false));
                    }else  if (upgradeAreaListBean.getList().size() == 5) {
                        return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_page_dc_five_pic, parent, false));
                    }else{
                        return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_page_dc_one_pic, parent, false));
                    }
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            homeUpgradeAreaAdapter.setEventAdDataCallback(this);
            adapters.add(homeUpgradeAreaAdapter);
            return true;
        }
        return false;
    }

    /**
     * Returns true and re-appends the sale-tab header when the list is non-empty; otherwise the
     * header is removed and false is returned. The adapter instance itself is kept either way.
     */
    public boolean homeDataToSaleTabAdapter(Context context, List<FlashSaleTabBean> tabBeanList) {
        if (adapters.contains(homePageXTimeLimitedHeadAdapter)) {
            adapters.remove(homePageXTimeLimitedHeadAdapter);
        }
        if (tabBeanList != null && tabBeanList.size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            // First call builds the adapter with this context; later calls push new tabs into the
            // same instance via refreshData, so the context captured on the first call stays in
            // use.
            if(homePageXTimeLimitedHeadAdapter == null){
                homePageXTimeLimitedHeadAdapter = new HomePageXTimeLimitedHeadAdapter(context, singleLayoutHelper, 1, null,tabBeanList) {
                    @Override
                    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_x_time_limited_head, parent, false));
                    }

                    @Override
                    public void onBindViewHolder(HomeViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                    }
                };
            }else{
                homePageXTimeLimitedHeadAdapter.refreshData(tabBeanList);
            }
            // Runs for both the new and the reused adapter, so every rebuild restarts the
            // countdown from the fresh tab data.
            homePageXTimeLimitedHeadAdapter.initCountDownTimer();
            // The click listener is replaced on every call; each of its three events is forwarded
            // to the group listener only if one is set.
            homePageXTimeLimitedHeadAdapter.setOnClickStatusListener(new HomePageXTimeLimitedHeadAdapter.OnClickStatusListener() {
                @Override
                public void clickStatusBtn(String tabTime,String title,String goods_id,int position,String ad_code) {
                    if (iHomeRecycleAdapterGroupListener != null) {
                        iHomeRecycleAdapterGroupListener.homeAdapterToSaleTabEvents(tabTime,title,goods_id,position,ad_code);
                    }
                }

                @Override
                public void onClickTab(String goods_id, int position, String ad_code) {
                    if(iHomeRecycleAdapterGroupListener!=null){
                        iHomeRecycleAdapterGroupListener.homeAdapterToClickSaleTab(goods_id,position,ad_code);
                    }
                }

                @Override
                public void onRefreshData() {
                    if(iHomeRecycleAdapterGroupListener!=null){
                        iHomeRecycleAdapterGroupListener.homeAdapterToRefreshSale();
                    }
                }
            });
            // Appended again at the end, so the header's position follows the call order of this
            // rebuild.
            adapters.add(homePageXTimeLimitedHeadAdapter);
            return true;
        }
        return false;
    }


    /**
     * Refreshes the existing header in place without touching the staging list, then restarts its
     * countdown. It does nothing if the header was never built.
     */
    public void homeDataToRefreshSaleTabAdapter(List<FlashSaleTabBean> saleTabBeanList) {
        if (homePageXTimeLimitedHeadAdapter != null) {
            homePageXTimeLimitedHeadAdapter.refreshAll(1,saleTabBeanList);
            homePageXTimeLimitedHeadAdapter.initCountDownTimer();
        }
    }

    /**
     * Partial refresh: the list and refreshId are handed to refreshChildData, and the countdown is
     * not restarted here.
     */
    public void homeDataToRefreshSaleTabAdapter(List<FlashSaleTabBean> saleTabBeanList,int viewposition,String refreshId) {
        if (homePageXTimeLimitedHeadAdapter != null) {
            homePageXTimeLimitedHeadAdapter.refreshChildData(saleTabBeanList,refreshId);
        }
    }

    /**
     * Requires at least one entry; the title is passed along with the list to the collection
     * section.
     */
    public boolean homeDataToTemplateCmsAdapter(Context context,String cmsTitle,List<HomeNewCmsIndexBean> homeCmsIndexBeanList) {
        if (adapters.contains(homePageXCollectionAdapter)) {
            adapters.remove(homePageXCollectionAdapter);
        }
        if (homeCmsIndexBeanList != null && homeCmsIndexBeanList.size()> 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageXCollectionAdapter = new HomePageXCollectionAdapter(context, singleLayoutHelper, 1, null, cmsTitle,homeCmsIndexBeanList) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_x_collection, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(homePageXCollectionAdapter);
            return true;
        }
        return false;
    }


    /**
     * Any non-null bean builds the section; no ad-data callback is registered for it.
     */
    public boolean homeDataToSpecialCmsAdapter(Context context,HomeCmsIndexBean homeCmsIndexBean) {
        if (adapters.contains(homePageXRemAdapter)) {
            adapters.remove(homePageXRemAdapter);
        }
        if (homeCmsIndexBean!=null) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageXRemAdapter = new HomePageXRemAdapter(context, singleLayoutHelper, 1, null, homeCmsIndexBean) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_x_rem, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(homePageXRemAdapter);
            return true;
        }
        return false;
    }

    /**
     * Only a null bean or null list is rejected; the list size is checked later, when the layout
     * is chosen.
     */
    public boolean homeDataToAddPromotionsAdapter(Context context, BannerNewBean bannerBean) {
        if (adapters.contains(homePageXAdGroupAdapter)) {
            adapters.remove(homePageXAdGroupAdapter);
        }
        if (bannerBean != null && bannerBean.getList() != null) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageXAdGroupAdapter = new HomePageXAdGroupAdapter(context, singleLayoutHelper, 1, null, bannerBean) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Example: 3 items give home_page_dc_three_pic, while 0 or 6 items fall
                    // through to home_page_dc_one_pic. Unlike the upgrade area, size 3 uses the
                    // dc_three layout here.
                    if (bannerBean.getList().size() == 1) {
                        return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_dc_one_pic, parent, false));
                    } else if (bannerBean.getList().size() == 2) {
                        return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_dc_two_pic, parent, false));
                    } else  if (bannerBean.getList().size() == 3) {
                        return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_dc_three_pic, parent, false));
                    } else  if (bannerBean.getList().size() == 4) {
                        return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_dc_four_pic, parent, false));
                    }else  if (bannerBean.getList().size() == 5) {
                        return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_dc_five_pic, parent, false));
                    }else{
                        return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_dc_one_pic, parent, false));
                    }
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            homePageXAdGroupAdapter.setEventAdDataCallback(this);
            adapters.add(homePageXAdGroupAdapter);
            return true;
        }
        return false;
    }

    /**
     * Needs no data, so this section is always rebuilt and appended, and the method always returns
     * true.
     */
    public boolean homeDataToGradualZoneAdapter(Context context) {
        if (adapters.contains(homePageXGradualZoneAdapter)) {
            adapters.remove(homePageXGradualZoneAdapter);
        }
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        homePageXGradualZoneAdapter = new HomePageXGradualZoneAdapter(context, singleLayoutHelper, 1, null) {
            @Override
            public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_x_gradual_zone, parent, false));
            }

            @Override
            public void onBindViewHolder(HomeViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        adapters.add(homePageXGradualZoneAdapter);
        return true;
    }

    /**
     * Accepts any non-null list, including an empty one. The view uses the same grid layout
     * resource as the three-porcelain section.
     */
    public boolean homeDataToFirstPorcelainsAdapter(Context context, List<BannerNewItemBean> bannerListBeans) {
        if (adapters.contains(homePageXAdThreeAdapter)) {
            adapters.remove(homePageXAdThreeAdapter);
        }
        if (bannerListBeans != null) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageXAdThreeAdapter = new HomePageXAdThreeAdapter(context, singleLayoutHelper, 1, null, bannerListBeans) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_x_ad_gridlayout, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            homePageXAdThreeAdapter.setEventAdDataCallback(this);
            adapters.add(homePageXAdThreeAdapter);
            return true;
        }
        return false;
    }

    /**
     * A null or empty list removes the section and returns false; no ad-data callback is
     * registered.
     */
    public boolean homeDataToSecondLiveOneAdAdapter(Context context, List<BannerNewItemBean> homeNewAdsBeans) {
        if (adapters.contains(homePageLiveOneAdAdapter)) {
            adapters.remove(homePageLiveOneAdAdapter);
        }
        if (homeNewAdsBeans != null&&homeNewAdsBeans.size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageLiveOneAdAdapter = new HomePageLiveOneAdAdapter(context, singleLayoutHelper, 1, null, homeNewAdsBeans) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_live_ad_item, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(homePageLiveOneAdAdapter);
            return true;
        }
        return false;
    }

    public boolean homeDataToThreePorcelainAdapter(Context context, List<BannerNewItemBean> bannerListBeans) {
        if (adapters.contains(homePageXAdGridlayoutAdapter)) {
            adapters.remove(homePageXAdGridlayoutAdapter);
        }
        // drop null entries before handing the list to the adapter
        if(bannerListBeans!=null&&bannerListBeans.size()>0){
            // Removal goes through the iterator so the loop can delete while walking without a
            // ConcurrentModificationException. This edits the caller's list in place: [a, null, b]
            // becomes [a, b].
            Iterator<BannerNewItemBean> iterator = bannerListBeans.iterator();
            while (iterator.hasNext()){
                BannerNewItemBean next = iterator.next();
                if(next==null){
                    iterator.remove();
                }
            }
        }
        // Checked only for null after filtering, so a list that held just nulls, such as [null,
        // null], ends up empty but still builds the section and returns true.
        if (bannerListBeans != null ) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageXAdGridlayoutAdapter = new HomePageXAdGridlayoutAdapter(context, singleLayoutHelper, 1, null, bannerListBeans) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_x_ad_gridlayout, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            homePageXAdGridlayoutAdapter.setEventAdDataCallback(this);
            adapters.add(homePageXAdGridlayoutAdapter);
            return true;
        }
        return false;
    }

    /**
     * Same rules as the first live ad section, and it uses the same item layout.
     */
    public boolean homeDataToFourthLiveTwoAdAdapter(Context context, List<BannerNewItemBean> homeNewAdsBeans) {
        if (adapters.contains(homePageLiveTwoAdAdapter)) {
            adapters.remove(homePageLiveTwoAdAdapter);
        }
        if (homeNewAdsBeans != null&&homeNewAdsBeans.size()>0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageLiveTwoAdAdapter = new HomePageLiveTwoAdAdapter(context, singleLayoutHelper, 1, null, homeNewAdsBeans) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_live_ad_item, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(homePageLiveTwoAdAdapter);
            return true;
        }
        return false;
    }

    /**
     * Returns nothing; a null list leaves the section removed, and any other list, even an empty
     * one, builds it.
     */
    public void homeDataToFooterShopList(Context context, List<HomeFooterTabBean> footerTabBean) {
        if (adapters.contains(homePageXFootContentAdapter)) {
            adapters.remove(homePageXFootContentAdapter);
        }
        if(footerTabBean == null){
            return;
        }
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Uses a LinearLayoutHelper rather than a SingleLayoutHelper, and the constructor takes
        // the tab list before the count and the null.
        homePageXFootContentAdapter = new HomePageNewXFootContentAdapter(context, linearLayoutHelper,footerTabBean, 1, null) {
            @Override
            public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_new_x_foot_content, parent, false));
            }

            @Override
            public void onBindViewHolder(HomeViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        adapters.add(homePageXFootContentAdapter);

    }

    public void setFooterTabState(int index){
    }

    /**
     * Any non-null product list, including an empty one, appends the product section. The instance
     * is exposed through getHomePageFooterAdapter and grows through homeDataToLoadMoreShopList.
     */
    public boolean homeDataToFooterClassAdapter(Context context, List<ProductHomeMessage> productHomeMessages) {
        if (adapters.contains(homePageFooterAdapter)) {
            adapters.remove(homePageFooterAdapter);
        }
        if (productHomeMessages != null) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            homePageFooterAdapter = new HomePageFooterAdapter(context, singleLayoutHelper, 1, null, productHomeMessages) {
                @Override
                public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_footer_recycler, parent, false));
                }

                @Override
                public void onBindViewHolder(HomeViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(homePageFooterAdapter);
            return true;
        }
        return false;
    }

    /**
     * Returns the last built product adapter, which may be null before the first build and may no
     * longer be in the list after a failed rebuild or clearAdapters.
     */
    public HomePageFooterAdapter getHomePageFooterAdapter(){
        return homePageFooterAdapter;
    }

    /**
     * Paging appends straight into the existing product adapter without calling setAdapters, so
     * the other sections are left as they are. It is ignored until the product section has been
     * built once.
     */
    public void homeDataToLoadMoreShopList(List<ProductHomeMessage> data){
        if(homePageFooterAdapter!=null){
            homePageFooterAdapter.addData(data);
        }

    }

    /**
     * Commits the staged list to DelegateAdapter; call it after the homeDataTo… calls of a refresh
     * so the new sections and their order take effect together.
     */
    public void homeDataToRefreshEnd(){
        setAdapters(adapters);
    }

    /**
     * Needs no data, so it always rebuilds and appends the title and returns true.
     */
    public boolean homeDataFooterTitle(Context mContext) {
        if (adapters.contains(homePageFooterTitleAdapter)) {
            adapters.remove(homePageFooterTitleAdapter);
        }
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        homePageFooterTitleAdapter = new HomePageFooterTitleAdapter(mContext, singleLayoutHelper, 1, null) {
            @Override
            public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_page_footer_title, parent, false));
            }

            @Override
            public void onBindViewHolder(HomeViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        homePageFooterTitleAdapter.setEventAdDataCallback(this);
        adapters.add(homePageFooterTitleAdapter);
        return true;
    }

    /**
     * Stops the sale-tab countdown, if the header was ever built; the staging list is left
     * unchanged.
     */
    public void destroyTimer() {
        if (homePageXTimeLimitedHeadAdapter != null) {
            homePageXTimeLimitedHeadAdapter.destroy_timer();
        }
    }

    /**
     * Target of the setEventAdDataCallback registrations above; each registered section reports
     * its ad fields here.
     */
    @Override
    public void adData(String ad_link, String origin, String type, String title, String id, String goods, String mall_goods_id) {

    }

}
