/*
 * Binds the annotated fields of ProfitLineRatioView to views found under a source view and
 * forwards clicks on the two bar segments to onViewClicked. The constructor looks up each view by
 * id and throws if a required one is missing. It also keeps the two clickable views so that unbind
 * can detach their listeners. unbind clears every bound field and listener and may run only once.
 */
package com.meldevio.app.modules.income.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ProfitLineRatioView_ViewBinding implements Unbinder {
  private ProfitLineRatioView target;

  private View viewLeftClick;
  private View viewRightClick;

  @UiThread
  public ProfitLineRatioView_ViewBinding(ProfitLineRatioView target) {
    // Uses the view as its own source, matching ButterKnife.bind(this) in the view's constructor.
    this(target, target);
  }

  @UiThread
  public ProfitLineRatioView_ViewBinding(final ProfitLineRatioView target, View source) {
    this.target = target;

    target.profitLineratioRatio = Utils.findRequiredViewAsType(source, R.id.profit_lineratio_ratio, "field 'profitLineratioRatio'", TextView.class);
    target.profitLineratioBubble = Utils.findRequiredView(source, R.id.profit_lineratio_bubble, "field 'profitLineratioBubble'");
    target.profitLineratioBubblelayout = Utils.findRequiredViewAsType(source, R.id.profit_lineratio_bubblelayout, "field 'profitLineratioBubblelayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.profit_lineratio_left, "field 'profitLineratioLeft' and method 'onViewClicked'");
    target.profitLineratioLeft = view;
    viewLeftClick = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has finished
    // being handled, so rapid taps do not run switchRatio twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_lineratio_right, "field 'profitLineratioRight' and method 'onViewClicked'");
    target.profitLineratioRight = view;
    viewRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.profitLineratioLeftbg = Utils.findRequiredView(source, R.id.profit_lineratio_leftbg, "field 'profitLineratioLeftbg'");
    target.profitLineratioRightbg = Utils.findRequiredView(source, R.id.profit_lineratio_rightbg, "field 'profitLineratioRightbg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitLineRatioView target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitLineratioRatio = null;
    target.profitLineratioBubble = null;
    target.profitLineratioBubblelayout = null;
    target.profitLineratioLeft = null;
    target.profitLineratioRight = null;
    target.profitLineratioLeftbg = null;
    target.profitLineratioRightbg = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference
    // target.
    viewLeftClick.setOnClickListener(null);
    viewLeftClick = null;
    viewRightClick.setOnClickListener(null);
    viewRightClick = null;
  }
}
