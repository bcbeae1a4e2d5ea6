/*
 * Bottom-anchored dialog that shows a price, lets the user pick one of two payment options and
 * passes the choice to a listener. onCreate binds the views through ViewHolder and reveals the
 * option rows whose ids ("1" or "2") appear in dataBean. It also wires the two check boxes so that
 * checking one unchecks the other. The pay button combines the boxes with the zhbUse and wxUse
 * flags and calls zfbPrePay("1") or wxPrePay("2"). onStart then sizes and places the window.
 * setOnPayListener must be called before the pay button is tapped, because the click handler calls
 * onPayListener directly.
 */
package com.meldevio.app.businessmodule.vipmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.PaymentsBean;

import java.util.List;

public class PaymentDialog extends Dialog {
    private Context context;
    private ViewHolder holder;
    List<PaymentsBean> dataBean;
    /**
     * The pay button reads these flags together with the check boxes. onCreate sets a flag to true
     * when dataBean holds the matching id.
     */
    private boolean zhbUse=true;
    private boolean wxUse=false;
    /**
     * Shown as-is in tvPriceSum and never parsed.
     */
    private String mFreightPrice;
    public PaymentDialog(@NonNull Context context, List<PaymentsBean> dataBean, String freightPrice) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.dataBean = dataBean;
        this.mFreightPrice = freightPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_method);
        // This must follow setContentView, since the required views only exist in the decor view
        // once the layout is set.
        holder = new ViewHolder(getWindow().getDecorView());
        Utils.setDin(holder.tvPriceUnit,context);
        holder.tvPriceSum.setText(mFreightPrice);
        // The first option starts checked, so tapping pay without changing anything goes to
        // zfbPrePay while zhbUse is true.
        holder.checkBoxZfb.setChecked(true);

        // An empty list skips this block, and the option rows and separator keep their layout
        // visibility.
        if (dataBean.size() > 0) {
            for (PaymentsBean bean : dataBean) {
                // Ids are compared as strings; any id other than "1" or "2" is ignored.
                if ("1".equals(bean.getId())) {
                    zhbUse=true;
                    holder.rlAlipay.setVisibility(View.VISIBLE);
                }
                if ("2".equals(bean.getId())) {
                    wxUse=true;
                    holder.wxPay.setVisibility(View.VISIBLE);
                }
            }

            // The separator is shown for exactly two entries and hidden for one. With more than
            // two entries it keeps its layout visibility.
            if (dataBean.size() == 2) {
                holder.viewPayLine.setVisibility(View.VISIBLE);
                holder.checkBoxZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            holder.checkBoxWx.setChecked(false);
                        }

                    }
                });

                holder.checkBoxWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            holder.checkBoxZfb.setChecked(false);
                        }

                    }
                });
            } else if (dataBean.size() == 1) {
                holder.viewPayLine.setVisibility(View.GONE);
            }
        }

        // Checking one box unchecks the other, so at most one box is checked. Unchecking a box
        // leaves the other as it is, so both can end up unchecked.
        holder.checkBoxZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.checkBoxWx.setChecked(false);
                }

            }
        });

        holder.checkBoxWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.checkBoxZfb.setChecked(false);
                }

            }
        });



        holder.tvPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For example, if wxUse is false and only checkBoxWx is checked, neither condition
                // holds and the toast branch runs.
                if ((zhbUse&&holder.checkBoxZfb.isChecked())
                        || (wxUse&& holder.checkBoxWx.isChecked())) {

                    if (holder.checkBoxZfb.isChecked()) {
                        onPayListener.zfbPrePay("1");

                    } else if (holder.checkBoxWx.isChecked()) {
                        onPayListener.wxPrePay("2");

                    }

                } else {
                    // No enabled option is checked, so no listener is called.
                    showToast("请选择一种付款方式");
                }
            }
        });


        holder.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without notifying the listener.
                dismiss();
            }
        });








    }

    /**
     * The generated ViewHolder binding fills these fields from the dialog's decor view.
     */
    static class ViewHolder {
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;
        @BindView(R.id.checkBox_zfb)
        CheckBox checkBoxZfb;
        @BindView(R.id.checkBox_wx)
        CheckBox checkBoxWx;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;
        @BindView(R.id.tv_price_sum)
        TextView tvPriceSum;
        @BindView(R.id.tv_pay_now)
        TextView tvPayNow;
        @BindView(R.id.rl_alipay)
        RelativeLayout rlAlipay;
        @BindView(R.id.rl_wxpay)
        RelativeLayout wxPay;
        @BindView(R.id.view_pay_line)
        View viewPayLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnPayListener onPayListener;

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    /**
     * payType is "1" for zfbPrePay and "2" for wxPrePay, matching the ids checked in onCreate.
     */
    public interface OnPayListener{
        void zfbPrePay(String payType);

        void wxPrePay(String payType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        // This runs on each start, after onCreate, when the window exists to configure.
        window.setWindowAnimations(R.style.bottomShow);

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Only the width is changed, to the full screen width; the height keeps its current value
        // in the window attributes.
        lp.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
    }

    /**
     * Shows a short toast using the Context given to the constructor.
     */
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
