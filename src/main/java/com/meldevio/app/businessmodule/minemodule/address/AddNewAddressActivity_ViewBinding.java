/*
 * Connects AddNewAddressActivity to its layout. The constructor finds each view by id, stores it
 * in the activity's fields, and sends clicks on seven views to the activity's single onClick
 * method. unbind undoes all of it. The one-argument constructor searches the window's decor view,
 * so the activity's content view must already be set. The clickable views are also kept in private
 * fields because unbind still needs them to remove their listeners after the activity's own
 * references have been nulled.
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

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as cleared.
   */
  private AddNewAddressActivity target;

  /**
   * These references to clickable views are kept only so that unbind can remove their listeners.
   */
  private View tvSaveView;

  private View rlRightView;

  private View tvAreaView;

  private View llChooseAreaView;

  private View zsqAddressCommitView;

  private View tvEmptyView;

  private View tvIdentifyView;

  @UiThread
  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description when the layout has no
    // view with the id, so a missing view shows up when the screen is created rather than on first
    // use.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    // castView checks that the found view is a TextView and also fails with an error naming the
    // field when it is not.
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener ignores further clicks on any debouncing listener until the main
    // thread re-enables them. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup and type check in one step, for views the activity only reads and does not handle
    // clicks for.
    target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.tagDefault = Utils.findRequiredViewAsType(source, R.id.tag_default, "field 'tagDefault'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onClick'");
    target.llChooseArea = Utils.castView(view, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
    llChooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.etTextContent = Utils.findRequiredViewAsType(source, R.id.et_text_content, "field 'etTextContent'", EditText.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.address_default_view, "field 'defaultView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zsq_address_commit, "field 'zsq_address_commit' and method 'onClick'");
    target.zsq_address_commit = Utils.castView(view, R.id.zsq_address_commit, "field 'zsq_address_commit'", TextView.class);
    zsqAddressCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_empty and tv_identify are only click sources. The activity has no field for them, so
    // unbind only removes their listeners.
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onClick'");
    tvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identify, "method 'onClick'");
    tvIdentifyView = view;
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
    AddNewAddressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it no longer refers to the views once the binding is
    // released.
    target.tvSave = null;
    target.tvShr = null;
    target.etName = null;
    target.rlRight = null;
    target.tvArea = null;
    target.etAddressDetail = null;
    target.tagDefault = null;
    target.etPhone = null;
    target.llChooseArea = null;
    target.cb_check = null;
    target.etTextContent = null;
    target.defaultView = null;
    target.zsq_address_commit = null;

    // Each anonymous listener captures target, so each listener is removed to cut the link from
    // the views back to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    llChooseAreaView.setOnClickListener(null);
    llChooseAreaView = null;
    zsqAddressCommitView.setOnClickListener(null);
    zsqAddressCommitView = null;
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
    tvIdentifyView.setOnClickListener(null);
    tvIdentifyView = null;
  }
}
