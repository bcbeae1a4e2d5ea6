/*
 * Connects AccumulatedIncomeFragment to its layout with ButterKnife. The constructor fills the
 * fragment's seven view fields from the source view and routes clicks from nine views to its
 * onClick, and unbind reverses both. Each click view is held in its own field so that unbind can
 * remove its listener. A binding can be unbound only once; a second call throws.
 */
package com.meldevio.app.modules.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccumulatedIncomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AccumulatedIncomeFragment target;

  /**
   * Each of these nine fields holds one click view, kept only so unbind can clear its listener.
   */
  private View view2131298251;

  private View view2131300028;

  private View view2131300031;

  private View view2131299962;

  private View view2131299926;

  private View view2131299830;

  private View view2131299956;

  private View view2131299480;

  private View view2131297429;

  @UiThread
  public AccumulatedIncomeFragment_ViewBinding(final AccumulatedIncomeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type; the quoted string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBg = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'tvIncomeTotal'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    target.ivHideAccount = Utils.findRequiredViewAsType(source, R.id.iv_hide_account, "field 'ivHideAccount'", ImageView.class);
    // The local view is reused for each click target, and all of them forward to the same onClick,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131298251 = view;
    // DebouncingOnClickListener drops a tap that follows another one too quickly, so a double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_un_clear_account, "method 'onClick'");
    view2131300028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_unfreeze, "method 'onClick'");
    view2131300031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_income, "method 'onClick'");
    view2131299962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_back_card, "method 'onClick'");
    view2131299926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    view2131299830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_hide_account, "method 'onClick'");
    view2131299956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue, "method 'onClick'");
    view2131299480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_issue and iv_issue taps both reach the same FAQ case in onClick.
    view = Utils.findRequiredView(source, R.id.iv_issue, "method 'onClick'");
    view2131297429 = view;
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
    AccumulatedIncomeFragment target = this.target;
    // Guards against a second unbind, since the view fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the fragment checks refreshLayout and ivBg for null before using
    // them.
    target.refreshLayout = null;
    target.ivBg = null;
    target.tvIncomeTotal = null;
    target.tvBankCard = null;
    target.tvTip = null;
    target.tvBottomTip = null;
    target.ivHideAccount = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the fragment reachable.
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
    view2131300028.setOnClickListener(null);
    view2131300028 = null;
    view2131300031.setOnClickListener(null);
    view2131300031 = null;
    view2131299962.setOnClickListener(null);
    view2131299962 = null;
    view2131299926.setOnClickListener(null);
    view2131299926 = null;
    view2131299830.setOnClickListener(null);
    view2131299830 = null;
    view2131299956.setOnClickListener(null);
    view2131299956 = null;
    view2131299480.setOnClickListener(null);
    view2131299480 = null;
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
  }
}
