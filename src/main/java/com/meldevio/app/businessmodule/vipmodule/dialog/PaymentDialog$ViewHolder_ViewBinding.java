/*
 * Binds the views of a PaymentDialog.ViewHolder from an inflated layout and later releases them.
 * The constructor looks up each view by resource id, casts it to the field's type and stores it on
 * the holder. unbind drops the stored target first and then nulls every field, so a second unbind
 * call throws. The text passed with each lookup names the field in the error raised when a view is
 * missing or has the wrong type.
 */
package com.meldevio.app.businessmodule.vipmodule.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class PaymentDialog$ViewHolder_ViewBinding implements Unbinder {
  private PaymentDialog.ViewHolder target;

  /**
   * Every lookup here is required, so a layout that lacks any of these ids fails in this
   * constructor instead of later when a field is used.
   */
  @UiThread
  public PaymentDialog$ViewHolder_ViewBinding(PaymentDialog.ViewHolder target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.checkBoxZfb = Utils.findRequiredViewAsType(source, R.id.checkBox_zfb, "field 'checkBoxZfb'", CheckBox.class);
    target.checkBoxWx = Utils.findRequiredViewAsType(source, R.id.checkBox_wx, "field 'checkBoxWx'", CheckBox.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvPriceSum = Utils.findRequiredViewAsType(source, R.id.tv_price_sum, "field 'tvPriceSum'", TextView.class);
    target.tvPayNow = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.wxPay = Utils.findRequiredViewAsType(source, R.id.rl_wxpay, "field 'wxPay'", RelativeLayout.class);
    // This field is declared as a plain View, so it is fetched without a type cast.
    target.viewPayLine = Utils.findRequiredView(source, R.id.view_pay_line, "field 'viewPayLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDialog.ViewHolder target = this.target;
    // Because target is cleared before the fields are nulled, unbinding is one-shot and a repeated
    // call lands on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.checkBoxZfb = null;
    target.checkBoxWx = null;
    target.tvPriceUnit = null;
    target.tvPriceSum = null;
    target.tvPayNow = null;
    target.rlAlipay = null;
    target.wxPay = null;
    target.viewPayLine = null;
  }
}
