/*
 * Wires MaterialShareDialog to its layout by looking up three TextView fields by id and sending
 * clicks on both ll_open_wechat and tv_cancel to the dialog's single onViewClicked, which has to
 * tell the two apart by view id. unbind undoes all of this and may run only once per binding.
 */
package com.meldevio.app.modules.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class MaterialShareDialog_ViewBinding implements Unbinder {
  private MaterialShareDialog target;

  private View view2131297734;

  private View view2131299280;

  @UiThread
  public MaterialShareDialog_ViewBinding(MaterialShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialShareDialog_ViewBinding(final MaterialShareDialog target, View source) {
    this.target = target;

    View view;
    target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tvStepTwo'", TextView.class);
    target.tvStepThree = Utils.findRequiredViewAsType(source, R.id.tv_step_three, "field 'tvStepThree'", TextView.class);
    target.tvOpenWx = Utils.findRequiredViewAsType(source, R.id.tv_open_wx, "field 'tvOpenWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_wechat, "method 'onViewClicked'");
    // Kept in a field so unbind can later detach the listener. The debouncing listener suppresses
    // rapid repeat taps before they reach onViewClicked.
    view2131297734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131299280 = view;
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
    MaterialShareDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStepTwo = null;
    target.tvStepThree = null;
    target.tvOpenWx = null;

    view2131297734.setOnClickListener(null);
    view2131297734 = null;
    view2131299280.setOnClickListener(null);
    view2131299280 = null;
  }
}
