/*
 * Downloads a list of links on a background thread, one file after another, publishing percent
 * progress to an optional ProgressBar and reporting the outcome to the callback on the main
 * thread. The gallery scan runs once, after the loop, over the files written.
 */
package com.meldevio.app.utils;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the given links into a folder and lets the gallery index them. fileType 1 saves
 * pictures (.jpg), anything else videos (.mp4); files are named fileName + time + index. The
 * callback gets status 0 when every file arrived, 1 otherwise.
 */
public class DownLoadAsyncTasks extends AsyncTask<String, Integer, Integer> {
    private final Activity activity;
    private final ProgressBar progressBar;
    private final String fileName;
    private final String dirPath;
    private final int fileType;
    private final DownloadCallback callback;

    public DownLoadAsyncTasks(Activity activity, ProgressBar progressBar, String fileName, String dirPath, int fileType, DownloadCallback callback) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.fileName = fileName;
        this.dirPath = dirPath;
        this.fileType = fileType;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(String... urls) {
        File dir = new File(dirPath);
        // A directory that neither exists nor can be created ends the task with status 1 before
        // any download.
        if (!dir.isDirectory() && !dir.mkdirs()) return 1;
        List<String> saved = new ArrayList<>();
        // One timestamp serves the whole batch, so the files share a stem: fileName "img",
        // fileType 1 and index 2 give img, the timestamp, then "_2.jpg".
        long time = System.currentTimeMillis();
        for (int i = 0; i < urls.length && !isCancelled(); i++) {
            File file = new File(dir, fileName + time + "_" + i + (fileType == 1 ? ".jpg" : ".mp4"));
            try (InputStream in = new URL(urls[i]).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                // The first failed file ends the task with status 1 at once, so the gallery scan
                // below does not run.
                return 1;
            }
            saved.add(file.getAbsolutePath());
            // Integer percent of files done; with three links it reports 33, 66 and 100.
            publishProgress((i + 1) * 100 / urls.length);
        }
        MediaScannerConnection.scanFile(activity, saved.toArray(new String[0]), null, null);
        // An empty link list skips the loop and returns 0; a cancel that stopped the loop returns
        // 1.
        return isCancelled() ? 1 : 0;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (progressBar != null) progressBar.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Integer status) {
        if (callback != null && !activity.isFinishing()) callback.onDownloadStatus(status);
    }

    /** Stops the download when its screen goes away. */
    public void remove(Activity activity) {
        // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so the callback is not
        // called after this.
        cancel(true);
    }

    public interface DownloadCallback {
        void onDownloadStatus(int status);
    }
}
