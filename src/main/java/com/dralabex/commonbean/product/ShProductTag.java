/*
 * Same shape as ProductTag, a type and a name, declared as a separate type.
 */
package com.dralabex.commonbean.product;

import java.io.Serializable;

public class ShProductTag implements Serializable {
    private String type;
    private String name;

    public String getName() { return name; }
    public String getType() { return type; }
}
