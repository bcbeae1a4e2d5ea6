/*
 * Feeds a ViewPager with one full-width ImageView per URL in the list, loads each image through
 * the shared App.picasso instance and reports any image tap to a single listener. instantiateItem
 * creates each page and destroyItem removes it, and the view itself serves as the page key.
 */
package com.meldevio.app.modules.goods;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldevio.app.App;
import com.meldevio.app.R;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> list;
    private OnClickImageViewListener onClickImageViewListener;

    public MyPagerAdapter(List<String> array, Context context, OnClickImageViewListener onClickImageViewListener) {
        this.list = array;
        this.mContext = context;
        this.onClickImageViewListener = onClickImageViewListener;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity compare works because instantiateItem returns the ImageView itself as the
        // key object.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);

        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The tap carries no position, so the listener cannot tell which image was tapped; if the
        // constructor was given a null listener, any tap throws.
        imageView.setOnClickListener(v -> {
            onClickImageViewListener.clickImageView();
        });
        // If loading fails, the defaults_1 mipmap is shown instead.
        App.picasso.load(list.get(position)).error(R.mipmap.defaults_1).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    interface OnClickImageViewListener {
        void clickImageView();
    }
}
