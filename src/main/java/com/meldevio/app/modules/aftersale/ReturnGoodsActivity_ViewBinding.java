/*
 * Connects a ReturnGoodsActivity to the views in its layout, and later releases them. The
 * constructor finds each view by resource id under a root view and checks it against the field's
 * declared type. It stores each view in the activity, and for eight clickable views it also adds a
 * debounced listener that forwards to the activity's onClick. Those eight views are also kept in
 * this object's own fields so that unbind can remove their listeners later. unbind runs once after
 * the constructor: it nulls every activity field set here and then clears the eight listeners.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Implements Unbinder so the owner can hold this object and call unbind when the views go away.
 * Its only state is the target and the eight listener views.
 */
public class ReturnGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared to null by
   * unbind, which is how a second unbind call is detected.
   */
  private ReturnGoodsActivity target;

  /**
   * Each of the eight View fields below keeps one view that got a click listener, in binding
   * order; this one is rl_back. Keeping the view here, not only in the activity, lets unbind reach
   * it after the activity fields are nulled.
   */
  private View view2131298251;

  private View view2131298263;

  private View view2131298328;

  private View view2131298325;

  private View view2131298246;

  private View view2131299742;

  private View view2131298335;

  /**
   * Holds layout_freight, the only listener view stored in the activity as a plain View with no
   * cast.
   */
  private View view2131297544;

  /**
   * Searches from the window's decor view, so every id must be findable in the activity's whole
   * window. The window's content must already be set, or the first required lookup throws.
   */
  @UiThread
  public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order. Each required lookup throws IllegalStateException, naming the field,
   * if the id is absent under source. A missing view therefore stops binding partway and leaves
   * the earlier fields set on the activity.
   */
  @UiThread
  public ReturnGoodsActivity_ViewBinding(final ReturnGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so one reference can be cast for the field, saved
    // in a listener field and given a listener. The description names both the field and onClick,
    // so a failure message points to both uses.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // Throws IllegalStateException here if the view at rl_back is not a RelativeLayout, instead of
    // failing later inside the activity.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131298251 = view;
    // The debouncing listener drops clicks that arrive while an earlier debounced click is still
    // pending, so a fast double tap yields one onClick. All eight listeners pass the clicked View
    // to the same onClick, which can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not this.target. Clicks reach the
        // activity for as long as the listener stays attached, whatever this.target holds.
        target.onClick(v);
      }
    });
    // Views without a listener are found and cast in one call and are not remembered here, because
    // unbind only needs to null their activity fields.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Bound as a plain View, so no type check applies and any view type at v_head is accepted.
    target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_reason, "field 'rlChooseReason' and method 'onClick'");
    target.rlChooseReason = Utils.castView(view, R.id.rl_choose_reason, "field 'rlChooseReason'", RelativeLayout.class);
    view2131298263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_reduce, "field 'rlReduce' and method 'onClick'");
    target.rlReduce = Utils.castView(view, R.id.rl_reduce, "field 'rlReduce'", RelativeLayout.class);
    view2131298328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_plus, "field 'rlPlus' and method 'onClick'");
    target.rlPlus = Utils.castView(view, R.id.rl_plus, "field 'rlPlus'", RelativeLayout.class);
    view2131298325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llChangeNum = Utils.findRequiredViewAsType(source, R.id.ll_change_num, "field 'llChangeNum'", LinearLayout.class);
    target.tvMostNum = Utils.findRequiredViewAsType(source, R.id.tv_most_num, "field 'tvMostNum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.vNum = Utils.findRequiredView(source, R.id.v_num, "field 'vNum'");
    // llPrice is typed as the app's PriceIntegralLayout, so the layout must use that view class at
    // ll_price or binding throws.
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", PriceIntegralLayout.class);
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", TextView.class);
    target.etThirdReturn = Utils.findRequiredViewAsType(source, R.id.et_third_return, "field 'etThirdReturn'", EditText.class);
    target.tvMostReturn = Utils.findRequiredViewAsType(source, R.id.tv_most_return, "field 'tvMostReturn'", TextView.class);
    target.etHbReturn = Utils.findRequiredViewAsType(source, R.id.et_hb_return, "field 'etHbReturn'", EditText.class);
    target.tvMosthbReturn = Utils.findRequiredViewAsType(source, R.id.tv_mosthb_return, "field 'tvMosthbReturn'", TextView.class);
    target.etBalanceReturn = Utils.findRequiredViewAsType(source, R.id.et_balance_return, "field 'etBalanceReturn'", EditText.class);
    target.tvMostbalanceReturn = Utils.findRequiredViewAsType(source, R.id.tv_mostbalance_return, "field 'tvMostbalanceReturn'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_img, "field 'rlAddImg' and method 'onClick'");
    target.rlAddImg = Utils.castView(view, R.id.rl_add_img, "field 'rlAddImg'", RelativeLayout.class);
    view2131298246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131299742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.rlThird = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'rlThird'", RelativeLayout.class);
    target.tvHbTag2 = Utils.findRequiredViewAsType(source, R.id.tv_hb_tag2, "field 'tvHbTag2'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.rlHb = Utils.findRequiredViewAsType(source, R.id.rl_hb, "field 'rlHb'", RelativeLayout.class);
    target.tvCashTag2 = Utils.findRequiredViewAsType(source, R.id.tv_cash_tag2, "field 'tvCashTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    target.llYfh = Utils.findRequiredViewAsType(source, R.id.ll_yfh, "field 'llYfh'", LinearLayout.class);
    target.tvShipmentChoose = Utils.findRequiredViewAsType(source, R.id.tv_shipment_choose, "field 'tvShipmentChoose'", TextView.class);
    target.tvShipment = Utils.findRequiredViewAsType(source, R.id.tv_shipment, "field 'tvShipment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shipment_choose, "field 'rlShipmentChoose' and method 'onClick'");
    target.rlShipmentChoose = Utils.castView(view, R.id.rl_shipment_choose, "field 'rlShipmentChoose'", RelativeLayout.class);
    view2131298335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlIntegral = Utils.findRequiredViewAsType(source, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    target.etIntegralReturn = Utils.findRequiredViewAsType(source, R.id.et_integral_return, "field 'etIntegralReturn'", EditText.class);
    target.tvMostintegralReturn = Utils.findRequiredViewAsType(source, R.id.tv_mostintegral_return, "field 'tvMostintegralReturn'", TextView.class);
    target.rlIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.rl_integral_deduction, "field 'rlIntegralDeduction'", RelativeLayout.class);
    target.etIntegralReturnDeduction = Utils.findRequiredViewAsType(source, R.id.et_integral_return_deduction, "field 'etIntegralReturnDeduction'", EditText.class);
    target.tvMostintegralReturnDeduction = Utils.findRequiredViewAsType(source, R.id.tv_mostintegral_return_deduction, "field 'tvMostintegralReturnDeduction'", TextView.class);
    target.tvGiveaway = Utils.findRequiredViewAsType(source, R.id.tv_giveaway, "field 'tvGiveaway'", TextView.class);
    // The field name differs from the id: recyclerPromotion is bound from R.id.recycler, so
    // renaming the id in the layout requires changing this lookup.
    target.recyclerPromotion = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerPromotion'", RecyclerView.class);
    target.layoutPaymentMethod = Utils.findRequiredViewAsType(source, R.id.layout_payment_method, "field 'layoutPaymentMethod'", RelativeLayout.class);
    target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
    target.tvRefundNotice = Utils.findRequiredViewAsType(source, R.id.tv_refund_notice, "field 'tvRefundNotice'", TextView.class);
    // layout_freight is assigned without castView, so the activity field gets whatever view type
    // the layout uses there.
    view = Utils.findRequiredView(source, R.id.layout_freight, "field 'layoutFreight' and method 'onClick'");
    target.layoutFreight = view;
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Despite its tv prefix, tvFreightPrice must be a PriceIntegralLayout, not a TextView, or the
    // type check throws.
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", PriceIntegralLayout.class);
    target.tvFreightDesc = Utils.findRequiredViewAsType(source, R.id.tv_freight_desc, "field 'tvFreightDesc'", TextView.class);
    // Must be a CheckBox. Binding neither sets nor reads its checked state, and no listener is
    // attached to it.
    target.tvFreightCheck = Utils.findRequiredViewAsType(source, R.id.tv_freight_check, "field 'tvFreightCheck'", CheckBox.class);
  }

  /**
   * CallSuper requires any override to call this method, so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's view fields can
    // still be nulled after this object drops its reference.
    ReturnGoodsActivity target = this.target;
    // A second call finds target null and throws, so the clearing work runs at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views and their window be collected even if the
    // activity object outlives them. The activity must not use these fields after unbind.
    target.rlBack = null;
    target.rlHead = null;
    target.vHead = null;
    target.tvReturnReason = null;
    target.tvReason = null;
    target.rlChooseReason = null;
    target.ivReduce = null;
    target.rlReduce = null;
    target.tvNum = null;
    target.ivPlus = null;
    target.rlPlus = null;
    target.llChangeNum = null;
    target.tvMostNum = null;
    target.llNum = null;
    target.vNum = null;
    target.llPrice = null;
    target.tvPaymentName = null;
    target.etThirdReturn = null;
    target.tvMostReturn = null;
    target.etHbReturn = null;
    target.tvMosthbReturn = null;
    target.etBalanceReturn = null;
    target.tvMostbalanceReturn = null;
    target.etDesc = null;
    target.tvRemark = null;
    target.image = null;
    target.tvLeft = null;
    target.rlAddImg = null;
    target.gridLayout = null;
    target.tvSubmit = null;
    target.tvTag1 = null;
    target.rlThird = null;
    target.tvHbTag2 = null;
    target.tvTag2 = null;
    target.rlHb = null;
    target.tvCashTag2 = null;
    target.tvTag3 = null;
    target.rlBalance = null;
    target.llYfh = null;
    target.tvShipmentChoose = null;
    target.tvShipment = null;
    target.rlShipmentChoose = null;
    target.rlIntegral = null;
    target.etIntegralReturn = null;
    target.tvMostintegralReturn = null;
    target.rlIntegralDeduction = null;
    target.etIntegralReturnDeduction = null;
    target.tvMostintegralReturnDeduction = null;
    target.tvGiveaway = null;
    target.recyclerPromotion = null;
    target.layoutPaymentMethod = null;
    target.viewTip = null;
    target.tvRefundNum = null;
    target.tvRefundNotice = null;
    target.layoutFreight = null;
    target.tvFreightPrice = null;
    target.tvFreightDesc = null;
    target.tvFreightCheck = null;

    // Listeners are removed through the saved views because the activity fields were just nulled.
    // Removing each listener also drops its captured reference to the activity, so a stray click
    // after unbind no longer reaches onClick.
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
    view2131298263.setOnClickListener(null);
    view2131298263 = null;
    view2131298328.setOnClickListener(null);
    view2131298328 = null;
    view2131298325.setOnClickListener(null);
    view2131298325 = null;
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
    view2131299742.setOnClickListener(null);
    view2131299742 = null;
    view2131298335.setOnClickListener(null);
    view2131298335 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
