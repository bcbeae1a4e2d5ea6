/*
 * Bottom-sheet dialog that lets the user pick one option per product attribute. It shows the
 * matching child SKU's stock, price, image and commission, then hands the chosen SKU id and
 * quantity to a listener. Attributes arrive as shAttributes and child SKUs as shChilds; each
 * child's sh_sku_code joins its option ids with "_". The current selection lives in the shared
 * list, which initSingleSku, checkHave, checkStock, checkPrice and showSkusText all read, and
 * every tag click edits it, rebuilds all FlowLayouts, then refreshes stock, price and the confirm
 * button. setMiao must run before the dialog is shown because onCreate already counts stock, while
 * setConfirmButtonName, showPartner, zeroGet, giftGet, updateLimit and setSh_type touch views
 * bound in onCreate or initViews and belong after it.
 */
package com.meldevio.app.modules.goods;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.bean.goods.GoodDetailBean;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.widget.FlowLayout;
import com.meldevio.app.widget.KeyboardStatusDetector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择规格的弹窗
 */
public class SelectSkuDialog extends Dialog implements View.OnClickListener {

    /**
     * Double-commission row and its text, shown in place of tv_money_earn whenever a positive
     * double_partner_commission is known.
     */
    LinearLayout ll_double_earn;
    TextView tv_double_earn;
    /**
     * Receives one inflated selector per attribute, then a divider, then the quantity stepper, in
     * that order; initViews relies on child 0 being the first attribute's selector.
     */
    private LinearLayout llSkuContainer;
    /**
     * Options currently selected, kept to at most one per attribute by removeSelectSku; its order
     * is click order, which drives the quoted names in showSkusText and the two-selection case of
     * checkHave.
     */
    private List<GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean> list;
    /**
     * FlowLayouts in the same index order as shAttributes, so after a click flowLayoutList.get(i)
     * is cleared and rebuilt from shAttributes.get(i).
     */
    private List<FlowLayout> flowLayoutList;
    private Activity context;
    /**
     * Child SKUs; each sh_sku_code is option ids joined by "_", e.g. "11_21" for option 11 of one
     * attribute and option 21 of another.
     */
    List<GoodDetailBean.DataBean.ShChildsBean> shChilds;
    List<GoodDetailBean.DataBean.ShAttributesBean> shAttributes;

    RelativeLayout rl_close;

    private String defaultImage;
    /**
     * Base price, used as the fallback when a fully matched child has no price of its own.
     */
    private String price;
    /**
     * A non-empty group-buy price switches the header to group-buy tags and hides the quantity
     * stepper.
     */
    private String groupBuyPrice;
    /**
     * Sends tag clicks into the promotion price branch and keeps tv_add_cart_0 hidden in
     * setConfirmButtonName.
     */
    private boolean isPromotion;
    //库存
    private long mStock;
    /**
     * Chooses which stock field getStock reads; onCreate already counts stock, so it has to be set
     * before the dialog is shown.
     */
    private boolean isMiao;

    TextView tv_stock;
    TextView tv_skus;
    TextView tv_sku_title;

    TextView tv_add_cart, tv_add_cart_0;

    private ImageView iv_goods, iv_plus, iv_reduce;
    TextView tv_price, tv_price_now, tv_money_earn, tv_earn_divide;
    TextView tv_groupbuy_tag, tv_groupbuy_earn_tag, tv_original_price;
    LinearLayout ll_group_price;
    RelativeLayout rl_plus, rl_reduce;
    EditText et_num;
    TextView tv_limit, tv_limit_quantity;
    private LinearLayout ll_earn;
    /**
     * Commission values stored by showPartner; when no full SKU is matched they decide whether the
     * single or the double earn label appears.
     */
    private String double_earn;
    private String double_partner_commission;
    String buttonName;
    private String partner_commission;
    private String earn_money;
    /**
     * Product type string: "2" draws prices as coins plus a struck-through line price, and "2",
     * "3" and "4" hide the earn label in setSh_type. It stays empty with the seven-argument
     * constructor.
     */
    String sh_type = "";
    /**
     * Text before the latest edit, compared in onTextChanged so that a programmatic setText of the
     * same value does not run the clamp again.
     */
    private String beforeStr;
    public void setMiao(boolean miao) {
        isMiao = miao;
    }

    /**
     * Leaves sh_type empty and line_price, newPrice and fixed_price null, so the coin price format
     * never applies to dialogs built this way.
     */
    public SelectSkuDialog(@NonNull Activity context, List<GoodDetailBean.DataBean.ShAttributesBean> shAttributes, List<GoodDetailBean.DataBean.ShChildsBean> shChilds, String defaultImage, String price, String groupBuyPrice, boolean isPromotion) {
        super(context, R.style.MyDialog);

        this.context = context;
        this.shAttributes = shAttributes;
        this.shChilds = shChilds;
        this.defaultImage = defaultImage;
        this.price = price;
        this.groupBuyPrice = groupBuyPrice;
        this.isPromotion = isPromotion;
    }

    /**
     * Type value that selects the coin price format of set_point_price.
     */
    String point_sh_sype = "2";

    /**
     * Copy of the constructor price, shown when the selection matches no child SKU; only the two
     * longer constructors set it.
     */
    private String fixed_price;

    /**
     * Also takes the product type and the line price drawn struck through beside coin prices, and
     * keeps price in fixed_price as well.
     */
    public SelectSkuDialog(@NonNull Activity context, List<GoodDetailBean.DataBean.ShAttributesBean> shAttributes, List<GoodDetailBean.DataBean.ShChildsBean> shChilds, String defaultImage, String price, String groupBuyPrice, boolean isPromotion, String sh_type, String line_price) {
        super(context, R.style.MyDialog);

        this.context = context;
        this.shAttributes = shAttributes;
        this.shChilds = shChilds;
        this.defaultImage = defaultImage;
        this.price = price;
        this.fixed_price = price;
        this.groupBuyPrice = groupBuyPrice;
        this.isPromotion = isPromotion;
        this.sh_type = sh_type;
        this.line_price = line_price;

    }

    /**
     * Price drawn struck through after the coin amount for type "2".
     */
    private String line_price;
    /**
     * When non-empty, replaces the child's show price in the commission branch of a tag click.
     */
    private String newPrice;
    /**
     * Attribute labels, each followed by a space, used in the "请选择" prompt once the selection
     * becomes empty.
     */
    String sku_title = "";

    /**
     * Same as the nine-argument form, plus newPrice.
     */
    public SelectSkuDialog(@NonNull Activity context, List<GoodDetailBean.DataBean.ShAttributesBean> shAttributes, List<GoodDetailBean.DataBean.ShChildsBean> shChilds, String defaultImage, String price, String groupBuyPrice, boolean isPromotion, String sh_type, String line_price, String newPrice) {
        super(context, R.style.MyDialog);

        this.context = context;
        this.shAttributes = shAttributes;
        this.shChilds = shChilds;
        this.defaultImage = defaultImage;
        this.price = price;
        this.fixed_price = price;
        this.groupBuyPrice = groupBuyPrice;
        this.isPromotion = isPromotion;
        this.sh_type = sh_type;
        this.line_price = line_price;
        this.newPrice = newPrice;

    }

    /**
     * Binds the views, draws the initial price and whole-product stock, then builds the option
     * tags. mStock must be computed before initViews, because initViews reads it to lock the
     * stepper and to decide on the auto-selection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sku_dialog);
        setCanceledOnTouchOutside(true);
        // The selection starts empty each time the dialog is created, so checkStock below sums
        // every child.
        list = new ArrayList<>();
        flowLayoutList = new ArrayList<>();

        ll_double_earn = (LinearLayout) findViewById(R.id.ll_double_earn);
        tv_double_earn = (TextView) findViewById(R.id.tv_double_earn);

        llSkuContainer = (LinearLayout) findViewById(R.id.ll_sku_container);
        rl_close = (RelativeLayout) findViewById(R.id.rl_close);
        tv_stock = (TextView) findViewById(R.id.tv_stock);
        tv_skus = (TextView) findViewById(R.id.tv_skus);
        tv_sku_title = (TextView) findViewById(R.id.tv_sku_title);
        tv_add_cart = (TextView) findViewById(R.id.tv_add_cart);
        tv_add_cart_0 = (TextView) findViewById(R.id.tv_add_cart_0);
        iv_goods = (ImageView) findViewById(R.id.iv_goods);
        tv_price = (TextView) findViewById(R.id.tv_price);
        ll_earn = (LinearLayout) findViewById(R.id.ll_earn);
        tv_price_now = (TextView) findViewById(R.id.tv_price_now);
        tv_money_earn = (TextView) findViewById(R.id.tv_money_earn);
        tv_earn_divide = (TextView) findViewById(R.id.tv_earn_divide);

        tv_groupbuy_tag = (TextView) findViewById(R.id.tv_groupbuy_tag);
        tv_groupbuy_earn_tag = (TextView) findViewById(R.id.tv_groupbuy_earn_tag);
        tv_original_price = (TextView) findViewById(R.id.tv_original_price);
        ll_group_price = (LinearLayout) findViewById(R.id.ll_group_price);
        // Caps the option scroll area at two fifths of the screen height, e.g. 800 px on a 2000 px
        // tall screen.
        findViewById(R.id.scrollView).getLayoutParams().height =(int) ((ScreenUtils.getScreenHeight()) *2/5f);
        Utils.setDin(tv_price, context);
        // Without a group-buy price the header shows the plain price; type "2" shows it as coins
        // with the line price struck through.
        if (TextUtils.isEmpty(groupBuyPrice)) {

            tv_groupbuy_earn_tag.setVisibility(View.GONE);
            tv_groupbuy_tag.setVisibility(View.GONE);
            tv_original_price.setVisibility(View.GONE);
            if (point_sh_sype.equals(sh_type)) {

                set_point_price(tv_price, line_price, price);
            } else {
                Utils.set_goodsdetail_price_style(tv_price, "¥ " + price);
            }
        } else {

            // A group-buy price replaces the plain one, and the original price label gets a
            // strike-through paint flag.
            if (point_sh_sype.equals(sh_type)) {

                set_point_price(tv_price, line_price, groupBuyPrice);
            } else {
                tv_price.setText("¥ " + groupBuyPrice);
            }

            tv_groupbuy_earn_tag.setVisibility(View.VISIBLE);
            tv_groupbuy_tag.setVisibility(View.VISIBLE);
            tv_original_price.setVisibility(View.VISIBLE);
            tv_original_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        tv_add_cart.setOnClickListener(this);

        tv_add_cart_0.setOnClickListener(this);
        GlideUtil.displayRoundImage(context, defaultImage, iv_goods, 7, R.mipmap.defaults);
        // Tapping the thumbnail opens the picture viewer on defaultImage only, at position 0.
        iv_goods.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<String>();
            list.add(defaultImage);
            Fragment fragment = (Fragment) ARouter.getInstance().build("/goods/LookPictureFragment")
                    .withStringArrayList("urlList", list)
                    .withInt("position", 0)
                    .navigation();
            FragmentHostActivity.openFragment(context, fragment);
        });
        // Builds the prompt text from every attribute label; the header itself starts as just "请选择
        // ".
        for (GoodDetailBean.DataBean.ShAttributesBean attributesBean : shAttributes) {
            sku_title += attributesBean.getSh_label() + " ";
        }
        tv_sku_title.setText("请选择 " );
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With an empty selection checkStock sums the stock of all children, so this is the
        // product total.
        mStock = checkStock(list);
        tv_stock.setText("库存：" + mStock + "件");
        if (mStock == 0) {

            set_sell_out();
        } else {
            set_normal_cart_btn();
        }

        initViews();
    }

    /**
     * Formats "<coins>金币 ¥<line>". E.g. integral "100" and line "9.9" give "100金币 ¥9.9": bold over
     * 0–3, 0.75 size over 3–10, and strikethrough plus translucent gray over 6–10, which is
     * "¥9.9". The space before ¥ is left out of the strike.
     */
    private void set_point_price(TextView tv_price, String line_price, String integral_price) {
        tv_price.setTextSize(17);

        String content = integral_price + "金币" + " ¥" + line_price;
        SpannableString spannableString = new SpannableString(content);


        spannableString.setSpan(new RelativeSizeSpan(0.75f), integral_price.length(), content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //粗体
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, integral_price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //灰色 ¥ line_price 有中划线

        spannableString.setSpan(new StrikethroughSpan(), (integral_price + "金币" + " ").length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4d000000")), (integral_price + "金币" + " ").length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_price.setText(spannableString);
    }

    /**
     * Restores the confirm button after a sold-out state; the background follows the same flag and
     * promotion test as setConfirmButtonName, and the text falls back to "确认" when no name was
     * set.
     */
    private void set_normal_cart_btn() {
        tv_add_cart.setText(TextUtils.isEmpty(buttonName) ? "确认" : buttonName);
        if (sku_dialog_display_flag == 1 && !isPromotion) {
            tv_add_cart.setBackgroundResource(R.drawable.detail_buy_bkg0);
        } else {
            tv_add_cart.setBackgroundResource(R.drawable.detail_buy_bkg1);
        }
        tv_add_cart.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Sold-out look; the text is replaced, so setConfirmButtonName does not restore the name while
     * stock is zero.
     */
    private void set_sell_out() {
        tv_add_cart.setText("已售罄");
        tv_add_cart.setBackgroundResource(R.drawable.detail_sellout_bkg);
        tv_add_cart.setTextColor(Color.parseColor("#66000000"));
    }

    /**
     * Builds a label and FlowLayout per attribute, then a divider and the quantity stepper, and
     * wires the stepper's text, focus and keyboard handling. A product with one attribute holding
     * one option is auto-selected.
     */
    private void initViews() {
        llSkuContainer.removeAllViews();
        for (int i = 0; i < shAttributes.size(); i++) {
            GoodDetailBean.DataBean.ShAttributesBean shAttributesBean = shAttributes.get(i);
            View view = View.inflate(context, R.layout.view_sku_condition_selector, null);
            TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
            FlowLayout mFlowLayout = (FlowLayout) view.findViewById(R.id.flowLayout);
            // Added in attribute order so that a tag click can rebuild layout i from attribute i;
            // onCreate creates a fresh flowLayoutList before calling this.
            flowLayoutList.add(mFlowLayout);
            tvLabel.setText(shAttributesBean.getSh_label());
            //初始化每一个item
            initSingleSku(shAttributesBean, mFlowLayout);
            llSkuContainer.addView(view);
        }

        // Half-dp divider with a 6dp top margin, separating the selectors from the stepper.
        View line = new View(context);
        LinearLayout.LayoutParams PARAMS = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f));
        PARAMS.setMargins(0, ScreenUtils.dp2px(6), 0, 0);
        line.setLayoutParams(PARAMS);
        line.setBackgroundResource(R.color.gray_line);
        llSkuContainer.addView(line);

        //创建一个增减数量的布局
        View sku_goods_num = View.inflate(context, R.layout.view_sku_goods_num, null);
        //有拼团价时隐藏数量选择，否则显示
        if (!TextUtils.isEmpty(groupBuyPrice)) {
            // INVISIBLE rather than GONE keeps the stepper's space in the layout.
            sku_goods_num.setVisibility(View.INVISIBLE);
            sku_goods_num.setClickable(false);

        } else {
            sku_goods_num.setVisibility(View.VISIBLE);
        }
        iv_plus = (ImageView) sku_goods_num.findViewById(R.id.iv_plus);
        iv_reduce = (ImageView) sku_goods_num.findViewById(R.id.iv_reduce);
        rl_reduce = (RelativeLayout) sku_goods_num.findViewById(R.id.rl_reduce);
        rl_reduce.setOnClickListener(this);
        rl_plus = (RelativeLayout) sku_goods_num.findViewById(R.id.rl_plus);
        rl_plus.setOnClickListener(this);

        et_num = (EditText) sku_goods_num.findViewById(R.id.et_num);

        Utils.setDin(et_num, context);
        tv_limit = (TextView) sku_goods_num.findViewById(R.id.tv_limit);
        tv_limit_quantity = (TextView) sku_goods_num.findViewById(R.id.tv_limit_quantity);
        //监听EditText内容变化
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Skips unchanged text, which ends the recursion started when changeReducePlus
                // calls setText. E.g. typing "0" clamps to "1"; the nested call sees "1", clamps
                // to "1" again, and that second setText arrives here unchanged.
                if (s.toString().equals(beforeStr)) {
                    return;
                }
                // Empty text is left alone here, and the keyboard listener below refills it.
                // Integer.valueOf throws NumberFormatException for text that does not parse as an
                // int, e.g. a value above 2147483647.
                if (!TextUtils.isEmpty(s)) {

                    Integer selectCount = Integer.valueOf(s.toString());
                    buyNum = selectCount;
                    changeReducePlus(selectCount);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Re-reads the count when the field loses focus; empty text leaves buyNum
                // unchanged.
                if (hasFocus == false) {
                    String text = et_num.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        buyNum = Integer.valueOf(text);
                    }
                }
            }
        });

        llSkuContainer.addView(sku_goods_num);

        // With zero stock the count field is disabled and both stepper icons are grayed.
        if (0 == mStock) {
            et_num.setEnabled(false);
            iv_reduce.setImageResource(R.mipmap.sku_dialog_less_unclick_icon);
            iv_plus.setImageResource(R.mipmap.sku_dialog_add_unclick_icon);
        }
        // mStock is a sum of parsed stock values, so the first test fails only if some child
        // reports negative stock. The deciding test is a single attribute with a single option,
        // which is then selected automatically.
        if (mStock >= 0 && shAttributes.size() == 1 && shAttributes.get(0).getSh_options().size() == 1) {

            // Child 1 of the inflated selector is taken as its FlowLayout, and child 0 of that as
            // the only tag. performClick runs a listener only if checkHave found stock, because
            // unavailable tags get no listener.
            FlowLayout flowLayout = (FlowLayout) ((LinearLayout) llSkuContainer.getChildAt(0)).getChildAt(1);
            TextView textView = (TextView) flowLayout.getChildAt(0);
            textView.performClick();

            // Reads the commission fields stored by showPartner; a positive double commission
            // shows the double-earn row in place of tv_money_earn.
            if (!TextUtils.isEmpty(partner_commission) && Double.valueOf(partner_commission) > 0) {

                tv_money_earn.setText("赚" + partner_commission);
                tv_money_earn.setVisibility(View.VISIBLE);
                tv_earn_divide.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(double_partner_commission) && Float.parseFloat(double_partner_commission) > 0) {
                    tv_money_earn.setVisibility(View.GONE);
                    ll_double_earn.setVisibility(View.VISIBLE);
                    tv_double_earn.setText(double_earn);
                } else {
                    ll_double_earn.setVisibility(View.GONE);
                }
            } else {
                ll_double_earn.setVisibility(View.GONE);
                tv_money_earn.setVisibility(View.GONE);
                tv_earn_divide.setVisibility(View.GONE);
            }
            // Reapplies the type rule, so types "2", "3" and "4" hide the earn label whatever was
            // decided above.
            setSh_type(sh_type);
        }
        // When the soft keyboard closes over an empty field, the count goes back to 1 so the
        // quantity is not left blank after editing.
        new KeyboardStatusDetector().registerActivity(context).setmVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible) {
                if (!keyboardVisible) {
                    if (TextUtils.isEmpty(et_num.getText().toString().trim())) {
                        et_num.setText("1");
                        buyNum = 1;
                    }
                }

            }
        });
    }

    /**
     * 只要 edittext 内容发生变化 控制其 可选变化
     *
     * @param selectCount
     */
    private void changeReducePlus(Integer selectCount) {
        // Re-enables plus and resets both icons, then clamps. Below 1 becomes "1" with reduce
        // grayed, and at or above mStock becomes mStock with plus grayed, e.g. 7 with stock 5
        // shows "5". The stock check runs second, so it decides when both apply. Each setText
        // re-enters the watcher and stops at the beforeStr check.
        rl_plus.setEnabled(true);
        iv_reduce.setImageResource(R.mipmap.sku_dialog_less_icon);
        iv_plus.setImageResource(R.mipmap.sku_dialog_add_icon);
        if (selectCount <= 1) {
            et_num.setText("1");
            // Moves the cursor to the end of the rewritten text.
            et_num.setSelection(1);
            iv_reduce.setImageResource(R.mipmap.sku_dialog_less_unclick_icon);
        }
        if (selectCount >= mStock) {
            et_num.setText(mStock + "");
            et_num.setSelection((mStock + "").length());
            iv_plus.setImageResource(R.mipmap.sku_dialog_add_unclick_icon);
        }
    }


    public String getSh_type() {
        return sh_type;
    }

    /**
     * Stores the type and reapplies the earn-label visibility. Types "2", "3" and "4" hide it;
     * other types show it only for a positive partner_commission, swapping in the double row when
     * double_partner_commission is positive.
     */
    public void setSh_type(String sh_type) {

        this.sh_type = sh_type;
        if ("4".equals(sh_type) || "3".equals(sh_type) || "2".equals(sh_type)) {
            tv_money_earn.setVisibility(View.GONE);
            tv_earn_divide.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(partner_commission) && !(Double.valueOf(partner_commission) <= 0)) {
                tv_money_earn.setVisibility(View.VISIBLE);
                tv_earn_divide.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(double_partner_commission) && Float.parseFloat(double_partner_commission) > 0) {
                    tv_money_earn.setVisibility(View.GONE);
                    ll_double_earn.setVisibility(View.VISIBLE);
                } else {
                    ll_double_earn.setVisibility(View.GONE);
                }
            } else {
                tv_money_earn.setVisibility(View.GONE);
                tv_earn_divide.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set by setConfirmButtonName; the value 1 on a non-promotion product shows the second button,
     * tv_add_cart_0.
     */
    int sku_dialog_display_flag;

    /**
     * Needs the views from onCreate. set_normal_cart_btn reuses the stored name after stock
     * changes. While mStock is 0 the sold-out text stays, but the background is still replaced
     * here.
     */
    public void setConfirmButtonName(String buttonName, int sku_dialog_display_flag) {
        this.buttonName = buttonName;
        this.sku_dialog_display_flag = sku_dialog_display_flag;

        if (sku_dialog_display_flag == 1 && !isPromotion) {
            tv_add_cart_0.setVisibility(View.VISIBLE);
            tv_add_cart.setBackgroundResource(R.drawable.detail_buy_bkg0);
        } else {
            tv_add_cart_0.setVisibility(View.GONE);
            tv_add_cart.setBackgroundResource(R.drawable.detail_buy_bkg1);
        }

        if (mStock != 0) {
            tv_add_cart.setText(buttonName);
        }
    }

    /**
     * Adds one tag per option and styles it from checkHave's result for the current selection. A
     * positive result means selectable with a click handler; zero gets the disabled look and no
     * listener. Tags whose id is in list are drawn selected, and with an empty list the inflated
     * unselected style stays.
     */
    private void initSingleSku(GoodDetailBean.DataBean.ShAttributesBean shAttributesBean, FlowLayout mFlowLayout) {
        for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean : shAttributesBean.getSh_options()) {
            TextView tv = (TextView) View.inflate(context, R.layout.tag_sku_unselect, null);
            tv.setText(optionBean.getSh_alias_name());
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // 10dp gaps to the right of and below each tag; tags are at least 74dp wide.
            marginLayoutParams.setMargins(ScreenUtils.dp2px(0), ScreenUtils.dp2px(0), ScreenUtils.dp2px(10), ScreenUtils.dp2px(10));
            tv.setMinWidth(ScreenUtils.dp2px(74));
            mFlowLayout.addView(tv, marginLayoutParams);
            //控制其中的每个item是否可以被选中
            long flag = checkHave(shAttributesBean, optionBean);
            if (flag > 0L) {
                // Stops at the first matching id so a later non-matching entry cannot overwrite
                // the selected style.
                for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean l : list) {
                    if (l.getSh_option_id().equals(optionBean.getSh_option_id())) {
                        tv.setBackgroundResource(R.drawable.sku_selected);
                        tv.setTextColor(context.getResources().getColor(R.color.our_gongzhu_color));
                        break;
                    } else {
                        tv.setBackgroundResource(R.drawable.shape_round_f0f2f5);
                        tv.setTextColor(Color.parseColor("#141922"));
                    }
                }

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is detected by option id.
                        boolean isInit = false;
                        for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean l : list) {
                            if (l.getSh_option_id().equals(optionBean.getSh_option_id())) {
                                isInit = true;
                            }
                        }
                        // Deselecting removes the option, then rebuilds every FlowLayout so all
                        // tags re-evaluate availability against the smaller selection.
                        if (isInit) {
                            tv.setBackgroundResource(R.drawable.shape_round_f0f2f5);
                            list.remove(optionBean);
                            for (int i = 0; i < shAttributes.size(); i++) {
                                GoodDetailBean.DataBean.ShAttributesBean shAttributesBean = shAttributes.get(i);
                                flowLayoutList.get(i).removeAllViews();
                                initSingleSku(shAttributesBean, flowLayoutList.get(i));
                            }
                        } else {
                            tv.setBackgroundResource(R.drawable.sku_selected);
                            // Drops any other option of the same attribute before adding, keeping
                            // one choice per attribute, then rebuilds all tags.
                            removeSelectSku(shAttributesBean);
                            list.add(optionBean);
                            for (int i = 0; i < shAttributes.size(); i++) {
                                GoodDetailBean.DataBean.ShAttributesBean shAttributesBean = shAttributes.get(i);
                                flowLayoutList.get(i).removeAllViews();
                                initSingleSku(shAttributesBean, flowLayoutList.get(i));
                            }

                            // The option image previews at once; a fully matched child's image
                            // below replaces it.
                            if (!TextUtils.isEmpty(optionBean.getSh_image())) {
                                GlideUtil.displayRoundImage(context, optionBean.getSh_image(), iv_goods, 7, R.mipmap.defaults);
                            } else {
                                GlideUtil.displayRoundImage(context, defaultImage, iv_goods, 7, R.mipmap.defaults);
                            }
                        }
                        // Stock counts the children containing every selected id; checkPrice
                        // returns a child only when every attribute has a choice.
                        mStock = checkStock(list);
                        GoodDetailBean.DataBean.ShChildsBean shChild = checkPrice(list);
                        if (shChild != null) {
                            if (!TextUtils.isEmpty(shChild.getSh_image())) {
                                GlideUtil.displayRoundImage(context, shChild.getSh_image(), iv_goods, 7, R.mipmap.defaults);
                            } else {
                                GlideUtil.displayRoundImage(context, defaultImage, iv_goods, 7, R.mipmap.defaults);
                            }

                            //1,赚的钱不为0时价格取自SH_SHOW_PRICE并显示赚的钱
                            // 2，否则按是否为秒杀或普通商品取价格
                            ll_group_price.setVisibility(View.VISIBLE);
                            // On every full match the group price row is shown and the earn
                            // container hidden.
                            ll_earn.setVisibility(View.GONE);


                            // A non-zero child commission takes priority over the promotion and
                            // normal branches, and newPrice, when given, overrides the child's
                            // show price.
                            if (!TextUtils.isEmpty(shChild.getSh_partner_commission()) && 0 != Double.valueOf(shChild.getSh_partner_commission())) {

                                if (!TextUtils.isEmpty(newPrice)) {
                                    Utils.set_goodsdetail_price_style(tv_price, "¥ " + newPrice);
                                } else {
                                    Utils.set_goodsdetail_price_style(tv_price, "¥ " + shChild.getSh_show_price());
                                }
                                // A negative commission passes the non-zero test above but hides
                                // the earn label here.
                                if (Double.valueOf(shChild.getSh_partner_commission()) > 0) {

                                    tv_money_earn.setText("赚" + shChild.getSh_partner_commission());
                                    tv_money_earn.setVisibility(View.VISIBLE);
                                    tv_earn_divide.setVisibility(View.VISIBLE);

                                    // Double earn needs a positive double commission both from
                                    // showPartner and on the matched child.
                                    if (!TextUtils.isEmpty(double_partner_commission) && Float.parseFloat(double_partner_commission) > 0 &&
                                            !TextUtils.isEmpty(shChild.getSh_double_partner_commission()) && Float.parseFloat(shChild.getSh_double_partner_commission()) > 0) {
                                        tv_money_earn.setVisibility(View.GONE);
                                        ll_double_earn.setVisibility(View.VISIBLE);
                                        tv_double_earn.setText("赚" + shChild.getSh_double_partner_commission());
                                    } else {
                                        ll_double_earn.setVisibility(View.GONE);
                                    }


                                } else {
                                    tv_money_earn.setVisibility(View.GONE);
                                    tv_earn_divide.setVisibility(View.GONE);
                                }


                                // The type rule is applied last, so types "2"–"4" hide the earn
                                // label even after it was shown above.
                                setSh_type(sh_type);
                            } else if (isPromotion) {
                                //秒杀专区的商品
                                if (!TextUtils.isEmpty(shChild.getSh_promotion_price())) {

                                    if (point_sh_sype.equals(sh_type)) {

                                        set_point_price(tv_price, shChild.getSh_line_price(), shChild.getSh_integral_price());
                                    } else {
                                        Utils.set_goodsdetail_price_style(tv_price, "¥ " + shChild.getSh_promotion_price());
                                    }
                                } else {
                                    if (point_sh_sype.equals(sh_type)) {

                                        set_point_price(tv_price, price, price);
                                    } else {
                                        Utils.set_goodsdetail_price_style(tv_price, "¥ " + price);
                                    }
                                }
                            } else {
                                //普通商品
                                if (!TextUtils.isEmpty(shChild.getSh_no_promotion_show_price())) {

                                    if (point_sh_sype.equals(sh_type)) {

                                        set_point_price(tv_price, shChild.getSh_line_price(), shChild.getSh_integral_price());
                                    } else {
                                        Utils.set_goodsdetail_price_style(tv_price, "¥ " + shChild.getSh_no_promotion_show_price());
                                    }
                                }
                                else {
                                    if (point_sh_sype.equals(sh_type)) {

                                        set_point_price(tv_price, line_price, price);
                                    } else {
                                        Utils.set_goodsdetail_price_style(tv_price, "¥ " + price);
                                    }
                                }
                            }


                        } else {
                            // Incomplete or unmatched selection: default image, the constructor
                            // price, and the product-level commission stored by showPartner.
                            GlideUtil.displayRoundImage(context, defaultImage, iv_goods, 7, R.mipmap.defaults);
                            if (point_sh_sype.equals(sh_type)) {

                                set_point_price(tv_price, line_price, fixed_price);
                            } else {
                                Utils.set_goodsdetail_price_style(tv_price, "¥ " + fixed_price);
                            }
                            tv_groupbuy_tag.setVisibility(View.GONE);
                            tv_original_price.setVisibility(View.GONE);
                            tv_money_earn.setText(earn_money);
                            // Here any non-zero commission, negative included, shows the earn
                            // label.
                            if (!TextUtils.isEmpty(partner_commission) && 0 != Double.valueOf(partner_commission)) {
                                tv_money_earn.setVisibility(View.VISIBLE);
                                tv_earn_divide.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(double_partner_commission) && Float.parseFloat(double_partner_commission) > 0) {
                                    tv_money_earn.setVisibility(View.GONE);
                                    ll_double_earn.setVisibility(View.VISIBLE);
                                    tv_double_earn.setText(double_earn);
                                } else {
                                    ll_double_earn.setVisibility(View.GONE);
                                }
                            } else {
                                tv_money_earn.setVisibility(View.GONE);
                                tv_earn_divide.setVisibility(View.GONE);
                            }
                            setSh_type(sh_type);
                        }
                        // Stock text and button state follow every click, so the sold-out label
                        // appears as soon as the selection's matching stock sums to zero.
                        tv_stock.setText("库存：" + mStock + "件");
                        if (mStock == 0) {
                            set_sell_out();
                        } else {
                            set_normal_cart_btn();
                        }
                        showSkusText();
                    }
                });
            } else {
                // Unavailable: gray style and no click listener, so the tag cannot be selected.
                tv.setBackgroundResource(R.drawable.sku_canot_select);
                tv.setTextColor(0xFFC2C5CC);
            }
        }
    }

    /**
     * Returns null unless list has one entry per attribute. Otherwise it returns the child whose
     * every code segment is among the selected ids: selected {"11","21"} counts 2 of 2 for "11_21"
     * and matches, but only 1 of 2 for "11_22". There is no break, so if several children match,
     * the last one is returned.
     */
    private GoodDetailBean.DataBean.ShChildsBean checkPrice(List<GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean> list) {
        GoodDetailBean.DataBean.ShChildsBean shChild = null;
        if (list.size() == shAttributes.size()) {
            Set<String> set = new HashSet<>();
            for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean x : list) {
                set.add(x.getSh_option_id());
            }
            for (GoodDetailBean.DataBean.ShChildsBean shChildsBean : shChilds) {
                String[] sh_sku_code = shChildsBean.getSh_sku_code().split("_");
                int i = 0;
                for (String string : sh_sku_code) {
                    if (set.contains(string)) {
                        i++;
                    }
                }
                if (i == sh_sku_code.length) {
                    shChild = shChildsBean;
                }
            }
        }
        return shChild;
    }

    /**
     * An empty selection restores the prompt with every attribute label; otherwise the selected
     * names are quoted in click order, e.g. “Red”“XL”.
     */
    private void showSkusText() {
        if (list.size() == 0) {
            tv_skus.setText("");
            tv_sku_title.setText("请选择 " + sku_title);
        } else {
            tv_sku_title.setText("已选择：");
            String text = "";
            for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean : list) {
                text += "“" + optionBean.getSh_alias_name() + "”";
            }
            tv_skus.setText(text);
        }
    }

    /**
     * Removes from list any entry whose id belongs to this attribute, keeping the
     * one-per-attribute rule before a new option is added. The match is by id, and the instance
     * found in list is the one removed.
     */
    private void removeSelectSku(GoodDetailBean.DataBean.ShAttributesBean shAttributesBean) {
        for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean : shAttributesBean.getSh_options()) {
            GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean listBean = null;
            for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean l : list) {
                if (l.getSh_option_id().equals(optionBean.getSh_option_id())) {
                    listBean = l;
                }
            }
            if (listBean != null) {
                list.remove(listBean);
            }
        }
    }

    /**
     * Returns a stock count for an option given the current selection, or 1, meaning selectable
     * without counting. With an empty selection, a single-attribute product sums the stock of
     * children containing the option, and products with more attributes return 1 so every tag
     * starts selectable.
     */
    private long checkHave(GoodDetailBean.DataBean.ShAttributesBean shAttributesBean, GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean) {
        if (list.size() == 0) {
            if (shAttributes.size() == 1) {
                long count = 0;
                for (GoodDetailBean.DataBean.ShChildsBean shChildsBean : shChilds) {
                    String[] arr = shChildsBean.getSh_sku_code().split("_");
                    for (String s : arr) {
                        if (s.equals(optionBean.getSh_option_id())) {
                            count += Long.valueOf(getStock(shChildsBean));
                        }
                    }
                }
                return count;
            } else {
                return 1;
            }
        } else if (list.size() == 1) {
            // The attribute is matched by its label against the selected option's sh_name. Options
            // of the already-chosen attribute behave like the empty case, so the user can switch
            // within it.
            if (shAttributesBean.getSh_label().equals(list.get(0).getSh_name())) {
                if (shAttributes.size() == 1) {
                    long count = 0;
                    for (GoodDetailBean.DataBean.ShChildsBean shChildsBean : shChilds) {
                        String[] arr = shChildsBean.getSh_sku_code().split("_");
                        for (String s : arr) {
                            if (s.equals(optionBean.getSh_option_id())) {
                                count += Long.valueOf(getStock(shChildsBean));
                            }
                        }
                    }
                    return count;
                } else {
                    return 1;
                }
            } else {
                // Other attribute: sums the stock of children whose code holds both this option
                // and the selected one, e.g. selected red makes size M count only red-M children.
                long count = 0;
                for (GoodDetailBean.DataBean.ShChildsBean shChildsBean : shChilds) {
                    String[] arr = shChildsBean.getSh_sku_code().split("_");
                    Set<String> set = new HashSet<>();
                    for (String s : arr) {
                        set.add(s);
                    }
                    if (set.contains(optionBean.getSh_option_id()) && set.contains(list.get(0).getSh_option_id())) {
                        count += Long.valueOf(getStock(shChildsBean));
                    }
                }
                return count;
            }
        } else if (list.size() == 2) {
            // Sums over each selected option from a different attribute. With red and L selected,
            // size option M skips L (same label) and counts children holding M and red, while
            // colour option blue counts children holding blue and L.
            long count = 0;
            if (!shAttributesBean.getSh_label().equals(list.get(0).getSh_name())) {
                for (GoodDetailBean.DataBean.ShChildsBean shChildsBean : shChilds) {
                    String[] arr = shChildsBean.getSh_sku_code().split("_");
                    Set<String> set = new HashSet<>();
                    for (String s : arr) {
                        set.add(s);
                    }
                    if (set.contains(optionBean.getSh_option_id()) && set.contains(list.get(0).getSh_option_id())) {
                        count += Long.valueOf(getStock(shChildsBean));
                    }
                }
            }
            if (!shAttributesBean.getSh_label().equals(list.get(1).getSh_name())) {
                for (GoodDetailBean.DataBean.ShChildsBean shChildsBean : shChilds) {
                    String[] arr = shChildsBean.getSh_sku_code().split("_");
                    Set<String> set = new HashSet<>();
                    for (String s : arr) {
                        set.add(s);
                    }
                    if (set.contains(optionBean.getSh_option_id()) && set.contains(list.get(1).getSh_option_id())) {
                        count += Long.valueOf(getStock(shChildsBean));
                    }
                }
            }
            return count;
        } else {
            // Three or more selections return 0, so every tag is drawn unselectable.
            return 0;
        }
    }

    /**
     * An empty selection sums every child's stock. Otherwise only children whose code contains all
     * selected ids are summed, e.g. selecting only red sums red-S, red-M and red-L; flag marks a
     * child missing any selected id.
     */
    private long checkStock(List<GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean> list) {
        long count = 0;
        if (list.size() == 0) {
            for (GoodDetailBean.DataBean.ShChildsBean shChildsBean : shChilds) {
                // Long.valueOf throws NumberFormatException for a null or non-numeric stock
                // string.
                count += Long.valueOf(getStock(shChildsBean));
            }
        }
        if (list.size() > 0) {
            for (GoodDetailBean.DataBean.ShChildsBean shChildsBean : shChilds) {
                String[] arr = shChildsBean.getSh_sku_code().split("_");
                boolean flag = false;
                Set<String> s = new HashSet<>();
                for (String str : arr) {
                    s.add(str);
                }
                for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean : list) {
                    if (!s.contains(optionBean.getSh_option_id())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    count += Long.valueOf(getStock(shChildsBean));
                }
            }
        }
        return count;
    }

    /**
     * Promotional stock when isMiao is set, otherwise the non-promotion stock; callers parse the
     * string with Long.valueOf.
     */
    private String getStock(GoodDetailBean.DataBean.ShChildsBean shChildsBean) {
        if (isMiao) {
            return shChildsBean.getSh_stock();
        } else {
            return shChildsBean.getSh_no_promotion_stock();
        }
    }

    /**
     * Docks the window to the bottom at full screen width, with a transparent background and the
     * bottomShow animation style; this runs on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }

    //购买的数量
    public int buyNum = 1;
    /**
     * Purchase limit from updateLimit; 0 means no limit, so plus is capped by stock alone.
     */
    public int limitNum = 0;

    /**
     * Handles the stepper and both confirm buttons. Stepper changes go through et_num.setText, so
     * the text watcher updates buyNum and clamps again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_reduce:
                // At 1 the decrement is refused with a toast.
                if (buyNum == 1) {
                    showToast("至少购买一件");
                } else {
                    buyNum--;
                    et_num.setText(buyNum + "");
                }
                break;
            case R.id.rl_plus:
                // The cap is the smaller of limit and stock. E.g. limit 5 with stock 3 stops at 3
                // with the stock message, and limit 2 with stock 10 stops at 2 with the limit
                // message.
                if (limitNum > 0) {
                    if (limitNum >= mStock) {
                        if (buyNum < mStock) {
                            buyNum++;
                            et_num.setText(buyNum + "");
                        } else {
                            // Reaching the cap disables plus; changeReducePlus re-enables it on
                            // the next text change.
                            rl_plus.setEnabled(false);
                            iv_plus.setImageResource(R.mipmap.sku_dialog_add_unclick_icon);
                            showToast("已达到库存上限");
                        }
                    } else {
                        if (buyNum < limitNum) {
                            buyNum++;
                            et_num.setText(buyNum + "");
                        } else {
                            rl_plus.setEnabled(false);
                            iv_plus.setImageResource(R.mipmap.sku_dialog_add_unclick_icon);
                            showToast("已达到限购上限");
                        }
                    }
                } else {
                    if (buyNum < mStock) {
                        buyNum++;
                        et_num.setText(buyNum + "");
                    } else {
                        rl_plus.setEnabled(false);
                        iv_plus.setImageResource(R.mipmap.sku_dialog_add_unclick_icon);
                        showToast("已达到库存上限");
                    }
                }
                break;
            case R.id.tv_add_cart_0:

                // Without a listener the click does nothing.
                if (addCartClickListerner == null) {
                    return;
                }
                // Every attribute needs a choice before a SKU can be sent.
                if (list.size() < shAttributes.size()) {
                    Toast.makeText(context, "请选择商品属性", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends the first child containing all selected ids, with flag 0. The count is
                    // the field's trimmed text rather than buyNum, and if no child matches,
                    // nothing is sent.
                    for (GoodDetailBean.DataBean.ShChildsBean shChildsBean : shChilds) {
                        String[] arr = shChildsBean.getSh_sku_code().split("_");
                        Set<String> s = new HashSet<>();
                        for (String str : arr) {
                            s.add(str);
                        }
                        boolean flag = true;
                        for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean : list) {
                            if (!s.contains(optionBean.getSh_option_id())) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            //可添加购物车
                            String num = et_num.getText().toString().trim();
                            addCartClickListerner.addCart(shChildsBean.getSh_id(), num, 0);
                            break;
                        }
                    }
                }
                break;
            case R.id.tv_add_cart:
                // Same lookup as tv_add_cart_0, but reports flag 1.
                if (addCartClickListerner == null) {
                    return;
                }
                if (list.size() < shAttributes.size()) {
                    Toast.makeText(context, "请选择商品属性", Toast.LENGTH_SHORT).show();
                } else {
                    for (GoodDetailBean.DataBean.ShChildsBean shChildsBean : shChilds) {
                        String[] arr = shChildsBean.getSh_sku_code().split("_");
                        Set<String> s = new HashSet<>();
                        for (String str : arr) {
                            s.add(str);
                        }
                        boolean flag = true;
                        for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean : list) {
                            if (!s.contains(optionBean.getSh_option_id())) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            //可添加购物车
                            String num = et_num.getText().toString().trim();
                            addCartClickListerner.addCart(shChildsBean.getSh_id(), num, 1);
                            break;
                        }
                    }
                }

                break;
        }
    }

    /**
     * Shows the limit label and locks the stepper and the count field, leaving the current count
     * unchanged.
     */
    public void zeroGet() {
        tv_limit.setVisibility(View.VISIBLE);
        rl_reduce.setEnabled(false);
        rl_plus.setEnabled(false);
        et_num.setEnabled(false);
        iv_reduce.setImageResource(R.mipmap.sku_dialog_less_unclick_icon);
        iv_plus.setImageResource(R.mipmap.sku_dialog_add_unclick_icon);
    }

    /**
     * As zeroGet, but also sets the label to a one-item limit; the count itself is not reset to 1.
     */
    public void giftGet() {
        tv_limit.setVisibility(View.VISIBLE);
        tv_limit.setText("限购1件");
        rl_reduce.setEnabled(false);
        rl_plus.setEnabled(false);
        et_num.setEnabled(false);
        iv_reduce.setImageResource(R.mipmap.sku_dialog_less_unclick_icon);
        iv_plus.setImageResource(R.mipmap.sku_dialog_add_unclick_icon);
    }

    /**
     * Integer.parseInt throws for a non-integer string. A limit of 1 or less locks the stepper,
     * while larger limits only cap plus clicks through limitNum; typed counts are clamped by
     * stock, not by limitNum.
     */
    public void updateLimit(String limit) {
        limitNum = Integer.parseInt(limit);
        tv_limit_quantity.setVisibility(View.VISIBLE);
        tv_limit_quantity.setText("(限购" + limit + "件)");
        if (Integer.parseInt(limit) <= 1) {
            rl_reduce.setEnabled(false);
            rl_plus.setEnabled(false);
            et_num.setEnabled(false);
            iv_reduce.setImageResource(R.mipmap.sku_dialog_less_unclick_icon);
            iv_plus.setImageResource(R.mipmap.sku_dialog_add_unclick_icon);
        }
    }

    /**
     * Receives the chosen child's sh_id, the typed count as text, and 0 from tv_add_cart_0 or 1
     * from tv_add_cart.
     */
    public interface AddCartClickListerner {
        void addCart(String sh_id, String sh_num, int flag);
    }

    private AddCartClickListerner addCartClickListerner;

    public void setAddCartClickListerner(AddCartClickListerner addCartClickListerner) {
        this.addCartClickListerner = addCartClickListerner;
    }

    public void showToast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the commission values used by later tag clicks and updates the labels now. Only a
     * commission equal to zero, e.g. "0" or "0.00", hides the earn views; an empty or null
     * commission shows them. A positive double commission swaps tv_money_earn for the double-earn
     * row, and Double.valueOf throws for non-numeric text.
     */
    public void showPartner(String price_now, String earn_money, String partner_commission, String double_partner_commission, String double_earn) {
        tv_price_now.setText(price_now);
        tv_money_earn.setText(earn_money);
        this.earn_money = earn_money;
        this.partner_commission = partner_commission;
        this.double_earn = double_earn;
        this.double_partner_commission = double_partner_commission;
        if (!TextUtils.isEmpty(partner_commission) && 0 == Double.valueOf(partner_commission)) {
            tv_money_earn.setVisibility(View.GONE);
            ll_double_earn.setVisibility(View.GONE);
            tv_earn_divide.setVisibility(View.GONE);
        } else {
            tv_money_earn.setVisibility(View.VISIBLE);
            tv_earn_divide.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(double_partner_commission) && Float.parseFloat(double_partner_commission) > 0) {
                tv_money_earn.setVisibility(View.GONE);
                ll_double_earn.setVisibility(View.VISIBLE);
                tv_double_earn.setText(double_earn);
            } else {
                ll_double_earn.setVisibility(View.GONE);
            }
        }
    }
}
