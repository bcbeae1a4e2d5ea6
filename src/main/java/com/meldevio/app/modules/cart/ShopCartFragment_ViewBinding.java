/*
 * Binds the cart fragment's views. The constructor looks up each required view in the source
 * layout and stores it in the matching field on ShopCartFragment. It also routes clicks on six
 * views to the fragment's single onClick. unbind reverses this by nulling every bound field and
 * detaching the listeners. It may run only once per binding, and the constructor is marked to run
 * on the UI thread.
 */
package com.meldevio.app.modules.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.UpgradeVipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  private ShopCartFragment target;

  /**
   * These six fields each keep a clickable view so unbind can remove its listener. For
   * ll_check_all, tv_collect and tv_delete they are the only reference, since the fragment has no
   * field for those views.
   */
  private View rlBackView;

  private View tvEditView;

  private View tvConfirmView;

  private View llCheckAllView;

  private View tvCollectView;

  private View tvDeleteView;

  @UiThread
  public ShopCartFragment_ViewBinding(ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and method, if the id is absent
    // from the layout. castView then checks that the found view is the expected widget type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // reset on the main loop, so a quick double tap reaches onClick once. Every clickable view
    // forwards to the same onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound only as fields, with no click handling. A wrong widget type for an id
    // fails here at bind time rather than at later use.
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.llAllPrice = Utils.findRequiredViewAsType(source, R.id.ll_all_price, "field 'llAllPrice'", LinearLayout.class);
    target.tvMoneyFlag = Utils.findRequiredViewAsType(source, R.id.tv_money_flag, "field 'tvMoneyFlag'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.llEditStatus = Utils.findRequiredViewAsType(source, R.id.ll_edit_status, "field 'llEditStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.promotionPrice = Utils.findRequiredViewAsType(source, R.id.promotion_price, "field 'promotionPrice'", TextView.class);
    target.upgradeVipLayout = Utils.findRequiredViewAsType(source, R.id.upgrade_vip_layout, "field 'upgradeVipLayout'", UpgradeVipLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    // Only a listener is wired for these last three views; the fragment gets no field for any of
    // them.
    view = Utils.findRequiredView(source, R.id.ll_check_all, "method 'onClick'");
    llCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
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
    // The target is copied to a local and the field is nulled first, so a second call hits the
    // exception below instead of clearing again.
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to a layout that is
    // going away.
    target.rlBack = null;
    target.flHead = null;
    target.llHead = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.recyclerView = null;
    target.cbCheckAll = null;
    target.llAllPrice = null;
    target.tvMoneyFlag = null;
    target.tvSum = null;
    target.tvCoinNum = null;
    target.tvCoin = null;
    target.llEditStatus = null;
    target.tvConfirm = null;
    target.rlBottom = null;
    target.promotionPrice = null;
    target.upgradeVipLayout = null;
    target.swipeLayout = null;

    // Removing each listener breaks the link from the views back to the fragment through the
    // anonymous listeners. The holder fields are then nulled as well.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llCheckAllView.setOnClickListener(null);
    llCheckAllView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
