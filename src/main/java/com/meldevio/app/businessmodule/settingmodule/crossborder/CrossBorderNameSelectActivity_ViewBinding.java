/*
 * Wires CrossBorderNameSelectActivity's recycler view and insert_name text view into its fields,
 * and sends insert_name clicks to the activity's onClick through a debouncing listener. The layout
 * must contain both ids, or the required lookups throw. unbind clears both fields, removes the
 * listener and drops the target; calling it a second time throws IllegalStateException.
 */
package com.meldevio.app.businessmodule.settingmodule.crossborder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class CrossBorderNameSelectActivity_ViewBinding implements Unbinder {
  private CrossBorderNameSelectActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View view2131297073;

  @UiThread
  public CrossBorderNameSelectActivity_ViewBinding(CrossBorderNameSelectActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrossBorderNameSelectActivity_ViewBinding(final CrossBorderNameSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.insert_name, "field 'insert_name' and method 'onClick'");
    target.insert_name = Utils.castView(view, R.id.insert_name, "field 'insert_name'", TextView.class);
    view2131297073 = view;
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
    CrossBorderNameSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.insert_name = null;

    // With the listener gone, the view no longer holds the activity through it.
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
  }
}
