/*
 * Looks up the activity's title bar, swipe layout and list by id and assigns them to its annotated
 * fields; unbind clears them again. The one-argument constructor searches the window's decor view,
 * so it must run after setContentView.
 */
package com.meldevio.app.modules.brand.grass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class BrandGrassSpecialActivity_ViewBinding implements Unbinder {
  private BrandGrassSpecialActivity target;

  @UiThread
  public BrandGrassSpecialActivity_ViewBinding(BrandGrassSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandGrassSpecialActivity_ViewBinding(BrandGrassSpecialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitlebarView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandGrassSpecialActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
