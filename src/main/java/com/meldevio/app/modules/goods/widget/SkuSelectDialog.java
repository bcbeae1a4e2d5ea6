/*
 * Shows a bottom-sheet dialog where the user picks one option per product attribute and a
 * quantity, then reports the chosen child product to the host. A selection is resolved to a child
 * product by matching option ids against each child's underscore-separated SKU code. onCreate
 * reads the purchase limits, preselects options, fills the price area, builds one tag row per
 * attribute plus a quantity row, and wires the clicks. Each tag tap edits options_selected,
 * redraws every attribute row, and refreshes price, stock, buttons and quantity icons from the
 * shared fields stock, image_url and buyNum. The bottom buttons pass the resolved product id, the
 * option titles, the quantity and an action type to the SkuSelectCallBack set by the host.
 */
package com.meldevio.app.modules.goods.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dralabex.baselibrary.bean.goods.ChildProductMessage;
import com.dralabex.baselibrary.bean.goods.CommodityAttribute;
import com.dralabex.baselibrary.bean.goods.CommodityAttributeOption;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.widget.FlowLayout;
import com.meldevio.app.widget.KeyboardStatusDetector;
import com.meldevio.app.widget.PriceIntegralLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view reference is filled in onCreate, so no refresh or click method may run before the
 * dialog has been created.
 */
public class SkuSelectDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private CommodityDetailData data;
    private View close_layout;
    private LinearLayout sku_container_layout;
    private PriceIntegralLayout price_ll;
    private TextView earn_txt, line_price_txt, tv_activity_tag;
    private TextView stock_txt;
    private TextView sku_title;
    private TextView sku_selected_txt;
    private TextView tv_double_earn;
    private View ll_double_earn;
    TextView left_button;
    TextView right_button;
    /**
     * Captured in onCreate before display_bottom_btn first runs, so the flash-sale branch can
     * restore the layout's own label and colours after a sold-out pass has overwritten them.
     */
    private CharSequence rightButtonDefaultText;
    private ColorStateList rightButtonDefaultColors;
    private TextView tv_vip_price;
    private LinearLayout layout_vip_price;
    private TextView tvSavedMoney;
    private TextView tvDailyPrice;
    private TextView tvMarketPrice;
    private LinearLayout llMarketPrice;
    private LinearLayout llDailyPrice;
    TextView coupon_price;
    TextView coupon_price_desc;
    View coupon_price_layout;

    /**
     * 0 加入购物车
     * 1 立即购买
     * 2 全部显示
     */
    private int bottom_btn_type;
    /**
     * Passed through unchanged as the last argument of every onSkuSelect call.
     */
    private String is_spell_group;
    /**
     * When true, the price area shows the daily price, the saved-money tip is hidden, and
     * groupLimitNum becomes the only cap applied by the plus button.
     */
    private boolean isGroup;
    private int groupLimitNum = 1;


    /**
     * The tap handler clears the tapped attribute's other options before adding one, so each
     * attribute holds at most one entry; list order is tap order, which sets the order of titles
     * in sku_selected_txt and in sku_desc.
     */
    List<CommodityAttributeOption> options_selected;
    /**
     * Index i matches index i of data.getAttributes(); the redraw loop in the tag click handler
     * depends on this pairing.
     */
    private List<FlowLayout> flowLayoutList;
    /**
     * Changed by the plus and reduce buttons, by typing in et_num (TextWatcher and focus loss) and
     * by the keyboard-hide reset.
     */
    public int buyNum = 1;
    /**
     * Zero means no per-order limit; only values above zero are enforced.
     */
    public int limitNum = 0;
    RelativeLayout rl_plus,rl_reduce;
    TextView tvStockTxt;
    private ImageView iv_plus, iv_reduce, iv_goods;
    EditText et_num;
    /**
     * Both are rewritten by display_price_layout. stock is later parsed with Long.valueOf, so it
     * must hold a decimal integer; "0" stays only until the product or a child supplies a value.
     */
    String image_url = "";
    String stock = "0";
    TextView tv_limit_quantity;

    /**
     * Only stores the arguments; bottom_btn_type uses the 0/1/2 meanings documented on the field,
     * and all views are built later in onCreate.
     */
    public SkuSelectDialog(@NonNull Activity context, CommodityDetailData data, int bottom_btn_type, String is_spell_group, boolean isGroup) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.data = data;
        this.bottom_btn_type = bottom_btn_type;
        this.is_spell_group = is_spell_group;
        this.isGroup = isGroup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sku_select_dialog);
        setCanceledOnTouchOutside(true);

        options_selected = new ArrayList<>();
        flowLayoutList = new ArrayList<>();
        tv_activity_tag = findViewById(R.id.tv_activity_tag);
        sku_container_layout = findViewById(R.id.sku_container_layout);
        price_ll = findViewById(R.id.ll_price);
        earn_txt = findViewById(R.id.earn_txt);


        tv_vip_price = findViewById(R.id.tv_vip_price);
        layout_vip_price = findViewById(R.id.layout_vip_price);


        line_price_txt = findViewById(R.id.line_price_txt);
        tv_double_earn = findViewById(R.id.tv_double_earn);
        stock_txt = findViewById(R.id.stock_txt);
        sku_title = findViewById(R.id.sku_title);
        sku_selected_txt = findViewById(R.id.sku_selected_txt);
        iv_goods = findViewById(R.id.iv_goods);
        close_layout = findViewById(R.id.close_layout);
        ll_double_earn = findViewById(R.id.ll_double_earn);

        left_button= findViewById(R.id.left_button);
        right_button= findViewById(R.id.right_button);
        rightButtonDefaultText = right_button.getText();
        rightButtonDefaultColors = right_button.getTextColors();

        tvSavedMoney = findViewById(R.id.tv_saved_money);
        tvDailyPrice = findViewById(R.id.tv_daily_price);
        tvMarketPrice = findViewById(R.id.tv_market_price);
        llMarketPrice = findViewById(R.id.ll_market_price);
        llDailyPrice = findViewById(R.id.ll_daily_price);
        coupon_price = findViewById(R.id.coupon_price);
        coupon_price_desc = findViewById(R.id.coupon_price_desc);
        coupon_price_layout = findViewById(R.id.coupon_price_layout);

        Utils.setDin(earn_txt, context);
        Utils.setDin(line_price_txt, context);
        Utils.setDin(coupon_price, context);
        // The attribute area gets a fixed height of two fifths of the screen, e.g. a 2000 px
        // screen gives 800 px; the params object is edited in place.
        int scrollH = (int) (ScreenUtils.getScreenHeight() * 2 / 5.0F);
        View scrollView = findViewById(R.id.scrollView);
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        layoutParams.height = scrollH;


        //限购数量
        if (!TextUtils.isEmpty(data.getLimit_num())) {
            // The limit text must be a decimal integer, or Integer.parseInt throws; an empty value
            // leaves limitNum at 0, which means unlimited.
            limitNum = Integer.parseInt(data.getLimit_num());
        }
        //拼团限购数量
        if (!TextUtils.isEmpty(data.getSpell_group_limit_num())) {
            groupLimitNum = Integer.parseInt(data.getSpell_group_limit_num());
        }

        // Order matters: defaults are preselected first so the price area can resolve a child;
        // display_price_layout sets stock before initViews reads it to disable the quantity
        // controls; and displayStock needs tvStockTxt, which initViews finds.
        init_default_options_selected();
        display_price_layout();

        initViews();

        displayStock();

        add_listener();


    }

    /**
     * With exactly one child product, its SKU code is split on "_" and every option whose id
     * equals a segment is selected. For example, code "12_34" selects options 12 and 34 from
     * whichever attributes hold them. Otherwise, each attribute that has exactly one option gets
     * that option preselected.
     */
    private void init_default_options_selected() {
        List<ChildProductMessage> child_products = data.getChild_products();
        List<CommodityAttribute> attributes = data.getAttributes();
        if (child_products != null && child_products.size() == 1) {
            //如果只有一个子商品 则默认按前面的属性生成options_selected
            String[] optids = child_products.get(0).getSku_code().split("_");
            for (String opt : optids) {
                //遍历attributes 找到每个属性里面id相同的option
                for (CommodityAttribute attribute : attributes) {
                    for (CommodityAttributeOption option : attribute.getOptions()) {
                        if (opt.equals(option.getOption_id())) {
                            //表示找到了相同的
                            options_selected.add(option);
                        }
                    }
                }
            }
        } else {
            // An exception here is printed and swallowed, so any options already added stay
            // selected.
            try {
                //否则只把option的长度只能是一个加入选中列表
                for (CommodityAttribute attribute : attributes) {
                    if (attribute.getOptions().size() == 1) {
                        options_selected.add(attribute.getOptions().get(0));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    private void add_listener() {
        close_layout.setOnClickListener(this);
        iv_goods.setOnClickListener(this);
        left_button.setOnClickListener(this);
        right_button.setOnClickListener(this);
    }

    /**
     * Builds the rows in attribute order, then a half-dp divider, then the quantity row.
     * flowLayoutList is appended in the same order, which keeps its indices aligned with the
     * attributes.
     */
    private void initViews() {
        sku_container_layout.removeAllViews();
        //构造属性
        List<CommodityAttribute> attributes = data.getAttributes();
        for (int i = 0; i < attributes.size(); i++) {
            final CommodityAttribute attribute = attributes.get(i);
            View v = View.inflate(context, R.layout.view_sku_condition_selector, null);
            TextView tvLabel = v.findViewById(R.id.tv_label);
            final FlowLayout flowLayout = v.findViewById(R.id.flowLayout);
            flowLayoutList.add(flowLayout);
            tvLabel.setText(attribute.getLabel());

            initSingleAttribute(attribute, flowLayout);

            sku_container_layout.addView(v);
        }

        //加入一条分割线
        View fg_view = new View(context);
        LinearLayout.LayoutParams fg_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f));
        fg_lp.setMargins(0, ScreenUtils.dp2px(6f), 0, 0);
        fg_view.setLayoutParams(fg_lp);
        fg_view.setBackgroundResource(R.color.gray_line);
        sku_container_layout.addView(fg_view);

        //添加最后的数量选择
        View num_view = View.inflate(context, R.layout.view_sku_goods_num, null);

        iv_plus = num_view.findViewById(R.id.iv_plus);
        iv_reduce = num_view.findViewById(R.id.iv_reduce);
        rl_reduce = num_view.findViewById(R.id.rl_reduce);
        tvStockTxt = num_view.findViewById(R.id.tv_stock_txt);
        rl_reduce.setOnClickListener(this);
        rl_plus = num_view.findViewById(R.id.rl_plus);
        rl_plus.setOnClickListener(this);
        et_num = num_view.findViewById(R.id.et_num);
        Utils.setDin(et_num,context);
        tv_limit = num_view.findViewById(R.id.tv_limit);
        tv_limit_quantity = num_view.findViewById(R.id.tv_limit_quantity);
        // beforeStr holds the text as it was before each edit. onTextChanged returns when the text
        // has not changed, which ends the loop started by changeReducePlus writing "1" into a
        // field that already shows "1".
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals(beforeStr)) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    Integer integer = Integer.valueOf(s.toString());
                    buyNum = integer;
                    changeReducePlus(integer);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Commits the typed value to buyNum when the field loses focus; empty text leaves buyNum
        // as it was.
        et_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(et_num.getText().toString().trim())) {
                    buyNum = Integer.valueOf(et_num.getText().toString().trim());
                }
            }
        });

        sku_container_layout.addView(num_view);

        // stock here comes from display_price_layout. A value of zero disables typing and greys
        // both icons; the plus and reduce click targets remain enabled.
        if (0 == Long.valueOf(stock)) {
            et_num.setEnabled(false);
            iv_reduce.setImageResource(R.mipmap.reduce_unclick);
            iv_plus.setImageResource(R.mipmap.plus_unclick);
        }

        // Product type "3" gets the 限领 wording and other types get 限购. A limit of 1 locks all
        // quantity controls, since buyNum already starts at 1.
        if (limitNum > 0) {
            tv_limit.setVisibility(View.VISIBLE);
            if("3".equals(data.getProduct_type())){
                tv_limit.setText("(限领"+limitNum+"件)");
            }else{
                tv_limit.setText("(限购"+limitNum+"件)");
            }

            if (limitNum <= 1) {
                rl_reduce.setEnabled(false);
                rl_plus.setEnabled(false);
                et_num.setEnabled(false);
                iv_reduce.setImageResource(R.mipmap.reduce_unclick);
                iv_plus.setImageResource(R.mipmap.plus_unclick);
            }
        }


        // The group branch runs after the limitNum branch, so for group purchases its text
        // replaces the per-order limit label.
        if (isGroup) {
            tv_limit.setVisibility(View.VISIBLE);
            tv_limit.setText("(限购" + groupLimitNum + "件)");
            if (groupLimitNum <= 1) {
                rl_reduce.setEnabled(false);
                rl_plus.setEnabled(false);
                et_num.setEnabled(false);
                iv_reduce.setImageResource(R.mipmap.reduce_unclick);
                iv_plus.setImageResource(R.mipmap.plus_unclick);
            }

        }
        // When the soft keyboard closes with the quantity field empty, both the field and buyNum
        // go back to 1.
        KeyboardStatusDetector keyboardStatusDetector = new KeyboardStatusDetector();
        keyboardStatusDetector.registerActivity(context).setmVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible) {
                if (!keyboardVisible && TextUtils.isEmpty(et_num.getText().toString().trim())) {//键盘关闭
                    et_num.setText("1");
                    buyNum = 1;
                }
            }
        });

        if(data.getActivity_type().equals("3")) {
            //限时抢购
            com.dralabex.baselibrary.utils.Utils.setDin(tv_activity_tag,context);
            tv_activity_tag.setVisibility(View.VISIBLE);
        }

        // Called last so that both buttons and the right button's saved defaults are ready.
        display_bottom_btn();
    }

    TextView tv_limit;
    private String beforeStr;

    /**
     * Chooses which bottom buttons show and what the right one says. This runs again after every
     * tag tap, so the sold-out state is left as soon as a newly resolved child has stock of 1 or
     * more. onClick recognises the sold-out state by comparing the right button's text with the
     * sold_out string.
     */
    private void display_bottom_btn() {
        if (Long.valueOf(stock) < 1) {
            left_button.setVisibility(View.GONE);
            right_button.setVisibility(View.VISIBLE);
            right_button.setText(context.getString(R.string.sold_out));
            right_button.setBackgroundResource(R.drawable.detail_sellout_bkg);
            right_button.setTextColor(Color.parseColor("#66000000"));
        } else {
            // Flash sale (activity type "3") shows only the right button with the layout's
            // original label and colours.
            if(data.getActivity_type().equals("3")) {
                //限时抢购
                left_button.setVisibility(View.GONE);
                right_button.setVisibility(View.VISIBLE);
                right_button.setBackgroundResource(R.drawable.shape_radius_20_212121);
                right_button.setText(rightButtonDefaultText);
                right_button.setTextColor(rightButtonDefaultColors);
            }else {
                //正常
                right_button.setTextColor(Color.parseColor("#FFFFFF"));
                // bottom_btn_type 0 shows only the left button, 1 only the right, and 2 both; any
                // other value keeps the current visibility.
                if (bottom_btn_type == 0) {
                    left_button.setVisibility(View.VISIBLE);
                    right_button.setVisibility(View.GONE);
                    left_button.setBackgroundResource(R.drawable.shape_radius_20_212121);
                } else if  (bottom_btn_type == 1) {
                    left_button.setVisibility(View.GONE);
                    right_button.setVisibility(View.VISIBLE);
                    right_button.setBackgroundResource(R.drawable.shape_radius_20_212121);
                } else if (bottom_btn_type == 2) {
                    left_button.setVisibility(View.VISIBLE);
                    right_button.setVisibility(View.VISIBLE);
                    left_button.setBackgroundResource(R.drawable.shape_radius_20_212121);
                    right_button.setBackgroundResource(R.drawable.shape_radius_20_212121);
                }
                if ("1".equals(data.getProduct_type())) {
                    right_button.setText(context.getString(R.string.buy_now));
                } else if ("2".equals(data.getProduct_type())) {
                    right_button.setText(context.getString(R.string.confirm));
                } else if ("3".equals(data.getProduct_type())) {
                    right_button.setText(context.getString(R.string.confirm));
                } else if ("4".equals(data.getProduct_type())) {
                    right_button.setText(context.getString(R.string.buy_now));
                }
                // This check runs after the product-type label, so any product-level after-coupon
                // price of 0 or more replaces that label; for example "-1" keeps the buy-now text
                // and "0" switches to coupon_purchase.
                if(Float.valueOf(data.getAfter_coupon_price())>=0){
                    right_button.setText(context.getString(R.string.coupon_purchase));
                }
            }
        }
    }


    /**
     * Re-enables plus and resets both icons to clickable, then clamps the value shown: 1 or less
     * is rewritten as "1", and a value at or above stock is rewritten as stock. Each rewrite goes
     * back through the TextWatcher, which stores the clamped number in buyNum. For example, with
     * stock "5", typing 8 shows "5" and sets buyNum to 5. limitNum and groupLimitNum are not
     * checked here.
     */
    private void changeReducePlus(Integer integer) {
        rl_plus.setEnabled(true);
        iv_reduce.setImageResource(R.mipmap.reduce_click);
        iv_plus.setImageResource(R.mipmap.plus_click);
        // Tracing 0: the text becomes "1", the watcher sets buyNum to 1 and calls this again with
        // 1, the second write of "1" matches beforeStr, and the watcher returns.
        if (integer <= 1) {
            et_num.setText("1");
            et_num.setSelection(1);
            iv_reduce.setImageResource(R.mipmap.reduce_unclick);
            if (!TextUtils.isEmpty(stock) && integer >= Long.valueOf(stock)) {
                iv_plus.setImageResource(R.mipmap.plus_unclick);
            }
        } else {
            if (!TextUtils.isEmpty(stock) && integer >= Long.valueOf(stock)) {
                et_num.setText("" + stock);
                et_num.setSelection(("" + stock).length());
                iv_plus.setImageResource(R.mipmap.plus_unclick);
            }
        }
    }


    /**
     * Adds one tag per option in the attribute's order, each with a 10 dp right and bottom margin;
     * titles shorter than 4 characters are centred. Only options that optionCanSelect accepts get
     * a click listener; the others get the disabled style and stay inert.
     */
    private void initSingleAttribute(final CommodityAttribute attribute, final FlowLayout flowLayout) {
        for (final CommodityAttributeOption option : attribute.getOptions()) {
            TextView tag_select = (TextView) View.inflate(context, R.layout.tag_sku_unselect, null);

            tag_select.setText(option.getTitle());//设置文本
            ViewGroup.MarginLayoutParams lp_1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_1.setMargins(ScreenUtils.dp2px(0), ScreenUtils.dp2px(0), ScreenUtils.dp2px(10), ScreenUtils.dp2px(10));
            if (option.getTitle().length() < 4) {
                tag_select.setGravity(Gravity.CENTER);
            } else {
                tag_select.setGravity(Gravity.LEFT);
            }
            flowLayout.addView(tag_select, lp_1);

            //判断这个选项是否可以选择
            boolean option_can_selected = optionCanSelect(option);
            if (option_can_selected) {
                tag_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //把这个option从它所在的attribute的子属性都从已选的options里面移除
                        if (options_selected.contains(option)) {
                            options_selected.remove(option);
                        } else {
                            removeSelectAttribute(attribute);
                            options_selected.add(option);
                        }

                        //重置所有的属性选中状态
                        for (int i = 0; i < data.getAttributes().size(); i++) {
                            CommodityAttribute attribute1 = data.getAttributes().get(i);
                            flowLayoutList.get(i).removeAllViews();
                            initSingleAttribute(attribute1, flowLayoutList.get(i));
                        }
                        // display_price_layout runs first because it updates stock and image_url,
                        // which displayStock, display_bottom_btn and changeReducePlus then read.
                        // changeReducePlus(buyNum) re-clamps the quantity to the new child's
                        // stock, e.g. buyNum 3 with new stock 2 becomes 2.
                        display_price_layout();
                        displayStock();
                        display_bottom_btn();
                        changeReducePlus(buyNum);

                    }
                });
                if (options_selected.contains(option)) {
                    tag_select.setBackgroundResource(R.drawable.shape_radius_10_212121);
                    tag_select.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tag_select.setBackgroundResource(R.drawable.bg_rect_tag_black);
                    tag_select.setTextColor(Color.parseColor("#333333"));

                }
            } else {
                tag_select.setBackgroundResource(R.drawable.sku_canot_select);
                tag_select.setTextColor(0xFFC2C5CC);

            }
        }
    }

    /**
     * Uses mode 1, so a child is found only when every segment of its SKU code is matched by a
     * selected option; otherwise the product-level values are shown. The method also updates the
     * shared fields stock and image_url, which later methods read.
     */
    private void display_price_layout() {

        ChildProductMessage selectedProductMsg = getOptionSelectedProductMessage(1, options_selected);
        String integral_price;
        String price;
        String daily_price;
        String vip_price;
        String commission;
        String market_price;
        String coupon_desc = "";
        // "-1" is the default, so the coupon branch below hides the coupon description whenever no
        // child is resolved.
        String after_coupon_price = "-1";
        String save_money_tip = "";
        if (selectedProductMsg != null) {
            //已经选中了 就设置选中的商品的数据
            integral_price = selectedProductMsg.getIntegral_price();
            price = selectedProductMsg.getPrice();
            daily_price = selectedProductMsg.getDaily_price();
            vip_price = selectedProductMsg.getVip_price();
            commission = selectedProductMsg.getCommission();
            // An empty child stock keeps the previous stock value rather than clearing it.
            if (!TextUtils.isEmpty(selectedProductMsg.getStock())) {
                stock = selectedProductMsg.getStock();
            }
            save_money_tip = selectedProductMsg.getSave_money_tip();
            market_price = selectedProductMsg.getMarket_price();

            image_url = selectedProductMsg.getImage();
            after_coupon_price = selectedProductMsg.getAfter_coupon_price();
            coupon_desc = selectedProductMsg.getCoupon_desc();
        } else {

            //未选中 找到没有产生规格时默认的显示的价格
            integral_price = data.getIntegral_price();
            price = data.getPrice();
            daily_price = data.getDaily_price();
            vip_price = data.getVip_price();
            commission = data.getCommission();
            market_price = data.getMarket_price();
            if (!TextUtils.isEmpty(data.getStock())) {
                stock = data.getStock();
            }

            // Without a resolved child, the picture comes from the selected options or from the
            // product's first image.
            image_url = get_image_url_by_selected_option();
        }

        //显示积分和金额
        if (isGroup) {
            //拼团时显示日常价
            price_ll.setData(integral_price,daily_price);
        } else {
            price_ll.setData(integral_price,price);
        }

        //是否显示vip价
        if (data.isShow_vip_price()) {
            layout_vip_price.setVisibility(View.VISIBLE);
            tv_vip_price.setText("¥" + vip_price);
        } else {
            layout_vip_price.setVisibility(View.GONE);
        }

        if(isGroup){
            //拼团不显示
            tvSavedMoney.setVisibility(View.GONE);
        }else{
            //显示直省
            if(!TextUtils.isEmpty(save_money_tip)){
                tvSavedMoney.setVisibility(View.VISIBLE);
                tvSavedMoney.setText(save_money_tip);
            }else {
                tvSavedMoney.setVisibility(View.GONE);
            }
        }


        //显示日常价格
        if (!TextUtils.isEmpty(daily_price)) {
            // Daily and market prices are drawn struck through; setting the flags this way
            // replaces any paint flags the view already had.
            llDailyPrice.setVisibility(View.VISIBLE);
            tvDailyPrice.setText(context.getString(R.string.text_dollar_sign, daily_price));
            tvDailyPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            llDailyPrice.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(market_price)) {
            llMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setText(context.getString(R.string.text_dollar_sign, market_price));
            tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            llMarketPrice.setVisibility(View.GONE);
        }


        //显示佣金
        String product_type = data.getProduct_type();
        // Product types "2", "3" and "4" never take the commission text; the other types set it
        // only for a commission above zero.
        if ("4".equals(product_type) || "3".equals(product_type) || "2".equals(product_type)) {
            earn_txt.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(commission) && !(Double.valueOf(commission) <= 0)) {
                earn_txt.setVisibility(View.GONE);
                earn_txt.setText(context.getString(R.string.earn, commission));
            } else {
                earn_txt.setVisibility(View.GONE);
            }
        }


        //双佣
        if (!TextUtils.isEmpty(data.getDouble_commission()) && Float.valueOf(data.getDouble_commission()) > 0) {
            earn_txt.setVisibility(View.GONE);
            ll_double_earn.setVisibility(View.GONE);
            tv_double_earn.setText(context.getString(R.string.earn, data.getDouble_commission()));
            //如果选中了子商品
            if (selectedProductMsg != null && !TextUtils.isEmpty(selectedProductMsg.getDouble_commission()) && Float.valueOf(selectedProductMsg.getDouble_commission()) > 0) {
                tv_double_earn.setText(context.getString(R.string.earn, selectedProductMsg.getDouble_commission()));
            }
        }

        String sku_title_label = "";
        // With nothing selected, all attribute labels are listed, e.g. labels 颜色 and 尺码 give "请选择
        // 颜色 尺码 ". Otherwise each selected title is wrapped in curly quotes in tap order.
        if (options_selected.size() == 0) {
            for (CommodityAttribute attribute : data.getAttributes()) {
                sku_title_label = sku_title_label + attribute.getLabel() + " ";
            }
            sku_title.setText("请选择 " + sku_title_label);
            sku_selected_txt.setText("");
        } else {
            sku_title.setText("已选：");
            String sku_str = "";
            for (CommodityAttributeOption option : options_selected) {
                sku_str = sku_str + "“" + option.getTitle() + "”";
            }
            sku_selected_txt.setText(sku_str);
        }
        GlideUtil.displayImage(context, image_url, iv_goods, R.mipmap.defaults);

        //显示优惠券价格
        if(Float.valueOf(after_coupon_price)<0){
            coupon_price_layout.setVisibility(View.GONE);
            coupon_price_desc.setVisibility(View.GONE);
        }else {
            coupon_price_layout.setVisibility(View.GONE);
            coupon_price.setText(context.getString(R.string.text_dollar_sign,after_coupon_price));
            coupon_price_desc.setVisibility(View.VISIBLE);
            coupon_price_desc.setText(coupon_desc);
        }
    }

    /**
     * Shows the shared stock value, and only when the product enables stock display.
     */
    private void displayStock() {
        if (!data.isStock_display()) {
            tvStockTxt.setVisibility(View.GONE);
        } else {
            tvStockTxt.setVisibility(View.VISIBLE);
            tvStockTxt.setText("库存：" + stock + "件");
        }

    }

    //把图片路径取过来
    private String get_image_url_by_selected_option() {
        String image = "";
        for (CommodityAttributeOption option : options_selected) {
            if (!TextUtils.isEmpty(option.getImage())) {
                image = option.getImage();
            }
        }

        if (TextUtils.isEmpty(image) && data.getImages().size() > 0) {
            image = data.getImages().get(0);
        }
        return image;
    }


    //通过选中的属性找遍所有的子商品 来判定是否还可以选中
    private boolean optionCanSelect(CommodityAttributeOption option) {
        //如果已经选中了则返回可以点击
        if (options_selected.contains(option)) {
            return true;
        }
        //先构造一个选中属性的列表
        List<CommodityAttributeOption> selected = new ArrayList<>();
        selected.add(option);
        //把已经选中的所有属性放进自来 注意 只加入不同label下的option
        for (CommodityAttributeOption option_in_list : options_selected) {
            if (!isSameLabel(option, option_in_list))
                selected.add(option_in_list);
        }
        //模拟选中了这个属性后 去找所有的子商品  只要有一个子商品的sku能找到了 就返回可以点击
        ChildProductMessage product_message = getOptionSelectedProductMessage(0, selected);
        if (product_message == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when some attribute's option list holds both options; List.contains compares
     * with equals.
     */
    private boolean isSameLabel(CommodityAttributeOption option, CommodityAttributeOption optionSelected) {
        boolean result = false;
        for (CommodityAttribute attribute : data.getAttributes()) {
            if (attribute.getOptions().contains(option) && attribute.getOptions().contains(optionSelected)) {
                result = true;
            }
        }
        return result;
    }


    //通过选中的属性找到唯一的子商品
    private ChildProductMessage getOptionSelectedProductMessage(int mode, List<CommodityAttributeOption> selected) {
        for (ChildProductMessage product : data.getChild_products()) {
            String[] optids = product.getSku_code().split("_");
            //遍历子商品的sku信息 查找是否从传进来的
            int equalCount = 0;
            for (String sku_id : optids) {
                for (CommodityAttributeOption optionSeleted : selected) {
                    if (sku_id.equals(optionSeleted.getOption_id())) {
                        equalCount++;
                    }
                }

            }
            if (mode == 0 && equalCount == selected.size()) {
                return product;
            }

            if (mode == 1 && equalCount == optids.length) {
                return product;
            }

        }
        return null;
    }

    /**
     * Matches by option id rather than by object, so a selected entry equal in id to one of this
     * attribute's options is removed even if it is a different instance.
     */
    private void removeSelectAttribute(CommodityAttribute attribute) {
        for (CommodityAttributeOption option : attribute.getOptions()) {
            CommodityAttributeOption option_selected = null;
            //判断是否存在与已选的属性列表中
            for (CommodityAttributeOption item : options_selected) {
                if (item.getOption_id().equals(option.getOption_id())) {
                    option_selected = item;
                }
            }
            //如果存在 从已选属性列表中移除
            if (option_selected != null) {
                options_selected.remove(option_selected);
            }

        }
    }

    /**
     * Runs every time the dialog is shown: it anchors the window to the bottom, makes it full
     * screen width with a transparent background, and applies the bottomShow animation.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams WMLP = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        WMLP.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(WMLP);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_layout:
                dismiss();
                break;
            // Stops at 1 with a toast. Otherwise the decrement is written to et_num, and the
            // TextWatcher then calls changeReducePlus, which restores the icons and re-enables
            // plus.
            case R.id.rl_reduce:
                if(buyNum==1){
                    showToast(context.getString(R.string.buy_at_least_one));
                    break;
                }
                buyNum--;
                et_num.setText("" + buyNum);
                break;
            case R.id.rl_plus:
                if (isGroup) {//拼团
                    // The group limit is taken from groupLimitNum, which stays 1 when the product
                    // gives no limit.
                    if(buyNum<groupLimitNum) {
                        buyNum++;
                        et_num.setText("" + buyNum);
                    }else{
                        rl_plus.setEnabled(false);
                        iv_plus.setImageResource(R.mipmap.plus_unclick);
                        showToast(context.getString(R.string.has_reached_the_group_online));
                    }
                    break;
                }
                // The cap is the smaller of limitNum and stock. For example, limit 5 with stock 3
                // stops at 3 with the inventory message, and limit 2 with stock 10 stops at 2 with
                // the purchase-limit message. A disabled plus is enabled again by changeReducePlus
                // on the next text change or tag tap.
                if (limitNum > 0) {//限购
                    if(limitNum>=Long.valueOf(stock)){//库存小于限购
                        if(buyNum<Long.valueOf(stock)) {
                            buyNum++;
                            et_num.setText("" + buyNum);
                        }else{
                            rl_plus.setEnabled(false);
                            iv_plus.setImageResource(R.mipmap.plus_unclick);
                            showToast(context.getString(R.string.inventory_limit_reached));
                        }
                    }else{
                        if(buyNum<limitNum) {
                            buyNum++;
                            et_num.setText("" + buyNum);
                        }else{
                            rl_plus.setEnabled(false);
                            iv_plus.setImageResource(R.mipmap.plus_unclick);
                            showToast(context.getString(R.string.purchase_limit));
                        }
                    }
                } else {
                    // With no limit, only stock caps the quantity.
                    if(buyNum<Long.valueOf(stock)) {
                        buyNum++;
                        et_num.setText("" + buyNum);
                    }else{
                        rl_plus.setEnabled(false);
                        iv_plus.setImageResource(R.mipmap.plus_unclick);
                        showToast(context.getString(R.string.inventory_limit_reached));
                    }
                }
                break;
            // Opens the picture viewer fragment through ARouter with the current image_url as its
            // only entry, at position 0.
            case R.id.iv_goods:
                List<String> urls = new ArrayList<>();
                urls.add(image_url);
                Fragment fragment = (Fragment) ARouter.getInstance()
                        .build("/goods/LookPictureFragment")
                        .withStringArrayList("urlList", (ArrayList<String>) urls)
                        .withInt("position", 0)
                        .navigation();
                FragmentHostActivity.openFragment(context, fragment);
                break;
            case R.id.left_button:
                if (isFastClick()) {
                    return;
                }
                // A purchase needs a complete selection: mode 1 must resolve a child and every
                // attribute must have a selected option. The single "|" evaluates both checks. The
                // left button reports type 0 with coupon code "0" and an empty coupon id and name.
                ChildProductMessage product_1 = getOptionSelectedProductMessage(1, options_selected);
                if ((product_1 == null) | (options_selected.size() < data.getAttributes().size())) {
                    showToast(context.getString(R.string.please_select_product_attributes));
                    return;
                }
                if (skuSelectCallBack != null) {
                    String sku_desc = "";
                    for (CommodityAttributeOption option : options_selected) {
                        sku_desc = sku_desc + option.getTitle() + " ";
                    }
                    skuSelectCallBack.onSkuSelect(product_1.getProduct_id(), sku_desc, buyNum + "", 0, "0",
                            "","",is_spell_group);
                }
                break;
            case R.id.right_button:
                if (isFastClick()) {
                    return;
                }
                // Uses the same completeness check as the left button; a sold-out label then
                // returns silently, without a toast.
                ChildProductMessage product_2 = getOptionSelectedProductMessage(1, options_selected);
                if ((product_2 == null) | (options_selected.size() < data.getAttributes().size())) {
                    showToast(context.getString(R.string.please_select_product_attributes));
                    return;
                }
                if (right_button.getText().toString().trim().equals(context.getString(R.string.sold_out))) {
                    return;
                }
                if (skuSelectCallBack != null) {
                    String sku_desc = "";
                    for (CommodityAttributeOption option : options_selected) {
                        sku_desc = sku_desc + option.getTitle() + " ";
                    }
                    // Flash sale reports type 2 and other purchases report type 1; both pass the
                    // resolved child's coupon code, id and name.
                    if(data.getActivity_type().equals("3")) {
                        //限时抢购
                        skuSelectCallBack.onSkuSelect(product_2.getProduct_id(), sku_desc, buyNum+"", 2,product_2.getMax_discount_coupon_code(),
                                product_2.getS_coupon_id(),product_2.getS_coupon_name(),is_spell_group);
                    }else {
                        skuSelectCallBack.onSkuSelect(product_2.getProduct_id(), sku_desc, buyNum + "", 1, product_2.getMax_discount_coupon_code(),
                                product_2.getS_coupon_id(),product_2.getS_coupon_name(),is_spell_group);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static, so a single click window is shared by every instance of this dialog in the process.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 800;

    /**
     * Returns true when fewer than 800 ms have passed since the previous call. The timestamp
     * updates even when a click is rejected, so taps 500 ms apart keep being rejected; the first
     * call, with lastClickTime still 0, always passes.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * When no callback is set, a valid button click does nothing beyond its checks.
     */
    private SkuSelectCallBack skuSelectCallBack;


    public void setSkuSelectCallBack(SkuSelectCallBack skuSelectCallBack) {
        this.skuSelectCallBack = skuSelectCallBack;
    }

    /**
     * number is buyNum as a decimal string, spec is the selected titles each followed by a space,
     * and type_1 is 0 from the left button, 1 from the right, or 2 for a flash-sale right click.
     */
    public interface SkuSelectCallBack {

        /**
         * 0 加入购物车
         * 1 立即购买
         */
        void onSkuSelect(String productId, String spec, String number, int type_1, String coupon_code, String coupon_id,
                         String coupon_name, String is_spell_group);

    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


}
