/*
 * Wires InvoiceActivity to its layout: the constructor looks up each view by id, casts it into the
 * activity's field, and attaches click listeners to six views that all forward to the activity's
 * single onClick. Each clicked view is also kept in a private field so unbind can detach its
 * listener. unbind must be called once after binding; a second call throws. Lookups are required,
 * so a layout that lacks any of these ids fails at binding time instead of leaving a null field.
 */
package com.meldevio.app.modules.order;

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
import com.meldevio.app.R;

/**
 * Binds InvoiceActivity's views and routes clicks of rl_invoice_type, tv_person, tv_company, ll_special_invoice, rl_back, tv_know to onClick (what ButterKnife generates for its annotations).
 */
public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the binding as already cleared.
   */
  private InvoiceActivity target;

  /**
   * Kept only so unbind can clear this view's listener, because unbind nulls the activity fields
   * such as rlInvoiceType before it removes listeners.
   */
  private View view_rl_invoice_type;

  private View view_tv_person;

  private View view_tv_company;

  private View view_ll_special_invoice;

  private View view_rl_back;

  private View view_tv_know;

  /**
   * Binds against the window's decor view, so every id is looked up in the whole window content.
   */
  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted description such as "field 'tvLabel'", when
    // the id is absent or the view is not a TextView, so a layout change that drops or retypes a
    // view fails here.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_type_arrow, "field 'ivTypeArrow'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.rlInvoiceType = Utils.findRequiredViewAsType(source, R.id.rl_invoice_type, "field 'rlInvoiceType'", RelativeLayout.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.etElePersonName = Utils.findRequiredViewAsType(source, R.id.et_ele_person_name, "field 'etElePersonName'", EditText.class);
    target.etElePersonEmail = Utils.findRequiredViewAsType(source, R.id.et_ele_person_email, "field 'etElePersonEmail'", EditText.class);
    target.etEleCompanyName = Utils.findRequiredViewAsType(source, R.id.et_ele_company_name, "field 'etEleCompanyName'", EditText.class);
    target.etEleCompanyId = Utils.findRequiredViewAsType(source, R.id.et_ele_company_id, "field 'etEleCompanyId'", EditText.class);
    target.etEleCompanyEmail = Utils.findRequiredViewAsType(source, R.id.et_ele_company_email, "field 'etEleCompanyEmail'", EditText.class);
    target.etPaperPersonName = Utils.findRequiredViewAsType(source, R.id.et_paper_person_name, "field 'etPaperPersonName'", EditText.class);
    target.etPaperCompanyName = Utils.findRequiredViewAsType(source, R.id.et_paper_company_name, "field 'etPaperCompanyName'", EditText.class);
    target.etPaperCompanyId = Utils.findRequiredViewAsType(source, R.id.et_paper_company_id, "field 'etPaperCompanyId'", EditText.class);
    target.etPaperCompanyAddr = Utils.findRequiredViewAsType(source, R.id.et_paper_company_addr, "field 'etPaperCompanyAddr'", EditText.class);
    target.etPaperCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_paper_company_phone, "field 'etPaperCompanyPhone'", EditText.class);
    target.etPaperCompanyBank = Utils.findRequiredViewAsType(source, R.id.et_paper_company_bank, "field 'etPaperCompanyBank'", EditText.class);
    target.etPaperCompanyBankid = Utils.findRequiredViewAsType(source, R.id.et_paper_company_bankid, "field 'etPaperCompanyBankid'", EditText.class);
    target.etPaperCompanyNameSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_name_spe, "field 'etPaperCompanyNameSpe'", EditText.class);
    target.etPaperCompanyIdSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_id_spe, "field 'etPaperCompanyIdSpe'", EditText.class);
    target.etPaperCompanyAddrSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_addr_spe, "field 'etPaperCompanyAddrSpe'", EditText.class);
    target.etPaperCompanyPhoneSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_phone_spe, "field 'etPaperCompanyPhoneSpe'", EditText.class);
    target.etPaperCompanyBankSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_bank_spe, "field 'etPaperCompanyBankSpe'", EditText.class);
    target.etPaperCompanyBankidSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_bankid_spe, "field 'etPaperCompanyBankidSpe'", EditText.class);
    target.tvPaperInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_paper_invoice_type, "field 'tvPaperInvoiceType'", TextView.class);
    target.llSpecialInvoice = Utils.findRequiredViewAsType(source, R.id.ll_special_invoice, "field 'llSpecialInvoice'", LinearLayout.class);
    target.ivZengzhiArrow = Utils.findRequiredViewAsType(source, R.id.iv_zengzhi_arrow, "field 'ivZengzhiArrow'", ImageView.class);
    target.llPaperCompanySpecial = Utils.findRequiredViewAsType(source, R.id.ll_paper_company_special, "field 'llPaperCompanySpecial'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llPaperCompany = Utils.findRequiredViewAsType(source, R.id.ll_paper_company, "field 'llPaperCompany'", LinearLayout.class);
    target.llEleCompany = Utils.findRequiredViewAsType(source, R.id.ll_ele_company, "field 'llEleCompany'", LinearLayout.class);
    target.llPaperPerson = Utils.findRequiredViewAsType(source, R.id.ll_paper_person, "field 'llPaperPerson'", LinearLayout.class);
    target.llElePerson = Utils.findRequiredViewAsType(source, R.id.ll_ele_person, "field 'llElePerson'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    // Click targets are looked up again by id; the description names the method, and the view is
    // the same one just stored in rlInvoiceType.
    view = Utils.findRequiredView(source, R.id.rl_invoice_type, "method 'onClick'");
    view_rl_invoice_type = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs its posted re-enable, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every target passes the clicked view, so onClick tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "method 'onClick'");
    view_tv_person = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "method 'onClick'");
    view_tv_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_special_invoice is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_special_invoice, "method 'onClick'");
    view_ll_special_invoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back also goes through onClick, so back navigation from the header is decided by the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view_rl_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_know is a click target with no matching activity field.
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onClick'");
    view_tv_know = view;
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
    InvoiceActivity target = this.target;
    // target is nulled right after this check, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's hold on its views, and any later use of them fails
    // with a NullPointerException instead of touching a stale view.
    target.tvLabel = null;
    target.rlBack = null;
    target.rlHead = null;
    target.tvTitle = null;
    target.ivTypeArrow = null;
    target.tvTypeName = null;
    target.rlInvoiceType = null;
    target.tvPerson = null;
    target.tvCompany = null;
    target.etElePersonName = null;
    target.etElePersonEmail = null;
    target.etEleCompanyName = null;
    target.etEleCompanyId = null;
    target.etEleCompanyEmail = null;
    target.etPaperPersonName = null;
    target.etPaperCompanyName = null;
    target.etPaperCompanyId = null;
    target.etPaperCompanyAddr = null;
    target.etPaperCompanyPhone = null;
    target.etPaperCompanyBank = null;
    target.etPaperCompanyBankid = null;
    target.etPaperCompanyNameSpe = null;
    target.etPaperCompanyIdSpe = null;
    target.etPaperCompanyAddrSpe = null;
    target.etPaperCompanyPhoneSpe = null;
    target.etPaperCompanyBankSpe = null;
    target.etPaperCompanyBankidSpe = null;
    target.tvPaperInvoiceType = null;
    target.llSpecialInvoice = null;
    target.ivZengzhiArrow = null;
    target.llPaperCompanySpecial = null;
    target.tvSave = null;
    target.llPaperCompany = null;
    target.llEleCompany = null;
    target.llPaperPerson = null;
    target.llElePerson = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    // Listeners are removed through the saved views because the activity fields are already null;
    // this also drops each anonymous listener's reference to target.
    view_rl_invoice_type.setOnClickListener(null);
    view_rl_invoice_type = null;
    view_tv_person.setOnClickListener(null);
    view_tv_person = null;
    view_tv_company.setOnClickListener(null);
    view_tv_company = null;
    view_ll_special_invoice.setOnClickListener(null);
    view_ll_special_invoice = null;
    view_rl_back.setOnClickListener(null);
    view_rl_back = null;
    view_tv_know.setOnClickListener(null);
    view_tv_know = null;
  }
}
