/*
 * Connects InvitationDialog's annotated fields to views found in its layout. Clicks on
 * invite_question, skip_login, tv_cancel and tv_confirm go to onViewClicked through
 * DebouncingOnClickListener. The constructor must run after the dialog's content view is set,
 * because each lookup is a required find that throws when the id is missing. unbind reverses all
 * of this: it nulls every field, detaches the four listeners and clears its own references. A
 * second call to unbind throws IllegalStateException.
 */
package com.meldevio.app.businessmodule.usermodule.login.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class InvitationDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private InvitationDialog target;

  /**
   * These views are kept only so unbind can remove their listeners: view7f090334 holds
   * invite_question, view7f090bd0 tv_cancel, view7f0908fa skip_login and view7f090bfa tv_confirm.
   */
  private View view7f090334;

  private View view7f090bd0;

  private View view7f0908fa;

  private View view7f090bfa;

  @UiThread
  public InvitationDialog_ViewBinding(InvitationDialog target) {
    // Searches from the window's decor view, so the lookup covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationDialog_ViewBinding(final InvitationDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.dralabex.uikit.R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.shareer_head = Utils.findRequiredViewAsType(source, R.id.shareer_head, "field 'shareer_head'", ImageView.class);
    target.shareer_name = Utils.findRequiredViewAsType(source, R.id.shareer_name, "field 'shareer_name'", TextView.class);
    // A view that is both a field and a click target is found once and cast to its field type. It
    // is then stored for unbind and given a listener that forwards to onViewClicked, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.invite_question, "field 'invite_question' and method 'onViewClicked'");
    target.invite_question = Utils.castView(view, R.id.invite_question, "field 'invite_question'", TextView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allocate_reason = Utils.findRequiredViewAsType(source, R.id.allocate_reason, "field 'allocate_reason'", TextView.class);
    target.input_invite_code = Utils.findRequiredViewAsType(source, R.id.input_invite_code, "field 'input_invite_code'", EditText.class);
    target.gzg_layout = Utils.findRequiredView(source, R.id.gzg_layout, "field 'gzg_layout'");
    target.inviter_layout = Utils.findRequiredView(source, R.id.inviter_layout, "field 'inviter_layout'");
    target.input_inviter_code_layout = Utils.findRequiredView(source, R.id.input_inviter_code_layout, "field 'input_inviter_code_layout'");
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.input_invite_code_next_layout = Utils.findRequiredView(source, R.id.input_invite_code_next_layout, "field 'input_invite_code_next_layout'");
    target.iv_head_next = Utils.findRequiredViewAsType(source, R.id.iv_head_next, "field 'iv_head_next'", ImageView.class);
    target.tv_name_next = Utils.findRequiredViewAsType(source, R.id.tv_name_next, "field 'tv_name_next'", TextView.class);
    target.tv_invite_next = Utils.findRequiredViewAsType(source, R.id.tv_invite_next, "field 'tv_invite_next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip_login, "field 'skip_login' and method 'onViewClicked'");
    target.skip_login = Utils.castView(view, R.id.skip_login, "field 'skip_login'", TextView.class);
    view7f0908fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cancel and tv_confirm have no field in the dialog; they are found only to attach click
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090bd0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f090bfa = view;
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
    InvitationDialog target = this.target;
    // The null target doubles as the already-unbound flag, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvInvite = null;
    target.shareer_head = null;
    target.shareer_name = null;
    target.invite_question = null;
    target.allocate_reason = null;
    target.input_invite_code = null;
    target.gzg_layout = null;
    target.inviter_layout = null;
    target.input_inviter_code_layout = null;
    target.title_layout = null;
    target.input_invite_code_next_layout = null;
    target.iv_head_next = null;
    target.tv_name_next = null;
    target.tv_invite_next = null;
    target.skip_login = null;

    // Removing the listeners breaks the link back to the dialog that the anonymous listeners hold
    // through target.
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f0908fa.setOnClickListener(null);
    view7f0908fa = null;
    view7f090bd0.setOnClickListener(null);
    view7f090bd0 = null;
    view7f090bfa.setOnClickListener(null);
    view7f090bfa = null;
  }
}
