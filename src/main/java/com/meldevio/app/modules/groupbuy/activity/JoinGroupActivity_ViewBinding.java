/*
 * Looks up the views of the join-group screen, stores them in fields of a JoinGroupActivity, and
 * sends clicks from six views to that activity's single onClick method. The two-argument
 * constructor does all the lookups under a given root view. The one-argument constructor uses the
 * activity window's decor view as that root. Each view that gets a click listener is also kept in
 * a field of this object, so unbind can clear the activity's view fields and then remove those
 * listeners. unbind works only once, because it sets target to null and throws if target is
 * already null.
 */
package com.meldevio.app.modules.groupbuy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class JoinGroupActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private JoinGroupActivity target;

  /**
   * Keeps the view whose listener was set so unbind can remove it later; the other five view
   * fields below work the same way.
   */
  private View view2131297683;

  private View view2131297704;

  private View view2131299463;

  private View view2131299240;

  private View view2131298251;

  private View view2131299423;

  @UiThread
  public JoinGroupActivity_ViewBinding(JoinGroupActivity target) {
    // Searches from the window's root, so the content layout must already be inflated when this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinGroupActivity_ViewBinding(final JoinGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.ivGroupStatus = Utils.findRequiredViewAsType(source, R.id.iv_group_status, "field 'ivGroupStatus'", ImageView.class);
    target.tvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tvGroupStatus'", TextView.class);
    target.rlGroupBg = Utils.findRequiredViewAsType(source, R.id.rl_group_bg, "field 'rlGroupBg'", RelativeLayout.class);
    // The view is fetched once and used for both the field and the listener; the description names
    // both uses so an error reports each of them.
    view = Utils.findRequiredView(source, R.id.ll_group_members, "field 'llGroupMembers' and method 'onClick'");
    target.llGroupMembers = Utils.castView(view, R.id.ll_group_members, "field 'llGroupMembers'", LinearLayout.class);
    view2131297683 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable has run on the
    // main thread, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same onClick, so the activity must tell them apart by
        // the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.tvReasonFail = Utils.findRequiredViewAsType(source, R.id.tv_reason_fail, "field 'tvReasonFail'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llReasonFail = Utils.findRequiredViewAsType(source, R.id.ll_reason_fail, "field 'llReasonFail'", LinearLayout.class);
    target.llGroupSucceed = Utils.findRequiredViewAsType(source, R.id.ll_group_succeed, "field 'llGroupSucceed'", LinearLayout.class);
    target.rlJoiningIn = Utils.findRequiredViewAsType(source, R.id.rl_joining_in, "field 'rlJoiningIn'", RelativeLayout.class);
    target.llGroupFail = Utils.findRequiredViewAsType(source, R.id.ll_group_fail, "field 'llGroupFail'", LinearLayout.class);
    target.tvFailStatus = Utils.findRequiredViewAsType(source, R.id.tv_fail_status, "field 'tvFailStatus'", TextView.class);
    target.tvFailTip = Utils.findRequiredViewAsType(source, R.id.tv_fail_tip, "field 'tvFailTip'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.tvMissingPeople = Utils.findRequiredViewAsType(source, R.id.tv_missing_people, "field 'tvMissingPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_joining_members_data, "field 'llJoiningMembersData' and method 'onClick'");
    target.llJoiningMembersData = Utils.castView(view, R.id.ll_joining_members_data, "field 'llJoiningMembersData'", LinearLayout.class);
    view2131297704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJoiningRulesTip = Utils.findRequiredViewAsType(source, R.id.tv_joining_rules_tip, "field 'tvJoiningRulesTip'", TextView.class);
    target.ivJoiningStatus = Utils.findRequiredViewAsType(source, R.id.iv_joining_status, "field 'ivJoiningStatus'", ImageView.class);
    target.tvJoiningStatus = Utils.findRequiredViewAsType(source, R.id.tv_joining_status, "field 'tvJoiningStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "field 'tvInviteFriends' and method 'onClick'");
    target.tvInviteFriends = Utils.castView(view, R.id.tv_invite_friends, "field 'tvInviteFriends'", TextView.class);
    view2131299463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_homepage, "field 'tvBackHomepage' and method 'onClick'");
    target.tvBackHomepage = Utils.castView(view, R.id.tv_back_homepage, "field 'tvBackHomepage'", TextView.class);
    view2131299240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMissingPeople = Utils.findRequiredViewAsType(source, R.id.ll_missing_people, "field 'llMissingPeople'", LinearLayout.class);
    // rl_back and tv_goto_home only get a listener; no activity field is assigned for them, so
    // only this object's field keeps a reference for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131298251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_home, "method 'onClick'");
    view2131299423 = view;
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
    JoinGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call fails at the guard above instead of clearing
    // things twice.
    this.target = null;

    // Clearing these fields means the activity no longer holds views after unbind, and any later
    // access in the activity gets null.
    target.ivGroupStatus = null;
    target.tvGroupStatus = null;
    target.rlGroupBg = null;
    target.llGroupMembers = null;
    target.tvReasonFail = null;
    target.recyclerView = null;
    target.llReasonFail = null;
    target.llGroupSucceed = null;
    target.rlJoiningIn = null;
    target.llGroupFail = null;
    target.tvFailStatus = null;
    target.tvFailTip = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.tvMissingPeople = null;
    target.llJoiningMembersData = null;
    target.tvJoiningRulesTip = null;
    target.ivJoiningStatus = null;
    target.tvJoiningStatus = null;
    target.tvInviteFriends = null;
    target.tvBackHomepage = null;
    target.llMissingPeople = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from
    // these views back to the activity.
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
    view2131299463.setOnClickListener(null);
    view2131299463 = null;
    view2131299240.setOnClickListener(null);
    view2131299240 = null;
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
    view2131299423.setOnClickListener(null);
    view2131299423 = null;
  }
}
