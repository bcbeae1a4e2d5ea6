/*
 * Connects LivePlaybackActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view in source and stores it in the activity's field. It
 * gives the back, exit, shop and share views a debouncing click listener that forwards to
 * onViewClicked, and keeps those four views here so unbind can detach them. unbind clears every
 * field and listener, and it may be called only once.
 */
package com.meldevio.app.modules.goods.studio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class LivePlaybackActivity_ViewBinding implements Unbinder {
  private LivePlaybackActivity target;

  private View view2131296407;

  private View view2131299378;

  private View view2131297441;

  private View view2131297440;

  @UiThread
  public LivePlaybackActivity_ViewBinding(LivePlaybackActivity target) {
    // Without an explicit source, views are looked up from the window's decor view, so the content
    // view must already be set; LivePlaybackActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlaybackActivity_ViewBinding(final LivePlaybackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", FrameLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvViewers = Utils.findRequiredViewAsType(source, R.id.tv_viewers, "field 'tvViewers'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.superVodPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'superVodPlayerView'", SuperPlayerView.class);
    target.rlPlayingBack = Utils.findRequiredViewAsType(source, R.id.rl_playing_back, "field 'rlPlayingBack'", RelativeLayout.class);
    target.rlLiveBack = Utils.findRequiredViewAsType(source, R.id.rl_live_back, "field 'rlLiveBack'", RelativeLayout.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    target.barTitleView = Utils.findRequiredViewAsType(source, R.id.bar_title_view, "field 'barTitleView'", FrameLayout.class);
    // Each click target is stored in its own field so that unbind can later remove exactly the
    // listener set here.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296407 = view;
    // All four listeners call the same onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_live, "method 'onViewClicked'");
    view2131299378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_shop, "method 'onViewClicked'");
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_share, "method 'onViewClicked'");
    view2131297440 = view;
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
    LivePlaybackActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any later call on them from the
    // activity would throw NullPointerException.
    target.titleView = null;
    target.tvUserName = null;
    target.tvViewers = null;
    target.ivUserHead = null;
    target.superVodPlayerView = null;
    target.rlPlayingBack = null;
    target.rlLiveBack = null;
    target.tvLiveStatus = null;
    target.barTitleView = null;

    // Listeners are removed before the view fields are nulled, because the views are needed to
    // call setOnClickListener(null).
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131299378.setOnClickListener(null);
    view2131299378 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
  }
}
