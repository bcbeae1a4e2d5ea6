/*
 * Connects EditAddressActivity's annotated fields and click handler to the views of its layout,
 * and later disconnects them. The constructor looks up each id under the source view, which fails
 * if the view is missing or of the wrong type, and assigns it to the target's field. It also gives
 * the six clickable views a debouncing listener that forwards to target.onClick. unbind reverses
 * this by nulling every field and detaching each listener, and it may run only once.
 */
package com.meldevio.app.businessmodule.minemodule.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * These six view fields keep the clickable views for tv_save, rl_right, tv_area, ll_choose_area,
   * tv_empty and tv_identify in that order, so unbind can detach their listeners.
   */
  private View view2131299686;

  private View view2131298329;

  private View view2131299229;

  private View view2131297640;

  private View view2131299373;

  private View view2131299448;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched as a plain View first, so the same reference is cast into the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299686 = view;
    // The debouncing listener ignores further clicks until the main thread has run again after one
    // click was handled, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and type-checked in one step.
    target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    view2131298329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tagTel = Utils.findRequiredViewAsType(source, R.id.tag_tel, "field 'tagTel'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tagArea = Utils.findRequiredViewAsType(source, R.id.tag_area, "field 'tagArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view2131299229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onClick'");
    target.llChooseArea = Utils.castView(view, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.tagDefault = Utils.findRequiredViewAsType(source, R.id.tag_default, "field 'tagDefault'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.etTextContent = Utils.findRequiredViewAsType(source, R.id.et_text_content, "field 'etTextContent'", EditText.class);
    // tv_empty and tv_identify have no field in the activity, so only the reference for listener
    // removal is kept.
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onClick'");
    view2131299373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identify, "method 'onClick'");
    view2131299448 = view;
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
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any use of these fields after unbind throws a NullPointerException.
    target.tvSave = null;
    target.tvShr = null;
    target.etName = null;
    target.rlRight = null;
    target.tagTel = null;
    target.etPhone = null;
    target.tagArea = null;
    target.tvArea = null;
    target.llChooseArea = null;
    target.etAddressDetail = null;
    target.tagDefault = null;
    target.cbCheck = null;
    target.etTextContent = null;

    // Detaching the listeners drops the views' references to the forwarding listeners that hold
    // the activity.
    view2131299686.setOnClickListener(null);
    view2131299686 = null;
    view2131298329.setOnClickListener(null);
    view2131298329 = null;
    view2131299229.setOnClickListener(null);
    view2131299229 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131299373.setOnClickListener(null);
    view2131299373 = null;
    view2131299448.setOnClickListener(null);
    view2131299448 = null;
  }
}
