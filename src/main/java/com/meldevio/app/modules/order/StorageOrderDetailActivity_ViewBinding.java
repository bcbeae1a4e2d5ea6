/*
 * Binds the eight views of the custody order detail screen into StorageOrderDetailActivity's
 * fields and clears them again on unbind. Unlike the sale order binding it attaches no listeners,
 * so unbind only nulls fields. unbind may run once; a second call throws.
 */
package com.meldevio.app.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class StorageOrderDetailActivity_ViewBinding implements Unbinder {
  private StorageOrderDetailActivity target;

  @UiThread
  public StorageOrderDetailActivity_ViewBinding(StorageOrderDetailActivity target) {
    // The window's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageOrderDetailActivity_ViewBinding(StorageOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the
    // message names the field from the quoted text.
    target.storageOrderDetailBar = Utils.findRequiredViewAsType(source, R.id.storage_order_detail_bar, "field 'storageOrderDetailBar'", TitlebarView.class);
    target.storageOrderDetailNotice = Utils.findRequiredViewAsType(source, R.id.storage_order_detail_notice, "field 'storageOrderDetailNotice'", TextView.class);
    target.storageOrderDetailNoticeLayout = Utils.findRequiredViewAsType(source, R.id.storage_order_detail_notice_layout, "field 'storageOrderDetailNoticeLayout'", LinearLayout.class);
    target.storageOrderDetailName = Utils.findRequiredViewAsType(source, R.id.storage_order_detail_name, "field 'storageOrderDetailName'", TextView.class);
    target.storageOrderDetailNo = Utils.findRequiredViewAsType(source, R.id.storage_order_detail_no, "field 'storageOrderDetailNo'", TextView.class);
    target.storageOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.storage_order_detail_time, "field 'storageOrderDetailTime'", TextView.class);
    target.storageOrderDetailRecycler = Utils.findRequiredViewAsType(source, R.id.storage_order_detail_recycler, "field 'storageOrderDetailRecycler'", LinearLayout.class);
    target.storageOrderDetailScroll = Utils.findRequiredViewAsType(source, R.id.storage_order_detail_scroll, "field 'storageOrderDetailScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageOrderDetailActivity target = this.target;
    // The nulled target doubles as the cleared flag, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, these fields are null, so anything in the activity that uses them afterwards,
    // such as a late showData, would throw.
    target.storageOrderDetailBar = null;
    target.storageOrderDetailNotice = null;
    target.storageOrderDetailNoticeLayout = null;
    target.storageOrderDetailName = null;
    target.storageOrderDetailNo = null;
    target.storageOrderDetailTime = null;
    target.storageOrderDetailRecycler = null;
    target.storageOrderDetailScroll = null;
  }
}
