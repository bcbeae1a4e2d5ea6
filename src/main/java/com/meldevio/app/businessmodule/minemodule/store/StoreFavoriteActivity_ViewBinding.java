/*
 * Binds the activity's recyclerView field to the view with id recycler_view and clears it again on
 * unbind.
 */
package com.meldevio.app.businessmodule.minemodule.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class StoreFavoriteActivity_ViewBinding implements Unbinder {
  private StoreFavoriteActivity target;

  @UiThread
  public StoreFavoriteActivity_ViewBinding(StoreFavoriteActivity target) {
    // With no root view given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreFavoriteActivity_ViewBinding(StoreFavoriteActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFavoriteActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
