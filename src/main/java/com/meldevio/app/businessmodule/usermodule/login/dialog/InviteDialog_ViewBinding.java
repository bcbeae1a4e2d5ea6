/*
 * Binds InviteDialog's annotated view fields by id from a root view. It also routes clicks on the
 * question line and the cancel and confirm buttons to onViewClicked. unbind clears those fields
 * and listeners, and throws if called a second time.
 */
package com.meldevio.app.businessmodule.usermodule.login.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class InviteDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private InviteDialog target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View inviteQuestionView;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public InviteDialog_ViewBinding(InviteDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must exist and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDialog_ViewBinding(final InviteDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.sharperHead = Utils.findRequiredViewAsType(source, R.id.shareer_head, "field 'sharperHead'", ImageView.class);
    target.sharperName = Utils.findRequiredViewAsType(source, R.id.shareer_name, "field 'sharperName'", TextView.class);
    // invite_question is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.invite_question, "field 'inviteQuestion' and method 'onViewClicked'");
    target.inviteQuestion = Utils.castView(view, R.id.invite_question, "field 'inviteQuestion'", TextView.class);
    inviteQuestionView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // released on the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allocateReason = Utils.findRequiredViewAsType(source, R.id.allocate_reason, "field 'allocateReason'", TextView.class);
    target.inputInviteCode = Utils.findRequiredViewAsType(source, R.id.input_invite_code, "field 'inputInviteCode'", EditText.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    target.gzgLayout = Utils.findRequiredView(source, R.id.gzg_layout, "field 'gzgLayout'");
    target.inviterLayout = Utils.findRequiredView(source, R.id.inviter_layout, "field 'inviterLayout'");
    target.inputInviterCodeLayout = Utils.findRequiredView(source, R.id.input_inviter_code_layout, "field 'inputInviterCodeLayout'");
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Cancel and confirm have no fields; they are looked up only to attach click handling.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDialog target = this.target;
    // The target is nulled first, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the dialog from holding its views after unbinding.
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvInvite = null;
    target.sharperHead = null;
    target.sharperName = null;
    target.inviteQuestion = null;
    target.allocateReason = null;
    target.inputInviteCode = null;
    target.tvErrorTip = null;
    target.gzgLayout = null;
    target.inviterLayout = null;
    target.inputInviterCodeLayout = null;
    target.titleLayout = null;
    target.bottomLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners breaks the link from each view back to the dialog.
    inviteQuestionView.setOnClickListener(null);
    inviteQuestionView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
