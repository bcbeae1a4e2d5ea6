/*
 * Connects PaySuccessActivity's annotated fields and onClick handler to the views of its layout.
 * The constructor looks up each required id, casts it into the matching activity field, and gives
 * each clickable id a debounced listener that forwards to target.onClick. It keeps its own
 * reference to every clickable view so that unbind can detach the listeners after clearing the
 * activity's fields. unbind works once; a second call throws.
 */
package com.meldevio.app.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as its already-cleared check.
   */
  private PaySuccessActivity target;

  /**
   * The view references are held only so unbind can remove their listeners. Several of these ids
   * have no activity field and are reachable only through here.
   */
  private View tvGuangView;

  private View paySuccessBgView;

  private View tvShareView;

  private View tvGoToLotteryView;

  private View tvVipCenterView;

  private View tvGroupbuyDetailView;

  private View tvGuangguangView;

  private View rlBackView;

  private View tvOrderDetailView;

  private View tvOrderView;

  private View tvToPartnerView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // For a view that is both a field and a click target, a single lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_guang, "field 'tvGuang' and method 'onClick'");
    target.tvGuang = Utils.castView(view, R.id.tv_guang, "field 'tvGuang'", TextView.class);
    tvGuangView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap cannot, for example, start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'recyclerView'", RecyclerView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tv_partner_adv = Utils.findRequiredViewAsType(source, R.id.tv_partner_adv, "field 'tv_partner_adv'", TextView.class);
    target.llPartner = Utils.findRequiredViewAsType(source, R.id.ll_partner, "field 'llPartner'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.llGroupbuy = Utils.findRequiredViewAsType(source, R.id.ll_groupbuy, "field 'llGroupbuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_success_bg, "field 'paySuccessBg' and method 'onClick'");
    target.paySuccessBg = Utils.castView(view, R.id.pay_success_bg, "field 'paySuccessBg'", ImageView.class);
    paySuccessBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_lottery, "field 'tvGoToLottery' and method 'onClick'");
    target.tvGoToLottery = Utils.castView(view, R.id.tv_go_to_lottery, "field 'tvGoToLottery'", TextView.class);
    tvGoToLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'tvCouponTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_center, "field 'tvVipCenter' and method 'onClick'");
    target.tvVipCenter = Utils.castView(view, R.id.tv_vip_center, "field 'tvVipCenter'", TextView.class);
    tvVipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is bound only for clicks, and the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_groupbuy_detail, "method 'onClick'");
    tvGroupbuyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guangguang, "method 'onClick'");
    tvGuangguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'onClick'");
    tvOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_partner, "method 'onClick'");
    tvToPartnerView = view;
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
    PaySuccessActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.tvPrice = null;
    target.tvGuang = null;
    target.recyclerView = null;
    target.llPay = null;
    target.tv_partner_adv = null;
    target.llPartner = null;
    target.llNormal = null;
    target.llGroupbuy = null;
    target.paySuccessBg = null;
    target.ivVip = null;
    target.tv_share = null;
    target.tvGoToLottery = null;
    target.tvCouponTip = null;
    target.tvVipCenter = null;

    // Each listener holds the activity through target. Removing the listeners breaks that link
    // from the views back to the activity.
    tvGuangView.setOnClickListener(null);
    tvGuangView = null;
    paySuccessBgView.setOnClickListener(null);
    paySuccessBgView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvGoToLotteryView.setOnClickListener(null);
    tvGoToLotteryView = null;
    tvVipCenterView.setOnClickListener(null);
    tvVipCenterView = null;
    tvGroupbuyDetailView.setOnClickListener(null);
    tvGroupbuyDetailView = null;
    tvGuangguangView.setOnClickListener(null);
    tvGuangguangView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvOrderDetailView.setOnClickListener(null);
    tvOrderDetailView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvToPartnerView.setOnClickListener(null);
    tvToPartnerView = null;
  }
}
