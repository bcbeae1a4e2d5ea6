/*
 * Connects JoiningMembersDialog to its layout. It puts the header avatar, name and opening time,
 * the empty-state text and the members container from the decor view into the dialog's fields, and
 * sends close-icon clicks to onViewClicked through a debouncing listener. unbind clears those five
 * fields and the listener, and throws if they were already cleared.
 */
package com.meldevio.app.modules.groupbuy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class JoiningMembersDialog_ViewBinding implements Unbinder {
  private JoiningMembersDialog target;

  /**
   * The close icon, kept so unbind can remove its listener.
   */
  private View view2131297382;

  @UiThread
  public JoiningMembersDialog_ViewBinding(JoiningMembersDialog target) {
    // Uses the decor view as the lookup root, which works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoiningMembersDialog_ViewBinding(final JoiningMembersDialog target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadOpeningTime = Utils.findRequiredViewAsType(source, R.id.tv_head_opening_time, "field 'tvHeadOpeningTime'", TextView.class);
    target.tvNoGroupJoin = Utils.findRequiredViewAsType(source, R.id.tv_no_group_join, "field 'tvNoGroupJoin'", TextView.class);
    // The members container, which setData fills with rows or hides.
    target.llMembersDate = Utils.findRequiredViewAsType(source, R.id.ll_members_date, "field 'llMembersDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
    view2131297382 = view;
    // Debouncing drops a fast second tap before it reaches onViewClicked.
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
    JoiningMembersDialog target = this.target;
    // Throws on a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvHeadName = null;
    target.tvHeadOpeningTime = null;
    target.tvNoGroupJoin = null;
    target.llMembersDate = null;

    // Removing the listener breaks the close icon's link back to the dialog.
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
  }
}
