/*
 * A seller's profile: id, store name, logo, mobile in plain and masked form, sobot_ settings, and
 * is_dealer and is_agent flags.
 */
package com.dralabex.baselibrary.bean.purchase;

import java.io.Serializable;

public class PurchaseSellerBean implements Serializable {
    private String mobile;
    private String sobot_app_key;
    private String sobot_flow_company_id;
    private String sobot_flow_group_id;
    private String logo;
    private String store_name;
    /**
     * mask_mobile is a separate field from mobile; nothing here derives one from the other.
     */
    private String mask_mobile;
    private String id;
    /**
     * Both flags read false when no value was set.
     */
    private boolean is_dealer;
    private boolean is_agent;

    public String getId() { return id; }
    public boolean isIs_agent() { return is_agent; }
    public boolean isIs_dealer() { return is_dealer; }
    public String getLogo() { return logo; }
    public String getMask_mobile() { return mask_mobile; }
    public String getMobile() { return mobile; }
    public String getSobot_app_key() { return sobot_app_key; }
    public String getSobot_flow_company_id() { return sobot_flow_company_id; }
    public String getSobot_flow_group_id() { return sobot_flow_group_id; }
    public String getStore_name() { return store_name; }
}
