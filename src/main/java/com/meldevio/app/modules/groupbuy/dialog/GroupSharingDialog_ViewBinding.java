/*
 * Connects GroupSharingDialog to its layout. It finds the eight card views in the decor view, puts
 * each one into the matching dialog field, and sends clicks on the invite row and the close icon
 * to onViewClicked through debouncing listeners. A required lookup throws if its id is missing
 * from the layout or, for the typed lookups, has the wrong view type. unbind clears the fields and
 * detaches both listeners.
 */
package com.meldevio.app.modules.groupbuy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.PriceIntegralLayout;

public class GroupSharingDialog_ViewBinding implements Unbinder {
  private GroupSharingDialog target;

  /**
   * The invite row, kept so unbind can remove its listener.
   */
  private View view2131297690;

  /**
   * The close icon, kept for the same reason.
   */
  private View view2131297382;

  @UiThread
  public GroupSharingDialog_ViewBinding(GroupSharingDialog target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSharingDialog_ViewBinding(final GroupSharingDialog target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvInviteName'", TextView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    // The view at this id must be a PriceIntegralLayout, because the lookup checks the type.
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", PriceIntegralLayout.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
    target.ivInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_code, "field 'ivInviteCode'", ImageView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_invite_buddy, "method 'onViewClicked'");
    view2131297690 = view;
    // The debouncing listener drops a quick second tap, so a double tap does not send two share
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view variable is reused for the close icon after the invite row's listener is
    // attached.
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
    GroupSharingDialog target = this.target;
    // Clearing twice throws, which makes a duplicate unbind easy to notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvInviteName = null;
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvProductPrice = null;
    target.tvLinePrice = null;
    target.ivInviteCode = null;
    target.rlShare = null;

    // Detaching the listeners lets the views stop pointing back at the dialog.
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
  }
}
