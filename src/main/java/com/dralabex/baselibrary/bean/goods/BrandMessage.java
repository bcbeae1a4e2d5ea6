/*
 * Read-only pair of a brand name and a logo string; either one is null unless it is filled during
 * deserialization.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;

public class BrandMessage implements Serializable {
    private String name;
    private String logo;

    public String getLogo() { return logo; }
    public String getName() { return name; }
}
