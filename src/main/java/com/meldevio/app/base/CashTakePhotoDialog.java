/*
 * Bottom dialog offering take photo, select image and cancel. Each button forwards to the matching
 * listener method when a listener is set. None of them dismisses the dialog on its own.
 */
package com.meldevio.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

/**
 * 选择相机，图片弹窗
 */
public class CashTakePhotoDialog extends Dialog {

  private TextView take_photo, select_img, cancel;
  private OnChooseListerner onChooseListerner;

  public CashTakePhotoDialog(@NonNull Context context) {
    super(context, R.style.MyDialog);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_cash_take_photo);
    take_photo = findViewById(R.id.take_photo);
    select_img = findViewById(R.id.select_img);
    cancel = findViewById(R.id.cancel);

    // Clicks are ignored until setOnChooseListerner is called.
    take_photo.setOnClickListener(view -> {
      if (onChooseListerner != null) {
        onChooseListerner.take_photo();
      }
    });
    select_img.setOnClickListener(view -> {
      if (onChooseListerner != null) {
        onChooseListerner.select_photo();
      }
    });
    cancel.setOnClickListener(view -> {
      if (onChooseListerner != null) {
        onChooseListerner.cancel();
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    WindowManager.LayoutParams attributes;
    Window window = getWindow();
    attributes = window.getAttributes();
    // Stretches the window to the full screen width, and gravity pins it to the bottom edge.
    attributes.width = ScreenUtils.getScreenWidth();
    window.setGravity(Gravity.BOTTOM);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.setAttributes(attributes);
  }

  public void setOnChooseListerner(OnChooseListerner onChooseListerner) {
    this.onChooseListerner = onChooseListerner;
  }

  /**
   * One callback per button; the caller decides whether to dismiss.
   */
  public interface OnChooseListerner {
    void cancel();

    void select_photo();

    void take_photo();
  }
}
