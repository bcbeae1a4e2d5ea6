/*
 * A bottom sheet offering two choices and cancel. Each choice is forwarded to the listener, and
 * only cancel closes the dialog. The layout is set in onCreate, and the window is resized in
 * onStart each time it shows.
 */
package com.meldevio.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

/**
 * 选择性别弹窗
 */
public class SelectSexDialog extends Dialog {

  private ClickListenerInterface clickListener;

  public SelectSexDialog(@NonNull Context context) {
    super(context, R.style.MyDialog);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_select_sex);
    findViewById(R.id.tv_man).setOnClickListener(view -> {
      // Before setClickListener is called, the choice buttons do nothing.
      if (clickListener != null) {
        clickListener.onManClick();
      }
    });
    findViewById(R.id.tv_female).setOnClickListener(view -> {
      if (clickListener != null) {
        clickListener.onFemaleClick();
      }
    });
    // Only cancel dismisses; a listener that wants the dialog closed after a choice must dismiss
    // it itself.
    findViewById(R.id.cancel).setOnClickListener(view -> dismiss());
  }

  @Override
  protected void onStart() {
    super.onStart();
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // Spans the whole screen width and sits at the bottom; the transparent window background lets
    // the layout's own shape show.
    attributes.width = ScreenUtils.getScreenWidth();
    window.setGravity(Gravity.BOTTOM);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.setAttributes(attributes);
  }

  public void setClickListener(ClickListenerInterface clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Receives the two choices; neither call closes the dialog.
   */
  public interface ClickListenerInterface {
    void onManClick();

    void onFemaleClick();
  }
}
