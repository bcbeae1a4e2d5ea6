/*
 * Binds GainCashActivity's annotated fields to views found under a root view and sends clicks on
 * four views to its single onClick, which picks the action by view id. The constructor does the
 * finding and wiring, and unbind later nulls the fields and removes the listeners, which is
 * allowed only once.
 */
package com.meldevio.app.businessmodule.minemodule.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

/**
 * Keeps the target until unbind, and the four clickable views so their listeners can be removed.
 */
public class GainCashActivity_ViewBinding implements Unbinder {
  private GainCashActivity target;

  private View tvAllMoneyView;
  private View tvApplyView;
  private View agreeBtnView;
  private View bankcardLayoutView;

  @UiThread
  public GainCashActivity_ViewBinding(GainCashActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity must already
    // have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GainCashActivity_ViewBinding(final GainCashActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // The description names both the field and the method so that a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney' and method 'onClick'");
    target.tvAllMoney = Utils.castView(view, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    tvAllMoneyView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, which keeps a
    // double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etApplyMoney = Utils.findRequiredViewAsType(source, R.id.et_apply_money, "field 'etApplyMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bank_image = Utils.findRequiredViewAsType(source, R.id.bank_image, "field 'bank_image'", ImageView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_card = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bank_card'", TextView.class);
    target.agree_checkbox = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'agree_checkbox'", CheckBox.class);
    target.agree_layout = Utils.findRequiredView(source, R.id.agree_layout, "field 'agree_layout'");
    view = Utils.findRequiredView(source, R.id.agree_btn, "field 'agree_btn' and method 'onClick'");
    target.agree_btn = view;
    agreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.non_use_txt = Utils.findRequiredView(source, R.id.non_use_txt, "field 'non_use_txt'");
    target.minMoney = Utils.findRequiredViewAsType(source, R.id.min_money, "field 'minMoney'", TextView.class);
    target.tvCashToast = Utils.findRequiredViewAsType(source, R.id.tv_cash_toast, "field 'tvCashToast'", TextView.class);
    // This layout has no field on the activity; it is found only so its click can be routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.bankcard_layout, "method 'onClick'");
    bankcardLayoutView = view;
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
    GainCashActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvAllMoney = null;
    target.etApplyMoney = null;
    target.tvApply = null;
    target.bank_image = null;
    target.bank_name = null;
    target.bank_card = null;
    target.agree_checkbox = null;
    target.agree_layout = null;
    target.agree_btn = null;
    target.non_use_txt = null;
    target.minMoney = null;
    target.tvCashToast = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, so the views
    // no longer keep it alive.
    tvAllMoneyView.setOnClickListener(null);
    tvAllMoneyView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;
    bankcardLayoutView.setOnClickListener(null);
    bankcardLayoutView = null;
  }
}
