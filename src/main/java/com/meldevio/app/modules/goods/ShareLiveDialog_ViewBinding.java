/*
 * Binds ShareLiveDialog's nine view fields by id and routes clicks on ll_share_wechat, ll_save_pic
 * and iv_close to its onViewClicked. Each clickable view is kept in a field so unbind can detach
 * its listener. unbind clears the fields and listeners and can run only once per binding.
 */
package com.meldevio.app.modules.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.CornersLinearLayout;

public class ShareLiveDialog_ViewBinding implements Unbinder {
  private ShareLiveDialog target;

  private View view2131297784;

  private View view2131297776;

  private View view2131297381;

  @UiThread
  public ShareLiveDialog_ViewBinding(ShareLiveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareLiveDialog_ViewBinding(final ShareLiveDialog target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvInviteWatch = Utils.findRequiredViewAsType(source, R.id.tv_invite_watch, "field 'tvInviteWatch'", TextView.class);
    target.tvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tvShareTip'", TextView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.ivShareImage = Utils.findRequiredViewAsType(source, R.id.iv_share_image, "field 'ivShareImage'", ImageView.class);
    target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    // mCornersLinearLayout must really be a CornersLinearLayout, because findRequiredViewAsType
    // casts to the declared class and fails on a mismatch.
    target.mCornersLinearLayout = Utils.findRequiredViewAsType(source, R.id.mCornersLinearLayout, "field 'mCornersLinearLayout'", CornersLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onViewClicked'");
    view2131297784 = view;
    // All three listeners call the same onViewClicked, which picks the action by the clicked
    // view's id. Debouncing drops quick repeat taps, so one burst of taps does not send or save
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_pic, "method 'onViewClicked'");
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131297381 = view;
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
    ShareLiveDialog target = this.target;
    // Guards against a second unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvInviteWatch = null;
    target.tvShareTip = null;
    target.tvAnchorName = null;
    target.ivShareImage = null;
    target.ivLiveBg = null;
    target.tvLiveStatus = null;
    target.mCornersLinearLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the dialog.
    view2131297784.setOnClickListener(null);
    view2131297784 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
  }
}
