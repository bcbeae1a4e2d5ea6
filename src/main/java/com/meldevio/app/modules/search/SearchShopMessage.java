/*
 * Describes one shop in the search results, using string fields and a StoreIconBean icon read and
 * written through plain accessors. Two getters do not return their field as is: the store name and
 * the business scope fall back to other fields when empty. That way a shop with a blank value
 * still shows its company name or city. Setters store raw values, so a get right after a set can
 * return a different string.
 */
package com.meldevio.app.modules.search;

import android.text.TextUtils;

import com.dralabex.baselibrary.bean.shop.StoreIconBean;

public class SearchShopMessage {

    private String sh_company_name;
    private String sh_city_name;
    private String sh_create_time;
    private String sh_s_ismyshop;
    private String sh_is_boutique;
    private StoreIconBean sh_shop_icon;
    private String sh_id;
    private String sh_store_name;
    private String sh_logo;
    private String sh_business_scope;

    public String getSh_company_name() {
        return sh_company_name;
    }

    public void setSh_company_name(String sh_company_name) {
        this.sh_company_name = sh_company_name;
    }

    public String getSh_city_name() {
        return sh_city_name;
    }

    public void setSh_city_name(String sh_city_name) {
        this.sh_city_name = sh_city_name;
    }

    public String getSh_create_time() {
        return sh_create_time;
    }

    public void setSh_create_time(String sh_create_time) {
        this.sh_create_time = sh_create_time;
    }

    public String getSh_s_ismyshop() {
        return sh_s_ismyshop;
    }

    public void setSh_s_ismyshop(String sh_s_ismyshop) {
        this.sh_s_ismyshop = sh_s_ismyshop;
    }

    public String getSh_is_boutique() {
        return sh_is_boutique;
    }

    public void setSh_is_boutique(String sh_is_boutique) {
        this.sh_is_boutique = sh_is_boutique;
    }

    public StoreIconBean getSh_shop_icon() {
        return sh_shop_icon;
    }

    public void setSh_shop_icon(StoreIconBean sh_shop_icon) {
        this.sh_shop_icon = sh_shop_icon;
    }

    public String getSh_id() {
        return sh_id;
    }

    public void setSh_id(String sh_id) {
        this.sh_id = sh_id;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one yields sh_company_name. For
     * example, store name "" with company name "N" returns "N"; if both are empty, the empty
     * company value is returned.
     */
    public String getSh_store_name() {
        return TextUtils.isEmpty(sh_store_name)?sh_company_name:sh_store_name;
    }

    public void setSh_store_name(String sh_store_name) {
        this.sh_store_name = sh_store_name;
    }

    public String getSh_logo() {
        return sh_logo;
    }

    public void setSh_logo(String sh_logo) {
        this.sh_logo = sh_logo;
    }

    /**
     * Same fallback as the store name: a null or empty scope returns sh_city_name, which may
     * itself be null.
     */
    public String getSh_business_scope() {
        return TextUtils.isEmpty(sh_business_scope)?sh_city_name:sh_business_scope;
    }

    public void setSh_business_scope(String sh_business_scope) {
        this.sh_business_scope = sh_business_scope;
    }
}
