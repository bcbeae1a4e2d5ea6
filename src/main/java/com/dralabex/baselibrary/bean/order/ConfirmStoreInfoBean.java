/*
 * Holds a store name plus hide_contact_mobile and contact_mobile. These are two independent
 * strings, and neither is computed from the other in this class.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class ConfirmStoreInfoBean implements Serializable {
    private String store_name;
    private String hide_contact_mobile;
    private String contact_mobile;

    public String getContact_mobile() { return contact_mobile; }
    public String getHide_contact_mobile() { return hide_contact_mobile; }
    public String getStore_name() { return store_name; }
}
