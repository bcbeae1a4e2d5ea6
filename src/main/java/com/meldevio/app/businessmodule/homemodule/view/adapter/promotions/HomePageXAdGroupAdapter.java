/*
 * Renders one promotional group of one to five banner images into a vlayout block. The constructor
 * stores the layout helper, item count, optional layout params and the BannerNewBean. vlayout then
 * asks for the helper, the count and a view type, and onBindViewHolder uses the size of the bean's
 * list to choose which view ids to fill. Each filled ImageView gets its image through
 * ViewTransformUtil.glideImageView and a click listener that passes the matching item's target and
 * target_id to CommonUtil.goAnyWhere. Every bound item shows the same whole group, whatever its
 * position.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.promotions;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.banner.BannerNewBean;
import com.meldevio.app.businessmodule.homemodule.old.EventAdDataCallback;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.utils.CommonUtil;

/**
 * 首页banner - 广告位类型 Adapter
 */
public class HomePageXAdGroupAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {

    /**
     * Used both to load images and, inside the click listeners, as the context passed to
     * navigation.
     */
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * How many items vlayout sees; set only in the constructor and not tied to the size of the
     * banner list.
     */
    private int mCount = 0;
    /**
     * Template layout params; when non-null, each bound item view gets its own copy of them.
     */
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Banner group whose list decides both the layout branch and the click targets; it is read on
     * every bind and again on every click.
     */
    private BannerNewBean adGroupDomains;
    private EventAdDataCallback eventAdDataCallback;

    public void setEventAdDataCallback(EventAdDataCallback eventAdDataCallback) {
        this.eventAdDataCallback = eventAdDataCallback;
    }

    /**
     * Leaves the layout params and the banner group null. Item views then keep their own layout
     * params, and binding still needs a group, because onBindViewHolder reads
     * adGroupDomains.getList() without a null check.
     */
    public HomePageXAdGroupAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null, null);
    }

    /**
     * Stores the arguments as given. The count and the list size are independent, so a count of 1
     * with a three-image list shows the three-image layout once.
     */
    public HomePageXAdGroupAdapter(Context context, LayoutHelper layoutHelper, int count,
                                   @NonNull VirtualLayoutManager.LayoutParams layoutParams, BannerNewBean adGroupDomains) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.adGroupDomains = adGroupDomains;
    }

    /**
     * vlayout calls this to get the helper that positions this block; the instance passed to the
     * constructor is returned every time.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }


    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Binds by list size: 1 fills iv_pic, 2 fills a top and bottom pair, 3 fills a left image plus
     * a right pair, 4 fills a two-by-two grid, and 5 fills two on the left with three on the
     * right. Any other size, including an empty list, binds nothing beyond the layout params, so a
     * recycled view keeps the images and listeners from its last bind.
     */
    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // A fresh copy for each view, so no two item views share one mutable LayoutParams
            // object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        // Each branch casts its findViewById results and uses them directly, so the holder's view
        // must contain every id that branch looks up.
        if (adGroupDomains.getList().size() == 1) {
            ImageView leftPic = (ImageView) holder.itemView.findViewById(R.id.iv_pic);
            // Listeners look up the list when tapped, so they act on whatever adGroupDomains holds
            // at click time rather than on a snapshot taken at bind time.
            leftPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(0).getTarget(), adGroupDomains.getList().get(0).getTarget_id(), "", "", "", "");
                }
            });
            //1张图
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(0).getImage()
                    , leftPic, new Transformation[]{new FitCenter()}, R.mipmap.defaults_1);
        } else if (adGroupDomains.getList().size() == 2) {
            //2张图
            ImageView leftPic = (ImageView) holder.itemView.findViewById(R.id.iv_top_pic);
            // Index 0 goes to iv_top_pic and index 1 to iv_bottom_pic. Both are loaded with
            // CenterCrop, while the single-image case uses FitCenter.
            ImageView rightPic = (ImageView) holder.itemView.findViewById(R.id.iv_bottom_pic);
            leftPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(0).getTarget(),
                            adGroupDomains.getList().get(0).getTarget_id(), "", "", "", "");
                }
            });
            rightPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(1).getTarget(),
                            adGroupDomains.getList().get(1).getTarget_id(), "", "", "", "");
                }
            });
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(0).getImage()
                    , leftPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(1).getImage()
                    , rightPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
        } else if (adGroupDomains.getList().size() == 3) {
            // Index 0 fills the left view iv_lef_pic, then indexes 1 and 2 fill the top and bottom
            // views on the right.
            ImageView leftPic = (ImageView) holder.itemView.findViewById(R.id.iv_lef_pic);
            ImageView rightTopPic = (ImageView) holder.itemView.findViewById(R.id.iv_top_pic);
            ImageView rightBottomPic = (ImageView) holder.itemView.findViewById(R.id.iv_bottom_pic);
            leftPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(0).getTarget(),
                            adGroupDomains.getList().get(0).getTarget_id(), "", "", "", "");

                }
            });
            rightTopPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(1).getTarget(),
                            adGroupDomains.getList().get(1).getTarget_id(), "", "", "", "");
                }
            });
            rightBottomPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(2).getTarget(),
                            adGroupDomains.getList().get(2).getTarget_id(), "", "", "", "");
                }
            });
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(0).getImage()
                    , leftPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(1).getImage()
                    , rightTopPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(2).getImage()
                    , rightBottomPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
        } else if (adGroupDomains.getList().size() == 4) {
            // Four images map row by row: index 0 top-left, 1 top-right, 2 bottom-left, 3
            // bottom-right. Both the listeners and the loads below follow this mapping.
            ImageView leftTopPic = (ImageView) holder.itemView.findViewById(R.id.iv_left_top_pic);
            ImageView leftBottomPic = (ImageView) holder.itemView.findViewById(R.id.iv_left_bottom_pic);

            ImageView rightTopPic = (ImageView) holder.itemView.findViewById(R.id.iv_right_top_pic);
            ImageView rightBottomPic = (ImageView) holder.itemView.findViewById(R.id.iv_right_bottom_pic);
            leftTopPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(0).getTarget(),
                            adGroupDomains.getList().get(0).getTarget_id(), "", "", "", "");

                }
            });
            leftBottomPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(2).getTarget(),
                            adGroupDomains.getList().get(2).getTarget_id(), "", "", "", "");
                }
            });
            rightTopPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(1).getTarget(),
                            adGroupDomains.getList().get(1).getTarget_id(), "", "", "", "");
                }
            });
            rightBottomPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(3).getTarget(),
                            adGroupDomains.getList().get(3).getTarget_id(), "", "", "", "");
                }
            });
            // Each load passes the image string, the target view, a one-element transformation
            // array and R.mipmap.defaults_1 to ViewTransformUtil.glideImageView.
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(0).getImage()
                    , leftTopPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(1).getImage()
                    , rightTopPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(2).getImage()
                    , leftBottomPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(3).getImage()
                    , rightBottomPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
        } else if (adGroupDomains.getList().size() == 5) {
            // Five images map column by column instead: indexes 0 and 1 go to the left top and
            // bottom, then 2, 3 and 4 go to the right top, middle and bottom. The same view id can
            // therefore show a different index than in the four-image case; for example,
            // iv_right_top_pic shows index 1 there and index 2 here.
            ImageView leftTopPic = (ImageView) holder.itemView.findViewById(R.id.iv_left_top_pic);
            ImageView leftBottomPic = (ImageView) holder.itemView.findViewById(R.id.iv_left_bottom_pic);

            ImageView rightTopPic = (ImageView) holder.itemView.findViewById(R.id.iv_right_top_pic);
            ImageView rightMiddlePic = (ImageView) holder.itemView.findViewById(R.id.iv_right_middle_pic);
            ImageView rightBottomPic = (ImageView) holder.itemView.findViewById(R.id.iv_right_bottom_pic);

            leftTopPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(0).getTarget(),
                            adGroupDomains.getList().get(0).getTarget_id(), "", "", "", "");
                }
            });
            // Index 1 here is the left-bottom image, whereas in the four-image layout the same
            // view shows index 2.
            leftBottomPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(1).getTarget(),
                            adGroupDomains.getList().get(1).getTarget_id(), "", "", "", "");
                }
            });
            rightTopPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(2).getTarget(),
                            adGroupDomains.getList().get(2).getTarget_id(), "", "", "", "");
                }
            });
            rightMiddlePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(3).getTarget(),
                            adGroupDomains.getList().get(3).getTarget_id(), "", "", "", "");
                }
            });
            rightBottomPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.goAnyWhere(mContext, adGroupDomains.getList().get(4).getTarget(),
                            adGroupDomains.getList().get(4).getTarget_id(), "", "", "", "");
                }
            });
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(0).getImage()
                    , leftTopPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(1).getImage()
                    , leftBottomPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(2).getImage()
                    , rightTopPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(3).getImage()
                    , rightMiddlePic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, adGroupDomains.getList().get(4).getImage()
                    , rightBottomPic, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
        }
    }

    /**
     * Returns the constructor count, so the block appears that many times and every item repeats
     * the full group.
     */
    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Every position reports view type 1, so all items of this adapter share one type.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
