/*
 * Connects the sale order detail screen's layout to its activity: the constructor finds each
 * required view under a root, stores it in the activity's matching field, and attaches click
 * listeners that all forward to the activity's single onClick. Views that take clicks are also
 * kept in this object's own fields, because unbind needs them after the activity's fields are
 * cleared. Construction must happen after the activity's content view exists, since every lookup
 * is required. unbind must be called at most once; it nulls the activity's fields and then
 * detaches every listener.
 */
package com.meldevio.app.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.PriceIntegralLayout;

public class SaleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks the bindings as already
   * released.
   */
  private SaleOrderDetailActivity target;

  /**
   * Each of these thirteen fields holds one view that got a click listener, so unbind can remove
   * exactly those listeners; a field here can hold a view that has no counterpart field in the
   * activity.
   */
  private View view2131299226;

  private View view2131297539;

  private View view2131297548;

  private View view2131299805;

  private View view2131299681;

  private View view2131299806;

  private View view2131299692;

  private View view2131299693;

  private View view2131299213;

  private View view2131297540;

  private View view2131299177;

  private View view2131298385;

  private View view2131299534;

  @UiThread
  public SaleOrderDetailActivity_ViewBinding(SaleOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleOrderDetailActivity_ViewBinding(final SaleOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent or the view has a different type;
    // the quoted description is used only to name the field in that error.
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_subtitle, "field 'tvOrderSubTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llShopContainer = Utils.findRequiredViewAsType(source, R.id.ll_shop_container, "field 'llShopContainer'", LinearLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvProductsTotal = Utils.findRequiredViewAsType(source, R.id.tv_products_total, "field 'tvProductsTotal'", TextView.class);
    target.tvGoodInfo = Utils.findRequiredViewAsType(source, R.id.tv_good_info, "field 'tvGoodInfo'", TextView.class);
    target.llFinalPay = Utils.findRequiredViewAsType(source, R.id.ll_final_pay, "field 'llFinalPay'", PriceIntegralLayout.class);
    // The view is looked up untyped first so that one reference can both be cast into the activity
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_aftersale, "field 'tvApplyAfterSale' and method 'onClick'");
    target.tvApplyAfterSale = Utils.castView(view, R.id.tv_apply_aftersale, "field 'tvApplyAfterSale'", TextView.class);
    view2131299226 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and calls doClick once; the clicked view
    // is passed through, so one handler in the activity serves all thirteen click targets and must
    // tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPurchaseDesc = Utils.findRequiredViewAsType(source, R.id.tv_purchase_desc, "field 'tvPurchaseDesc'", TextView.class);
    target.layoutPurchaseDesc = Utils.findRequiredViewAsType(source, R.id.layout_purchase_desc, "field 'layoutPurchaseDesc'", LinearLayout.class);
    target.buttonPurchaseDesc = Utils.findRequiredViewAsType(source, R.id.button_purchase_desc, "field 'buttonPurchaseDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_button_purchase_desc, "field 'layoutButtonPurchaseDesc' and method 'onClick'");
    target.layoutButtonPurchaseDesc = Utils.castView(view, R.id.layout_button_purchase_desc, "field 'layoutButtonPurchaseDesc'", LinearLayout.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_user, "field 'layoutOrderUser' and method 'onClick'");
    // No cast is needed because this activity field is held as a plain View.
    target.layoutOrderUser = view;
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrderUserArrow = Utils.findRequiredViewAsType(source, R.id.iv_order_user_arrow, "field 'ivOrderUserArrow'", ImageView.class);
    target.tvOrderUserName = Utils.findRequiredViewAsType(source, R.id.tv_order_user_name, "field 'tvOrderUserName'", TextView.class);
    target.tvOrderUserTeam = Utils.findRequiredViewAsType(source, R.id.tv_order_user_team, "field 'tvOrderUserTeam'", TextView.class);
    target.tvOrderUserRelation = Utils.findRequiredViewAsType(source, R.id.tv_order_user_relation, "field 'tvOrderUserRelation'", TextView.class);
    target.titleOtherInfo = Utils.findRequiredViewAsType(source, R.id.title_other_info, "field 'titleOtherInfo'", TextView.class);
    target.recyclerOtherInfo = Utils.findRequiredViewAsType(source, R.id.recycler_other_info, "field 'recyclerOtherInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_up_pick, "field 'tvUpPick' and method 'onClick'");
    target.tvUpPick = Utils.castView(view, R.id.tv_up_pick, "field 'tvUpPick'", TextView.class);
    view2131299805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_logistics, "field 'tvSaleLogistics' and method 'onClick'");
    target.tvSaleLogistics = Utils.castView(view, R.id.tv_sale_logistics, "field 'tvSaleLogistics'", TextView.class);
    view2131299681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_reserve, "field 'tvUpReserve' and method 'onClick'");
    target.tvUpReserve = Utils.castView(view, R.id.tv_up_reserve, "field 'tvUpReserve'", TextView.class);
    view2131299806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131299692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_delivery, "field 'tvSendDelivery' and method 'onClick'");
    target.tvSendDelivery = Utils.castView(view, R.id.tv_send_delivery, "field 'tvSendDelivery'", TextView.class);
    view2131299693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_send, "field 'tvAgainSend' and method 'onClick'");
    target.tvAgainSend = Utils.castView(view, R.id.tv_again_send, "field 'tvAgainSend'", TextView.class);
    view2131299213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    // Stored for the activity only; this view gets no listener, so no copy is kept here.
    target.orderDetailBottomLine = Utils.findRequiredView(source, R.id.sale_order_detail_bottom_line, "field 'orderDetailBottomLine'");
    // This view and the three after it are click targets with no activity field, so the field here
    // is their only stored reference.
    view = Utils.findRequiredView(source, R.id.layout_countdown, "method 'onClick'");
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_copy, "method 'onClick'");
    view2131299177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_order_detail_back, "method 'onClick'");
    view2131298385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    view2131299534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the instance field can be cleared before the activity's fields
    // are reset.
    SaleOrderDetailActivity target = this.target;
    // A second unbind call fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any code in the activity that reads these fields gets null.
    target.tvOrderTitle = null;
    target.tvOrderSubTitle = null;
    target.scrollView = null;
    target.tvUserName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.llShopContainer = null;
    target.tvFreight = null;
    target.tvProductsTotal = null;
    target.tvGoodInfo = null;
    target.llFinalPay = null;
    target.tvApplyAfterSale = null;
    target.tvPurchaseDesc = null;
    target.layoutPurchaseDesc = null;
    target.buttonPurchaseDesc = null;
    target.layoutButtonPurchaseDesc = null;
    target.layoutOrderUser = null;
    target.ivOrderUserArrow = null;
    target.tvOrderUserName = null;
    target.tvOrderUserTeam = null;
    target.tvOrderUserRelation = null;
    target.titleOtherInfo = null;
    target.recyclerOtherInfo = null;
    target.tvUpPick = null;
    target.tvSaleLogistics = null;
    target.tvUpReserve = null;
    target.tvSend = null;
    target.tvSendDelivery = null;
    target.tvAgainSend = null;
    target.llCountdown = null;
    target.tvCountdown = null;
    target.orderDetailBottomLine = null;

    // Detaching each listener breaks the view's hold on the anonymous listener, which captures the
    // activity, so the activity can be released while the views live on.
    view2131299226.setOnClickListener(null);
    view2131299226 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    view2131299805.setOnClickListener(null);
    view2131299805 = null;
    view2131299681.setOnClickListener(null);
    view2131299681 = null;
    view2131299806.setOnClickListener(null);
    view2131299806 = null;
    view2131299692.setOnClickListener(null);
    view2131299692 = null;
    view2131299693.setOnClickListener(null);
    view2131299693 = null;
    view2131299213.setOnClickListener(null);
    view2131299213 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131299177.setOnClickListener(null);
    view2131299177 = null;
    view2131298385.setOnClickListener(null);
    view2131298385 = null;
    view2131299534.setOnClickListener(null);
    view2131299534 = null;
  }
}
