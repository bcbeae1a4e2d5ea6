/*
 * Looks up the RecyclerView by id in the activity's decor view, or in a given source view, and
 * assigns it to mRecyclerView. unbind clears that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.meldevio.app.businessmodule.commonmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class UserCheckCacheTestActivity_ViewBinding implements Unbinder {
  private UserCheckCacheTestActivity target;

  @UiThread
  public UserCheckCacheTestActivity_ViewBinding(UserCheckCacheTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCheckCacheTestActivity_ViewBinding(UserCheckCacheTestActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if user_list_view is missing from the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_list_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCheckCacheTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
