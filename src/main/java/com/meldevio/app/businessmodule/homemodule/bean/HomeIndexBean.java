/*
 * Wraps the home index response: HomeIndexBean extends CommonBaseBean and carries one Data
 * payload, which holds each home-screen section as a field with a getter and setter. Most
 * accessors just read or write their field. getFlash_sale_tabs is the exception, because it also
 * finds the first selected flash-sale tab and caches its position in firstSelSaleIndex. Because of
 * that cache, getFirstSelSaleIndex only reports a real position after getFlash_sale_tabs has run
 * on the same instance.
 */
package com.meldevio.app.businessmodule.homemodule.bean;

import com.dralabex.common.bean.base.CommonBaseBean;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.businessmodule.homemodule.bean.banner.BannerNewBean;
import com.meldevio.app.businessmodule.homemodule.bean.banner.SpecialImagBean;
import com.meldevio.app.businessmodule.homemodule.bean.capsules.HomeCapsulesListBean;
import com.meldevio.app.businessmodule.homemodule.bean.footertab.HomeFooterTabData;
import com.meldevio.app.businessmodule.homemodule.bean.group.GroupProductBean;
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeCmsIndexBean;
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeNewCmsIndexBean;
import com.meldevio.app.businessmodule.homemodule.bean.hot.HotSearchWordBean;
import com.meldevio.app.businessmodule.homemodule.bean.loginstatus.LoginStatusBean;
import com.meldevio.app.businessmodule.homemodule.bean.saletabs.FlashSaleProductsBean;
import com.meldevio.app.businessmodule.homemodule.bean.saletabs.FlashSaleTabBean;
import com.meldevio.app.businessmodule.homemodule.bean.search.SearchBoxBean;
import com.meldevio.app.businessmodule.homemodule.bean.sign.HomeSignBean;
import com.meldevio.app.businessmodule.homemodule.bean.upgradearea.HomeUpgradeAreaListBean;

import java.util.List;

public class HomeIndexBean extends CommonBaseBean {
    /**
     * Has no initializer, so it stays null until setData runs or a mapper fills it; callers check
     * it before reading any section.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer HomeIndexBean instance; every field
     * except firstSelSaleIndex and footer_tab_switch starts as null.
     */
    public static class Data {

        private BannerNewBean banner;//头部导航图 -- 老的
        private List<HotSearchWordBean> hot_search_words;//热搜词
        private String notice_num;//顶部广播
        private String brand_list_url;//推荐品牌跳转地址
        private SearchBoxBean search_box;//搜索框
        /**
         * diamonds, feature and banner share BannerNewBean, so each is one block with its own
         * background, size strings and item list.
         */
        private BannerNewBean diamonds;//新人专享、会员独享、大牌驾到
        private BannerNewBean feature;//特色配送、指定配送、快送服务
        private HomeSignBean sign_guide;//签到、会员中心、我的花时、搜索引导
        private GroupProductBean reputation_rank_products;//店铺好口碑
        private String top_background;//itemBackground

        private HomeFooterTabData footer_product_tabs_obj;
        private HomeUpgradeAreaListBean level_through_train;
        private LoginStatusBean customer_info;
        private List<HomeCapsulesListBean> capsules;

        /**
         * template_cms and special_cms share the HomeCmsIndexBean type, while brand_recommend is a
         * list of a different CMS type.
         */
        private HomeCmsIndexBean template_cms;
        private List<HomeNewCmsIndexBean> brand_recommend;
        private HomeCmsIndexBean special_cms;

        /**
         * Four separate lists of the same BannerNewItemBean type, each with its own accessor pair;
         * nothing here links them or checks their sizes.
         */
        private List<BannerNewItemBean> first_porcelains;
        private List<BannerNewItemBean> second_porcelains;
        private List<BannerNewItemBean> third_porcelains;
        private List<BannerNewItemBean> fourth_porcelains;

        private BannerNewBean new_promotions;//专享直营系列活动
        /**
         * Unlike new_promotions, which is a single block, promotions is a list of BannerNewBean
         * blocks.
         */
        private List<BannerNewBean> promotions;//花时精选

        private SpecialImagBean special_image;//国际、品质直营

        private List<FlashSaleTabBean> flash_sale_tabs;
        private FlashSaleProductsBean flash_sale_products;

        /**
         * -1 means no selected tab has been found yet; getFlash_sale_tabs overwrites it with the
         * index of the first selected tab, and setFirstSelSaleIndex can set any value, including
         * -1 to force a fresh scan.
         */
        private int firstSelSaleIndex = -1;
        /**
         * Starts as "" rather than null, so getFooter_tab_switch returns "" when nothing has set
         * it; "" matches neither of the documented values 0 and 1.
         */
        private String footer_tab_switch = "";//0：推荐tab是标题，商品列表是3列瀑布流；1：推荐tab是大图， 商品列表是2列瀑布流

        public String getFooter_tab_switch() {
            return footer_tab_switch;
        }

        public void setFooter_tab_switch(String footer_tab_switch) {
            this.footer_tab_switch = footer_tab_switch;
        }

        /**
         * Returns -1 until getFlash_sale_tabs has run and found a selected tab; reading it first
         * gives -1 even when the list has a selected tab.
         */
        public int getFirstSelSaleIndex() {
            return firstSelSaleIndex;
        }

        /**
         * Scans only while the cached index is -1. For tabs whose is_selected flags are [false,
         * true, true], the loop stops at i = 1 and caches 1, and later calls skip the scan. If no
         * tab is selected, or the list is null or empty, the index stays -1 and every call scans
         * again. The list itself is returned unchanged, possibly null.
         */
        public List<FlashSaleTabBean> getFlash_sale_tabs() {
            if (firstSelSaleIndex == -1) {
                if (flash_sale_tabs != null && flash_sale_tabs.size() > 0) {
                    for (int i = 0; i < flash_sale_tabs.size(); i++) {
                        // break keeps the first selected tab when several are flagged, so later
                        // flags are ignored.
                        if (flash_sale_tabs.get(i).isIs_selected()) {
                            firstSelSaleIndex = i;
                            break;
                        }
                    }
                }
            }
            return flash_sale_tabs;
        }

        public String getTop_background() {
            return top_background;
        }

        public void setTop_background(String top_background) {
            this.top_background = top_background;
        }

        public HomeUpgradeAreaListBean getLevel_through_train() {
            return level_through_train;
        }

        public void setLevel_through_train(HomeUpgradeAreaListBean level_through_train) {
            this.level_through_train = level_through_train;
        }

        public LoginStatusBean getCustomer_info() {
            return customer_info;
        }

        public void setCustomer_info(LoginStatusBean customer_info) {
            this.customer_info = customer_info;
        }

        public List<HomeCapsulesListBean> getCapsules() {
            return capsules;
        }

        public void setCapsules(List<HomeCapsulesListBean> capsules) {
            this.capsules = capsules;
        }

        public HomeFooterTabData getFooter_product_tabs_obj() {
            return footer_product_tabs_obj;
        }

        public void setFooter_product_tabs_obj(HomeFooterTabData footer_product_tabs_obj) {
            this.footer_product_tabs_obj = footer_product_tabs_obj;
        }

        public HomeCmsIndexBean getTemplate_cms() {
            return template_cms;
        }

        public void setTemplate_cms(HomeCmsIndexBean template_cms) {
            this.template_cms = template_cms;
        }

        public List<HomeNewCmsIndexBean> getBrand_recommend() {
            return brand_recommend;
        }

        public void setBrand_recommend(List<HomeNewCmsIndexBean> brand_recommend) {
            this.brand_recommend = brand_recommend;
        }

        public HomeCmsIndexBean getSpecial_cms() {
            return special_cms;
        }

        public void setSpecial_cms(HomeCmsIndexBean special_cms) {
            this.special_cms = special_cms;
        }

        /**
         * Replacing the list does not reset firstSelSaleIndex, so an index cached from the old
         * list stays in place unless setFirstSelSaleIndex(-1) is called before getFlash_sale_tabs.
         */
        public void setFlash_sale_tabs(List<FlashSaleTabBean> flash_sale_tabs) {
            this.flash_sale_tabs = flash_sale_tabs;
        }

        public FlashSaleProductsBean getFlash_sale_products() {
            return flash_sale_products;
        }

        public void setFlash_sale_products(FlashSaleProductsBean flash_sale_products) {
            this.flash_sale_products = flash_sale_products;
        }

        public void setFirstSelSaleIndex(int firstSelSaleIndex) {
            this.firstSelSaleIndex = firstSelSaleIndex;
        }

        public List<BannerNewItemBean> getFourth_porcelains() {
            return fourth_porcelains;
        }

        public void setFourth_porcelains(List<BannerNewItemBean> fourth_porcelains) {
            this.fourth_porcelains = fourth_porcelains;
        }

        public List<BannerNewItemBean> getThird_porcelains() {
            return third_porcelains;
        }

        public void setThird_porcelains(List<BannerNewItemBean> third_porcelains) {
            this.third_porcelains = third_porcelains;
        }

        public List<BannerNewItemBean> getSecond_porcelains() {
            return second_porcelains;
        }

        public void setSecond_porcelains(List<BannerNewItemBean> second_porcelains) {
            this.second_porcelains = second_porcelains;
        }

        public List<BannerNewItemBean> getFirst_porcelains() {
            return first_porcelains;
        }

        public void setFirst_porcelains(List<BannerNewItemBean> first_porcelains) {
            this.first_porcelains = first_porcelains;
        }

        public List<BannerNewBean> getPromotions() {
            return promotions;
        }

        public void setPromotions(List<BannerNewBean> promotions) {
            this.promotions = promotions;
        }

        /**
         * The accessor names differ from the field name new_promotions; this getter and setter
         * read and write that field.
         */
        public BannerNewBean getNewPromotions() {
            return new_promotions;
        }

        public void setNewPromotions(BannerNewBean new_promotions) {
            this.new_promotions = new_promotions;
        }

        /**
         * Likewise, getSpecialImag and setSpecialImag use the field special_image.
         */
        public SpecialImagBean getSpecialImag() {
            return special_image;
        }

        public void setSpecialImag(SpecialImagBean special_image) {
            this.special_image = special_image;
        }

        public BannerNewBean getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(BannerNewBean diamonds) {
            this.diamonds = diamonds;
        }

        public BannerNewBean getFeature() {
            return feature;
        }

        public void setFeature(BannerNewBean feature) {
            this.feature = feature;
        }

        public HomeSignBean getSign_guide() {
            return sign_guide;
        }

        public void setSign_guide(HomeSignBean sign_guide) {
            this.sign_guide = sign_guide;
        }

        public BannerNewBean getBanner() {
            return banner;
        }

        public void setBanner(BannerNewBean banner) {
            this.banner = banner;
        }

        public List<HotSearchWordBean> getHot_search_words() {
            return hot_search_words;
        }

        public void setHot_search_words(List<HotSearchWordBean> hot_search_words) {
            this.hot_search_words = hot_search_words;
        }

        /**
         * Kept as a String; the bean never parses or checks it, so callers that need a number
         * convert it themselves and handle null.
         */
        public String getNotice_num() {
            return notice_num;
        }

        public void setNotice_num(String notice_num) {
            this.notice_num = notice_num;
        }

        public String getBrand_list_url() {
            return brand_list_url;
        }

        public void setBrand_list_url(String brand_list_url) {
            this.brand_list_url = brand_list_url;
        }

        public SearchBoxBean getSearch_box() {
            return search_box;
        }

        public void setSearch_box(SearchBoxBean search_box) {
            this.search_box = search_box;
        }

        public GroupProductBean getReputation_rank_products() {
            return reputation_rank_products;
        }

        public void setReputation_rank_products(GroupProductBean reputation_rank_products) {
            this.reputation_rank_products = reputation_rank_products;
        }
    }
}
