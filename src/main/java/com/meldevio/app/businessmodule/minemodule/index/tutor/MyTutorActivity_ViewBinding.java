/*
 * Butter Knife binder for MyTutorActivity that assigns its eight view fields from a view tree. It
 * routes clicks on the two copy icons and the change-tutor text to target.onClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls every field and
 * detaches those three listeners, and it may be called only once.
 */
package com.meldevio.app.businessmodule.minemodule.index.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class MyTutorActivity_ViewBinding implements Unbinder {
  private MyTutorActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131297384;

  private View view2131297385;

  private View view2131299296;

  @UiThread
  public MyTutorActivity_ViewBinding(MyTutorActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTutorActivity_ViewBinding(final MyTutorActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWxnumber = Utils.findRequiredViewAsType(source, R.id.tv_wx_number, "field 'tvWxnumber'", TextView.class);
    // Required lookup; a missing view throws with a message naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.iv_copy_phone, "field 'ivCopyPhone' and method 'onClick'");
    target.ivCopyPhone = Utils.castView(view, R.id.iv_copy_phone, "field 'ivCopyPhone'", ImageView.class);
    view2131297384 = view;
    // The listener captures target, which is why unbind must clear it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_wx_number, "field 'ivCopyWxNumber' and method 'onClick'");
    target.ivCopyWxNumber = Utils.castView(view, R.id.iv_copy_wx_number, "field 'ivCopyWxNumber'", ImageView.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_tutor, "field 'tvChangeTutor' and method 'onClick'");
    target.tvChangeTutor = Utils.castView(view, R.id.tv_change_tutor, "field 'tvChangeTutor'", TextView.class);
    view2131299296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvChangeTutorInstruction = Utils.findRequiredViewAsType(source, R.id.tv_change_tutor_instruction, "field 'tvChangeTutorInstruction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTutorActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvWxnumber = null;
    target.ivCopyPhone = null;
    target.ivCopyWxNumber = null;
    target.tvChangeTutor = null;
    target.tvChangeTutorInstruction = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131299296.setOnClickListener(null);
    view2131299296 = null;
  }
}
