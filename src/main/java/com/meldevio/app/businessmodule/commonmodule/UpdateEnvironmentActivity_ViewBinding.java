/*
 * Connects UpdateEnvironmentActivity's annotated fields to views from its layout and routes eight
 * clickable views to its onClick. The constructor looks up each id in the source view and assigns
 * the activity field where one exists. It also keeps every clickable view in a private field so
 * that unbind can detach its listener later. unbind reverses this work: it drops the target, nulls
 * every bound field and removes every listener, and it may run only once.
 */
package com.meldevio.app.businessmodule.commonmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class UpdateEnvironmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UpdateEnvironmentActivity target;

  /**
   * The views are held here because five of them, tv_submit, debug_layout and the three tv_submit_
   * buttons, have no field in the activity, yet their listeners must still be cleared.
   */
  private View publishLayout;
  private View releaseLayout;
  private View devLayout;
  private View tvSubmit;
  private View debugLayout;
  private View tvSubmitUid;
  private View tvSubmitH5;
  private View tvSubmitDetails;

  @UiThread
  public UpdateEnvironmentActivity_ViewBinding(UpdateEnvironmentActivity target) {
    // Uses the window's decor view as the root, so every id must be findable anywhere in the
    // activity's content after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateEnvironmentActivity_ViewBinding(final UpdateEnvironmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitlebarView.class);
    // A missing id makes findRequiredView throw, and the description string names the field and
    // method in that error. Each listener forwards the clicked view itself, so the switch on getId
    // in onClick picks the branch.
    view = Utils.findRequiredView(source, R.id.publish_layout, "field 'publish_layout' and method 'onClick'");
    target.publish_layout = view;
    publishLayout = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a preset row
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_layout, "field 'release_layout' and method 'onClick'");
    target.release_layout = view;
    releaseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_layout, "field 'dev_layout' and method 'onClick'");
    target.dev_layout = view;
    devLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text fields are bound by type only; they get no listener and so need no private field here.
    target.etApiUrl = Utils.findRequiredViewAsType(source, R.id.et_api_url, "field 'etApiUrl'", EditText.class);
    target.etSApiUrl = Utils.findRequiredViewAsType(source, R.id.et_sapi_url, "field 'etSApiUrl'", EditText.class);
    target.etRApiUrl = Utils.findRequiredViewAsType(source, R.id.et_rapi_url, "field 'etRApiUrl'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.et_uid = Utils.findRequiredViewAsType(source, R.id.et_uid, "field 'et_uid'", EditText.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    target.et_h5_url = Utils.findRequiredViewAsType(source, R.id.et_h5_url, "field 'et_h5_url'", EditText.class);
    target.et_detail_id = Utils.findRequiredViewAsType(source, R.id.et_detail_id, "field 'et_detail_id'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_layout, "method 'onClick'");
    debugLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_uid, "method 'onClick'");
    tvSubmitUid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_h5, "method 'onClick'");
    tvSubmitH5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_details, "method 'onClick'");
    tvSubmitDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateEnvironmentActivity target = this.target;
    // This guards against a second unbind, because this.target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's references so that it no longer holds these views after unbinding.
    target.title_view = null;
    target.publish_layout = null;
    target.release_layout = null;
    target.dev_layout = null;
    target.etApiUrl = null;
    target.etSApiUrl = null;
    target.etRApiUrl = null;
    target.etUserName = null;
    target.et_uid = null;
    target.et_invite_code = null;
    target.et_h5_url = null;
    target.et_detail_id = null;

    // Detaches each listener, which holds the target, before dropping the view reference.
    publishLayout.setOnClickListener(null);
    publishLayout = null;
    releaseLayout.setOnClickListener(null);
    releaseLayout = null;
    devLayout.setOnClickListener(null);
    devLayout = null;
    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
    debugLayout.setOnClickListener(null);
    debugLayout = null;
    tvSubmitUid.setOnClickListener(null);
    tvSubmitUid = null;
    tvSubmitH5.setOnClickListener(null);
    tvSubmitH5 = null;
    tvSubmitDetails.setOnClickListener(null);
    tvSubmitDetails = null;
  }
}
