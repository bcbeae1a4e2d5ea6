/*
 * Stand-in for PictureSelector v2 (com.github.LuckSiege:PictureSelector, JitPack only): the album's options; forResult opens PictureSelectorActivity with them. The look, preview,
 * zoom, crop, compression and orientation options only change how the real album looks and treats files: this
 * album has one plain look, no camera tile, and hands files back as they are.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    static PictureSelectionModel current;
    final Activity activity;
    final int chooseMode;
    ImageEngine engine;
    int maxSelectNum = 9, minSelectNum, selectionMode = 2, queryMaxFileSizeMb;
    boolean singleDirectReturn, returnEmpty, gif;
    List<LocalMedia> selection = new ArrayList<>();
    OnResultCallbackListener listener;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) { this.engine = engine; return this; }
    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    public PictureSelectionModel minSelectNum(int n) { minSelectNum = n; return this; }
    /** 1 single, 2 multiple. */
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    public PictureSelectionModel isSingleDirectReturn(boolean b) { singleDirectReturn = b; return this; }
    public PictureSelectionModel isReturnEmpty(boolean b) { returnEmpty = b; return this; }
    public PictureSelectionModel selectionData(List<LocalMedia> list) { if (list != null) selection = list; return this; }
    public PictureSelectionModel queryMaxFileSize(int mb) { queryMaxFileSizeMb = mb; return this; }
    public PictureSelectionModel isGif(boolean b) { gif = b; return this; }

    public PictureSelectionModel theme(int styleId) { return this; }
    public PictureSelectionModel isWeChatStyle(boolean b) { return this; }
    public PictureSelectionModel isUseCustomCamera(boolean b) { return this; }
    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) { return this; }
    public PictureSelectionModel isWithVideoImage(boolean b) { return this; }
    /**
     * Ignored in this stub: when the limit is reached, a further tap is refused with a toast,
     * whereas PictureSelector greys out the tiles that can no longer be picked.
     */
    public PictureSelectionModel isMaxSelectEnabledMask(boolean b) { return this; }
    /**
     * Ignored in this stub: maxSelectNum alone caps images and videos together, whereas
     * PictureSelector counts videos against this separate limit.
     */
    public PictureSelectionModel maxVideoSelectNum(int n) { return this; }
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel closeAndroidQChangeWH(boolean b) { return this; }
    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean b) { return this; }
    public PictureSelectionModel setRequestedOrientation(int orientation) { return this; }
    public PictureSelectionModel isOriginalImageControl(boolean b) { return this; }
    public PictureSelectionModel isPreviewImage(boolean b) { return this; }
    public PictureSelectionModel isPreviewVideo(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel isEnableCrop(boolean b) { return this; }
    public PictureSelectionModel isCompress(boolean b) { return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { return this; }

    public void forResult(OnResultCallbackListener listener) {
        this.listener = listener;
        current = this;
        activity.startActivity(new Intent(activity, PictureSelectorActivity.class));
    }
}
