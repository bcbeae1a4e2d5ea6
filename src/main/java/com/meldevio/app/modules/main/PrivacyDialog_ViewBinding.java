/*
 * Fills PrivacyDialog's view fields and sends clicks from four views to its onViewClicked. It
 * keeps each clickable view so that unbind can detach the listeners and clear the fields.
 */
package com.meldevio.app.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  private View tvAgreementView;
  private View tvDisagreeView;
  private View ivCheckView;
  private View tvPrivacyView;

  /**
   * Looks views up in the dialog window's decor view, so the dialog's content must already be set.
   */
  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field or method in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    // Goes through DebouncingOnClickListener, which ignores rapid repeat clicks, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onViewClicked'");
    target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    tvDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_privacy has no field in the dialog; only its listener is kept.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvAgreement = null;
    target.tvDisagree = null;
    target.ivCheck = null;

    // Listeners are removed so the views no longer hold a reference back to the dialog.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
