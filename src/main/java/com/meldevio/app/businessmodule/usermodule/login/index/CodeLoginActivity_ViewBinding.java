/*
 * Binds the activity's views and its resend click handler from the layout, and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view. A missing
 * required view fails at lookup, with the field name in the message.
 */
package com.meldevio.app.businessmodule.usermodule.login.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.uikit.edits.CodeEditView;
import com.meldevio.app.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  private View view2131296976;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.phont_txt = Utils.findRequiredViewAsType(source, R.id.phont_txt, "field 'phont_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_code_txt, "field 'get_code_txt' and method 'onClick'");
    target.get_code_txt = Utils.castView(view, R.id.get_code_txt, "field 'get_code_txt'", TextView.class);
    // The clicked view is kept so that unbind can detach its listener.
    view2131296976 = view;
    // The debouncing listener drops rapid repeat taps before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_code_verify = Utils.findRequiredViewAsType(source, R.id.tv_code_verify, "field 'tv_code_verify'", TextView.class);
    target.codeEditView = Utils.findRequiredViewAsType(source, R.id.codeEditView, "field 'codeEditView'", CodeEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity's null checks on codeEditView skip the delayed
    // keyboard work.
    target.root = null;
    target.phont_txt = null;
    target.get_code_txt = null;
    target.tv_code_verify = null;
    target.codeEditView = null;

    view2131296976.setOnClickListener(null);
    view2131296976 = null;
  }
}
