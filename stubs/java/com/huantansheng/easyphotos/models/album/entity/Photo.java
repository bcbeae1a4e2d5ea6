/* Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, JitPack only): a picked photo. */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
