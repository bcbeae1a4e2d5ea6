/* Stand-in for lzy ImagePicker (com.lzy.widget:imagepicker, not served): the crop frame's shape (the crop view itself is not stood in for; see ImagePicker.crop). */
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
