/*
 * Fills ManageAddressActivity's isPurchase and form fields from the launching intent's string
 * extras of the same names when router injection runs. An absent extra sets the field to null,
 * which replaces its declared default.
 */
package com.meldevio.app.businessmodule.minemodule.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ManageAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ManageAddressActivity substitute = (ManageAddressActivity)target;
    substitute.isPurchase = substitute.getIntent().getStringExtra("isPurchase");
    substitute.form = substitute.getIntent().getStringExtra("form");
  }
}
