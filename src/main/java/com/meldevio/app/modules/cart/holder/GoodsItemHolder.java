/*
 * Binds one cart product row: onBindViewHolder copies a ProductsItemBean into the row's views and
 * keeps the bean and its position for later clicks. Those views cover selectability, the image
 * with an optional scaled badge, the tagged title, spec text, price, the quantity buttons and
 * promotion rows. onClick is registered once in the constructor and turns taps into
 * ShopCartAdapterListener calls: open details, check, change quantity, collect or delete. The
 * quantity buttons update the shown number at once and report the new value as a string, but never
 * write it back to the bean, so later taps count from the bound value until the adapter rebinds.
 */
package com.meldevio.app.modules.cart.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.cart.adapter.ShopCartAdapterListener;
import com.meldevio.app.modules.cart.beans.ProductsItemBean;
import com.meldevio.app.modules.cart.beans.PromotionsBean;
import com.meldevio.app.modules.cart.beans.PropertiesBean;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.meldevio.app.widget.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class GoodsItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context mContext;
    private ShopCartAdapterListener mListener;
    private CheckBox checkBox;
    private ImageView ivCanNotCheck;
    private ImageView ivGood;
    private ImageView ivActivity;
    private TagTextView tvTitle;
    private TextView tvSku;
    private TextView tvStockLess;
    private PriceIntegralLayout llPrice;
    private TextView tvGoodNum;
    private ImageView ivReduce;
    private ImageView ivPlus;
    private LinearLayout llCartPresentContainer;
    private LinearLayout viewNoPresent;
    private TextView tvDesc;
    private View viewDivide;
    private View viewTopLine;
    private View viewBottomLine;
    private View viewMjLine;
    private View viewMjHalfLine;

    /**
     * Set by every bind and read by onClick; it is null until the first bind, so clicks can only
     * be handled after onBindViewHolder has run.
     */
    private ProductsItemBean productsItemBean;
    /**
     * Adapter position captured at bind time and passed to onGoIntoGoodDetails; it only changes
     * when the row is bound again.
     */
    private int position;

    /**
     * Finds each view once and makes this holder the click listener for the row body, both
     * quantity buttons, collect, delete and both check targets. Some of these views are kept only
     * as locals because onClick tells them apart by id alone.
     */
    public GoodsItemHolder(ViewGroup parent, ShopCartAdapterListener mListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_cart_good, parent, false));
        mContext = parent.getContext();
        this.mListener = mListener;
        LinearLayout viewItem = itemView.findViewById(R.id.view_item);
        RelativeLayout rlCheck = itemView.findViewById(R.id.rl_check);
        checkBox = itemView.findViewById(R.id.checkBox);
        ivCanNotCheck = itemView.findViewById(R.id.iv_cannot_check);
        ivGood = itemView.findViewById(R.id.iv_good);
        ivActivity = itemView.findViewById(R.id.iv_activity);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvSku = itemView.findViewById(R.id.tv_skus);
        tvStockLess = itemView.findViewById(R.id.tv_stock_less);
        llPrice = itemView.findViewById(R.id.ll_price);
        tvGoodNum = itemView.findViewById(R.id.tv_good_num);
        ivReduce = itemView.findViewById(R.id.iv_reduce);
        ivPlus = itemView.findViewById(R.id.iv_plus);
        llCartPresentContainer = itemView.findViewById(R.id.ll_cart_present_container);
        viewNoPresent = itemView.findViewById(R.id.view_no_present);
        // This id comes from the com.dralabex.uikit R class, not from the app's own R.
        tvDesc = itemView.findViewById(com.dralabex.uikit.R.id.tv_desc);
        TextView tvCollect = itemView.findViewById(R.id.tv_collect);
        TextView tvDelete = itemView.findViewById(R.id.tv_delete);
        viewDivide = itemView.findViewById(R.id.v_divide);
        viewTopLine = itemView.findViewById(R.id.view_top_line);
        viewBottomLine = itemView.findViewById(R.id.view_bottom_line);
        viewMjLine = itemView.findViewById(R.id.view_mj_line);
        viewMjHalfLine = itemView.findViewById(R.id.view_mj_half_line);
        viewItem.setOnClickListener(this);
        ivReduce.setOnClickListener(this);
        ivPlus.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        rlCheck.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    /**
     * The branches below set each view both ways, so a recycled row keeps nothing from the bean it
     * showed before.
     */
    public void onBindViewHolder(ProductsItemBean bean, int position) {
        productsItemBean = bean;
        this.position = position;

        // Usable rows show the real checkbox; unusable rows swap it for a static marker.
        if (bean.isUsable) {
            checkBox.setVisibility(View.VISIBLE);
            ivCanNotCheck.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);
            ivCanNotCheck.setVisibility(View.VISIBLE);
        }

        if (bean.isCheck) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        if (bean.showLine) {
            viewDivide.setVisibility(View.VISIBLE);
        } else {
            viewDivide.setVisibility(View.GONE);
        }

        if (bean.isShowHalfLine && bean.isCheck) {
            viewTopLine.setVisibility(View.GONE);
            viewMjHalfLine.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
            viewMjLine.setVisibility(View.GONE);
        } else {
            viewTopLine.setVisibility(View.GONE);
            viewMjHalfLine.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
            viewMjLine.setVisibility(View.GONE);
        }

        if (bean.isShowAllLine && bean.isCheck) {
            viewTopLine.setVisibility(View.GONE);
            viewMjHalfLine.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
            viewMjLine.setVisibility(View.GONE);
        } else {
            viewTopLine.setVisibility(View.GONE);
            viewMjHalfLine.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
            viewMjLine.setVisibility(View.GONE);
        }

        if (!bean.isShowHalfLine && !bean.isShowAllLine) {
            viewTopLine.setVisibility(View.GONE);
            viewMjHalfLine.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
            viewMjLine.setVisibility(View.GONE);
        }

        // The product image is requested at ScreenUtils.dp2px(107) in both dimensions, with
        // R.mipmap.defaults as the placeholder.
        ViewTransformUtil.glideImageView(mContext, bean.image, ivGood, R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));

        // scale is the ratio of ScreenUtils.dp2px(107) to the server image width, and it sizes the
        // badge to match the shown image. For example, if dp2px returns 214 and image_width is
        // "428", scale is 0.5. With no image_width the scale stays 1.
        double scale = 1;
        if(!TextUtils.isEmpty(bean.image_width)) {
            double width = ScreenUtils.dp2px(107);
            scale = width / Double.parseDouble(bean.image_width);
        }

        // The badge shows only when both width and height are present. The three margins are then
        // parsed without their own emptiness check, so they must be numeric whenever a size is
        // set. Each value is multiplied by scale and truncated: with scale 0.5, a margin of "15"
        // becomes 7.
        if (bean.iconInfo != null &&
                !TextUtils.isEmpty(bean.iconInfo.iconHeight) && !TextUtils.isEmpty(bean.iconInfo.iconWidth)) {
            int leftMarginDP = (int) (Integer.parseInt(bean.iconInfo.iconLeftMargin)*scale);
            int topMarginDP = (int) (Integer.parseInt(bean.iconInfo.iconTopMargin)*scale);
            int rightMarginDP = (int) (Integer.parseInt(bean.iconInfo.iconBottomMargin)*scale);
            ViewTransformUtil.glideImageView(mContext, bean.iconInfo.iconImage, ivActivity, R.mipmap.defaults);
            ivActivity.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivActivity.getLayoutParams();
            layoutParams.width = (int) (Integer.valueOf(bean.iconInfo.iconWidth)*scale);
            layoutParams.height = (int) (Integer.valueOf(bean.iconInfo.iconHeight)*scale);
            // Clears the alignment rules and margins left by an earlier bind of this recycled view
            // before the switch applies the ones for this bean.
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.setMargins(0,0,0,0);
            // Type "1" pins the badge to the bottom of the product image and to the parent's left
            // edge, while "2" uses only the left edge. Any other value leaves it unaligned with
            // zero margins. iconMarginType must be non-null for the switch. The value read from
            // iconBottomMargin becomes the bottom margin, and the right margin stays 0.
            switch (bean.iconInfo.iconMarginType) {
                case "1":
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_good);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins(leftMarginDP, topMarginDP, 0, rightMarginDP);
                    break;
                case "2":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins(leftMarginDP, topMarginDP, 0, rightMarginDP);
                    break;
            }
            ivActivity.setLayoutParams(layoutParams);
        } else {
            ivActivity.setVisibility(View.GONE);
        }
        // The title gets at most one text tag, taken from labelName, plus a VIP flag that is true
        // only for the string "1".
        List<String> tagNames = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.labelName)) {
            tagNames.add(bean.labelName);
        }
        boolean isVipExclusive = false;
        if (!TextUtils.isEmpty(bean.integralProductVipExclusive) && "1".equals(bean.integralProductVipExclusive)) {
            isVipExclusive = true;
        }
        // When there is both a label and the VIP flag, a space is put before the title. For
        // example, labelName "A" with flag "1" passes " " + title, the list ["A"] and true.
        tvTitle.setContentAndTag(
                (tagNames.size() > 0 && isVipExclusive ? " ": "") + bean.title,
                tagNames, isVipExclusive);
        tvTitle.setMaxLines(1);
        List<PropertiesBean> properties = bean.properties;
        // A null list leaves the spec text empty. Otherwise a fixed label comes first and each
        // aliasName follows with "; " after it: "Red" and "XL" give the label plus "Red; XL; ". An
        // empty list shows just the label.
        StringBuilder sb = new StringBuilder();
        if (properties != null) {
            sb.append("规格：");
            for (PropertiesBean propertiesBean : properties) {
                sb.append(propertiesBean.aliasName).append("; ");
            }
        }
        tvSku.setText(sb);

        // An empty stockTip still sets "", so a recycled row never keeps an older tip.
        tvStockLess.setText(!TextUtils.isEmpty(bean.stockTip) ? bean.stockTip : "");

        llPrice.setData(bean.integralPrice, bean.price);

        // The minus icon is greyed only when num is exactly "1"; any other string, including "0",
        // shows it as active.
        if ("1".equals(bean.num)) {
            ivReduce.setImageResource(R.mipmap.reduce_unclick);
        } else {
            ivReduce.setImageResource(R.mipmap.reduce_click);
        }
        // The plus icon stays active when stock is empty or above num: stock "5" with num "4" is
        // active, and with num "5" it is greyed. A non-empty stock needs both strings to be
        // numeric.
        if (TextUtils.isEmpty(bean.stock) ||
                Integer.valueOf(bean.stock) > Integer.valueOf(bean.num)) {
            ivPlus.setImageResource(R.mipmap.plus_click);
        } else {
            ivPlus.setImageResource(R.mipmap.plus_unclick);
        }
        tvGoodNum.setText(bean.num);

        // Present rows are rebuilt on each bind. removeAllViews drops the previous bean's rows
        // before one item_cart_present view is inflated and added per promotion.
        if (bean.promotions != null && bean.promotions.promotionList != null && bean.promotions.promotionList.size() > 0) {
            llCartPresentContainer.setVisibility(View.VISIBLE);
            viewNoPresent.setVisibility(View.GONE);
            llCartPresentContainer.removeAllViews();
            for (PromotionsBean.PromotionListBean promotionList : bean.promotions.promotionList) {
                View presentView = View.inflate(mContext, R.layout.item_cart_present, null);
                TextView tvPresentTag = presentView.findViewById(R.id.tv_present_tag);
                TextView tvPresentName = presentView.findViewById(R.id.tv_present_name);
                TextView tvPresentNum = presentView.findViewById(R.id.tv_present_num);
                // A tap on a present row goes through CommonUtil.goAnyWhere with its type and
                // targetId, and only when type is non-null.
                presentView.setOnClickListener((view) -> {
                    if(promotionList.type != null) {
                        CommonUtil.goAnyWhere(mContext, promotionList.type,promotionList.targetId, "", "", "");
                    }
                });
                tvPresentTag.setText(promotionList.tag);
                tvPresentName.setText(promotionList.name);
                tvPresentNum.setText("x" + promotionList.num);
                llCartPresentContainer.addView(presentView);
            }
        } else{
            llCartPresentContainer.setVisibility(View.GONE);
        }
        // This runs after the list block and decides the final visibility of viewNoPresent. A
        // description therefore shows even though the list branch set that view to GONE.
        if (bean.promotions != null && !TextUtils.isEmpty(bean.promotions.promotionDesc)) {
            viewNoPresent.setVisibility(View.VISIBLE);
            tvDesc.setText(bean.promotions.promotionDesc);
        } else {
            viewNoPresent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_item:
                mListener.onGoIntoGoodDetails(productsItemBean.productMainId,position);
                break;
            case R.id.rl_check:
            case R.id.checkBox:
                // The new state is the opposite of bean.isCheck, not of what the box shows after
                // the tap. If isCheck is true, a tap always reports false. The bean is not changed
                // here, so the listener owns the state.
                checkBox.setChecked(!productsItemBean.isCheck);
                if (checkBox.isChecked()) {
                    mListener.onCheckGoods(productsItemBean.splitSuffix,productsItemBean.productId, true);
                } else {
                    mListener.onCheckGoods(productsItemBean.splitSuffix,productsItemBean.productId, false);
                }
                break;
            case R.id.iv_reduce:
                // num must be a numeric string here, or Integer.valueOf throws. An empty stock is
                // read as 0.
                int num = Integer.valueOf(productsItemBean.num);
                int stock = TextUtils.isEmpty(productsItemBean.stock) ? 0 : Integer.valueOf(productsItemBean.stock);
                // When the cart holds more than the stock, one tap drops straight to the stock:
                // num 8 with stock 5 shows and reports "5". A stock of 0 skips this and takes the
                // normal step down.
                if (stock < num && stock > 0) {
                    tvGoodNum.setText(String.valueOf(stock));
                    ivReduce.setImageResource(R.mipmap.reduce_click);
                    mListener.onReduceGoods(productsItemBean.cartId, ""+stock);
                } else {
                    // Otherwise the count steps down by one but never below one. num 3 reports
                    // "2", while num 1 only greys the icon and shows a toast without calling the
                    // listener.
                    if (num > 1) {
                        tvGoodNum.setText(String.valueOf(num - 1));
                        ivReduce.setImageResource(R.mipmap.reduce_click);
                        mListener.onReduceGoods(productsItemBean.cartId, ""+ (num-1));
                    } else {
                        ivReduce.setImageResource(R.mipmap.reduce_unclick);
                        ToastUtil.showToast("请至少购买一件哦");
                    }
                }
                break;
            case R.id.iv_plus:
                // num must be numeric. An empty stock means no stock bound (Integer.MAX_VALUE),
                // and an empty limitNum means no purchase limit.
                int num1 = Integer.valueOf(productsItemBean.num);
                int stock1 = TextUtils.isEmpty(productsItemBean.stock) ? Integer.MAX_VALUE : Integer.valueOf(productsItemBean.stock);
                int limitNum = TextUtils.isEmpty(productsItemBean.limitNum) ? 0 : Integer.valueOf(productsItemBean.limitNum);
                // With a positive limit, the smaller of limit and stock caps the count, and the
                // toast names whichever cap was hit. Limit 3, stock 10 and num 3 give the limit
                // toast; limit 10, stock 3 and num 3 give the stock toast. Below the cap, the
                // shown number rises by one and that value goes to onPlusGoods.
                if (!TextUtils.isEmpty(productsItemBean.limitNum) && limitNum > 0) {
                    if (limitNum >= stock1) {
                        if (num1 < stock1) {
                            tvGoodNum.setText(String.valueOf(num1 + 1));
                            mListener.onPlusGoods(productsItemBean.cartId, ""+(num1 + 1));
                        } else {
                            ivPlus.setImageResource(R.mipmap.plus_unclick);
                            ToastUtil.showToast("已达到库存上限");
                        }
                    } else {
                        if (num1 < limitNum) {
                            tvGoodNum.setText(String.valueOf(num1 + 1));
                            mListener.onPlusGoods(productsItemBean.cartId, ""+(num1 + 1));
                        } else {
                            ivPlus.setImageResource(R.mipmap.plus_unclick);
                            ToastUtil.showToast("已达到限购上限");
                        }
                    }
                } else {
                    // Without a positive limit only the stock caps the count. With an empty stock,
                    // every num below Integer.MAX_VALUE passes, so each tap adds one.
                    if (num1 < stock1) {
                        tvGoodNum.setText(String.valueOf(num1 + 1));
                        mListener.onPlusGoods(productsItemBean.cartId, ""+(num1 + 1));
                    } else {
                        ivPlus.setImageResource(R.mipmap.plus_unclick);
                        ToastUtil.showToast("没有更多库存了");
                    }
                }
                break;
            case R.id.tv_collect:
                // Collect and delete name the row by cartId, while check uses splitSuffix and
                // productId, and details use productMainId.
                mListener.onCollectGoods(productsItemBean.cartId);
                break;
            case R.id.tv_delete:
                mListener.onDeleteGoods(productsItemBean.cartId);
                break;
            default:
                break;
        }
    }
}
