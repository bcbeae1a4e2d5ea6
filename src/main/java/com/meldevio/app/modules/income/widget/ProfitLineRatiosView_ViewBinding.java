/*
 * Connects ProfitLineRatiosView to the views of its inflated layout. The constructor looks up the
 * label, bubble, bubble layout and three bar segments by id, stores them in the view's fields, and
 * gives each segment a click listener that forwards to onViewClicked. unbind reverses this,
 * nulling the fields and removing the listeners. The segment views are also kept in this object's
 * own fields, so they can still be reached after the target's fields are cleared.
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

public class ProfitLineRatiosView_ViewBinding implements Unbinder {
  private ProfitLineRatiosView target;

  private View leftView;
  private View rightView;
  private View middleView;

  @UiThread
  public ProfitLineRatiosView_ViewBinding(ProfitLineRatiosView target) {
    // Uses the view itself as the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public ProfitLineRatiosView_ViewBinding(final ProfitLineRatiosView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field when the id is absent from the
    // layout, instead of leaving the field null.
    target.profitLineratioRatio = Utils.findRequiredViewAsType(source, R.id.profit_lineratio_ratio, "field 'profitLineratioRatio'", TextView.class);
    target.profitLineratioBubble = Utils.findRequiredView(source, R.id.profit_lineratio_bubble, "field 'profitLineratioBubble'");
    target.profitLineratioBubblelayout = Utils.findRequiredViewAsType(source, R.id.profit_lineratio_bubblelayout, "field 'profitLineratioBubblelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.profit_lineratio_left, "field 'profitLineratioLeft' and method 'onViewClicked'");
    target.profitLineratioLeft = view;
    leftView = view;
    // The debouncing listener drops clicks that arrive right after one is handled, so a quick
    // double tap selects a segment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_lineratio_right, "field 'profitLineratioRight' and method 'onViewClicked'");
    target.profitLineratioRight = view;
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_lineratio_middle, "field 'profitLineratioMiddle' and method 'onViewClicked'");
    target.profitLineratioMiddle = view;
    middleView = view;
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
    ProfitLineRatiosView target = this.target;
    // A second unbind call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitLineratioRatio = null;
    target.profitLineratioBubble = null;
    target.profitLineratioBubblelayout = null;
    target.profitLineratioLeft = null;
    target.profitLineratioRight = null;
    target.profitLineratioMiddle = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    middleView.setOnClickListener(null);
    middleView = null;
  }
}
