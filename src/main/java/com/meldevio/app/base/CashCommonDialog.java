/*
 * Centered two-button dialog: the title and button texts given to the constructor are applied in
 * onCreate. Button clicks go to the listener if one is set. Type 1 hides the cancel button and its
 * divider and gives confirm a single-button background.
 */
package com.meldevio.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldevio.app.R;

public class CashCommonDialog extends Dialog {

  private TextView tv_title, tv_cancel, tv_confirm;
  private OnChooseListerner onChooseListerner;

  View line;

  String title;
  String cancel;
  String confirm;

  /**
   * Defaults to 0 with the four-argument constructor; only 1 changes the layout.
   */
  int type;

  public CashCommonDialog(@NonNull Context context, String title, String cancel, String confirm) {
    super(context, R.style.MyDialog);
    this.title = title;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  public CashCommonDialog(@NonNull Context context, String title, String cancel, String confirm, int type) {
    super(context, R.style.MyDialog);
    this.title = title;
    this.cancel = cancel;
    this.confirm = confirm;
    this.type = type;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_cash_common);
    tv_title = findViewById(R.id.tv_title);
    tv_cancel = findViewById(R.id.tv_cancel);
    tv_confirm = findViewById(R.id.tv_confirm);
    // The divider's id comes from the com.sobot.chat resource class, not this app's.
    line = findViewById(com.sobot.chat.R.id.line);

    if (type == 1) {
      tv_cancel.setVisibility(View.GONE);
      line.setVisibility(View.GONE);
      tv_confirm.setBackgroundResource(R.drawable.cash_common_dialog_confirm1_bkg);
    }

    tv_title.setText(title);
    tv_cancel.setText(cancel);
    tv_confirm.setText(confirm);
    // Neither button dismisses the dialog itself; with no listener a click does nothing.
    tv_cancel.setOnClickListener(view -> {
      if (onChooseListerner != null) {
        onChooseListerner.cancel();
      }
    });
    tv_confirm.setOnClickListener(view -> {
      if (onChooseListerner != null) {
        onChooseListerner.confirm();
      }
    });
  }

  /**
   * Uses views found in onCreate, so it works only after the dialog has been created, e.g. after
   * show().
   */
  public void setOneButton() {
    tv_cancel.setVisibility(View.GONE);
    line.setVisibility(View.GONE);
  }

  @Override
  protected void onStart() {
    super.onStart();
    WindowManager.LayoutParams attributes;
    Window window = getWindow();
    attributes = window.getAttributes();
    // The transparent window background leaves only the layout's own background visible.
    window.setGravity(Gravity.CENTER);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.setAttributes(attributes);
  }

  public void setOnChooseListerner(OnChooseListerner onChooseListerner) {
    this.onChooseListerner = onChooseListerner;
  }

  public interface OnChooseListerner {
    void cancel();

    void confirm();
  }
}
