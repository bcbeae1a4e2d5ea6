/*
 * Binds the views of a ManageAddressActivity to its fields, wires the add-address click, and
 * undoes both on unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument one searches any given root. unbind may run only once per binding, and
 * afterwards the activity's view fields are null.
 */
package com.meldevio.app.businessmodule.minemodule.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.meldevio.app.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
  private ManageAddressActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the activity's
   * field has been cleared.
   */
  private View tvAddAddressView;

  @UiThread
  public ManageAddressActivity_ViewBinding(ManageAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAddressActivity_ViewBinding(final ManageAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_addre, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_addre, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    // The debouncing listener forwards the click to the activity's onClick and drops taps that
    // come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", FCPageStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAddressActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAddAddress = null;
    target.emptyView = null;

    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
