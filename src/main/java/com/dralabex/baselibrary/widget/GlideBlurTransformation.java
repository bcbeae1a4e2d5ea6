package com.dralabex.baselibrary.widget;

import android.content.Context;

import jp.wasabeef.glide.transformations.BlurTransformation;

/** Glide blur (radius 25 on a 1/3 sized copy) for blurred backgrounds. */
public class GlideBlurTransformation extends BlurTransformation {

    public GlideBlurTransformation(Context context) {
        super(25, 3);
    }
}
