package com.dralabex.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures as JPEG files in the app's Pictures folder and lets the media scanner add them
 * to the gallery.
 */
public class UIUtils {

    /** Path of the saved file, null when saving failed. */
    public static String getSaveImagePath(Context context, Bitmap bitmap) {
        File file = saveBitmap(context, bitmap);
        return file == null ? null : file.getAbsolutePath();
    }

    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap) != null;
    }

    /**
     * img is a "data:image/...;base64," string or an image URL (downloaded, so call an URL off the
     * main thread). Null when it cannot be read or saved.
     */
    public static File saveImageToSdCard(Activity activity, String img) {
        Bitmap bitmap;
        if (img.startsWith("data:")) {
            byte[] bytes = Base64.decode(img.substring(img.indexOf(',') + 1), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else {
            bitmap = Utils.getSharePic(img);
        }
        return bitmap == null ? null : saveBitmap(activity, bitmap);
    }

    private static File saveBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return file;
    }
}
