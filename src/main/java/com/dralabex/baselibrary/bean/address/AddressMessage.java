/*
 * Serializable holder of one address: province, city, area, address, address ID, full name, mobile
 * and default flag, all strings. It has getters only and no constructor that sets fields, so new
 * AddressMessage() returns null from every getter.
 */
package com.dralabex.baselibrary.bean.address;

import java.io.Serializable;

public class AddressMessage implements Serializable {
    private String province;
    private String city;
    private String area;
    private String address;
    private String address_id;
    private String full_name;
    private String mobile;
    private String is_default;

    public String getAddress() { return address; }
    public String getAddress_id() { return address_id; }
    public String getArea() { return area; }
    public String getCity() { return city; }
    public String getFull_name() { return full_name; }
    public String getIs_default() { return is_default; }
    public String getMobile() { return mobile; }
    public String getProvince() { return province; }
}
