/*
 * Binds the title bar, RecyclerView and SwipeRefreshLayout of AfterSalePurchaseListActivity by id,
 * searching under the activity's decor view when only the activity is given. Each lookup throws if
 * its id is missing or the view has another type. unbind clears the three fields and may run only
 * once; a second call throws because the stored target is already null.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class AfterSalePurchaseListActivity_ViewBinding implements Unbinder {
  private AfterSalePurchaseListActivity target;

  @UiThread
  public AfterSalePurchaseListActivity_ViewBinding(AfterSalePurchaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalePurchaseListActivity_ViewBinding(AfterSalePurchaseListActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitlebarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalePurchaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
