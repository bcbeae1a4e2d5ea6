/*
 * Binds the personal page's views into PersonalFragment and routes six click targets to its
 * onClick through one shared debouncing listener. The six clickable views are kept in fields so
 * unbind can remove their listeners, and unbind then nulls every bound field. Every lookup is
 * required, so binding throws at once if a view id is absent or a view has another type.
 */
package com.meldevio.app.businessmodule.minemodule.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.index.view.JoiningOrderListView;
import com.meldevio.app.businessmodule.minemodule.index.view.NewPersonFunctionView;
import com.meldevio.app.businessmodule.minemodule.index.view.PersonOrderListView;
import com.meldevio.app.widget.MaterialBadgeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * Kept only so unbind can reach these views again; the fragment's own fields are nulled
   * separately.
   */
  private View view_view_head;
  private View view_view_live;
  private View view_view_code;
  private View view_view_authentication;
  private View view_view_invitation;
  private View view_rl_msg;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the view is absent or of
    // another type.
    target.ivLevelBg = Utils.findRequiredViewAsType(source, R.id.iv_level_bg, "field 'ivLevelBg'", ImageView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", View.class);
    target.roundImage = Utils.findRequiredViewAsType(source, R.id.roundImage, "field 'roundImage'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAuthenticationName = Utils.findRequiredViewAsType(source, R.id.tv_authentication_name, "field 'tvAuthenticationName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // llCode and the view_code click target below share one id, so they are the same view, bound
    // twice.
    target.llCode = Utils.findRequiredViewAsType(source, R.id.view_code, "field 'llCode'", LinearLayout.class);
    target.iv_unread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'iv_unread'", MaterialBadgeTextView.class);
    // viewLive is also the view_live click target below, so one view is both a field and a click
    // source.
    target.viewLive = Utils.findRequiredViewAsType(source, R.id.view_live, "field 'viewLive'", LinearLayout.class);
    target.viewLiveLine = Utils.findRequiredViewAsType(source, R.id.view_live_line, "field 'viewLiveLine'", View.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSavedMoney = Utils.findRequiredViewAsType(source, R.id.tv_saved_money, "field 'tvSavedMoney'", TextView.class);
    target.mOrderListView = Utils.findRequiredViewAsType(source, R.id.ll_person_order, "field 'mOrderListView'", PersonOrderListView.class);
    target.mJoiningOrderListView = Utils.findRequiredViewAsType(source, R.id.ll_joining_order, "field 'mJoiningOrderListView'", JoiningOrderListView.class);
    target.mPersonFunctionView = Utils.findRequiredViewAsType(source, R.id.person_func_view, "field 'mPersonFunctionView'", NewPersonFunctionView.class);
    // One listener serves all six views, so target.onClick must tell them apart by the view it
    // receives; the debouncing base drops clicks that arrive while an earlier one is still being
    // debounced.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Looked up by id only; the message names the method for the error raised if the view is
    // absent.
    view_view_head = Utils.findRequiredView(source, R.id.view_head, "method 'onClick'");
    view_view_head.setOnClickListener(onClick);
    view_view_live = Utils.findRequiredView(source, R.id.view_live, "method 'onClick'");
    view_view_live.setOnClickListener(onClick);
    view_view_code = Utils.findRequiredView(source, R.id.view_code, "method 'onClick'");
    view_view_code.setOnClickListener(onClick);
    view_view_authentication = Utils.findRequiredView(source, R.id.view_authentication, "method 'onClick'");
    view_view_authentication.setOnClickListener(onClick);
    view_view_invitation = Utils.findRequiredView(source, R.id.view_invitation, "method 'onClick'");
    view_view_invitation.setOnClickListener(onClick);
    view_rl_msg = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    view_rl_msg.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared right after the check, so a second unbind throws.
    this.target = null;

    // The fragment's fields are nulled so it holds no views after unbind; the click views are
    // handled next.
    target.ivLevelBg = null;
    target.viewTitle = null;
    target.roundImage = null;
    target.tvUserName = null;
    target.tvAuthenticationName = null;
    target.tvCode = null;
    target.llCode = null;
    target.iv_unread = null;
    target.viewLive = null;
    target.viewLiveLine = null;
    target.refreshLayout = null;
    target.tvSavedMoney = null;
    target.mOrderListView = null;
    target.mJoiningOrderListView = null;
    target.mPersonFunctionView = null;

    // Each listener is removed before its reference is dropped, since the view cannot be reached
    // once its field is null.
    view_view_head.setOnClickListener(null);
    view_view_head = null;
    view_view_live.setOnClickListener(null);
    view_view_live = null;
    view_view_code.setOnClickListener(null);
    view_view_code = null;
    view_view_authentication.setOnClickListener(null);
    view_view_authentication = null;
    view_view_invitation.setOnClickListener(null);
    view_view_invitation = null;
    view_rl_msg.setOnClickListener(null);
    view_rl_msg = null;
  }
}
