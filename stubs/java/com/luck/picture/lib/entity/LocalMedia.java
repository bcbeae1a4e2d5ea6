/* Stand-in for PictureSelector v2 (com.github.LuckSiege:PictureSelector, JitPack only): a picked file. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path, mimeType;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }
}
