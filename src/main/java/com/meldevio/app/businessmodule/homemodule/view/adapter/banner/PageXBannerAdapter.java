/*
 * Renders an auto-playing image carousel as one section of a vlayout DelegateAdapter list, and
 * reports the background color of the visible slide through ColorCallBack so the host can tint its
 * header to match. onCreateViewHolder returns null, so the view holder comes from outside this
 * class; binding looks up the item, advBanner and indicator1 views inside it. On bind, image URLs
 * and color strings are read from bannerBean into parallel lists. A page-change listener then
 * blends between neighbouring slide colors during a swipe, using prePositionOffsetPixels to tell
 * the direction and banner_index as the settled page. A click on a slide logs an analytics event,
 * reports the ad data to EventAdDataCallback and then navigates.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.utils.LinearGradientUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.dralabex.baselibrary.widget.PicassoImageLoader;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.banner.BannerNewBean;
import com.meldevio.app.businessmodule.homemodule.bean.hot.HotSearchWordBean;
import com.meldevio.app.businessmodule.homemodule.old.EventAdDataCallback;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.UIndicator;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PageXBannerAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Item count for this section as given to the constructor, not the number of slides.
     */
    private int mCount = 0;
    private List<HotSearchWordBean> hotWords;
    private BannerNewBean bannerBean;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Receives the starting color on bind, the settled-page color and the blended colors produced
     * during swipes.
     */
    private ColorCallBack colorCallBack;

    public PageXBannerAdapter(Context context, LayoutHelper layoutHelper, int count,
                              @NonNull VirtualLayoutManager.LayoutParams layoutParams,
                              BannerNewBean bannerBean,
                              List<HotSearchWordBean> hotWords,
                              ColorCallBack colorCallBack) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.bannerBean = bannerBean;
        this.colorCallBack = colorCallBack;
        // A null hotWords argument is replaced by an empty list, so the field is never null after
        // construction.
        if (hotWords != null) {
            this.hotWords = hotWords;
        } else {
            this.hotWords = new ArrayList<>();
        }

    }

    /**
     * The slide click handler calls this without a null check, so it is expected to be set before
     * the banner can be clicked.
     */
    private EventAdDataCallback eventAdDataCallback;

    public void setEventAdDataCallback(EventAdDataCallback eventAdDataCallback) {
        this.eventAdDataCallback = eventAdDataCallback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Widget from the most recent bind, kept so stopAutoPlay can reach it; banner_index is the
     * settled page, reset to 0 on bind and updated in onPageSelected.
     */
    private Banner advBanner;
    private int banner_index;

    /**
     * Does nothing if no bind has happened yet.
     */
    public void stopAutoPlay() {
        if (advBanner != null) {
            advBanner.stopAutoPlay();
        }
    }


    /**
     * Last pixel offset seen in onPageScrolled; comparing the new offset against it gives the
     * swipe direction. It is reset to 0 when a page settles or is selected.
     */
    private int prePositionOffsetPixels = 0;

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // When layout params were given, each bind applies a new LayoutParams instance built from
        // them.
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        View item = holder.itemView.findViewById(R.id.item);
        advBanner = holder.itemView.findViewById(R.id.advBanner);
        UIndicator uIndicator = holder.itemView.findViewById(R.id.indicator1);

        if (bannerBean != null) {
            // data and imgBgs are filled in step, so index i of each list belongs to slide i and a
            // color can be looked up by page position.
            List<BannerNewItemBean> finalBanners = bannerBean.getList();
            List<String> data = new ArrayList<>();
            List<String> imgBgs = new ArrayList<>();
            if (finalBanners != null) {
                for (BannerNewItemBean item0 : finalBanners) {
                    data.add(item0.getImage());
                    imgBgs.add(item0.getBg_color());
                }
                // An offscreen limit equal to the slide count keeps every page loaded.
                advBanner.setOffscreenPageLimit(data.size());
                // The carousel restarts at its first slide, so the settled index goes back to 0.
                banner_index = 0;

                // With no images the indicator is not attached or selected.
                if (data.size() > 0) {
                    uIndicator.attachToViewPager(data.size());
                    uIndicator.onViewPageSelected(0);
                }
                advBanner.setBannerStyle(1);
                // Images are requested at full screen width by 210dp; autoplay advances every 5000
                // ms with the Stack transition, and start() runs after all the settings are in
                // place.
                advBanner.setImageLoader(new PicassoImageLoader(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(210.0F)));
                advBanner.setImages(data);
                advBanner.setBannerAnimation(Transformer.Stack);
                advBanner.isAutoPlay(true);
                advBanner.setDelayTime(5000);
                advBanner.setIndicatorGravity(6);
                advBanner.start();
                advBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        MobclickAgent.onEvent(mContext, "click_banner");
                        BannerNewItemBean item = finalBanners.get(position);
                        eventAdDataCallback.adData(item.getS_ad_name(), item.getS_ad_id(), item.getS_group_name(), item.getS_group_id(),
                                item.getTarget(), item.getTarget_id(), position + "");
                        CommonUtil.goNewAnyWhere(mContext, item.getTarget_platform(), item.getTarget_message(), item.getTarget(), item.getTarget_id(),
                                item.getImage(), item.getS_ad_name(), item.getS_ad_id());
                    }
                });
                // Starting header color: the first slide's color, or the default when there are no
                // slides or the string is not a valid color. For example, an empty imgBgs gives
                // "#DAAD8E", and a first entry "#FF0000" gives red.
                String s = "#DAAD8E";
                if (imgBgs.size() > 0) {
                    s = imgBgs.get(0);
                }
                if (!UtilCollection.isColor(s)) {
                    s = "#DAAD8E";
                }
                if (s != null) {
                    colorCallBack.color_change(Color.parseColor(s));
                }

                advBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Zero offset means the pager is at rest, so the stored offset is cleared
                        // and the settled page's own color is pushed. Invalid colors are skipped,
                        // and an out-of-range index is caught and only logged.
                        if (positionOffsetPixels == 0) {
                            prePositionOffsetPixels = positionOffsetPixels;
                            try {
                                if (UtilCollection.isColor(imgBgs.get(banner_index))) {
                                    colorCallBack.color_change(Color.parseColor(imgBgs.get(banner_index)));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return;
                        }

                        try {
                            final int nextPosition;
                            // A growing offset is treated as moving toward the next slide and
                            // wraps from the last slide to 0; a shrinking offset moves toward the
                            // previous slide and wraps from 0 to the last. For example, with 3
                            // slides at position 2 and the offset going from 40 to 80,
                            // nextPosition becomes 0. An unchanged offset returns without any
                            // color update.
                            if (positionOffsetPixels > prePositionOffsetPixels) {
                                if (position == imgBgs.size() - 1) {
                                    nextPosition = 0;
                                } else {
                                    nextPosition = position + 1;
                                }
                            } else if (positionOffsetPixels < prePositionOffsetPixels) {
                                if (position == 0) {
                                    nextPosition = imgBgs.size() - 1;
                                } else {
                                    nextPosition = position - 1;
                                }
                            } else {
                                return;
                            }

                            // An invalid color at either end falls back to the default, so the
                            // blend always has two valid endpoints.
                            int currentColor = UtilCollection.isColor(imgBgs.get(position)) ? Color.parseColor(imgBgs.get(position)) : Color.parseColor("#DAAD8E");
                            int nextColor = UtilCollection.isColor(imgBgs.get(nextPosition)) ? Color.parseColor(imgBgs.get(nextPosition)) : Color.parseColor("#DAAD8E");

                            // The blend is sent only when the settled page's own color is valid;
                            // positionOffset, which runs from 0 to 1 across the swipe, is passed
                            // as the blend fraction.
                            if (UtilCollection.isColor(imgBgs.get(banner_index))) {
                                colorCallBack.color_change(LinearGradientUtil.getColor(currentColor, nextColor,
                                        positionOffset * 1.0f));
                            }

                            // The offset is stored only after a directional step, so the next call
                            // compares against it.
                            prePositionOffsetPixels = positionOffsetPixels;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageSelected(int selectedPosition) {
                        advBanner.setVisibility(View.VISIBLE);
                        int indicatorIndex = selectedPosition + 1;
                        if (uIndicator != null) {
                            uIndicator.onViewPageSelected(selectedPosition);
                        }

                        // indicatorIndex is one more than selectedPosition and is reduced by one
                        // again here, so banner_index ends up equal to selectedPosition; for
                        // example, selecting 2 gives indicatorIndex 3 and banner_index 2.
                        banner_index = indicatorIndex - 1;
                        // Clearing the stored offset makes the next swipe's direction be judged
                        // from zero.
                        prePositionOffsetPixels = 0;
                        try {
                            if (!UtilCollection.isColor(imgBgs.get(banner_index))) {
                                if (UtilCollection.isColor(imgBgs.get(banner_index))) {
                                    colorCallBack.color_change(Color.parseColor("#DAAD8E"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (UtilCollection.isColor(imgBgs.get(banner_index))) {
                                if (colorCallBack != null) {
                                    colorCallBack.color_change(Color.parseColor("#DAAD8E"));
                                }
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }
        // Runs on every bind, including when bannerBean or its list is null.
        item.setPadding(0, 0, 0, 0);
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item in this section reports view type 2.
        return 2;
    }

    /**
     * Single-method sink for ARGB color ints produced by Color.parseColor or by the swipe blend.
     */
    public interface ColorCallBack {
        void color_change(int color);
    }
}
