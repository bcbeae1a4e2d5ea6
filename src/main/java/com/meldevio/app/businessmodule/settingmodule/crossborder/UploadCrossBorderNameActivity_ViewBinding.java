/*
 * Wires the upload screen's views into UploadCrossBorderNameActivity: two text inputs, two image
 * views, the tag0 and tag1 views, the next and reload buttons, the re_front and re_back texts, two
 * layout containers and a switch button. Four of them, id_img0, id_img1, next and reload, send
 * clicks to the activity's single onClick, which has to tell them apart by view id. Each of the
 * four is wrapped in a debouncing listener, so quick repeated taps count once. Every other lookup
 * only assigns a field. unbind nulls all thirteen fields, detaches the four listeners, and throws
 * IllegalStateException if called again.
 */
package com.meldevio.app.businessmodule.settingmodule.crossborder;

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
import com.suke.widget.SwitchButton;

public class UploadCrossBorderNameActivity_ViewBinding implements Unbinder {
  private UploadCrossBorderNameActivity target;

  /**
   * These four fields each keep one clickable view, so unbind can remove its listener.
   */
  private View view2131297027;

  private View view2131297029;

  private View view2131297920;

  private View view2131298201;

  @UiThread
  public UploadCrossBorderNameActivity_ViewBinding(UploadCrossBorderNameActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCrossBorderNameActivity_ViewBinding(final UploadCrossBorderNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.card_id = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'card_id'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // findRequiredView throws when the id is absent, so every id bound here must exist in the
    // activity's layout.
    view = Utils.findRequiredView(source, R.id.id_img0, "field 'id_img0' and method 'onClick'");
    target.id_img0 = Utils.castView(view, R.id.id_img0, "field 'id_img0'", ImageView.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img1, "field 'id_img1' and method 'onClick'");
    target.id_img1 = Utils.castView(view, R.id.id_img1, "field 'id_img1'", ImageView.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tag0 and tag1 are bound as plain Views, so no cast is checked.
    target.tag0 = Utils.findRequiredView(source, R.id.tag0, "field 'tag0'");
    target.tag1 = Utils.findRequiredView(source, R.id.tag1, "field 'tag1'");
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131297920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.re_front = Utils.findRequiredViewAsType(source, R.id.re_front, "field 're_front'", TextView.class);
    target.re_back = Utils.findRequiredViewAsType(source, R.id.re_back, "field 're_back'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reload, "field 'reload' and method 'onClick'");
    target.reload = Utils.castView(view, R.id.reload, "field 'reload'", TextView.class);
    view2131298201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reload_layout = Utils.findRequiredView(source, R.id.reload_layout, "field 'reload_layout'");
    target.id_image_layout = Utils.findRequiredView(source, R.id.id_image_layout, "field 'id_image_layout'");
    // The field name switchButton differs from the layout id switch_button; both must change
    // together.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the field be cleared first, so a repeat call hits the
    // null check and throws.
    UploadCrossBorderNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_id = null;
    target.name = null;
    target.id_img0 = null;
    target.id_img1 = null;
    target.tag0 = null;
    target.tag1 = null;
    target.next = null;
    target.re_front = null;
    target.re_back = null;
    target.reload = null;
    target.reload_layout = null;
    target.id_image_layout = null;
    target.switchButton = null;

    // The four stored views are detached after the fields are cleared, so none of them keeps
    // reaching the activity through its listener.
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297920.setOnClickListener(null);
    view2131297920 = null;
    view2131298201.setOnClickListener(null);
    view2131298201 = null;
  }
}
