/*
 * Centered progress dialog that cannot be closed by tapping outside. It shows a description view
 * bound with ButterKnife. A message given to the constructor replaces the layout's text when it is
 * non-empty.
 */
package com.meldevio.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldevio.app.R;

public class DownloadDialog extends Dialog {
  private Context context;

  /**
   * Filled by ButterKnife.bind in onCreate; null before then.
   */
  @BindView(R.id.progress_desc)
  TextView tvProgressDesc;
  private String message;

  public DownloadDialog(@NonNull Context context) {
    super(context, R.style.MyDialog2);

    this.context = context;
  }

  public DownloadDialog(@NonNull Context context, String message) {
    super(context, R.style.MyDialog2);

    this.context = context;
    this.message = message;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_download);
    // Must follow setContentView, because binding looks the view up in the inflated layout.
    ButterKnife.bind(this);
    setCanceledOnTouchOutside(false);

    // A null or empty message keeps whatever text the layout defines.
    if (!TextUtils.isEmpty(message)) {
      tvProgressDesc.setText(message);
    }

  }

  @Override
  protected void onStart() {
    super.onStart();
    WindowManager.LayoutParams attributes;
    Window window = getWindow();
    attributes = window.getAttributes();
    // The transparent background lets the layout's own shape show instead of the dialog frame.
    window.setGravity(Gravity.CENTER);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.setAttributes(attributes);
  }
}
