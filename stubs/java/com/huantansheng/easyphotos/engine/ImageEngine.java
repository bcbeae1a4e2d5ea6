/* Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, JitPack only): the image loader the album draws its tiles with. */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, String path, ImageView imageView);
}
