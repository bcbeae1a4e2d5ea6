/* Stand-in for PictureSelector v2 (com.github.LuckSiege:PictureSelector, JitPack only): entry point. */
package com.luck.picture.lib;

import android.app.Activity;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** chooseMode: 0 images and videos, 1 images, 2 videos, 3 audio. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }
}
