/*
 * Shows the detail of one item whose id comes from the launch bundle. FirstPagerService fetches
 * it, and the success callback fills an image pager, a round brand logo, the name fields and a
 * WebView loaded with the item's url. Pull-to-refresh repeats the same fetch. Success, error and
 * failure each stop the refresh spinner. The page indicator is driven by a page-change listener
 * that is replaced on each successful load.
 */
package com.meldevio.app.modules.firstpager.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.bean.firstpager.AwesomeDetailBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.App;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.MessageCallBack;
import com.meldevio.app.modules.firstpager.fragments.service.FirstPagerService;
import com.meldevio.app.widget.CircleTransform;
import com.meldevio.app.widget.WrapContentHeightViewPager;

import java.util.List;

public class AwesomeGoodsDetailActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.iv_brand_logo)
    ImageView ivBrandLogo;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private FirstPagerService firstPagerService;
    private ViewPager.OnPageChangeListener pageChangeListener;
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awesome_good_detail);
        ButterKnife.bind(this);
        firstPagerService = new FirstPagerService();
        // The refresh listener reuses this id, so each refresh reloads the same item.
        id = getBundleString("id");
        getAwesomeDetail(id);
        swipeLayout.setOnRefreshListener(() -> getAwesomeDetail(id));
    }

    private void getAwesomeDetail(String awesome_id) {
        firstPagerService.getAwesomeDetail(awesome_id, new MessageCallBack<AwesomeDetailBean.DataBean>() {
            @Override
            public void onSuccess(@NonNull AwesomeDetailBean.DataBean dataBean) {
                if(swipeLayout.isRefreshing())swipeLayout.setRefreshing(false);
                // Each load builds a new adapter from the reply's image list, which replaces the
                // pages from the previous load.
                AwesomePagerAdapter pagerAdapter = new AwesomePagerAdapter(dataBean.getSh_image());
                viewPager.setAdapter(pagerAdapter);
                // The logo is resized to 40 dp square before the circle transform, so the crop
                // works on a fixed size.
                App.picasso.load(dataBean.getSh_brand_logo()).resize(ScreenUtils.dp2px(40), ScreenUtils.dp2px(40)).transform(new CircleTransform()).into(ivBrandLogo);
                tvBrandName.setText(dataBean.getSh_name());
                webView.loadUrl(dataBean.getSh_url());
                tvTitle.setText(dataBean.getSh_name());
                tvBrandName.setText(dataBean.getSh_brand_name());

                // Without the removal, each refresh would add one more listener; removing the old
                // one keeps a single listener whose dataBean is the latest reply.
                if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions start at 0, so selecting the first of 5 images shows "1/5".
                        tvIndicator.setText(position + 1 + "/" + dataBean.getSh_image().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                viewPager.addOnPageChangeListener(pageChangeListener);
            }

            @Override
            public void onError(String msg) {
                // Errors and failures only stop the spinner; the screen keeps whatever the last
                // successful load showed.
                if(swipeLayout.isRefreshing())swipeLayout.setRefreshing(false);
            }

            @Override
            public void onFail() {
                if(swipeLayout.isRefreshing())swipeLayout.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.rl_back})
    void onClickBack() {
        finish();
    }

    @OnClick({R.id.ll_more})
    void onMoreClick(){

    }

    /**
     * Serves one ImageView per image URL. The view itself is the page key, which is why
     * isViewFromObject compares by identity and destroyItem removes the object as a view.
     */
    private class AwesomePagerAdapter extends PagerAdapter {
        private List<AwesomeDetailBean.DataBean.ShImageBean> list;

        public AwesomePagerAdapter(List<AwesomeDetailBean.DataBean.ShImageBean> list) {
            this.list = list;
        }


        @Override
        public int getCount() {
            // A null image list gives zero pages instead of failing.
            return list == null ? 0 : list.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(AwesomeGoodsDetailActivity.this);
            // FIT_XY stretches each image to the view's bounds; a failed load shows the defaults_1
            // placeholder instead.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            App.picasso.load(list.get(position).getSh_image()).fit().error(R.mipmap.defaults_1).into(imageView);

            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
