/*
 * Connects GroupMembersDialog to its layout. It finds the members container and the close icon in
 * the dialog's decor view, puts the container into the dialog's field, and sends close clicks to
 * onViewClicked through a debouncing listener. unbind undoes both.
 */
package com.meldevio.app.modules.groupbuy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class GroupMembersDialog_ViewBinding implements Unbinder {
  private GroupMembersDialog target;

  /**
   * Holds the close icon so unbind can detach its listener.
   */
  private View view2131297382;

  @UiThread
  public GroupMembersDialog_ViewBinding(GroupMembersDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMembersDialog_ViewBinding(final GroupMembersDialog target, View source) {
    this.target = target;

    View view;
    target.llMembersDate = Utils.findRequiredViewAsType(source, R.id.ll_members_date, "field 'llMembersDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMembersDialog target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMembersDate = null;

    view2131297382.setOnClickListener(null);
    view2131297382 = null;
  }
}
