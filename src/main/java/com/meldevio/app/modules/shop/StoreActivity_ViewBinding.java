/*
 * Binds StoreActivity's eight views and attaches debounced click listeners to the two tab rows,
 * both of which call onViewClicked. Each tab row is looked up once, cast to its field type and
 * given a listener, and its View is kept so unbind can detach the listener later. unbind clears
 * the fields and listeners and throws if it is called again.
 */
package com.meldevio.app.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

/**
 * Binds StoreActivity's two bottom tabs (icon, name, row), the bottom bar and the content frame;
 * taps on either tab row go to onViewClicked.
 */
public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  /**
   * The tab row views are kept here because unbind must reach them after the activity's fields
   * have been set to null.
   */
  private View storeIndexLlView;

  private View storeClassifyLlView;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    target.storeIndexIcon = Utils.findRequiredViewAsType(source, R.id.store_index_icon, "field 'storeIndexIcon'", ImageView.class);
    target.storeIndexName = Utils.findRequiredViewAsType(source, R.id.store_index_name, "field 'storeIndexName'", TextView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.store_index_ll, "field 'storeIndexLl' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout.
    target.storeIndexLl = Utils.castView(view, R.id.store_index_ll, "field 'storeIndexLl'", LinearLayout.class);
    storeIndexLlView = view;
    // Debouncing drops taps that come too quickly one after another, so one quick double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeClassifyIcon = Utils.findRequiredViewAsType(source, R.id.store_classify_icon, "field 'storeClassifyIcon'", ImageView.class);
    target.storeClassifyName = Utils.findRequiredViewAsType(source, R.id.store_classify_name, "field 'storeClassifyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_classify_ll, "field 'storeClassifyLl' and method 'onViewClicked'");
    target.storeClassifyLl = Utils.castView(view, R.id.store_classify_ll, "field 'storeClassifyLl'", LinearLayout.class);
    storeClassifyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeBottom = Utils.findRequiredViewAsType(source, R.id.store_bottom, "field 'storeBottom'", LinearLayout.class);
    target.storeContent = Utils.findRequiredViewAsType(source, R.id.store_content, "field 'storeContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.storeIndexIcon = null;
    target.storeIndexName = null;
    target.storeIndexLl = null;
    target.storeClassifyIcon = null;
    target.storeClassifyName = null;
    target.storeClassifyLl = null;
    target.storeBottom = null;
    target.storeContent = null;

    // Detaching the listeners ends their reference to the activity that has been unbound.
    storeIndexLlView.setOnClickListener(null);
    storeIndexLlView = null;
    storeClassifyLlView.setOnClickListener(null);
    storeClassifyLlView = null;
  }
}
