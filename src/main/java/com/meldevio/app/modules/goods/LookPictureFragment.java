/*
 * Shows a product's pictures full screen in a ViewPager. initOnlyOnce reads the url list, start
 * position and product name from the arguments, builds the pager and keeps the "n/total" counter
 * in step with each page change. Each page is a zoomable PhotoView loaded by Glide and removed
 * again when the pager drops it.
 */
package com.meldevio.app.modules.goods;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.dralabex.baselibrary.base.IBaseFragment;
import com.meldevio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a product's pictures ("urlList"), opened at "position", with a page
 * counter and the product name ("product_name") when given. Tapping a picture closes it.
 */
@Route(path = "/goods/LookPictureFragment")
public class LookPictureFragment extends IBaseFragment {
    private ViewPager vpPicture;
    private TextView tvPictureNum;
    private List<String> urls;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_look_picture, null);
    }

    @Override
    protected void initOnlyOnce(View root) {
        vpPicture = root.findViewById(R.id.vp_picture);
        tvPictureNum = root.findViewById(R.id.tv_picture_num);
        // Missing arguments become an empty Bundle, so each lookup below falls back to its default
        // instead of failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        urls = args.getStringArrayList("urlList");
        // No url list means an empty pager and a blank counter.
        if (urls == null) urls = new ArrayList<>();
        ((TextView) root.findViewById(R.id.tv_product_name)).setText(args.getString("product_name", ""));
        vpPicture.setAdapter(new PictureAdapter());
        vpPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNum(position);
            }
        });
        // Clamps the start page into range: position 7 with 3 urls gives 2, a negative one gives
        // 0, and with no urls min yields -1, which max raises to 0.
        int position = Math.max(0, Math.min(args.getInt("position"), urls.size() - 1));
        vpPicture.setCurrentItem(position);
        // The counter for the start page is filled directly rather than left to the page listener.
        showNum(position);
    }

    private void showNum(int position) {
        // One-based: index 2 of five pictures reads "3/5"; blank when there are no pictures.
        tvPictureNum.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private class PictureAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new zoomable view per page; destroyItem removes it from the container again.
            PhotoView photoView = new PhotoView(mContext);
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap finishes the hosting activity, not just this fragment.
            photoView.setOnClickListener(v -> getActivity().finish());
            Glide.with(mContext).load(urls.get(position)).into(photoView);
            container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
