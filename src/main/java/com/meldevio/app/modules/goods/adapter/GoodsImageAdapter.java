/*
 * Pages a product's media: when a video url is present it takes page 0 and the images follow,
 * otherwise images start at page 0. Pages are built in instantiateItem and removed in destroyItem.
 * The adapter keeps the one VideoView it built, so destroyItem, or a caller through destroy(), can
 * stop its playback.
 */
package com.meldevio.app.modules.goods.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;

import java.util.List;

/**
 * A product's banner pages: its video first when it has one, then its images. Tapping an image
 * reports that image's index in the image list; tapping the video plays or pauses it.
 */
public class GoodsImageAdapter extends PagerAdapter {
    private final List<String> images;
    private final Activity context;
    private final String video;
    private final OnClickViewListener listener;
    /**
     * At most one video page exists, so one reference is enough; null until page 0 is built and
     * again after destroy.
     */
    private VideoView videoView;

    public GoodsImageAdapter(String productId, String title, List<String> images, Activity context, String video, OnClickViewListener listener) {
        this.images = images;
        this.context = context;
        this.video = video;
        this.listener = listener;
    }

    private int videoPages() {
        // A null or empty url counts as no video.
        return TextUtils.isEmpty(video) ? 0 : 1;
    }

    @Override
    public int getCount() {
        // A video and 4 images give 5 pages; no video and a null image list give 0.
        return videoPages() + (images == null ? 0 : images.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page;
        if (position < videoPages()) {
            videoView = new VideoView(context);
            videoView.setVideoPath(video);
            videoView.setOnClickListener(v -> {
                // Each tap toggles play and pause; nothing here starts playback on its own.
                if (videoView.isPlaying()) videoView.pause();
                else videoView.start();
            });
            page = videoView;
        } else {
            // Shifts past the video page: with a video, page 3 shows image 2; without one, page 3
            // shows image 3.
            int index = position - videoPages();
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.displayImage(context, images.get(index), imageView, R.mipmap.defaults);
            imageView.setOnClickListener(v -> {
                // Reports the index in the image list, not the pager position, so the video page
                // never offsets it.
                if (listener != null) listener.getPosition(index);
            });
            page = imageView;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Playback is stopped before the video page leaves the pager, so it does not keep playing
        // off screen.
        if (object == videoView) destroy();
        container.removeView((View) object);
    }

    /** Stops the video, if one was shown. */
    public void destroy() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
    }

    public interface OnClickViewListener {
        void getPosition(int position);
    }
}
