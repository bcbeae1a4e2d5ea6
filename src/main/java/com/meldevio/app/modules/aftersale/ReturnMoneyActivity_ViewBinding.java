/*
 * Looks up each view of ReturnMoneyActivity by id under a root view and stores it in the
 * activity's package-visible fields, checking its type on the way. Clicks on six of those views
 * (back, reason chooser, add image, submit, shipment chooser and freight row) are routed to the
 * activity's single onClick. The same six views are also kept in private fields here, because
 * unbind nulls the activity's fields first and still needs them to detach the listeners. Construct
 * it only after the content view is set, and call unbind at most once, since a second call throws.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.PriceIntegralLayout;

/**
 * Implements Unbinder so the owner can hold this object and release every binding through one
 * unbind call.
 */
public class ReturnMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind knows the
   * bindings are already gone.
   */
  private ReturnMoneyActivity target;

  /**
   * Same view objects as the matching activity fields, kept here because unbind clears the
   * activity fields before it removes these listeners.
   */
  private View rlBackClick;
  private View rlChooseReasonClick;
  private View rlAddImgClick;
  private View tvSubmitClick;
  private View rlShipmentChooseClick;
  private View layoutFreightClick;

  @UiThread
  public ReturnMoneyActivity_ViewBinding(ReturnMoneyActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; this only succeeds after setContentView, otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMoneyActivity_ViewBinding(final ReturnMoneyActivity target, View source) {
    // Kept so unbind can later clear the view fields of this same activity.
    this.target = target;

    View view;
    // A view that gets both a field and a click handler is found once as a plain View and then
    // cast, so one reference feeds the field, the private copy and the listener; the quoted
    // description only appears in the exception thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // re-enabled clicks, so a quick double tap reaches onClick once, which matters most for the
    // submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in the activity's single onClick, which has to tell the six
        // views apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Kept as a plain View, so no type check is made for this id.
    target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_reason, "field 'rlChooseReason' and method 'onClick'");
    target.rlChooseReason = Utils.castView(view, R.id.rl_choose_reason, "field 'rlChooseReason'", RelativeLayout.class);
    rlChooseReasonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The typed lookup throws an IllegalStateException if the layout puts a different class under
    // this id; here the price row must be a PriceIntegralLayout.
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", PriceIntegralLayout.class);
    target.tvShipFee = Utils.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", TextView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llDfh = Utils.findRequiredViewAsType(source, R.id.ll_dfh, "field 'llDfh'", LinearLayout.class);
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", TextView.class);
    target.etThirdReturn = Utils.findRequiredViewAsType(source, R.id.et_third_return, "field 'etThirdReturn'", EditText.class);
    target.tvMostReturn = Utils.findRequiredViewAsType(source, R.id.tv_most_return, "field 'tvMostReturn'", TextView.class);
    target.rlThird = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'rlThird'", RelativeLayout.class);
    target.etHbReturn = Utils.findRequiredViewAsType(source, R.id.et_hb_return, "field 'etHbReturn'", EditText.class);
    target.tvMosthbReturn = Utils.findRequiredViewAsType(source, R.id.tv_mosthb_return, "field 'tvMosthbReturn'", TextView.class);
    target.rlHb = Utils.findRequiredViewAsType(source, R.id.rl_hb, "field 'rlHb'", RelativeLayout.class);
    target.etBalanceReturn = Utils.findRequiredViewAsType(source, R.id.et_balance_return, "field 'etBalanceReturn'", EditText.class);
    target.tvMostbalanceReturn = Utils.findRequiredViewAsType(source, R.id.tv_mostbalance_return, "field 'tvMostbalanceReturn'", TextView.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    target.llYfh = Utils.findRequiredViewAsType(source, R.id.ll_yfh, "field 'llYfh'", LinearLayout.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_img, "field 'rlAddImg' and method 'onClick'");
    target.rlAddImg = Utils.castView(view, R.id.rl_add_img, "field 'rlAddImg'", RelativeLayout.class);
    rlAddImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThirdPay = Utils.findRequiredViewAsType(source, R.id.tv_third_pay, "field 'tvThirdPay'", TextView.class);
    target.rlThirdPay = Utils.findRequiredViewAsType(source, R.id.rl_third_pay, "field 'rlThirdPay'", RelativeLayout.class);
    target.tvHbTag = Utils.findRequiredViewAsType(source, R.id.tv_hb_tag, "field 'tvHbTag'", TextView.class);
    target.rlHbPay = Utils.findRequiredViewAsType(source, R.id.rl_hb_pay, "field 'rlHbPay'", RelativeLayout.class);
    target.tvCashTag = Utils.findRequiredViewAsType(source, R.id.tv_cash_tag, "field 'tvCashTag'", TextView.class);
    target.rlCashPay = Utils.findRequiredViewAsType(source, R.id.rl_cash_pay, "field 'rlCashPay'", RelativeLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIntegralTag = Utils.findRequiredViewAsType(source, R.id.tv_integral_tag, "field 'tvIntegralTag'", TextView.class);
    target.rlIntegralPay = Utils.findRequiredViewAsType(source, R.id.rl_integral_pay, "field 'rlIntegralPay'", RelativeLayout.class);
    target.returnMoneyRemark = Utils.findRequiredViewAsType(source, R.id.return_money_remark, "field 'returnMoneyRemark'", TextView.class);
    target.tvShipmentChoose = Utils.findRequiredViewAsType(source, R.id.tv_shipment_choose, "field 'tvShipmentChoose'", TextView.class);
    target.tvShipment = Utils.findRequiredViewAsType(source, R.id.tv_shipment, "field 'tvShipment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shipment_choose, "field 'rlShipmentChoose' and method 'onClick'");
    target.rlShipmentChoose = Utils.castView(view, R.id.rl_shipment_choose, "field 'rlShipmentChoose'", RelativeLayout.class);
    rlShipmentChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIntegralReturn = Utils.findRequiredViewAsType(source, R.id.et_integral_return, "field 'etIntegralReturn'", EditText.class);
    target.tvMostintegralReturn = Utils.findRequiredViewAsType(source, R.id.tv_mostintegral_return, "field 'tvMostintegralReturn'", TextView.class);
    target.rlIntegral = Utils.findRequiredViewAsType(source, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    target.tvIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_integral_deduction, "field 'tvIntegralDeduction'", TextView.class);
    target.rlIntegralPayDeduction = Utils.findRequiredViewAsType(source, R.id.rl_integral_pay_deduction, "field 'rlIntegralPayDeduction'", RelativeLayout.class);
    target.etIntegralReturnDeduction = Utils.findRequiredViewAsType(source, R.id.et_integral_return_deduction, "field 'etIntegralReturnDeduction'", EditText.class);
    target.tvMostintegralReturnDeduction = Utils.findRequiredViewAsType(source, R.id.tv_mostintegral_return_deduction, "field 'tvMostintegralReturnDeduction'", TextView.class);
    target.rlIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.rl_integral_deduction, "field 'rlIntegralDeduction'", RelativeLayout.class);
    target.returnMoneyGiveaway = Utils.findRequiredViewAsType(source, R.id.return_money_giveaway, "field 'returnMoneyGiveaway'", TextView.class);
    // The freight row is stored as a plain View with no cast, unlike the other clickable views.
    view = Utils.findRequiredView(source, R.id.layout_freight, "field 'layoutFreight' and method 'onClick'");
    target.layoutFreight = view;
    layoutFreightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Despite the tv prefix, this id must hold a PriceIntegralLayout rather than a TextView.
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", PriceIntegralLayout.class);
    target.tvFreightDesc = Utils.findRequiredViewAsType(source, R.id.tv_freight_desc, "field 'tvFreightDesc'", TextView.class);
    // Bound as a CheckBox, so the activity can read or set its checked state through this field.
    target.tvFreightCheck = Utils.findRequiredViewAsType(source, R.id.tv_freight_check, "field 'tvFreightCheck'", CheckBox.class);
  }

  /**
   * CallSuper requires any subclass override to call this method too, so the clearing below is not
   * skipped.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field itself is cleared before the activity's view fields are
    // nulled.
    ReturnMoneyActivity target = this.target;
    // A second unbind fails here with a clear message instead of a NullPointerException on the
    // cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the bindings as released before any activity field is touched.
    this.target = null;

    // Nulling each field lets the views be collected even while the activity instance is still
    // referenced; activity code that reads these fields after unbind sees null.
    target.rlBack = null;
    target.rlHead = null;
    target.vHead = null;
    target.tvReturnReason = null;
    target.tvReason = null;
    target.rlChooseReason = null;
    target.llPrice = null;
    target.tvShipFee = null;
    target.tvZfb = null;
    target.tvHb = null;
    target.tvBalance = null;
    target.llDfh = null;
    target.tvPaymentName = null;
    target.etThirdReturn = null;
    target.tvMostReturn = null;
    target.rlThird = null;
    target.etHbReturn = null;
    target.tvMosthbReturn = null;
    target.rlHb = null;
    target.etBalanceReturn = null;
    target.tvMostbalanceReturn = null;
    target.rlBalance = null;
    target.llYfh = null;
    target.etDesc = null;
    target.image = null;
    target.tvLeft = null;
    target.rlAddImg = null;
    target.gridLayout = null;
    target.tvSubmit = null;
    target.tvThirdPay = null;
    target.rlThirdPay = null;
    target.tvHbTag = null;
    target.rlHbPay = null;
    target.tvCashTag = null;
    target.rlCashPay = null;
    target.tvIntegral = null;
    target.tvIntegralTag = null;
    target.rlIntegralPay = null;
    target.returnMoneyRemark = null;
    target.tvShipmentChoose = null;
    target.tvShipment = null;
    target.rlShipmentChoose = null;
    target.etIntegralReturn = null;
    target.tvMostintegralReturn = null;
    target.rlIntegral = null;
    target.tvIntegralDeduction = null;
    target.rlIntegralPayDeduction = null;
    target.etIntegralReturnDeduction = null;
    target.tvMostintegralReturnDeduction = null;
    target.rlIntegralDeduction = null;
    target.returnMoneyGiveaway = null;
    target.layoutFreight = null;
    target.tvFreightPrice = null;
    target.tvFreightDesc = null;
    target.tvFreightCheck = null;

    // The anonymous listeners hold the activity, so they are removed through the private copies,
    // since the matching activity fields are already null at this point.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    rlChooseReasonClick.setOnClickListener(null);
    rlChooseReasonClick = null;
    rlAddImgClick.setOnClickListener(null);
    rlAddImgClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    rlShipmentChooseClick.setOnClickListener(null);
    rlShipmentChooseClick = null;
    layoutFreightClick.setOnClickListener(null);
    layoutFreightClick = null;
  }
}
