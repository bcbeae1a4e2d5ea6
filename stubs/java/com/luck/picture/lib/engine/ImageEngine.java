/* Stand-in for PictureSelector v2 (com.github.LuckSiege:PictureSelector, JitPack only): the image loader the album draws its tiles with. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadGridImage(Context context, String url, ImageView imageView);
}
