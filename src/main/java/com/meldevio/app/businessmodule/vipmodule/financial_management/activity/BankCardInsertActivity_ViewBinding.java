/*
 * Connects BankCardInsertActivity's fields to the views of its layout and sends clicks from three
 * of those views to the activity's single onClick method. The constructor finds each view by id
 * under the given root, casts it to the field's type and stores it on the activity. The bank name,
 * confirm submit and tv_get_yan views also get a debouncing listener, and this object keeps its
 * own reference to each of them. unbind undoes this once: it nulls every field on the activity and
 * detaches the three listeners, and a second call throws.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;

public class BankCardInsertActivity_ViewBinding implements Unbinder {
  private BankCardInsertActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other two click views below
   * are kept for the same reason.
   */
  private View bankNameClickView;

  private View confirmSubmitClickView;

  private View tvGetYanClickView;

  @UiThread
  public BankCardInsertActivity_ViewBinding(BankCardInsertActivity target) {
    // The lookup root is the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardInsertActivity_ViewBinding(final BankCardInsertActivity target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigationBar'", FCNavigationBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.card_id = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'card_id'", TextView.class);
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout, so the layout and these ids must stay in step.
    view = Utils.findRequiredView(source, R.id.bank_name, "field 'bank_name' and method 'onClick'");
    target.bank_name = Utils.castView(view, R.id.bank_name, "field 'bank_name'", TextView.class);
    bankNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankcard_number = Utils.findRequiredViewAsType(source, R.id.bankcard_number, "field 'bankcard_number'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_submit, "field 'confirm_submit' and method 'onClick'");
    target.confirm_submit = Utils.castView(view, R.id.confirm_submit, "field 'confirm_submit'", TextView.class);
    confirmSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_yan, "field 'tv_get_yan' and method 'onClick'");
    target.tv_get_yan = Utils.castView(view, R.id.tv_get_yan, "field 'tv_get_yan'", TextView.class);
    tvGetYanClickView = view;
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
    BankCardInsertActivity target = this.target;
    // target is cleared before anything else, so any later call to unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.name = null;
    target.card_id = null;
    target.bank_name = null;
    target.bankcard_number = null;
    target.phone = null;
    target.et_verify = null;
    target.confirm_submit = null;
    target.tv_get_yan = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views
    // stop referencing it after unbind.
    bankNameClickView.setOnClickListener(null);
    bankNameClickView = null;
    confirmSubmitClickView.setOnClickListener(null);
    confirmSubmitClickView = null;
    tvGetYanClickView.setOnClickListener(null);
    tvGetYanClickView = null;
  }
}
