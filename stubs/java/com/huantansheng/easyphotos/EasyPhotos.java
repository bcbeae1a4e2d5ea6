/* Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, JitPack only): opens the camera or the album, which hands the picked photos to a SelectCallback. */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {
    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true, null);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, ImageEngine engine) {
        return new AlbumBuilder(activity, false, engine);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private final boolean camera;
        private final ImageEngine engine;
        private int count = 1;
        private boolean singleCheckedBack;

        AlbumBuilder(Activity activity, boolean camera, ImageEngine engine) {
            this.activity = activity;
            this.camera = camera;
            this.engine = engine;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /** With count 1, a tap on a photo picks it and closes the album. */
        public AlbumBuilder enableSingleCheckedBack(boolean singleCheckedBack) {
            this.singleCheckedBack = singleCheckedBack;
            return this;
        }

        /** The crop frame starts on the whole picture; free-style, confirming it keeps the picture as it is. */
        public AlbumBuilder isCrop(boolean crop) {
            return this;
        }

        public AlbumBuilder setFreeStyleCropEnabled(boolean freeStyle) {
            return this;
        }

        /** The picked files are handed back as they are. */
        public AlbumBuilder isCompress(boolean compress) {
            return this;
        }

        public void start(SelectCallback callback) {
            EasyPhotosActivity.start(activity, camera, count, singleCheckedBack, engine, callback);
        }
    }
}
