/* Stand-in for lzy ImagePicker (com.lzy.widget:imagepicker, not served): the image loader the grid draws its tiles with. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
