/*
 * Shows the licence images passed in the intent as a vertical stack, one full-width ImageView per
 * URL, loaded through ViewTransformUtil.
 */
package com.meldevio.app.businessmodule.settingmodule.license;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;

import java.util.List;

/**
 * 营业执照：extra "images" 为执照图片地址列表，依次展示
 */
public class LicenseActivity extends FCBusinessActivity {

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_license;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("营业执照");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        LinearLayout llImages = findViewById(R.id.ll_images);
        // Expects a non-null serialized List<String>. The cast is unchecked, so a list of another
        // element type fails only when an element is read in the loop.
        List<String> images = (List<String>) getIntent().getSerializableExtra("images");
        for (String url : images) {
            ImageView imageView = new ImageView(this);
            // With adjustViewBounds and a wrap_content height, each image keeps its aspect ratio
            // across the full width.
            imageView.setAdjustViewBounds(true);
            llImages.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ViewTransformUtil.glideImageView(this, url, imageView, R.mipmap.defaults);
        }
    }
}
