/*
 * Connects a BindPhoneFragment to its inflated layout. The constructor finds each required view
 * under source by ID, stores it in the fragment's fields, and routes clicks on four views to the
 * fragment's onViewClicked. unbind undoes this work. It must follow the constructor exactly once,
 * because a second call finds target cleared and throws.
 */
package com.meldevio.app.businessmodule.usermodule.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.uikit.edits.CodeEditView;
import com.meldevio.app.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BindPhoneFragment target;

  /**
   * Clicked views are also kept here because tv_agreement and iv_check_btn have no fragment field,
   * and unbind still needs all four to remove their listeners.
   */
  private View tvVerifyView;
  private View getCodeTxtView;
  private View tvAgreementView;
  private View ivCheckBtnView;

  @UiThread
  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the ID is
    // absent from source or the view has the wrong type. A layout missing any of these IDs
    // therefore fails at bind time rather than later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled,
    // so a double tap calls onViewClicked once. The fragment tells the four views apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_code_verify = Utils.findRequiredViewAsType(source, R.id.tv_code_verify, "field 'tv_code_verify'", TextView.class);
    target.bindPhonePhonell = Utils.findRequiredViewAsType(source, R.id.bind_phone_phonell, "field 'bindPhonePhonell'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.get_code_txt, "field 'getCodeTxt' and method 'onViewClicked'");
    target.getCodeTxt = Utils.castView(view, R.id.get_code_txt, "field 'getCodeTxt'", TextView.class);
    getCodeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEditView = Utils.findRequiredViewAsType(source, R.id.codeEditView, "field 'codeEditView'", CodeEditView.class);
    target.bindPhoneCodell = Utils.findRequiredViewAsType(source, R.id.bind_phone_codell, "field 'bindPhoneCodell'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.viewAgreement = Utils.findRequiredView(source, R.id.view_agreement, "field 'viewAgreement'");
    // The agreement text needs only a click listener, so no fragment field is assigned for it.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_btn, "method 'onViewClicked'");
    ivCheckBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone. A null
    // check on one of these fields is how fragment code can tell the bindings were cleared.
    target.etPhone = null;
    target.tvVerify = null;
    target.tv_code_verify = null;
    target.bindPhonePhonell = null;
    target.getCodeTxt = null;
    target.codeEditView = null;
    target.bindPhoneCodell = null;
    target.ivCheck = null;
    target.viewAgreement = null;

    // Each listener holds the fragment, so it is removed to keep the views from retaining it.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    getCodeTxtView.setOnClickListener(null);
    getCodeTxtView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    ivCheckBtnView.setOnClickListener(null);
    ivCheckBtnView = null;
  }
}
