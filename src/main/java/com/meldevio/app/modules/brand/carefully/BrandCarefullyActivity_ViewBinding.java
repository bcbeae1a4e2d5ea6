/*
 * Connects BrandCarefullyActivity's @BindView fields to their views and clears them again.
 * ButterKnife.bind(this) in the activity creates this binder, whose constructor looks up three
 * views by id under a root view and assigns them to the fields. unbind sets those fields back to
 * null.
 */
package com.meldevio.app.modules.brand.carefully;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class BrandCarefullyActivity_ViewBinding implements Unbinder {
  private BrandCarefullyActivity target;

  @UiThread
  public BrandCarefullyActivity_ViewBinding(BrandCarefullyActivity target) {
    // When no root is given, the window's decor view is searched, which covers the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandCarefullyActivity_ViewBinding(BrandCarefullyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class, so
    // a layout mismatch fails at bind time instead of later.
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitlebarView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCarefullyActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
