/*
 * One product property: a label with its alias name, both strings.
 */
package com.meldevio.app.modules.cart.beans;

import com.google.gson.annotations.SerializedName;

public class PropertiesBean {
    @SerializedName("attribute_label")
    public String attributeLabel; //属性标签
    @SerializedName("alias_name")
    public String aliasName; //属性别名

}
