/* Stand-in for lzy ImagePicker (com.lzy.widget:imagepicker, not served): a picked image. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
