/*
 * Connects UnClearAccountDetailsFragment to its layout. The constructor looks up each view by id
 * in the given root and assigns it to the fragment's fields. It also routes clicks on the back
 * view to target.onClick. Utils.findRequiredView throws when an id is missing from the layout, so
 * a layout change that drops one fails at bind time. unbind clears the fields and the listener,
 * and may be called only once after construction.
 */
package com.meldevio.app.modules.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class UnClearAccountDetailsFragment_ViewBinding implements Unbinder {
  private UnClearAccountDetailsFragment target;

  /**
   * Keeps the back view so unbind can remove the listener it attached.
   */
  private View view2131296405;

  @UiThread
  public UnClearAccountDetailsFragment_ViewBinding(final UnClearAccountDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'tvTitleDes'", TextView.class);
    // viewTip is declared as a plain View, so it is bound without a type cast.
    target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
    target.viewAccount = Utils.findRequiredViewAsType(source, R.id.view_account, "field 'viewAccount'", LinearLayout.class);
    target.viewAccountDetails = Utils.findRequiredViewAsType(source, R.id.view_account_details, "field 'viewAccountDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296405 = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards them to the
    // fragment.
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
    UnClearAccountDetailsFragment target = this.target;
    // The target is nulled on the first call, so a second unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvTitleDes = null;
    target.viewTip = null;
    target.tvTip = null;
    target.viewContent = null;
    target.viewAccount = null;
    target.viewAccountDetails = null;

    // Removing the listener stops the back view from keeping a reference to the fragment through
    // the anonymous class.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
