/*
 * Looks up twelve views of AnchorLiveActivity by resource id and stores each one in the matching
 * activity field, then clears those fields again when unbound. The one-argument constructor hands
 * off to the two-argument one with the window's decor view as the search root, so it can only run
 * after the activity's content view is in place. unbind is meant to run once: it drops the stored
 * target before nulling the fields, so a repeated call fails at once instead of writing to the
 * activity.
 */
package com.meldevio.app.modules.goods.studio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class AnchorLiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; the constructor sets it, and unbind resets it to null,
   * which is how a second unbind is detected.
   */
  private AnchorLiveActivity target;

  @UiThread
  public AnchorLiveActivity_ViewBinding(AnchorLiveActivity target) {
    // Searching from the decor view lets any id anywhere in the activity's window hierarchy be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorLiveActivity_ViewBinding(AnchorLiveActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the given class, so a layout change that drops or retypes a
    // view fails at bind time rather than later.
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPusherView = Utils.findRequiredViewAsType(source, R.id.livepusher_tx_cloud_view, "field 'mPusherView'", TXCloudVideoView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvViewers = Utils.findRequiredViewAsType(source, R.id.tv_viewers, "field 'tvViewers'", TextView.class);
    target.rlAnchorLive = Utils.findRequiredViewAsType(source, R.id.rl_anchor_live, "field 'rlAnchorLive'", RelativeLayout.class);
    target.llImView = Utils.findRequiredViewAsType(source, R.id.ll_im_view, "field 'llImView'", LinearLayout.class);
    target.rlLiveStatus = Utils.findRequiredViewAsType(source, R.id.rl_live_status, "field 'rlLiveStatus'", RelativeLayout.class);
    target.tvStartLive = Utils.findRequiredViewAsType(source, R.id.tv_start_live, "field 'tvStartLive'", TextView.class);
    target.tvDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_down_timer, "field 'tvDownTimer'", TextView.class);
    target.llLiveStatus = Utils.findRequiredViewAsType(source, R.id.ll_live_status, "field 'llLiveStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorLiveActivity target = this.target;
    // The first unbind leaves this.target null, so a second call throws here before touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity release its views once unbound.
    target.barView = null;
    target.mRecyclerView = null;
    target.mPusherView = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvViewers = null;
    target.rlAnchorLive = null;
    target.llImView = null;
    target.rlLiveStatus = null;
    target.tvStartLive = null;
    target.tvDownTimer = null;
    target.llLiveStatus = null;
  }
}
