/*
 * Wires DealerBankCardInsertActivity to its layout. The constructor looks up each required view by
 * ID, stores it in an activity field and attaches debouncing click listeners. Every listener
 * forwards to the activity's single onClick, which must tell the views apart by the View it
 * receives. Clickable views are also kept here, so unbind can detach their listeners. unbind can
 * run only once; a second call throws.
 */
package com.meldevio.app.modules.income.dealer;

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
import com.meldevio.app.widget.TitlebarView;

public class DealerBankCardInsertActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null target marks a binding that is already cleared.
   */
  private DealerBankCardInsertActivity target;

  /**
   * References to the seven clickable views, kept only so unbind can remove their listeners;
   * view_check has a listener but no activity field.
   */
  private View bankNameClick;
  private View confirmSubmitClick;
  private View getYanClick;
  private View protocolFirstClick;
  private View protocolLastClick;
  private View protocolMiddleClick;
  private View viewCheckClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set, or the required lookups fail.
   */
  @UiThread
  public DealerBankCardInsertActivity_ViewBinding(DealerBankCardInsertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a view is not found under source, the Utils lookup throws with the description string in
   * its message, so a layout missing one of these IDs fails here.
   */
  @UiThread
  public DealerBankCardInsertActivity_ViewBinding(final DealerBankCardInsertActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitlebarView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.card_id = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'card_id'", TextView.class);
    // Found first as a plain View because the same object gets the listener; castView then checks
    // that it is a TextView for the field.
    view = Utils.findRequiredView(source, R.id.bank_name, "field 'bank_name' and method 'onClick'");
    target.bank_name = Utils.castView(view, R.id.bank_name, "field 'bank_name'", TextView.class);
    bankNameClick = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bankcard_number = Utils.findRequiredViewAsType(source, R.id.bankcard_number, "field 'bankcard_number'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_submit, "field 'confirm_submit' and method 'onClick'");
    target.confirm_submit = Utils.castView(view, R.id.confirm_submit, "field 'confirm_submit'", TextView.class);
    confirmSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_yan, "field 'tv_get_yan' and method 'onClick'");
    target.tv_get_yan = Utils.castView(view, R.id.tv_get_yan, "field 'tv_get_yan'", TextView.class);
    getYanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, without a type cast and without a listener.
    target.viewProtocol = Utils.findRequiredView(source, R.id.view_protocol, "field 'viewProtocol'");
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol_first, "field 'tvProtocolFirst' and method 'onClick'");
    target.tvProtocolFirst = Utils.castView(view, R.id.tv_protocol_first, "field 'tvProtocolFirst'", TextView.class);
    protocolFirstClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_middle, "field 'tvProtocolMiddle' and method 'onClick'");
    target.tvProtocolMiddle = Utils.castView(view, R.id.tv_protocol_middle, "field 'tvProtocolMiddle'", TextView.class);
    protocolMiddleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_last, "field 'tvProtocolLast' and method 'onClick'");
    target.tvProtocolLast = Utils.castView(view, R.id.tv_protocol_last, "field 'tvProtocolLast'", TextView.class);
    protocolLastClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_check gets a listener but no field, so the activity can react to it in onClick but
    // cannot reach it as a member.
    view = Utils.findRequiredView(source, R.id.view_check, "method 'onClick'");
    viewCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is read into a local and the field is cleared first, so a repeated call sees null
   * and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    DealerBankCardInsertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; reading any of them
    // afterwards gives null.
    target.title_view = null;
    target.name = null;
    target.card_id = null;
    target.bank_name = null;
    target.bankcard_number = null;
    target.phone = null;
    target.et_verify = null;
    target.confirm_submit = null;
    target.tv_get_yan = null;
    target.viewProtocol = null;
    target.ivCheck = null;
    target.tvProtocolFirst = null;
    target.tvProtocolMiddle = null;
    target.tvProtocolLast = null;

    // Listeners are removed from the saved views so the views no longer hold anonymous listeners
    // that reference the activity.
    bankNameClick.setOnClickListener(null);
    bankNameClick = null;
    confirmSubmitClick.setOnClickListener(null);
    confirmSubmitClick = null;
    getYanClick.setOnClickListener(null);
    getYanClick = null;
    protocolFirstClick.setOnClickListener(null);
    protocolFirstClick = null;
    protocolMiddleClick.setOnClickListener(null);
    protocolMiddleClick = null;
    protocolLastClick.setOnClickListener(null);
    protocolLastClick = null;
    viewCheckClick.setOnClickListener(null);
    viewCheckClick = null;
  }
}
