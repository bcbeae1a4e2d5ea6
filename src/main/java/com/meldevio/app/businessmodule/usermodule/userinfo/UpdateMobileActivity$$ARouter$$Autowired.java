/*
 * Fills UpdateMobileActivity's old_mobile_str from the launching intent's "old_mobile_str" string
 * extra when ARouter injection runs for that activity.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateMobileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateMobileActivity substitute = (UpdateMobileActivity)target;
    // Without that extra, getStringExtra returns null and the field is set to null.
    substitute.old_mobile_str = substitute.getIntent().getStringExtra("old_mobile_str");
  }
}
