package com.meldevio.app.widget.imagepick;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.squareup.picasso.Picasso;

import java.io.File;

/** ImagePicker's loader: local picture files through Picasso, fitted inside width x height when given. */
public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (width > 0 && height > 0) {
            Picasso.with(activity).load(new File(path)).resize(width, height).centerInside().into(imageView);
        } else {
            Picasso.with(activity).load(new File(path)).into(imageView);
        }
    }
}
