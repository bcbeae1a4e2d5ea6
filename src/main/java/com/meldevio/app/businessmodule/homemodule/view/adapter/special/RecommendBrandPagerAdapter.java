/*
 * Pager adapter that inflates one card per list item, showing a title, a subtitle and a rounded
 * image. Tapping a card opens that item's target through CommonUtil.goNewAnyWhere. Pages are plain
 * Views that are added to and removed from the container, and each view is its own page key.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.special;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeCmsItemBean;
import com.meldevio.app.utils.CommonUtil;

import java.util.List;

public class RecommendBrandPagerAdapter extends PagerAdapter {

    private Context context;
    private List<HomeCmsItemBean> list;
    private ViewPager vp;

    public RecommendBrandPagerAdapter(Context context, List<HomeCmsItemBean> mData, ViewPager ad_viewpage) {
        this.context = context;
        this.list = mData;
        this.vp = ad_viewpage;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, and the count is capped at five. A list of eight items
        // therefore shows only its first five.
        int count = null == list ? 0 : list.size();
        return (count > 5 ? 5 : count);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.view_recommend_brand, container, false);
        ImageView ivBrand = (ImageView) view.findViewById(R.id.brand_iv);
        TextView tvName = (TextView) view.findViewById(R.id.name);
        TextView tvSubName = (TextView) view.findViewById(R.id.sub_name);
        HomeCmsItemBean homeCmsitemBean = list.get(position);
        tvName.setText(homeCmsitemBean.getTitle());
        tvSubName.setText(homeCmsitemBean.getSub_title());
        // The image is loaded only when its URL is non-empty. Otherwise the ImageView keeps
        // whatever the inflated layout gives it.
        if (!TextUtils.isEmpty(homeCmsitemBean.getImage())) {
            GlideUtil.displayRoundImage(context, homeCmsitemBean.getImage(), ivBrand, 7, R.mipmap.defaults_1);
        }
        container.addView(view);
        // The listener captures this position's bean, so each page navigates with its own target
        // fields.
        view.setOnClickListener(v -> {
            CommonUtil.goNewAnyWhere(context, homeCmsitemBean.getTarget_platform(),
                    homeCmsitemBean.getTarget_message(), homeCmsitemBean.getTarget(), homeCmsitemBean.getTarget_id(), homeCmsitemBean.getImage(), homeCmsitemBean.getTitle(), homeCmsitemBean.getCms_new_id());
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the inflated view itself as the key object.
        return view == object;
    }
}
