/*
 * Copies the "source" string extra from the launching Intent into the target CashIndexActivity's
 * source field when inject is called, after first fetching ARouter's SerializationService into a
 * field.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CashIndexActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CashIndexActivity substitute = (CashIndexActivity)target;
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}
