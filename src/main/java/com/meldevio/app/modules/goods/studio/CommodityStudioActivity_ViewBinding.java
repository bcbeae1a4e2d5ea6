/*
 * Binds CommodityStudioActivity's views by id into its fields and wires six controls to its
 * onViewClicked, then undoes both in unbind. Lookups search source, or the window's decor view
 * when the one-argument constructor is used, and any missing or wrongly typed view throws at bind
 * time. The views that carry listeners are kept in their own fields, because unbind still needs
 * them to remove those listeners after the activity fields are nulled. Two of the six,
 * tvStartReminder and tvExit, are also stored in activity fields; the other four exist here only
 * as click targets.
 */
package com.meldevio.app.modules.goods.studio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class CommodityStudioActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the binding as already
   * cleared.
   */
  private CommodityStudioActivity target;

  /**
   * Held only so that unbind can detach the listener set on this view; the next five fields serve
   * the same purpose for their views.
   */
  private View tvStartReminderView;

  private View tvExitView;

  private View backLiveIvView;

  private View ivBackView;

  private View tvExitLiveView;

  private View ivBackLiveView;

  @UiThread
  public CommodityStudioActivity_ViewBinding(CommodityStudioActivity target) {
    // Using the decor view as the root lets any id in the window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityStudioActivity_ViewBinding(final CommodityStudioActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", FrameLayout.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", FrameLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvViewers = Utils.findRequiredViewAsType(source, R.id.tv_viewers, "field 'tvViewers'", TextView.class);
    target.rlLiveStreaming = Utils.findRequiredViewAsType(source, R.id.rl_live_streaming, "field 'rlLiveStreaming'", RelativeLayout.class);
    target.liveFragment = Utils.findRequiredViewAsType(source, R.id.liveFragment, "field 'liveFragment'", FrameLayout.class);
    target.rlLivePreview = Utils.findRequiredViewAsType(source, R.id.rl_live_preview, "field 'rlLivePreview'", RelativeLayout.class);
    target.tvLiveRoomName = Utils.findRequiredViewAsType(source, R.id.tv_live_room_name, "field 'tvLiveRoomName'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.ivCoverImage = Utils.findRequiredViewAsType(source, R.id.iv_cover_image, "field 'ivCoverImage'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    // Looked up as a plain View first, so the same reference can receive both the typed field and
    // the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_start_reminder, "field 'tvStartReminder' and method 'onViewClicked'");
    target.tvStartReminder = Utils.castView(view, R.id.tv_start_reminder, "field 'tvStartReminder'", TextView.class);
    tvStartReminderView = view;
    // The debouncing wrapper suppresses clicks that arrive in quick succession. All six listeners
    // pass the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    target.tvWaitingAnchorOnline = Utils.findRequiredViewAsType(source, R.id.tv_waiting_anchor_online, "field 'tvWaitingAnchorOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLiveOver = Utils.findRequiredViewAsType(source, R.id.rl_live_over, "field 'rlLiveOver'", RelativeLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    target.barTitleView = Utils.findRequiredViewAsType(source, R.id.bar_title_view, "field 'barTitleView'", FrameLayout.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    // These four views have no activity field; only their listeners refer to them.
    view = Utils.findRequiredView(source, R.id.back_live_iv, "method 'onViewClicked'");
    backLiveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_live, "method 'onViewClicked'");
    tvExitLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_live, "method 'onViewClicked'");
    ivBackLiveView = view;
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
    CommodityStudioActivity target = this.target;
    // A second unbind throws here because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.barView = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvViewers = null;
    target.rlLiveStreaming = null;
    target.liveFragment = null;
    target.rlLivePreview = null;
    target.tvLiveRoomName = null;
    target.tvLiveTime = null;
    target.ivCoverImage = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.tvStartReminder = null;
    target.llCountdown = null;
    target.tvWaitingAnchorOnline = null;
    target.tvExit = null;
    target.rlLiveOver = null;
    target.coverImage = null;
    target.tvLiveStatus = null;
    target.barTitleView = null;
    target.tvLiveTitle = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    tvStartReminderView.setOnClickListener(null);
    tvStartReminderView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    backLiveIvView.setOnClickListener(null);
    backLiveIvView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExitLiveView.setOnClickListener(null);
    tvExitLiveView = null;
    ivBackLiveView.setOnClickListener(null);
    ivBackLiveView = null;
  }
}
