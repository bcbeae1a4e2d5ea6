/*
 * A dealer store's name, sample_name, logo, default_logo and has_address, all strings; both logos
 * are kept, and choosing between them is left to callers.
 */
package com.dralabex.baselibrary.bean.shop;

import java.io.Serializable;

public class DealerStoreInfoBean implements Serializable {
    private String has_address;
    private String name;
    private String sample_name;
    private String logo;
    private String default_logo;

    public String getDefault_logo() { return default_logo; }
    public String getHas_address() { return has_address; }
    public String getLogo() { return logo; }
    public String getName() { return name; }
    public String getSample_name() { return sample_name; }
}
