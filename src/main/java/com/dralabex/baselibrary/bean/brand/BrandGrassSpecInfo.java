/*
 * Holds an id, name and image URL, set once through the constructor. Only name and imageUrl have
 * getters, and no method changes the fields later.
 */
package com.dralabex.baselibrary.bean.brand;

import java.io.Serializable;

public class BrandGrassSpecInfo implements Serializable {
    private String name;
    private String imageUrl;
    private String id;

    public String getImageUrl() { return imageUrl; }
    public String getName() { return name; }

    public BrandGrassSpecInfo(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
