/*
 * Describes one tab of a timed sale list: its name and title, a status code with display text,
 * whether the tab is selected, start and end times, a lifetime, an event_map_id and the products
 * under it as a FlashSaleProductsBean. Each getter and setter passes its field through unchanged,
 * so nothing validates or converts the values.
 */
package com.meldevio.app.businessmodule.homemodule.bean.saletabs;

/*
* 限时购tab
* */
public class FlashSaleTabBean {
    private String s_flashsale_name;//"title"："10:00",
    private String status_title;//":"已经结束",
    private boolean is_selected;//":true,
    /**
     * status and status_title are separate fields; setting one never updates the other, so callers
     * must keep them consistent.
     */
    private String status;//":"end",
    private FlashSaleProductsBean extShopList;//":[]
    private String lifetime;//":"",
    private String event_map_id;//":"449_4_0"
    /**
     * Start and end times are plain Strings such as "09:00"; this class neither parses nor
     * compares them.
     */
    private String s_flashsale_starttime;//":"09:00",
    private String s_flashsale_endtime;//":"10:00",
    /**
     * title is a field of its own, separate from s_flashsale_name, and has no sample value beside
     * it.
     */
    private String title;

    public FlashSaleProductsBean getExtShopList() {
        return extShopList;
    }

    public void setExtShopList(FlashSaleProductsBean extShopList) {
        this.extShopList = extShopList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus_title() {
        return status_title;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    public String getEvent_map_id() {
        return event_map_id;
    }

    public void setEvent_map_id(String event_map_id) {
        this.event_map_id = event_map_id;
    }

    public String getS_flashsale_name() {
        return s_flashsale_name;
    }

    public void setS_flashsale_name(String s_flashsale_name) {
        this.s_flashsale_name = s_flashsale_name;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLifetime() {
        return lifetime;
    }

    public void setLifetime(String lifetime) {
        this.lifetime = lifetime;
    }

    public String getS_flashsale_starttime() {
        return s_flashsale_starttime;
    }

    public void setS_flashsale_starttime(String s_flashsale_starttime) {
        this.s_flashsale_starttime = s_flashsale_starttime;
    }

    public String getS_flashsale_endtime() {
        return s_flashsale_endtime;
    }

    public void setS_flashsale_endtime(String s_flashsale_endtime) {
        this.s_flashsale_endtime = s_flashsale_endtime;
    }
}
