/*
 * Connects CrossBorderNameManageActivity to its layout. It looks up the recycler view and the
 * insert_name text view, stores them in the activity's fields, and sends clicks on insert_name to
 * the activity's onClick through a debouncing listener, so rapid repeat taps count once. unbind
 * reverses this and may run only once; a second call throws IllegalStateException.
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

public class CrossBorderNameManageActivity_ViewBinding implements Unbinder {
  private CrossBorderNameManageActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View view2131297073;

  @UiThread
  public CrossBorderNameManageActivity_ViewBinding(CrossBorderNameManageActivity target) {
    // Looks views up under the window's decor view, so the content view must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrossBorderNameManageActivity_ViewBinding(final CrossBorderNameManageActivity target,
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
    CrossBorderNameManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.insert_name = null;

    // Detaching the listener stops the view from reaching the activity through it after unbinding.
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
  }
}
