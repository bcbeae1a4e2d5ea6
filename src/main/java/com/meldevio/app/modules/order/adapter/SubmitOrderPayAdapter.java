/*
 * Renders the payment-options block of the order confirmation screen as a vlayout DelegateAdapter
 * item. From one ConfirmOrderData it shows, enables or greys out the gold, balance and bupiao
 * deduction rows, shows the payment rows for payment ids "1" and "2", and wires the help dialogs.
 * Choices are not stored here: each checkbox or row tap is reported through the optional
 * OnPayClick listener. Inside onBindViewHolder the steps run in a fixed order, and later checks
 * (nothing left to pay, no usable address) override the enabled state set by earlier ones, so
 * reordering them changes what ends up greyed out.
 */
package com.meldevio.app.modules.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.address.AddressMessage;
import com.dralabex.baselibrary.bean.order.ConfirmOrderCustomerAccount;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderInstructions;
import com.dralabex.baselibrary.bean.order.ConfirmOrderPrice;
import com.dralabex.baselibrary.bean.pay.PaymentModule;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.modules.order.NewActivityDialog;

import java.util.List;

public class SubmitOrderPayAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    Activity mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Supplies every value the bind reads; the three-argument constructor leaves it null, so with
     * that form it must be assigned (the field is package-visible) before any bind.
     */
    ConfirmOrderData data;
    /**
     * Only "4" and "6" have an effect: they switch the checkbox button drawables at the end of the
     * bind.
     */
    String saleType;
    /**
     * Optional; every callback site checks for null, so with no listener the boxes still toggle on
     * screen but nothing is reported.
     */
    OnPayClick onPayClick;


    public OnPayClick getOnPayClick() {
        return onPayClick;
    }

    public void setOnPayClick(OnPayClick onPayClick) {
        this.onPayClick = onPayClick;
    }


    /**
     * Each Changed method receives the new checked state of the matching checkbox; OnPayWay
     * receives "1" or "2" when that payment row becomes selected, or "0" when the selected row is
     * tapped again and cleared.
     */
    public interface OnPayClick{
        void OnGZBChanged(boolean flag);
        void OnGoldChanged(boolean flag);
        void OnPayWay(String type);
        void OnBalanceChanged(boolean flag);
    }

    public SubmitOrderPayAdapter(Activity mContext, LayoutHelper mLayoutHelper, int mCount) {
        // Passes null layout params, which makes onBindViewHolder skip the params copy, plus null
        // data and an empty saleType.
        this(mContext, mLayoutHelper, mCount, null,null,"");
    }

    /**
     * Only stores references; nothing is read from data until binding, so changes to the same
     * object show up on the next bind.
     */
    public SubmitOrderPayAdapter(Activity mContext, LayoutHelper mLayoutHelper, int mCount, @NonNull VirtualLayoutManager.LayoutParams layoutParams,ConfirmOrderData data,String saleType) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mCount = mCount;
        this.mLayoutParams = layoutParams;
        this.data = data;
        this.saleType = saleType;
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
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // A fresh copy on each bind, so items never share one mutable LayoutParams instance.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        View rl_gold_layout = holder.itemView.findViewById(R.id.rl_gold);
        View rl_gold_line_layout = holder.itemView.findViewById(R.id.rl_gold_line_layout);
        CheckBox checkBox_gold = holder.itemView.findViewById(R.id.checkBox_gold);
        TextView tv_gold_money = holder.itemView.findViewById(R.id.tv_gold_money);
        TextView tv_gold = holder.itemView.findViewById(R.id.tv_gold);
        ImageView iv_gold_mask = holder.itemView.findViewById(R.id.iv_gold_mask);
        ImageView iv_gold = holder.itemView.findViewById(R.id.iv_gold);
        // data and its price and customer account objects are dereferenced without null checks
        // from here on.
        ConfirmOrderPrice confirmOrderPrice = data.getPrice();
        ConfirmOrderCustomerAccount customerAccount = data.getCustomer_account();
        AddressMessage addressMessage = data.getAddress();
        // Falls back to "0" when there is no address or its id is empty; the address grey-out
        // check further down compares against "0".
        String address_id = "0";
        if(addressMessage!=null && !TextUtils.isEmpty(addressMessage.getAddress_id())){
            address_id = addressMessage.getAddress_id();
        }

        // When display_gold is false the row and its line are hidden and the rest of the gold
        // logic is skipped; the address check later still restyles the hidden widgets.
        if (data.isDisplay_gold()) {
            rl_gold_layout.setVisibility(View.VISIBLE);
            rl_gold_line_layout.setVisibility(View.VISIBLE);

            // Amounts arrive as strings and are parsed here; a non-numeric string throws
            // NumberFormatException. A deduction of 0 or less leaves the row visible but masked,
            // with no checkbox and half-transparent icon.
            if (Float.valueOf(confirmOrderPrice.getDeduction_amount()) > 0){  //可用金币抵扣金额
                String string = "可用" + confirmOrderPrice.getIntegral_deduction() + "金币抵扣" + confirmOrderPrice.getDeduction_amount() + "元 ";
                // Example: integral "80" parses to 80 < 100, so the mask is shown, the checkbox
                // hidden and the computed offer text replaced by the fixed notice; "250" keeps the
                // checkbox and the computed text.
                if (Float.valueOf(customerAccount.getIntegral()) < 100) {  //金币少于100
                    iv_gold_mask.setVisibility(View.VISIBLE);
                    checkBox_gold.setVisibility(View.GONE);
                    string = "已扣除兑换商品所需金币，但商品待支付金额不足1元不可抵扣";
                } else {
                    iv_gold_mask.setVisibility(View.GONE);
                    checkBox_gold.setVisibility(View.VISIBLE);
                }

                // Two spaces are appended and the ImageSpan covers only the last one, so the
                // question icon sits after a single plain space; for a 10-character string the
                // span covers indexes 11 to 12.
                SpannableString spannableString = new SpannableString(string + "  ");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.question_img);
                drawable.setBounds(0,0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(imageSpan,spannableString.length()-1,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_gold_money.setText(spannableString);
                // Enabled styling uses #141922 for the title, #999FAA for the amount and full icon
                // alpha; the disabled branch uses #C2C5CC and alpha 0.5.
                tv_gold.setTextColor(Color.parseColor("#141922"));
                tv_gold_money.setTextColor(Color.parseColor("#999FAA"));
                iv_gold.setAlpha(1.0f);
                // Set again on each bind that reaches this branch, replacing any listener left
                // from an earlier binding of this recycled holder.
                checkBox_gold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(onPayClick!=null){
                            onPayClick.OnGoldChanged(isChecked);
                        }
                    }
                });
            }else {
                iv_gold_mask.setVisibility(View.VISIBLE);
                checkBox_gold.setVisibility(View.GONE);
                tv_gold.setTextColor(Color.parseColor("#C2C5CC"));
                tv_gold_money.setTextColor(Color.parseColor("#C2C5CC"));
                iv_gold.setAlpha(0.5f);
            }

        } else {
            rl_gold_layout.setVisibility(View.GONE);
            rl_gold_line_layout.setVisibility(View.GONE);
        }


        ImageView iv_balance = holder.itemView.findViewById(R.id.iv_balance);
        TextView tv_balance = holder.itemView.findViewById(R.id.tv_balance);
        TextView tv_balance_tag = holder.itemView.findViewById(R.id.tv_balance_tag);
        TextView tv_balance_money = holder.itemView.findViewById(R.id.tv_balance_money);
        View iv_balance_mask = holder.itemView.findViewById(R.id.iv_balance_mask);
        CheckBox checkBox_balance = holder.itemView.findViewById(R.id.checkBox_balance);

        View rl_wallet = holder.itemView.findViewById(R.id.rl_wallet);
        View wallet_line = holder.itemView.findViewById(R.id.wallet_line);

        // A positive balance enables the row and shows the balance string as given after the
        // currency sign; zero or less shows a fixed zero amount and greys the row.
        if (Float.valueOf(customerAccount.getBalance())>0){
            tv_balance_money.setText("¥"+customerAccount.getBalance());
            iv_balance_mask.setVisibility(View.GONE);
            checkBox_balance.setVisibility(View.VISIBLE);

            tv_balance.setTextColor(Color.parseColor("#141922"));
            tv_balance_money.setTextColor(Color.parseColor("#999FAA"));
            tv_balance_tag.setTextColor(Color.parseColor("#999FAA"));
            iv_balance.setAlpha(1.0f);
            checkBox_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(onPayClick!=null){
                        onPayClick.OnBalanceChanged(isChecked);
                    }
                }
            });
        }else {
            tv_balance_money.setText("¥0.00");
            iv_balance_mask.setVisibility(View.VISIBLE);
            checkBox_balance.setVisibility(View.GONE);

            tv_balance.setTextColor(Color.parseColor("#C2C5CC"));
            tv_balance_money.setTextColor(Color.parseColor("#C2C5CC"));
            tv_balance_tag.setTextColor(Color.parseColor("#C2C5CC"));
            iv_balance.setAlpha(0.5f);
        }

        // Runs after the balance branch and overrides it: with nothing left to pay and no balance
        // in use, the row is masked even when the balance is positive. The setChecked(false) call
        // fires any listener already attached, so a box that was checked reports
        // OnBalanceChanged(false) to the host.
        if(Double.valueOf(confirmOrderPrice.getPay_price())==0 && Float.valueOf(confirmOrderPrice.getUse_balance())==0f){
            iv_balance_mask.setVisibility(View.VISIBLE);
            checkBox_balance.setVisibility(View.GONE);
            checkBox_balance.setChecked(false);
        }

        //钱包账号
        if (data.isDisplay_balance()) {
            rl_wallet.setVisibility(View.VISIBLE);
            wallet_line.setVisibility(View.VISIBLE);
        } else {
            rl_wallet.setVisibility(View.GONE);
            wallet_line.setVisibility(View.GONE);
        }

        ImageView iv_red_pack = holder.itemView.findViewById(R.id.iv_red_pack);
        TextView tv_hb_tag = holder.itemView.findViewById(R.id.tv_hb_tag);
        TextView tv_hb = holder.itemView.findViewById(R.id.tv_hb);
        TextView tv_money = holder.itemView.findViewById(R.id.tv_money);
        View iv_hb_mask = holder.itemView.findViewById(R.id.iv_hb_mask);
        CheckBox checkBox_hb = holder.itemView.findViewById(R.id.checkBox_hb);

        View rl_gzb = holder.itemView.findViewById(R.id.rl_gzb);
        View line_pay_mode = holder.itemView.findViewById(R.id.line_pay_mode);
        View divider_line = holder.itemView.findViewById(R.id.divider_line);


        // Same enable or grey pattern as the balance row, driven by the bupiao amount.
        if (Float.valueOf(customerAccount.getBupiao())>0){
            tv_money.setText("¥"+customerAccount.getBupiao());
            iv_hb_mask.setVisibility(View.GONE);
            checkBox_hb.setVisibility(View.VISIBLE);

            tv_hb.setTextColor(Color.parseColor("#141922"));
            tv_money.setTextColor(Color.parseColor("#999FAA"));
            tv_hb_tag.setTextColor(Color.parseColor("#999FAA"));
            iv_red_pack.setAlpha(1.0f);
            checkBox_hb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){ //向日葵币足以支付时取消钱包的选中
                        // The price values are those captured at this bind. Example: pay_price
                        // "20" and use_bupiao "30" give 20 <= 30, so a checked balance box is
                        // cleared; its own listener then reports OnBalanceChanged(false) before
                        // OnGZBChanged(true) is sent below.
                        if(Double.valueOf(confirmOrderPrice.getPay_price())<=Double.valueOf(confirmOrderPrice.getUse_bupiao()) && checkBox_balance.isChecked()){
                            checkBox_balance.setChecked(false);
                        }
                    }

                    if(onPayClick!=null){
                        onPayClick.OnGZBChanged(isChecked);
                    }
                }
            });
        }else {
            tv_hb_tag.setTextColor(Color.parseColor("#C2C5CC"));
            tv_hb.setTextColor(Color.parseColor("#C2C5CC"));
            tv_money.setTextColor(Color.parseColor("#C2C5CC"));

            tv_money.setText("¥0.00");
            iv_hb_mask.setVisibility(View.VISIBLE);
            checkBox_hb.setVisibility(View.GONE);
            iv_red_pack.setAlpha(0.5f);
        }

        // Same zero-to-pay override as for the balance row: the bupiao box is masked, unchecked,
        // and the change reaches the host through any attached listener.
        if(Double.valueOf(confirmOrderPrice.getPay_price())==0 && Float.valueOf(confirmOrderPrice.getUse_bupiao())==0f){
            iv_hb_mask.setVisibility(View.VISIBLE);
            checkBox_hb.setVisibility(View.GONE);
            checkBox_hb.setChecked(false);
        }

        //向日葵币
        if (data.isDisplay_bupiao()) {
            rl_gzb.setVisibility(View.VISIBLE);
            line_pay_mode.setVisibility(View.VISIBLE);
        } else {
            rl_gzb.setVisibility(View.GONE);
            line_pay_mode.setVisibility(View.GONE);
        }

        //是否展示分割线
        if(data.isDisplay_bupiao() || data.isDisplay_balance() || data.isDisplay_gold()){
            // The divider appears when at least one of the gold, balance or bupiao rows is
            // displayed.
            divider_line.setVisibility(View.VISIBLE);
        }else {
            divider_line.setVisibility(View.GONE);
        }

        // Placed after all three deduction sections so it overrides them: with address id "0" and
        // is_hidden_address "0", the gold, balance and bupiao rows are all masked with checkboxes
        // hidden, whatever their amounts.
        if("0".equals(address_id) && "0".equals(data.getIs_hidden_address())){ //默认地址为空的时直接置灰
            iv_gold_mask.setVisibility(View.VISIBLE);
            checkBox_gold.setVisibility(View.GONE);
            tv_gold.setTextColor(Color.parseColor("#C2C5CC"));
            tv_gold_money.setTextColor(Color.parseColor("#C2C5CC"));
            iv_gold.setAlpha(0.5f);

            iv_balance_mask.setVisibility(View.VISIBLE);
            checkBox_balance.setVisibility(View.GONE);
            tv_balance.setTextColor(Color.parseColor("#C2C5CC"));
            tv_balance_money.setTextColor(Color.parseColor("#C2C5CC"));
            tv_balance_tag.setTextColor(Color.parseColor("#C2C5CC"));
            iv_balance.setAlpha(0.5f);

            tv_hb_tag.setTextColor(Color.parseColor("#C2C5CC"));
            tv_hb.setTextColor(Color.parseColor("#C2C5CC"));
            tv_money.setTextColor(Color.parseColor("#C2C5CC"));
            iv_hb_mask.setVisibility(View.VISIBLE);
            checkBox_hb.setVisibility(View.GONE);
            iv_red_pack.setAlpha(0.5f);
        }

        //支付方式
        View ll_pay = holder.itemView.findViewById(R.id.ll_pay);
        View rl_alipay = holder.itemView.findViewById(R.id.rl_alipay);
        View rl_wxpay = holder.itemView.findViewById(R.id.rl_wxpay);
        View view_pay_line = holder.itemView.findViewById(R.id.view_pay_line);

        CheckBox checkBox_zfb = holder.itemView.findViewById(R.id.checkBox_zfb);
        CheckBox checkBox_wx = holder.itemView.findViewById(R.id.checkBox_wx);
        View iv_ck_zfb_block = holder.itemView.findViewById(R.id.iv_ck_zfb_block);
        View iv_ck_wx_block = holder.itemView.findViewById(R.id.iv_ck_wx_block);

        List<PaymentModule> data2 = data.getPayments();
        // Only payment ids "1" and "2" are recognised here, and this loop only ever makes rows
        // visible; any other id is ignored. The separator is shown for exactly two entries and
        // hidden for one; any other count leaves it unchanged.
        if (data2 != null && data2.size() > 0) {
            for (int i = 0; i < data2.size(); i++) {
                PaymentModule module = data2.get(i);
                if ("1".equals(module.getPayment_id())) {
                    rl_alipay.setVisibility(View.VISIBLE);
                }
                if ("2".equals(module.getPayment_id())) {
                    rl_wxpay.setVisibility(View.VISIBLE);
                }
            }
            if (data2.size() == 2) {
                view_pay_line.setVisibility(View.VISIBLE);
            } else if (data2.size() == 1) {
                view_pay_line.setVisibility(View.GONE);
            }
            /**
             * 支付的方式事件
             */
            rl_alipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works as a radio button that can also be cleared: a checked box is unchecked
                    // and "0" is reported, while an unchecked one is checked, the other row's box
                    // is cleared and "1" is reported. After any tap, at most one of the two boxes
                    // is checked.
                    String pay_way = "";
                    if(checkBox_zfb.isChecked()){
                        checkBox_zfb.setChecked(false);
                        pay_way = "0";
                    }else {
                        checkBox_zfb.setChecked(true);
                        checkBox_wx.setChecked(false);
                        pay_way = "1";
                    }

                   if(onPayClick!=null){
                       onPayClick.OnPayWay(pay_way);
                   }

                }
            });
            rl_wxpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the first row's handler, reporting "2" when this row becomes
                    // selected.
                    String pay_way = "";
                    if(checkBox_wx.isChecked()){
                        checkBox_wx.setChecked(false);
                        pay_way = "0";
                    }else {
                        checkBox_wx.setChecked(true);
                        checkBox_zfb.setChecked(false);
                        pay_way = "2";
                    }

                    if(onPayClick!=null){
                        onPayClick.OnPayWay(pay_way);
                    }

                }
            });

            // A pay price of 0 or less hides both checkboxes behind their block views; a positive
            // price shows them again, which also resets a recycled holder.
            if(Float.valueOf(confirmOrderPrice.getPay_price())<=0){
                iv_ck_zfb_block.setVisibility(View.VISIBLE);
                iv_ck_wx_block.setVisibility(View.VISIBLE);
                checkBox_zfb.setVisibility(View.GONE);
                checkBox_wx.setVisibility(View.GONE);
            }else {
                iv_ck_zfb_block.setVisibility(View.GONE);
                iv_ck_wx_block.setVisibility(View.GONE);
                checkBox_zfb.setVisibility(View.VISIBLE);
                checkBox_wx.setVisibility(View.VISIBLE);
            }


        } else {
            // With a null or empty payments list the whole payment section is hidden.
            ll_pay.setVisibility(View.GONE);
        }

        //说明
        ConfirmOrderInstructions instructions = data.getInstructions();

        // The three help dialogs read their text from instructions when tapped, not at bind time.
        // The gold help opens from the amount text itself, which carries the question icon span
        // built above.
        View iv_balance_question = holder.itemView.findViewById(R.id.iv_balance_question);
        View iv_hb_question = holder.itemView.findViewById(R.id.iv_hb_question);

        /**
         *钱包说明
         */
        iv_balance_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                NewActivityDialog newActivityDialog = new NewActivityDialog(mContext,"钱包账号说明",instructions.getBalance_introduce());
                newActivityDialog.show();
            }
        });

        /**
         * 金币说明
         */
        tv_gold_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewActivityDialog newActivityDialog = new NewActivityDialog(mContext,"金币说明",instructions.getGold_introduce());
                newActivityDialog.show();
            }
        });

        /**
         * 向日葵币说明
         */
        iv_hb_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewActivityDialog newActivityDialog = new NewActivityDialog(mContext,"向日葵币说明",instructions.getBupiao_introduce());
                newActivityDialog.show();
            }
        });

        //saleType 为 4 或 6 时换用另一套选框样式
        if(!TextUtils.isEmpty(saleType) && ("4".equals(saleType) || "6".equals(saleType))){
            // The three deduction boxes all get one drawable and the two payment boxes another.
            checkBox_gold.setButtonDrawable(R.drawable.selector_dealer_duoxuan);
            checkBox_balance.setButtonDrawable(R.drawable.selector_dealer_duoxuan);
            checkBox_hb.setButtonDrawable(R.drawable.selector_dealer_duoxuan);

            checkBox_zfb.setButtonDrawable(R.drawable.selector_purchase_radio);
            checkBox_wx.setButtonDrawable(R.drawable.selector_purchase_radio);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Same constant for every position, so all items of this adapter share one view type.
        return 0x08;
    }

    @Override
    public int getItemCount() {
        // mCount comes from the constructor; every item binds the same data, so multiple items
        // would look identical.
        return mCount;
    }

}
