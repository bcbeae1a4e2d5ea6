/*
 * Lets a buyer pick one option per attribute and a quantity, then add the item to the purchase
 * list or buy it at once. Attribute clicks go to onOptionsChosen, which finds the matching SKU,
 * stores it in sku and updates the label and image. That method and every edit of the quantity
 * field call refreshPrice, which picks the tiered unit price and the total. Button clicks read the
 * same quantity through num() and check sku and stock before calling the listener. onStart lays
 * the window out as a full-width bottom sheet.
 */
package com.meldevio.app.modules.purchase.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.goods.CommodityAttribute;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.purchase.StepPricesItemBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.purchase.adapter.PurchaseAttributesAdapter;
import com.meldevio.app.modules.purchase.adapter.PurchaseAttributesPriceAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 进货选规格弹窗：选规格和数量，单价随数量按阶梯价变化；加入采购清单（type 0）或立即购买（type 1）
 */
public class PurchaseSkuDialog extends Dialog {
    @BindView(R.id.dialog_purchase_sku_price)
    TextView dialogPurchaseSkuPrice;
    @BindView(R.id.dialog_purchase_sku_close)
    FrameLayout dialogPurchaseSkuClose;
    @BindView(R.id.dialog_purchase_sku_attributes)
    TextView dialogPurchaseSkuAttributes;
    @BindView(R.id.dialog_purchase_sku_head)
    FrameLayout dialogPurchaseSkuHead;
    @BindView(R.id.dialog_purchase_sku_recycler)
    RecyclerView dialogPurchaseSkuRecycler;
    @BindView(R.id.dialog_purchase_sku_reduce)
    ImageView dialogPurchaseSkuReduce;
    @BindView(R.id.dialog_purchase_sku_num)
    EditText dialogPurchaseSkuNum;
    @BindView(R.id.dialog_purchase_sku_plus)
    ImageView dialogPurchaseSkuPlus;
    @BindView(R.id.dialog_purchase_sku_hint)
    TextView dialogPurchaseSkuHint;
    @BindView(R.id.dialog_purchase_sku_hint_layout)
    LinearLayout dialogPurchaseSkuHintLayout;
    @BindView(R.id.dialog_purchase_sku_total)
    TextView dialogPurchaseSkuTotal;
    @BindView(R.id.dialog_purchase_sku_recycler_price)
    RecyclerView dialogPurchaseSkuRecyclerPrice;
    @BindView(R.id.dialog_purchase_sku_cart)
    TextView dialogPurchaseSkuCart;
    @BindView(R.id.dialog_purchase_sku_buy)
    TextView dialogPurchaseSkuBuy;
    @BindView(R.id.dialog_purchase_sku_bottom)
    FrameLayout dialogPurchaseSkuBottom;
    @BindView(R.id.dialog_purchase_sku_img)
    ImageView dialogPurchaseSkuImg;
    @BindView(R.id.dialog_purchase_sku_price_desc_layout)
    FrameLayout dialogPurchaseSkuPriceDescLayout;
    @BindView(R.id.dialog_purchase_sku_price_desc)
    TextView dialogPurchaseSkuPriceDesc;

    /**
     * Used to load the product and SKU images.
     */
    private final Activity context;
    private final ProductSpecificationData data;
    private final SkuClickListener listener;
    /** The SKU the chosen options name; null while some attribute has no option chosen. */
    private ProductSpecificationData.SkuBean sku;

    public interface SkuClickListener {
        /**
         * type 0 adds to the purchase list, 1 buys now; productId is the SKU's id, num the quantity.
         */
        void onSkuClick(PurchaseSkuDialog dialog, int type, String productId, String num);
    }

    public PurchaseSkuDialog(@NonNull Activity context, ProductSpecificationData data, SkuClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchase_sku);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Shows the product image until a chosen SKU supplies its own.
        ViewTransformUtil.glideImageView(context, data.getImage(), dialogPurchaseSkuImg, R.mipmap.defaults);
        dialogPurchaseSkuPriceDesc.setText(data.getPrice_desc());
        // The price description row is hidden when the text is null or empty.
        dialogPurchaseSkuPriceDescLayout.setVisibility(TextUtils.isEmpty(data.getPrice_desc()) ? View.GONE : View.VISIBLE);

        PurchaseAttributesPriceAdapter priceAdapter = new PurchaseAttributesPriceAdapter();
        dialogPurchaseSkuRecyclerPrice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        priceAdapter.bindToRecyclerView(dialogPurchaseSkuRecyclerPrice);
        // refreshPrice searches this same step_prices list.
        priceAdapter.setNewData(data.getStep_prices());

        PurchaseAttributesAdapter attributesAdapter = new PurchaseAttributesAdapter();
        // Attribute clicks report, for each attribute, the set of chosen option positions.
        attributesAdapter.setOnAttrItemClickListener(this::onOptionsChosen);
        dialogPurchaseSkuRecycler.setLayoutManager(new LinearLayoutManager(context));
        attributesAdapter.bindToRecyclerView(dialogPurchaseSkuRecycler);
        attributesAdapter.setNewData(data.getAttributes());

        // The text is set before the watcher is added, so this first "1" does not call
        // refreshPrice. The onOptionsChosen call at the end does.
        dialogPurchaseSkuNum.setText("1");
        dialogPurchaseSkuNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshPrice();
            }
        });
        // An empty list counts every attribute as unchosen, so the label asks for the first
        // attribute and the price shows the tier for quantity 1.
        onOptionsChosen(new ArrayList<>());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Layout is set in onStart: anchored to the bottom, full screen width, height wrapping the
        // content, and a transparent window background so only the layout's own background is
        // drawn.
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }

    /**
     * Finds the SKU whose option ids are exactly the chosen ones, one per attribute, and names what is
     * still to choose.
     */
    private void onOptionsChosen(List<Set<Integer>> chosen) {
        List<String> ids = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        String missing = null;
        List<CommodityAttribute> attributes = data.getAttributes();
        for (int i = 0; i < attributes.size(); i++) {
            // If the chosen list is shorter than the attribute list, the remaining attributes
            // count as unchosen.
            Set<Integer> set = i < chosen.size() ? chosen.get(i) : null;
            if (set == null || set.isEmpty()) {
                // Only the first unchosen attribute's label is kept for the prompt.
                if (missing == null) missing = attributes.get(i).getLabel();
                continue;
            }
            // Only the first position in each set is used, as an index into that attribute's
            // options.
            int option = set.iterator().next();
            ids.add(attributes.get(i).getOptions().get(option).getOption_id());
            names.append("“").append(attributes.get(i).getOptions().get(option).getTitle()).append("”");
        }
        // sku is reset before matching, so a SKU from an earlier choice never survives a changed
        // choice.
        sku = null;
        if (missing == null) {
            for (ProductSpecificationData.SkuBean child : data.getChild_products()) {
                // sku_code holds option ids joined by "_". A child matches when it has the same
                // number of ids and contains every chosen id, in any order. For example, chosen
                // ids 12 and 7 match "7_12". If several children match, the last one wins.
                List<String> code = Arrays.asList(child.getSku_code().split("_"));
                if (code.size() == ids.size() && code.containsAll(ids)) sku = child;
            }
        }
        // The label has three states: a prompt for the first missing attribute, a not-purchasable
        // notice when no child matches, or the chosen names with the stock.
        dialogPurchaseSkuAttributes.setText(missing != null ? "请选择 " + missing
                : sku == null ? "该规格暂不可采购" : "已选：" + names + "  库存" + sku.getStock() + "件");
        // The image changes only when the SKU has one; otherwise the previous image stays.
        if (sku != null && !TextUtils.isEmpty(sku.getImage())) {
            ViewTransformUtil.glideImageView(context, sku.getImage(), dialogPurchaseSkuImg, R.mipmap.defaults);
        }
        refreshPrice();
    }

    /**
     * Empty or non-numeric text counts as 0.
     */
    private int num() {
        try {
            return Integer.parseInt(dialogPurchaseSkuNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The unit price is the last step whose min_num the quantity reaches; the hint names the next step.
     */
    private void refreshPrice() {
        // With tiers listed in ascending min_num, step ends as the highest tier reached and next
        // as the first tier not reached. For example, with tiers at 1 (¥10), 10 (¥9) and 50 (¥8)
        // and num 12, the price is ¥9, the total is 108.00 and the hint says 38 more.
        int num = num();
        StepPricesItemBean step = null, next = null;
        for (StepPricesItemBean s : data.getStep_prices()) {
            // A quantity of 0 is priced as 1, so the unit price still shows while the field is
            // empty.
            if (s.getMin_num() <= Math.max(num, 1)) step = s;
            else if (next == null) next = s;
        }
        // When no tier is reached, as with an empty list, the price, total and hint keep their
        // previous text.
        if (step == null) return;
        dialogPurchaseSkuPrice.setText("¥" + step.getPrice());
        // The price string is parsed as a BigDecimal, so the total has no float rounding. The
        // total uses the real num, so an empty field shows 0.00.
        dialogPurchaseSkuTotal.setText("合计：¥" + new BigDecimal(step.getPrice()).multiply(BigDecimal.valueOf(num)).setScale(2).toPlainString());
        dialogPurchaseSkuHintLayout.setVisibility(next == null ? View.GONE : View.VISIBLE);
        if (next != null) {
            dialogPurchaseSkuHint.setText(String.format("再拿%d件，单价降至¥%s", next.getMin_num() - num, next.getPrice()));
        }
    }

    @OnClick({R.id.dialog_purchase_sku_close, R.id.dialog_purchase_sku_cart, R.id.dialog_purchase_sku_buy, R.id.dialog_purchase_sku_img,
            R.id.view_purchase_sku_reduce, R.id.view_purchase_sku_plus})
    public void onViewClicked(View view) {
        // The quantity is read once and shared by every case below.
        int num = num();
        switch (view.getId()) {
            case R.id.dialog_purchase_sku_close:
                dismiss();
                break;
            case R.id.view_purchase_sku_reduce:
                // Minus stops at 1.
                if (num > 1) dialogPurchaseSkuNum.setText(String.valueOf(num - 1));
                break;
            case R.id.view_purchase_sku_plus:
                // Plus is capped by the chosen SKU's stock, and there is no cap while no SKU is
                // chosen. The new text reaches refreshPrice through the watcher.
                if (sku != null && num >= Integer.parseInt(sku.getStock())) {
                    ToastUtil.showToast("没有更多库存了");
                } else {
                    dialogPurchaseSkuNum.setText(String.valueOf(num + 1));
                }
                break;
            case R.id.dialog_purchase_sku_cart:
            case R.id.dialog_purchase_sku_buy:
                // Checks run in this order: a SKU is chosen, the quantity is at least 1, and the
                // quantity does not exceed the stock.
                if (sku == null) {
                    ToastUtil.showToast("请选择规格");
                } else if (num < 1) {
                    ToastUtil.showToast("请至少添加一件哦");
                } else if (num > Integer.parseInt(sku.getStock())) {
                    ToastUtil.showToast("没有更多库存了");
                } else {
                    // The cart button sends type 0 and the buy button type 1. The dialog itself is
                    // passed, so the listener can dismiss it.
                    listener.onSkuClick(this, view.getId() == R.id.dialog_purchase_sku_cart ? 0 : 1, sku.getProduct_id(), String.valueOf(num));
                }
                break;
            default:
                break;
        }
    }
}
