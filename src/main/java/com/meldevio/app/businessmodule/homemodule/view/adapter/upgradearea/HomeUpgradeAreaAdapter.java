/*
 * Binds one block of promotional images inside a vlayout DelegateAdapter, choosing which image
 * slots to fill from the number of entries in a HomeUpgradeAreaListBean. The constructor stores
 * the context, layout helper, item count, optional layout parameters and bean.
 * onCreateLayoutHelper hands the helper to the delegate framework, and getItemCount and
 * getItemViewType report the fixed count and view type. For a list of one to five entries,
 * onBindViewHolder copies the layout parameters onto the item view, loads each entry's image into
 * a matching ImageView, and wires a click on that view to CommonUtil.goAnyWhere with the entry's
 * target and target id.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.upgradearea;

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
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.upgradearea.HomeUpgradeAreaListBean;
import com.meldevio.app.businessmodule.homemodule.old.EventAdDataCallback;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.utils.CommonUtil;

/**
 * 会员升级专区
 */

public class HomeUpgradeAreaAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {

    /**
     * Used both for image loading at bind time and inside each click listener, so it is read again
     * whenever a user taps an image.
     */
    private Context mContext;

    /**
     * Supplied by the caller and returned unchanged from onCreateLayoutHelper, so the adapter
     * keeps one helper for its whole life.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * Reported as-is by getItemCount and never derived from the bean. For example, a count of 1
     * with a three-entry bean yields one item that shows three images.
     */
    private int mCount = 0;
    /**
     * Template copied onto each bound item view. When null, item views keep whatever layout
     * parameters they already have.
     */
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Its list size selects the layout branch in onBindViewHolder, and its entries are read again
     * at click time.
     */
    private HomeUpgradeAreaListBean upgradeAreaListBean;

    private EventAdDataCallback eventAdDataCallback;

    public void setEventAdDataCallback(EventAdDataCallback eventAdDataCallback) {
        this.eventAdDataCallback = eventAdDataCallback;
    }

    /**
     * Delegates to the full constructor with no layout parameters and no bean, so the
     * layout-parameter step in onBindViewHolder is skipped.
     */
    public HomeUpgradeAreaAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null, null);
    }

    /**
     * Stores every argument by reference without copying. The layout parameters are copied later,
     * once per bind.
     */
    public HomeUpgradeAreaAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, HomeUpgradeAreaListBean bean) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.upgradeAreaListBean = bean;
    }
    /**
     * vlayout asks each delegate adapter for the LayoutHelper that positions its items. This
     * returns the instance given to the constructor.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }

    /**
     * Expects a non-null bean with a non-null list. The holder's item view must also contain the
     * ImageView ids used by the branch taken, since a missing id makes findViewById return null
     * and setOnClickListener throw a NullPointerException. A list of size 0 or above 5 matches no
     * branch, so only the layout parameters are applied.
     */
    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // A fresh copy is made for each bound view so views don't share, and change through,
            // the single template instance.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        // Only the list size decides what is drawn; position is never consulted, so with a count
        // above 1 every item shows the same images.
        if (upgradeAreaListBean.getList().size() == 1) {
            ImageView oneImageView = (ImageView) holder.itemView.findViewById(R.id.iv_pic);
            oneImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The handler calls getList() when tapped rather than when bound, so it sees
                    // the bean's list as it stands at click time. The four trailing arguments are
                    // empty strings.
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(0).getTarget(),upgradeAreaListBean.getList().get(0).getTarget_id(),"","","","");
                }
            });
            // The lone image uses FitCenter, which scales the whole picture to fit inside the
            // view. The other branches use CenterCrop, which fills each slot and crops the
            // overflow. The same defaults_1 mipmap is passed as the last argument in every branch.
            ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(0).getImage(), oneImageView, new Transformation[]{new FitCenter()}, R.mipmap.defaults_1);
        } else if (upgradeAreaListBean.getList().size() == 2) {
            ImageView topImageView = (ImageView) holder.itemView.findViewById(R.id.iv_top_pic);
            ImageView bottomImageView = (ImageView) holder.itemView.findViewById(R.id.iv_bottom_pic);
            topImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(0).getTarget(),upgradeAreaListBean.getList().get(0).getTarget_id(),"","","","");

                }
            });
            bottomImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(1).getTarget(),upgradeAreaListBean.getList().get(1).getTarget_id(),"","","","");

                }
            });
            // Entry 0 goes to the top view and entry 1 to the bottom view, matching the indexes
            // their click listeners read.
            ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(0).getImage(), topImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(1).getImage(), bottomImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
        } else if (upgradeAreaListBean.getList().size() == 3) {//左上右下
            // The three-entry mapping is entry 0 to the left view, entry 1 to the top view and
            // entry 2 to the bottom view, for both images and clicks.
            ImageView leftImageView = (ImageView) holder.itemView.findViewById(R.id.iv_lef_pic);
            ImageView topImageView = (ImageView) holder.itemView.findViewById(R.id.iv_top_pic);
            ImageView bottomImageView = (ImageView) holder.itemView.findViewById(R.id.iv_bottom_pic);
            leftImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(0).getTarget(),upgradeAreaListBean.getList().get(0).getTarget_id(),"","","","");

                }
            });
            topImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(1).getTarget(),upgradeAreaListBean.getList().get(1).getTarget_id(),"","","","");

                }
            });
            bottomImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(2).getTarget(),upgradeAreaListBean.getList().get(2).getTarget_id(),"","","","");

                }
            });
            ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(0).getImage(), leftImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(1).getImage(), topImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(2).getImage(), bottomImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
        } else if (upgradeAreaListBean.getList().size() == 4) {//左上左下右上右下
            // Four entries are placed row by row: 0 at left top, 1 at right top, 2 at left bottom
            // and 3 at right bottom. So list order reads across the top row, then the bottom row.
            ImageView leftTopImageView = (ImageView) holder.itemView.findViewById(R.id.iv_left_top_pic);
            ImageView leftBottomImageView = (ImageView) holder.itemView.findViewById(R.id.iv_left_bottom_pic);
            ImageView rightTopImageView = (ImageView) holder.itemView.findViewById(R.id.iv_right_top_pic);
            ImageView rightBottomImageView = (ImageView) holder.itemView.findViewById(R.id.iv_right_bottom_pic);
            leftTopImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(0).getTarget(),upgradeAreaListBean.getList().get(0).getTarget_id(),"","","","");
                }
            });
            leftBottomImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The left bottom view opens entry 2, not entry 1, because of the row-by-row
                    // order; the image loaded into it below uses the same index.
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(2).getTarget(),upgradeAreaListBean.getList().get(2).getTarget_id(),"","","","");
                }
            });
            rightTopImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(1).getTarget(),upgradeAreaListBean.getList().get(1).getTarget_id(),"","","","");
                }
            });
            rightBottomImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(3).getTarget(),upgradeAreaListBean.getList().get(3).getTarget_id(),"","","","");
                }
            });
                // Each image index matches the click index wired to the same view above, so
                // tapping an image opens the entry it shows.
                ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(0).getImage(), leftTopImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
                ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(1).getImage(), rightTopImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
                ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(2).getImage(), leftBottomImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
                ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(3).getImage(), rightBottomImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);

        }else if (upgradeAreaListBean.getList().size() == 5) {//左上左下右上右中右下
            // Five entries are placed column by column: 0 at left top and 1 at left bottom, then
            // 2, 3 and 4 down the right column. For example, index 2 lands at right top here but
            // at left bottom in the four-entry branch.
            ImageView leftTopImageView = (ImageView) holder.itemView.findViewById(R.id.iv_left_top_pic);
            ImageView leftBottomImageView = (ImageView) holder.itemView.findViewById(R.id.iv_left_bottom_pic);
            ImageView rightTopImageView = (ImageView) holder.itemView.findViewById(R.id.iv_right_top_pic);
            ImageView rightMiddleImageView = (ImageView) holder.itemView.findViewById(R.id.iv_right_middle_pic);
            ImageView rightBottomImageView = (ImageView) holder.itemView.findViewById(R.id.iv_right_bottom_pic);

            leftTopImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(0).getTarget(),upgradeAreaListBean.getList().get(0).getTarget_id(),"","","","");
                }
            });
            leftBottomImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the four-entry branch, the left bottom view here opens entry 1,
                    // following the column-by-column order.
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(1).getTarget(),upgradeAreaListBean.getList().get(1).getTarget_id(),"","","","");
                }
            });

            rightTopImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(2).getTarget(),upgradeAreaListBean.getList().get(2).getTarget_id(),"","","","");
                }
            });

            rightMiddleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(3).getTarget(),upgradeAreaListBean.getList().get(3).getTarget_id(),"","","","");
                }
            });
            rightBottomImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.goAnyWhere(mContext,upgradeAreaListBean.getList().get(4).getTarget(),upgradeAreaListBean.getList().get(4).getTarget_id(),"","","","");
                }
            });
            // The indexes mirror the listeners above view by view, so a tap on any slot opens the
            // entry whose image it displays.
            ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(0).getImage(), leftTopImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(1).getImage(), leftBottomImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(2).getImage(), rightTopImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(3).getImage(), rightMiddleImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, upgradeAreaListBean.getList().get(4).getImage(), rightBottomImageView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
        }
    }

    /**
     * Returns the constructor's count unchanged; a count of 0 means vlayout lays out no items for
     * this adapter.
     */
    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Every position reports view type 1, so onCreateViewHolder always receives that value and
     * only one kind of holder is requested.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }


}
