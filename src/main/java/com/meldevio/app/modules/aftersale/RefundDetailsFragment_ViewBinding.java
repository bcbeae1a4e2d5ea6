/*
 * Connects RefundDetailsFragment's annotated view fields, and its two click handlers, to the views
 * under a root view the caller supplies, and reverses this in unbind. Unlike the activity binding,
 * there is no window-based constructor. Most views are cast to a declared type. Some are kept as
 * plain Views. One view, tv_look_details, is both a field and a click target. The taps on
 * tv_look_details and rl_back both end in the same onClick(View), so that method can only tell
 * them apart by the view passed in.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

public class RefundDetailsFragment_ViewBinding implements Unbinder {
  private RefundDetailsFragment target;

  /**
   * Holds the tv_look_details view so that unbind can remove its listener.
   */
  private View view2131299515;

  /**
   * Holds the rl_back view for the same reason.
   */
  private View view2131298251;

  /**
   * The root passed in must contain every id looked up below, or construction throws on the first
   * missing one.
   */
  @UiThread
  public RefundDetailsFragment_ViewBinding(final RefundDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'tvTitleTips'", TextView.class);
    target.viewHead = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'viewHead'", LinearLayout.class);
    // findRequiredView without a type skips the cast. viewAddress is treated only as a generic
    // View, for example to change its visibility.
    target.viewAddress = Utils.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    target.tvAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_address_des, "field 'tvAddressDes'", TextView.class);
    target.tvAddressee = Utils.findRequiredViewAsType(source, R.id.tv_addressee, "field 'tvAddressee'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The view is looked up once and then cast, so the same instance serves as the field and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.tv_look_details, "field 'tvLookDetails' and method 'onClick'");
    target.tvLookDetails = Utils.castView(view, R.id.tv_look_details, "field 'tvLookDetails'", TextView.class);
    view2131299515 = view;
    // Taps are debounced and then passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewAfterSale = Utils.findRequiredView(source, R.id.view_after_sale, "field 'viewAfterSale'");
    target.llReturnGood = Utils.findRequiredView(source, R.id.ll_return_good, "field 'llReturnGood'");
    target.llReturnMoney = Utils.findRequiredView(source, R.id.ll_return_money, "field 'llReturnMoney'");
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
    target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv8, "field 'iv8'", ImageView.class);
    target.viewProduct = Utils.findRequiredViewAsType(source, R.id.view_product, "field 'viewProduct'", LinearLayout.class);
    target.viewProductBottom = Utils.findRequiredView(source, R.id.view_product_bottom, "field 'viewProductBottom'");
    // Cast to the app's own PriceIntegralLayout, so a plain TextView under this id would fail the
    // type check.
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", PriceIntegralLayout.class);
    target.viewCustomer = Utils.findRequiredViewAsType(source, R.id.view_customer, "field 'viewCustomer'", LinearLayout.class);
    target.viewRefund = Utils.findRequiredViewAsType(source, R.id.view_refund, "field 'viewRefund'", LinearLayout.class);
    target.viewImage = Utils.findRequiredView(source, R.id.view_image, "field 'viewImage'");
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvLookLogistics = Utils.findRequiredViewAsType(source, R.id.tv_look_logistics, "field 'tvLookLogistics'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.rlFreightView = Utils.findRequiredViewAsType(source, R.id.rl_freight_view, "field 'rlFreightView'", RelativeLayout.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", TextView.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
    target.tvFreightRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_freight_refund_time, "field 'tvFreightRefundTime'", TextView.class);
    // The back button is bound only as a click target, with no field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131298251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsFragment target = this.target;
    // The target reference is the guard: unbind works once, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its view references once the views go away.
    target.tvPageTitle = null;
    target.tvTitle = null;
    target.tvTitleTips = null;
    target.viewHead = null;
    target.viewAddress = null;
    target.tvAddressDes = null;
    target.tvAddressee = null;
    target.tvAddress = null;
    target.tvLookDetails = null;
    target.viewAfterSale = null;
    target.llReturnGood = null;
    target.llReturnMoney = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;
    target.iv8 = null;
    target.viewProduct = null;
    target.viewProductBottom = null;
    target.tvRefundPrice = null;
    target.viewCustomer = null;
    target.viewRefund = null;
    target.viewImage = null;
    target.gridLayout = null;
    target.viewBottom = null;
    target.tvLookLogistics = null;
    target.tvLook = null;
    target.tvUpdate = null;
    target.mToolbar = null;
    target.rlFreightView = null;
    target.tvFreightPrice = null;
    target.llRefundTime = null;
    target.tvFreightRefundTime = null;

    // Both click listeners are removed so that neither view still holds a reference to the
    // fragment.
    view2131299515.setOnClickListener(null);
    view2131299515 = null;
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
  }
}
