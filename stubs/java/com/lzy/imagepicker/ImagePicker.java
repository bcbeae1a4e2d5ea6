/* Stand-in for lzy ImagePicker (com.lzy.widget:imagepicker, not served): the picker's shared settings, read by ImageGridActivity. */
package com.lzy.imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageLoader imageLoader;
    private boolean multiMode = true, crop = true, showCamera = true;
    private int selectLimit = 9, focusWidth, focusHeight, outPutX, outPutY;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public ImageLoader getImageLoader() { return imageLoader; }
    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }
    public boolean isMultiMode() { return multiMode; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
    public int getSelectLimit() { return selectLimit; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public boolean isShowCamera() { return showCamera; }
    public void setCrop(boolean crop) { this.crop = crop; }
    public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }
    public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }
    public void setOutPutX(int outPutX) { this.outPutX = outPutX; }
    public void setOutPutY(int outPutY) { this.outPutY = outPutY; }

    /** Only the rectangle frame exists here. */
    public void setStyle(CropImageView.Style style) { }

    /** A rectangle frame is always saved as the rectangle it is. */
    public void setSaveRectangle(boolean saveRectangle) { }

    /**
     * Crop for a single pick (multi mode never crops). The crop screen opens with its focus frame centred, and
     * confirming it unmoved keeps that frame: the middle of the picture in the frame's shape, saved at
     * outPutX x outPutY into dir. Returns the path to hand back.
     */
    public String crop(String path, File dir) throws IOException {
        if (!crop || multiMode) return path;
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) return path;
        int w = src.getWidth(), h = src.getHeight();
        float shape = focusWidth > 0 && focusHeight > 0 ? focusWidth / (float) focusHeight : w / (float) h;
        int cw = Math.min(w, Math.round(h * shape)), ch = Math.min(h, Math.round(cw / shape));
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        out = Bitmap.createScaledBitmap(out, outPutX > 0 ? outPutX : cw, outPutY > 0 ? outPutY : ch, true);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_crop.jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return file.getAbsolutePath();
    }
}
