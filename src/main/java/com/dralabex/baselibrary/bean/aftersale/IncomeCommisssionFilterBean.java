/*
 * Holds one filter option as name, type and val strings. name and type have setters, while val has
 * only a getter and so keeps whatever value deserialization gave it.
 */
package com.dralabex.baselibrary.bean.aftersale;

import java.io.Serializable;

public class IncomeCommisssionFilterBean implements Serializable {
    private String name;
    private String type;
    private String val;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getVal() { return val; }
}
