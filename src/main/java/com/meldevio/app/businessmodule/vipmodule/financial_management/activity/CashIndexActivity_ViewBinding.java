/*
 * Wires CashIndexActivity's layout into its fields and sends clicks on five views to its onClick
 * through DebouncingOnClickListener. unbind undoes all of this once: it nulls the fields, detaches
 * the listeners and drops the target.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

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

public class CashIndexActivity_ViewBinding implements Unbinder {
  private CashIndexActivity target;

  private View cashAllView;

  private View cashCodeSendView;

  private View cashSubmitView;

  private View cashProtocolLinkView;

  private View cashBankLayoutView;

  @UiThread
  public CashIndexActivity_ViewBinding(CashIndexActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashIndexActivity_ViewBinding(final CashIndexActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so the layout
    // must contain every bound id.
    target.cashProtocolText = Utils.findRequiredViewAsType(source, R.id.cash_protocol_text, "field 'cashProtocolText'", TextView.class);
    target.cashProtocolBox = Utils.findRequiredViewAsType(source, R.id.cash_protocol_box, "field 'cashProtocolBox'", CheckBox.class);
    target.cashEdit = Utils.findRequiredViewAsType(source, R.id.cash_edit, "field 'cashEdit'", EditText.class);
    target.cashEditHint = Utils.findRequiredViewAsType(source, R.id.cash_edit_hint, "field 'cashEditHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_all, "field 'cashAll' and method 'onClick'");
    target.cashAll = Utils.castView(view, R.id.cash_all, "field 'cashAll'", TextView.class);
    // Each clickable view is kept so unbind can remove its listener later.
    cashAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound listener calls the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    target.cashEditDesc = Utils.findRequiredViewAsType(source, R.id.cash_edit_desc, "field 'cashEditDesc'", TextView.class);
    target.cashCodeEt = Utils.findRequiredViewAsType(source, R.id.cash_code_et, "field 'cashCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cash_code_send, "field 'cashCodeSend' and method 'onClick'");
    target.cashCodeSend = Utils.castView(view, R.id.cash_code_send, "field 'cashCodeSend'", TextView.class);
    cashCodeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cashBankName = Utils.findRequiredViewAsType(source, R.id.cash_bank_name, "field 'cashBankName'", TextView.class);
    target.cashBankLogo = Utils.findRequiredViewAsType(source, R.id.cash_bank_logo, "field 'cashBankLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cash_submit, "field 'cashSubmit' and method 'onClick'");
    target.cashSubmit = Utils.castView(view, R.id.cash_submit, "field 'cashSubmit'", TextView.class);
    cashSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    // The protocol link and bank layout get only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.cash_protocol_link, "method 'onClick'");
    cashProtocolLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_bank_layout, "method 'onClick'");
    cashBankLayoutView = view;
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
    CashIndexActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashProtocolText = null;
    target.cashProtocolBox = null;
    target.cashEdit = null;
    target.cashEditHint = null;
    target.cashAll = null;
    target.cashEditDesc = null;
    target.cashCodeEt = null;
    target.cashCodeSend = null;
    target.cashBankName = null;
    target.cashBankLogo = null;
    target.cashSubmit = null;
    target.tipsTv = null;

    // Listeners are removed so the views stop holding the activity after unbind.
    cashAllView.setOnClickListener(null);
    cashAllView = null;
    cashCodeSendView.setOnClickListener(null);
    cashCodeSendView = null;
    cashSubmitView.setOnClickListener(null);
    cashSubmitView = null;
    cashProtocolLinkView.setOnClickListener(null);
    cashProtocolLinkView = null;
    cashBankLayoutView.setOnClickListener(null);
    cashBankLayoutView = null;
  }
}
