/*
 * Binds each purchase-cart product row: a selectable main product with its image and an optionally
 * badged name, plus a nested list of SKU rows that is rebuilt inside a container on every bind.
 * The adapter draws only what the bean flags say (selected, editing, quantity) and never changes
 * them itself. Every tap on a selection box, the minus or plus area or the quantity field is
 * forwarded to the one OnPurchaseShopCartListener. The click handlers call that listener directly,
 * so it has to be set before rows can be tapped. Selection taps pass the inverse of the current
 * flag, so the receiver gets the requested new state.
 */
package com.meldevio.app.modules.purchase.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.purchase.PurchaseCartItemBean;
import com.dralabex.baselibrary.bean.purchase.PurchaseCartProductItemBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.widget.CenterImageSpan;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.meldevio.app.widget.TagTextView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PurchaseShopCartAdapter extends BaseQuickAdapter<PurchaseCartProductItemBean, BaseViewHolder> {

    /**
     * Every row uses the item_purchase_shop_cart layout; BaseQuickAdapter inflates it and then
     * calls convert for each position.
     */
    public PurchaseShopCartAdapter() {
        super(R.layout.item_purchase_shop_cart);
    }

    /**
     * Single receiver for all row actions; the setter replaces it rather than adding a second one.
     */
    private OnPurchaseShopCartListener onPurchaseShopCartListener;

    public void setOnPurchaseShopCartListener(OnPurchaseShopCartListener onPurchaseShopCartListener) {
        this.onPurchaseShopCartListener = onPurchaseShopCartListener;
    }

    /**
     * Runs for every bound position, including recycled holders, so each piece of view state
     * (icon, name, SKU list, click handler) is written on every call in both branches, not only
     * when a flag is true.
     */
    @Override
    protected void convert(BaseViewHolder helper, PurchaseCartProductItemBean item) {
        TagTextView tv_name = helper.getView(R.id.item_purchase_cart_name);
        LinearLayout ll_sku = helper.getView(R.id.ll_sku_container);
        FrameLayout fl_main_selected = helper.getView(R.id.item_purchase_cart_selected_layout);
        //主商品选择状态
        ImageView iv_main_selected = helper.getView(R.id.item_purchase_cart_selected_icon);
        iv_main_selected.setImageResource(item.getIsSelected() ? R.mipmap.dealer_radio_select : R.mipmap.dealer_radio_default);
        // Loads the main image center-cropped first and then rounded with a 7dp radius, passing
        // R.mipmap.defaults to the loader.
        ViewTransformUtil.glideImageView(mContext, item.getMain_image(), ((ImageView) helper.getView(R.id.item_purchase_cart_image)),
                new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0)}, R.mipmap.defaults);
        // A non-empty description becomes an inline badge in front of the name; otherwise the
        // plain name is set, which also replaces any span left over from a recycled row.
        if (!TextUtils.isEmpty(item.getMain_desc())) {
            setTextTag(tv_name, item.getMain_desc(), item.getMain_name());
        } else {
            tv_name.setText(item.getMain_name());
        }
        initSkuInfo(item, ll_sku);
        // 选中 未选中
        fl_main_selected.setOnClickListener(v -> onPurchaseShopCartListener.onMainGoodsCheck(item.getProduct_main_id(), !item.getIsSelected()));
    }

    /**
     * Draws tag as a small label view, turns it into a bitmap and lays that bitmap as an image
     * span over the first tag.length() characters of tag followed by conent, so the badge covers
     * the tag text and the name follows it; for example tag "New" and name "Tea" give "NewTea"
     * with characters 0 to 3 drawn as the badge image.
     */
    private void setTextTag(TextView text, String tag, String conent) {
        StringBuffer news = new StringBuffer(tag).append(conent);
        SpannableString sb = new SpannableString(news.toString());
        TextView tv_mark = new TextView(mContext);
        tv_mark.setText(tag);
        tv_mark.setTextSize(10);
        tv_mark.setTextColor(mContext.getResources().getColor(R.color.white));
        tv_mark.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(14)));
        tv_mark.setGravity(Gravity.CENTER);
        tv_mark.setIncludeFontPadding(false);
        tv_mark.setPadding(ScreenUtils.dp2px(4), ScreenUtils.dp2px(1), ScreenUtils.dp2px(4), ScreenUtils.dp2px(1));
        tv_mark.setPadding(ScreenUtils.dp2px(2), ScreenUtils.dp2px(1), ScreenUtils.dp2px(2), ScreenUtils.dp2px(1));
        tv_mark.setBackgroundResource(R.drawable.bg_purchase_tag);
        // The label is never attached to a window, so it is measured with UNSPECIFIED specs and
        // laid out by hand to give it a real size; the drawing cache needs that size to produce a
        // bitmap.
        tv_mark.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv_mark.layout(0, 0, tv_mark.getMeasuredWidth(), tv_mark.getMeasuredHeight());
        tv_mark.buildDrawingCache();
        Bitmap bitmapMark = tv_mark.getDrawingCache();
        Drawable drawable = new BitmapDrawable(bitmapMark);
        // The width and height come from the layout call above, so the drawable matches the
        // measured label exactly.
        drawable.setBounds(0, 0, tv_mark.getWidth(), tv_mark.getHeight());
        CenterImageSpan span = new CenterImageSpan(drawable, 0, ScreenUtils.dp2px(4));
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
        sb.setSpan(span, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(sb);
        text.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Rebuilds the SKU rows from scratch. removeAllViews must come first because a recycled holder
     * still holds the previous item's rows, and new rows would otherwise pile up under them. A
     * null or empty SKU list hides the container.
     */
    private void initSkuInfo(PurchaseCartProductItemBean item, LinearLayout container) {
        container.removeAllViews();
        if (item.getSku_info() != null && item.getSku_info().size() > 0) {
            for (int i = 0; i < item.getSku_info().size(); i++) {
                PurchaseCartItemBean cartItemBean = item.getSku_info().get(i);
                // Inflated without a parent, so addView gives the row the container's default
                // layout params.
                @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.item_purchase_shop_cart_sku, null);
                View fl_sku_selected = view.findViewById(R.id.item_purchase_cart_selected_layout);
                View ll_sku = view.findViewById(R.id.view_sku);
                ll_sku.setOnClickListener(v -> {
                });
                ImageView iv_sku_selected = view.findViewById(R.id.item_purchase_cart_selected_icon);
                TextView tv_attr = view.findViewById(R.id.item_purchase_cart_attr);
                PriceIntegralLayout tv_price = view.findViewById(R.id.item_purchase_price);
                TextView tv_num = view.findViewById(R.id.item_purchase_cart_num);
                View rl_edit = view.findViewById(R.id.fl_edit);
                View ll_reduce = view.findViewById(R.id.view_purchase_sku_reduce);
                View ll_plus = view.findViewById(R.id.view_purchase_sku_plus);
                ImageView iv_reduce = view.findViewById(R.id.dialog_purchase_sku_reduce);
                EditText edit_num = view.findViewById(R.id.dialog_purchase_sku_num);
                iv_sku_selected.setImageResource(cartItemBean.getIsSelected() ? R.mipmap.dealer_radio_select : R.mipmap.dealer_radio_default);
                tv_attr.setText(cartItemBean.getAttribute_text());
                // Shows the quantity as a multiplication sign followed by buy_qty, for example
                // "×3".
                tv_num.setText(String.format("×%s", cartItemBean.getBuy_qty()));
                tv_price.setData("0", cartItemBean.getPrice());
                // In edit mode the read-only count is swapped for the stepper. buy_qty is parsed
                // as an integer here, so it must be numeric; a value of 1 or less shows the grey
                // minus icon (for example "1" is grey and "2" uses the normal icon).
                if (cartItemBean.getIsEdit()) {
                    rl_edit.setVisibility(View.VISIBLE);
                    tv_num.setVisibility(View.GONE);
                    edit_num.setText(cartItemBean.getBuy_qty());
                    iv_reduce.setImageResource(Integer.parseInt(cartItemBean.getBuy_qty()) <= 1 ? R.mipmap.icon_purchase_grey_sub : R.mipmap.icon_purchase_sub);
                    // Puts the cursor after the last digit of the number.
                    edit_num.setSelection(edit_num.getText().toString().length());
                } else {
                    rl_edit.setVisibility(View.GONE);
                    tv_num.setVisibility(View.VISIBLE);
                }
                edit_num.setOnClickListener(v -> {
                    edit_num.setCursorVisible(true);
                    onPurchaseShopCartListener.onEditClick(cartItemBean);
                });
                // Touch and click both report onEditClick. Returning false leaves the event
                // unconsumed, so the EditText still handles focus, the cursor and the keyboard
                // itself.
                edit_num.setOnTouchListener((v, event) -> {

                    edit_num.setCursorVisible(true);
                    onPurchaseShopCartListener.onEditClick(cartItemBean);
                    return false;
                });
                // 选中 未选中
                fl_sku_selected.setOnClickListener(v -> onPurchaseShopCartListener.onSkuGoodsCheck(cartItemBean.getProduct_main_id(), cartItemBean.getCart_id(), !cartItemBean.getIsSelected()));
                //减少数量
                ll_reduce.setOnClickListener(v -> onPurchaseShopCartListener.onSkuReduce(cartItemBean));
                //增加数量
                ll_plus.setOnClickListener(v -> onPurchaseShopCartListener.onSkuAdd(cartItemBean));

                // Rows are appended in the same order as the SKU list.
                container.addView(view);
            }
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks carry either ids or the SKU bean itself; the two selection callbacks receive the
     * requested new selected state.
     */
    public interface OnPurchaseShopCartListener {
        //主商品选择
        void onMainGoodsCheck(String productMainId, boolean isSelected);

        // sku商品选择
        void onSkuGoodsCheck(String mainId, String skuId, boolean isSelected);

        //减少sku数量
        void onSkuReduce(PurchaseCartItemBean cartItemBean);

        //增加sku数量
        void onSkuAdd(PurchaseCartItemBean cartItemBean);

        //点击编辑
        void onEditClick(PurchaseCartItemBean cartItemBean);
    }
}
