/*
 * Connects ChangeAddressActivity to its layout. The constructor finds the list, the add-address
 * text and the empty-state view by id, stores them in the activity's fields, and sends clicks on
 * the add text to the activity's onClick. unbind clears the fields and the listener, and throws
 * when called a second time.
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

public class ChangeAddressActivity_ViewBinding implements Unbinder {
  private ChangeAddressActivity target;

  private View tvAddAddressView;

  @UiThread
  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAddressActivity_ViewBinding(final ChangeAddressActivity target, View source) {
    this.target = target;

    View view;
    // Must stay equal to the @BindView value on recyclerView in the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The add view is also kept in tvAddAddressView so unbind can remove its listener, which
    // refers to the activity.
    view = Utils.findRequiredView(source, R.id.tv_add_addre, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_addre, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    // Debounced, so a fast double tap opens the add-address screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", FCPageStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAddressActivity target = this.target;
    // A null target means the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAddAddress = null;
    target.emptyView = null;

    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
