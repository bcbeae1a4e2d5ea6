/*
 * Binds one product-detail header block in a DelegateAdapter. The block covers prices and tags,
 * sales count, VIP upgrade banner, origin country, title, subtitle and favorite icon, mostly read
 * from the CommodityDetailData given at construction. onBindViewHolder finds each child view by id
 * and fills, shows or hides it, so every bind redraws the whole block from that data. Clicks on
 * the upgrade banner and favorite icon go out through OnInformationCallback, which is set apart
 * from the constructor. A long press on the title measures it, shows a copy popup above it, and
 * the popup's button puts the stored title text on the clipboard.
 */
package com.meldevio.app.modules.goods.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.bean.goods.VipUpgradeBean;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.commonbean.product.CommodityOversea;
import com.dralabex.commonbean.product.ProductTag;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.meldevio.app.widget.TagTextView;
import com.meldevio.app.widget.UpgradeVipLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * onBindViewHolder ignores position, so every one of the mCount items shows the same product
 * block.
 */
public class CommodityDetailInformationAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    private int mCount = 0;
    Activity mContext;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private LayoutHelper mLayoutHelper;
    CommodityDetailData data;
    /**
     * When false, this hides both the favorite icon and the VIP upgrade banner.
     */
    private boolean isShowCollect = true;

    public OnInformationCallback getOnInformationCallback() {
        return onInformationCallback;
    }

    public void setOnInformationCallback(OnInformationCallback onInformationCallback) {
        this.onInformationCallback = onInformationCallback;
    }

    /**
     * May stay null: both click handlers check for null first, so favorite taps then do nothing
     * and type-4 upgrade taps are dropped.
     */
    OnInformationCallback onInformationCallback;

    /**
     * Shortcut form that passes null layout params and null data, and shows the favorite icon.
     */
    public CommodityDetailInformationAdapter(Activity context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null, null, true);
    }

    public CommodityDetailInformationAdapter(Activity context, LayoutHelper layoutHelper,
                                             int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, CommodityDetailData data, boolean isShowCollect) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
        this.data = data;
        this.isShowCollect = isShowCollect;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Each item gets its own copy of the template params, so later changes to one view's
        // params don't reach the template or other items.
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        LinearLayout detail_price_layout = holder.itemView.findViewById(R.id.detail_price_layout);
        TextView activityTagView = holder.itemView.findViewById(R.id.tv_activity_tag);
        TextView dayTxtView = holder.itemView.findViewById(R.id.tv_day_txt);
        TextView dayPriceView = holder.itemView.findViewById(R.id.tv_day_price);
        TextView officialTxtView = holder.itemView.findViewById(R.id.tv_official_txt);
        TextView officialPriceView = holder.itemView.findViewById(R.id.tv_official_price);
        TextView commissionTxtView = holder.itemView.findViewById(R.id.tv_commission_txt);
        TextView coinTxtView = holder.itemView.findViewById(R.id.tv_coin_txt);
        TextView buyActivityTxtView = holder.itemView.findViewById(R.id.tv_buy_activity_txt);//購買活動
        TextView awardActivityTxtView = holder.itemView.findViewById(R.id.tv_award_activity_txt);//贈送活動
        View detail_gold_layout = holder.itemView.findViewById(R.id.product_details_gold_layout);
        // Product type "2" swaps the normal price row for the gold layout, so exactly one of the
        // two is visible. Type 2 also hides the market price and the commission further down.
        detail_gold_layout.setVisibility("2".equals(data.getProduct_type()) ? View.VISIBLE : View.GONE);
        detail_price_layout.setVisibility("2".equals(data.getProduct_type()) ? View.GONE : View.VISIBLE);
        // activity_type must be a whole-number string, or parseInt throws NumberFormatException.
        // Type 3 takes priority and shows a fixed label in the Din font ahead of any
        // server-supplied activity tag.
        if (Integer.parseInt(data.getActivity_type()) == 3) {
            Utils.setDin(activityTagView, mContext);
            activityTagView.setText("赠送价");
            activityTagView.setVisibility(View.VISIBLE);
        } else if (data.getPriceTagBean() != null && !TextUtils.isEmpty(data.getPriceTagBean().getActivity_price_tag())) {//活动标签
            activityTagView.setText(data.getPriceTagBean().getActivity_price_tag());
            activityTagView.setVisibility(View.VISIBLE);
        } else {
            activityTagView.setVisibility(View.GONE);
        }
        // The daily price is only written when the base price tag exists. Without the tag, both
        // label and price are hidden even if a daily price is present.
        if (data.getPriceTagBean() != null && !TextUtils.isEmpty(data.getPriceTagBean().getBase_price_tag())) {
            dayTxtView.setText(data.getPriceTagBean().getBase_price_tag());
            if (!TextUtils.isEmpty(data.getDaily_price())) {
                dayPriceView.setText("¥" + data.getDaily_price());
                dayPriceView.setVisibility(View.VISIBLE);
            }
            dayTxtView.setVisibility(View.VISIBLE);
        } else {
            dayTxtView.setVisibility(View.GONE);
            dayPriceView.setVisibility(View.GONE);
        }
        if (!"2".equals(data.getProduct_type()) && data.getPriceTagBean() != null && !TextUtils.isEmpty(data.getPriceTagBean().getMarket_price_tag())) {
            officialTxtView.setText(data.getPriceTagBean().getMarket_price_tag());
            if (!TextUtils.isEmpty(data.getMarket_price())) {
                officialPriceView.setText("¥" + data.getMarket_price());
                // Setting STRIKE_THRU together with ANTI_ALIAS replaces the view's whole flag set,
                // drawing the market price crossed out.
                officialPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                officialPriceView.setVisibility(View.VISIBLE);
            }
            officialTxtView.setVisibility(View.VISIBLE);
        } else {
            officialTxtView.setVisibility(View.GONE);
            officialPriceView.setVisibility(View.GONE);
        }
        LinearLayout layout_vip_price = holder.itemView.findViewById(R.id.layout_vip_price);
        // The VIP price row depends only on the show_vip_price flag, not on the price tags.
        if (data.isShow_vip_price()) {
            layout_vip_price.setVisibility(View.VISIBLE);
            TextView tv_vip_price = holder.itemView.findViewById(R.id.tv_vip_price);

            tv_vip_price.setText("¥" + data.getVip_price());
        } else {
            layout_vip_price.setVisibility(View.GONE);
        }
        // Each tag row below follows the same rule: a missing price-tag bean or empty tag text
        // hides the row.
        if (data.getPriceTagBean() != null && !TextUtils.isEmpty(data.getPriceTagBean().getDouble_commission_tag())) {//二级返利
            commissionTxtView.setText(data.getPriceTagBean().getDouble_commission_tag());
            commissionTxtView.setVisibility(View.VISIBLE);
        } else {
            commissionTxtView.setVisibility(View.GONE);
        }
        if (data.getPriceTagBean() != null && !TextUtils.isEmpty(data.getPriceTagBean().getDeduction_rate_tag())) {//可抵金币标签
            coinTxtView.setText(data.getPriceTagBean().getDeduction_rate_tag());
            coinTxtView.setVisibility(View.VISIBLE);
        } else {
            coinTxtView.setVisibility(View.GONE);
        }
        PriceIntegralLayout priceIntegralLayout = holder.itemView.findViewById(R.id.ll_price);
        TextView moneyEarnView = holder.itemView.findViewById(R.id.tv_money_earn);
        // floadSize is called after setData on the same layout with a fixed factor of 0.655.
        priceIntegralLayout.setData(data.getIntegral_price(), data.getPrice());
        priceIntegralLayout.floadSize(0.655f);
        final String product_type = data.getProduct_type();
        // Commission shows only for types other than 2, 3 and 4, and only when the value is
        // non-empty and not numerically zero. For example, "12.50" shows after the earn prefix,
        // while "0" or "0.00" parse to 0.0 and hide it. A non-numeric value makes Double.valueOf
        // throw.
        if (!"4".equals(product_type) && !"3".equals(product_type) && !"2".equals(product_type) && !TextUtils.isEmpty(data.getCommission()) && 0 != Double.valueOf(data.getCommission())) {
            moneyEarnView.setText("赚" + data.getCommission());
            moneyEarnView.setVisibility(View.VISIBLE);
        } else {
            moneyEarnView.setVisibility(View.GONE);
        }
        String PMText = "", buyActivityStr = "", awardActivityStr = "";
        // Tag types 2, 7 and 6 fill the three strings; if a type repeats, the last matching tag
        // wins.
        for (ProductTag productTag : data.getTags()) {
            if ("2".equals(productTag.getType())) {
                PMText = productTag.getName();
            } else if ("7".equals(productTag.getType())) {//购买活动
                buyActivityStr = productTag.getName();
            } else if ("6".equals(productTag.getType())) {//赠送活动
                awardActivityStr = productTag.getName();
            }
        }
        if (!TextUtils.isEmpty(buyActivityStr)) {
            buyActivityTxtView.setText(buyActivityStr);
            buyActivityTxtView.setVisibility(View.VISIBLE);
        } else {
            buyActivityTxtView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(awardActivityStr)) {
            awardActivityTxtView.setText(awardActivityStr);
            awardActivityTxtView.setVisibility(View.VISIBLE);
        } else {
            awardActivityTxtView.setVisibility(View.GONE);
        }
        // after_coupon_price must parse as a float. A negative value such as -1 hides the coupon
        // row, while 0 or more shows it with the raw string. The flag beside the price appears
        // only when is_same_coupon_price is false.
        float couponPrice = Float.valueOf(data.getAfter_coupon_price());
        TextView coupon_price_View = holder.itemView.findViewById(R.id.coupon_price);
        TextView coupon_price_flag = holder.itemView.findViewById(R.id.coupon_price_flag);
        View coupon_price_layout = holder.itemView.findViewById(R.id.coupon_price_layout);
        if (couponPrice < 0) {
            coupon_price_layout.setVisibility(View.GONE);
        } else {
            coupon_price_layout.setVisibility(View.VISIBLE);
            coupon_price_View.setText("¥" + data.getAfter_coupon_price());
            if (data.isIs_same_coupon_price()) {
                coupon_price_flag.setVisibility(View.GONE);
            } else {
                coupon_price_flag.setVisibility(View.VISIBLE);
            }
        }

        TextView goodsLimitView = holder.itemView.findViewById(R.id.tv_goods_limit);
        // Type 3 always shows the sales line, even with an empty description. Other types hide it
        // when the description is empty or exactly "0".
        if ("3".equals(product_type)) {
            goodsLimitView.setVisibility(View.VISIBLE);
            goodsLimitView.setText("销量 " + data.getSold_num_desc());
        } else {
            if (!TextUtils.isEmpty(data.getSold_num_desc()) && !"0".equals(data.getSold_num_desc())) {
                goodsLimitView.setVisibility(View.VISIBLE);
                goodsLimitView.setText("销量 " + data.getSold_num_desc());
            } else {
                goodsLimitView.setVisibility(View.GONE);
            }
        }
        //VIP升级信息
        UpgradeVipLayout upgradeVipLayout = holder.itemView.findViewById(R.id.goods_detail_vip);
        VipUpgradeBean upgradeBean = data.getUpgrade_to_vip();
        // The banner hides when there is no upgrade bean, its message is empty, the user's role
        // level parses above 0, or isShowCollect is false. For example, role level "1" always
        // hides it. The role level string must parse as an integer, or Integer.valueOf throws.
        if (upgradeBean == null | (upgradeBean != null && TextUtils.isEmpty(upgradeBean.getMessage()))
                | Integer.valueOf(UserDataManager.getInstance().getRoleLevel())>0|!isShowCollect)
            upgradeVipLayout.setVisibility(View.GONE);
        else {
            upgradeVipLayout.setVisibility(View.VISIBLE);
            upgradeVipLayout.setData(upgradeBean, false, "商品详情");
            upgradeVipLayout.setUpgradeVipClick(new UpgradeVipLayout.UpgradeVipClick() {
                @Override
                public void onUpgradeVip(String url) {
                    // Type-4 products hand the upgrade to the host through the callback; others
                    // open BridgeActivity with the banner's url as the "url" extra.
                    if ("4".equals(product_type)) {
                        if (onInformationCallback != null) {
                            onInformationCallback.upgradeClick();
                        }
                    } else {
                        Intent intent = new Intent(mContext, BridgeActivity.class);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        CommodityOversea oversea = data.getOversea();
        View countryLayout = holder.itemView.findViewById(R.id.ll_country);
        ImageView countryTagView = holder.itemView.findViewById(R.id.iv_country_tag);
        TextView countryDesView = holder.itemView.findViewById(R.id.tv_country_des);
        TagTextView tv_goods_name = holder.itemView.findViewById(R.id.tv_goods_name);
        // The country row needs a non-empty country name. The logo is optional and is loaded
        // through Glide with a circular crop and a border width of 0.
        if (oversea == null | (oversea != null && TextUtils.isEmpty(oversea.getCountry_name()))) {
            countryLayout.setVisibility(View.GONE);
        } else {
            countryLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(oversea.getCountry_logo())) {
                countryTagView.setVisibility(View.VISIBLE);
                ViewTransformUtil.glideImageView(mContext, oversea.getCountry_logo(), countryTagView,
                        new CropCircleWithBorderTransformation(0, 0x0A3D2529), 0);
            } else {
                countryTagView.setVisibility(View.GONE);
            }

            // Country name and description are joined with two spaces.
            countryDesView.setText(oversea.getCountry_name() + "  " + oversea.getDesc());
        }

        List<String> tags = new ArrayList<>();
        // The oversea tag is attached to the title only under the same condition that shows the
        // country row.
        if (oversea != null && !TextUtils.isEmpty(oversea.getCountry_name())) {
            tags.add(oversea.getTag());
        }
        // Only the exact string "1" marks the product as VIP-exclusive.
        boolean isVipExclusive = !TextUtils.isEmpty(data.getIntegral_product_vip_exclusive()) && "1".equals(data.getIntegral_product_vip_exclusive()) ? true : false;
        // A leading space is added only when there is both a tag and the VIP-exclusive mark. For
        // example, tags [tag] with exclusive "1" gives " " + title; otherwise the title is passed
        // unchanged.
        tv_goods_name.setContentAndTag((tags.size() > 0 && isVipExclusive ? " " : "") + data.getTitle(), tags, R.layout.view_good_detail_tag, isVipExclusive);
        //长按标题复制
        initPopupWindow();
        // An empty or missing subtitle hides its view; otherwise the text is shown as given.
        TextView subTitleView = holder.itemView.findViewById(R.id.sub_title_txt);
        if (TextUtils.isEmpty(data.getSub_title())) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(data.getSub_title());
        }
        tv_goods_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Measuring with UNSPECIFIED gives the title's natural size without parent limits.
                // showUp uses these stored values to place the popup.
                spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tv_goods_name.measure(spec, spec);

                popupHeight = tv_goods_name.getMeasuredHeight();
                popupWidth = tv_goods_name.getMeasuredWidth();

                showUp(tv_goods_name);
                // The text is captured right after the popup appears and before any copy tap can
                // happen, so copyText sees this title. Returning false reports the long click as
                // not consumed.
                mCopiedText = ((TextView) v).getText().toString();
                return false;
            }
        });

        ImageView collectIcon = holder.itemView.findViewById(R.id.gzg_collect_icon);
        // The icon image reflects is_favorite: the plain icon when false, the collected icon when
        // true.
        if (isShowCollect) {
            collectIcon.setVisibility(View.VISIBLE);
            if (!data.isIs_favorite())
                collectIcon.setImageResource(R.mipmap.gzg_collect_icon);
            else
                collectIcon.setImageResource(R.mipmap.gzg_collected_icon);

            // show_favorite_button has the final say on visibility, overriding the VISIBLE set
            // just above.
            if (data.isShow_favorite_button()) {
                collectIcon.setVisibility(View.VISIBLE);
            } else {
                collectIcon.setVisibility(View.GONE);

            }

            collectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onInformationCallback != null) {
                        onInformationCallback.favoriteClick();
                    }
                }
            });
        } else
            collectIcon.setVisibility(View.GONE);

    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public int getItemCount() {
        return mCount;
    }


    /**
     * Every item has view type 2. The recommend adapter returns 7, so the two blocks use different
     * types.
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    /**
     * Shared by the long-click handler, showUp and the copy button. The popup is rebuilt on each
     * onBindViewHolder call.
     */
    private PopupWindow mPopupWindow;
    private int popupWidth;
    private int popupHeight;
    private int spec;
    private String mCopiedText;

    /**
     * Builds a focusable, wrap-content popup from popup_text_copy. Outside-touch dismissal is
     * switched on together with a background drawable built from a null bitmap.
     */
    private void initPopupWindow() {
        View loudSpeakerView = mContext.getLayoutInflater().inflate(
                R.layout.popup_text_copy, null);
        mPopupWindow = new PopupWindow(loudSpeakerView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        TextView tvCopy = loudSpeakerView.findViewById(R.id.tv_copy);
        // Copies whatever title the last long press stored, then closes the popup if it is still
        // open.
        tvCopy.setOnClickListener(view -> {
            copyText(mCopiedText);
            if (mPopupWindow != null && mPopupWindow.isShowing())
                mPopupWindow.dismiss();
        });
    }

    //复制
    private void copyText(String content) {
        // Puts the text on the system clipboard as unlabeled plain text and shows a long toast
        // confirming the copy.
        ClipboardManager cmb = (ClipboardManager)
                mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText(null, content);
        cmb.setPrimaryClip(data);
        Toast.makeText(mContext, "复制标题成功", Toast.LENGTH_LONG).show();
    }

    /**
     * Places the popup at absolute screen coordinates. x is half the title's measured width; y is
     * the title's top minus its measured height minus 40 pixels. For a title at screen y 600
     * measured 400 by 60, the popup goes to (200, 500).
     */
    private void showUp(View item_find_download_course) {
        int[] location = new int[2];
        // 获取控件在屏幕的位置
        item_find_download_course.getLocationOnScreen(location);
        // 在指定View顶部显示PopupWindow
        mPopupWindow.showAtLocation(item_find_download_course, Gravity.NO_GRAVITY,
                popupWidth / 2, location[1] - popupHeight - 40);
    }

    /**
     * Host hooks for the two taps this block does not fully handle itself.
     */
    public interface OnInformationCallback {
        void upgradeClick();

        void favoriteClick();
    }
}
