/*
 * Binds the bench fragment's views and click handlers from an inflated layout root, then tears
 * them down again. The constructor looks up each required view by id, stores it into the
 * fragment's fields, and attaches a debouncing listener that forwards each click to the fragment's
 * single onClick(View), which must tell views apart by id. Views that carry a listener are also
 * kept in private fields here so unbind can detach them later. unbind may run only once, after the
 * constructor, and leaves both the fragment's fields and this object's references null.
 */
package com.meldevio.app.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.widget.DealerBenchTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealerBenchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and nulled by unbind, and a null value is how
   * unbind detects a second call.
   */
  private DealerBenchFragment target;

  /**
   * Each of these eleven fields keeps a view that received a click listener, so unbind can remove
   * it; the three share icons are also fragment fields, while the other eight views are referenced
   * only here.
   */
  private View ivShareDealerClickView;
  private View ivShareClickView;
  private View ivShareShopClickView;
  private View rlBackClickView;
  private View switchButtonLayoutClickView;
  private View viewStaySendClickView;
  private View viewStayPayClickView;
  private View viewStayTakeClickView;
  private View viewStaySaleClickView;
  private View tvSettingClickView;
  private View layoutAutoOrderClickView;

  /**
   * Must run on the main thread because it touches views. source is the root under which every id
   * is searched; if an id is absent or the view has the wrong class, the lookup throws and the
   * quoted text names the field or method that failed. Assignments happen in order, so a failure
   * leaves earlier fields set and later ones untouched.
   */
  @UiThread
  public DealerBenchFragment_ViewBinding(final DealerBenchFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, so the same
    // found instance is cast for the field and wired for clicks.
    View view;
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'viewScroll'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", DealerBenchTextView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.flBar = Utils.findRequiredViewAsType(source, R.id.fl_bar, "field 'flBar'", FrameLayout.class);
    // The description mentions both the field and the method, so a lookup failure here names both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.iv_share_dealer, "field 'ivShareDealer' and method 'onClick'");
    target.ivShareDealer = Utils.castView(view, R.id.iv_share_dealer, "field 'ivShareDealer'", ImageView.class);
    ivShareDealerClickView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables
    // clicking; that flag is shared across these listeners, so two quick taps on different buttons
    // here can yield a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    // Cast to the Lottie animation view rather than ImageView, so the layout must declare that
    // class at this id or castView throws.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", LottieAnimationView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_shop, "field 'ivShareShop' and method 'onClick'");
    target.ivShareShop = Utils.castView(view, R.id.iv_share_shop, "field 'ivShareShop'", ImageView.class);
    ivShareShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStaySend = Utils.findRequiredViewAsType(source, R.id.tv_stay_send, "field 'tvStaySend'", TextView.class);
    target.tvStayPay = Utils.findRequiredViewAsType(source, R.id.tv_stay_pay, "field 'tvStayPay'", TextView.class);
    target.tvStayTake = Utils.findRequiredViewAsType(source, R.id.tv_stay_take, "field 'tvStayTake'", TextView.class);
    target.tvStaySale = Utils.findRequiredViewAsType(source, R.id.tv_stay_sale, "field 'tvStaySale'", TextView.class);
    target.tvAutoOrder = Utils.findRequiredViewAsType(source, R.id.tv_auto_order, "field 'tvAutoOrder'", TextView.class);
    target.tvAutoOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_auto_order_num, "field 'tvAutoOrderNum'", TextView.class);
    target.tvAutoOrderUnit = Utils.findRequiredViewAsType(source, R.id.tv_auto_order_unit, "field 'tvAutoOrderUnit'", TextView.class);
    target.tvAutoOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_auto_order_desc, "field 'tvAutoOrderDesc'", TextView.class);
    // Fetched without a type cast, so any View subclass at this id is accepted.
    target.switchButtonBg = Utils.findRequiredView(source, R.id.switch_button_bg, "field 'switchButtonBg'");
    target.switchButtonNew = Utils.findRequiredViewAsType(source, R.id.switch_button_new, "field 'switchButtonNew'", TextView.class);
    target.switchButtonClassic = Utils.findRequiredViewAsType(source, R.id.switch_button_classic, "field 'switchButtonClassic'", TextView.class);
    target.recyclerTools = Utils.findRequiredViewAsType(source, R.id.recycler_tools, "field 'recyclerTools'", RecyclerView.class);
    target.layoutDealerHead = Utils.findRequiredViewAsType(source, R.id.layout_dealer_head, "field 'layoutDealerHead'", LinearLayout.class);
    target.viewToStaySend = Utils.findRequiredViewAsType(source, R.id.view_to_stay_send, "field 'viewToStaySend'", FrameLayout.class);
    target.lottieToStaySend = Utils.findRequiredViewAsType(source, R.id.lottie_to_stay_send, "field 'lottieToStaySend'", LottieAnimationView.class);
    target.viewToStaySale = Utils.findRequiredViewAsType(source, R.id.view_to_stay_sale, "field 'viewToStaySale'", FrameLayout.class);
    target.lottieToStaySale = Utils.findRequiredViewAsType(source, R.id.lottie_to_stay_sale, "field 'lottieToStaySale'", LottieAnimationView.class);
    // From here the ids are bound for clicks only: the fragment has no field for them, and the
    // View passed to onClick is the only way it can tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_button_layout, "method 'onClick'");
    switchButtonLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stay_send, "method 'onClick'");
    viewStaySendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stay_pay, "method 'onClick'");
    viewStayPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stay_take, "method 'onClick'");
    viewStayTakeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stay_sale, "method 'onClick'");
    viewStaySaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    tvSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_auto_order, "method 'onClick'");
    layoutAutoOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads and nulls target before clearing anything, so a repeat call throws at once instead of
   * touching a fragment it no longer owns. An overriding unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    DealerBenchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view tree, so fragment code
    // running after unbind sees null rather than detached views.
    target.viewScroll = null;
    target.refreshLayout = null;
    target.layoutNotice = null;
    target.tvNotice = null;
    target.tvShopTitle = null;
    target.ivShopLogo = null;
    target.flBar = null;
    target.ivShareDealer = null;
    target.ivShare = null;
    target.ivShareShop = null;
    target.tvStaySend = null;
    target.tvStayPay = null;
    target.tvStayTake = null;
    target.tvStaySale = null;
    target.tvAutoOrder = null;
    target.tvAutoOrderNum = null;
    target.tvAutoOrderUnit = null;
    target.tvAutoOrderDesc = null;
    target.switchButtonBg = null;
    target.switchButtonNew = null;
    target.switchButtonClassic = null;
    target.recyclerTools = null;
    target.layoutDealerHead = null;
    target.viewToStaySend = null;
    target.lottieToStaySend = null;
    target.viewToStaySale = null;
    target.lottieToStaySale = null;

    // Each listener is an inner object holding the fragment, so removing it lets the views stop
    // referencing the fragment; the view fields are then nulled so this binder keeps no views
    // either.
    ivShareDealerClickView.setOnClickListener(null);
    ivShareDealerClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    ivShareShopClickView.setOnClickListener(null);
    ivShareShopClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    switchButtonLayoutClickView.setOnClickListener(null);
    switchButtonLayoutClickView = null;
    viewStaySendClickView.setOnClickListener(null);
    viewStaySendClickView = null;
    viewStayPayClickView.setOnClickListener(null);
    viewStayPayClickView = null;
    viewStayTakeClickView.setOnClickListener(null);
    viewStayTakeClickView = null;
    viewStaySaleClickView.setOnClickListener(null);
    viewStaySaleClickView = null;
    tvSettingClickView.setOnClickListener(null);
    tvSettingClickView = null;
    layoutAutoOrderClickView.setOnClickListener(null);
    layoutAutoOrderClickView = null;
  }
}
