/*
 * Connects LiveVideoFragment's videoView and ivCover fields to the views with matching ids in the
 * inflated layout, and nulls them again on unbind.
 */
package com.meldevio.app.modules.goods.studio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveVideoFragment_ViewBinding implements Unbinder {
  private LiveVideoFragment target;

  @UiThread
  public LiveVideoFragment_ViewBinding(LiveVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type. The message names the
    // field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ivCover = null;
  }
}
