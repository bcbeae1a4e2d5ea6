/*
 * Connects the annotated fields and the click handler of ApplyWithdrawFragment to the views of its
 * inflated layout. The constructor fills each field from source and attaches a
 * DebouncingOnClickListener to the four clickable views, each passing the click on to
 * target.onClick. It keeps those views so that unbind can later detach the listeners, clear the
 * fields and refuse to run a second time.
 */
package com.meldevio.app.modules.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ApplyWithdrawFragment_ViewBinding implements Unbinder {
  private ApplyWithdrawFragment target;

  private View view2131299830;

  private View view2131296405;

  private View view2131299832;

  private View view2131299947;

  @UiThread
  public ApplyWithdrawFragment_ViewBinding(final ApplyWithdrawFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the view is missing or has another
    // type, so the layout must hold every id used here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    // tv_withdraw is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view2131299830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onClick'");
    view2131299832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_exchange_bank, "method 'onClick'");
    view2131299947 = view;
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
    ApplyWithdrawFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBankName = null;
    target.tvBankCode = null;
    target.tvBalance = null;
    target.etWithdrawMoney = null;
    target.tvWithdraw = null;

    // Listeners are removed from the stored views so those views stop holding the fragment through
    // them.
    view2131299830.setOnClickListener(null);
    view2131299830 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131299832.setOnClickListener(null);
    view2131299832 = null;
    view2131299947.setOnClickListener(null);
    view2131299947 = null;
  }
}
