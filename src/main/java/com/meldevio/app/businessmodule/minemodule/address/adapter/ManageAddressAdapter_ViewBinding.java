/*
 * Fills ManageAddressAdapter's six view fields from a root view that must contain every listed id,
 * and nulls them on unbind. A missing or wrongly typed view throws during construction, and the
 * message names the field.
 */
package com.meldevio.app.businessmodule.minemodule.address.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ManageAddressAdapter_ViewBinding implements Unbinder {
  private ManageAddressAdapter target;

  /**
   * No click listeners are attached here, so unbind only has fields to clear.
   */
  @UiThread
  public ManageAddressAdapter_ViewBinding(ManageAddressAdapter target, View source) {
    this.target = target;

    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAddressAdapter target = this.target;
    // Guards against a double unbind: the target is cleared right after this check, so a repeated
    // call fails instead of touching the adapter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.cbCheck = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
