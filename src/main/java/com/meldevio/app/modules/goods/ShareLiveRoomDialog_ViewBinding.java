/*
 * Connects ShareLiveRoomDialog's fields to the views of its layout and routes taps on eight views
 * to the dialog's onViewClicked. The constructor looks up every view under source, failing at once
 * if one is missing or of the wrong type, and keeps the click views. unbind clears the fields and
 * listeners and may run only once. The one-argument constructor searches the window's decor view,
 * so the dialog's content must already be set.
 */
package com.meldevio.app.modules.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of ShareLiveRoomDialog; the tabs, share rows and close views call onViewClicked.
 */
public class ShareLiveRoomDialog_ViewBinding implements Unbinder {
  /**
   * ll_qr, ll_pyq, ll_copy and share_close are also bound as fields below; these entries only add
   * their click route.
   */
  private static final int[] CLICK_IDS = {R.id.share_link_fl, R.id.share_pic_fl, R.id.share_pic_rl, R.id.ll_wx,
      R.id.ll_pyq, R.id.ll_qr, R.id.share_close, R.id.ll_copy};

  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShareLiveRoomDialog target;

  /**
   * Kept so unbind can drop the listeners without looking the views up again.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public ShareLiveRoomDialog_ViewBinding(ShareLiveRoomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareLiveRoomDialog_ViewBinding(final ShareLiveRoomDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.shareClose = Utils.findRequiredViewAsType(source, R.id.share_close, "field 'shareClose'", ImageView.class);
    target.shareLinkTv = Utils.findRequiredViewAsType(source, R.id.share_link_tv, "field 'shareLinkTv'", TextView.class);
    target.sharePicTv = Utils.findRequiredViewAsType(source, R.id.share_pic_tv, "field 'sharePicTv'", TextView.class);
    target.shareLinkLine = Utils.findRequiredView(source, R.id.share_link_line, "field 'shareLinkLine'");
    target.sharePicLine = Utils.findRequiredView(source, R.id.share_pic_line, "field 'sharePicLine'");
    target.shareScroll = Utils.findRequiredViewAsType(source, R.id.share_scroll, "field 'shareScroll'", ScrollView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvInviteWatch = Utils.findRequiredViewAsType(source, R.id.tv_invite_watch, "field 'tvInviteWatch'", TextView.class);
    target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    target.tvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tvShareTip'", TextView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.ivShareImage = Utils.findRequiredViewAsType(source, R.id.iv_share_image, "field 'ivShareImage'", ImageView.class);
    target.llQr = Utils.findRequiredViewAsType(source, R.id.ll_qr, "field 'llQr'", LinearLayout.class);
    target.llPyq = Utils.findRequiredViewAsType(source, R.id.ll_pyq, "field 'llPyq'", LinearLayout.class);
    target.llCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    for (int id : CLICK_IDS) {
      // Views bound above as fields are fetched again here; both lookups return the same view
      // object.
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      clickViews.add(view);
      // The debouncing listener drops further taps until the current one has been handled, so a
      // quick double tap does not fire twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareLiveRoomDialog target = this.target;
    // A second unbind throws instead of quietly clearing an already released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareClose = null;
    target.shareLinkTv = null;
    target.sharePicTv = null;
    target.shareLinkLine = null;
    target.sharePicLine = null;
    target.shareScroll = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvInviteWatch = null;
    target.ivLiveBg = null;
    target.tvLiveStatus = null;
    target.tvShareTip = null;
    target.tvAnchorName = null;
    target.ivShareImage = null;
    target.llQr = null;
    target.llPyq = null;
    target.llCopy = null;

    // Each listener holds the dialog, so removing them lets go of it once the views are released.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
