/*
 * Copies the "source" string extra of the launching intent into the CashRecordActivity passed to
 * inject, after fetching the router's SerializationService.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CashRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CashRecordActivity substitute = (CashRecordActivity)target;
    // A missing extra yields null here, which replaces the field's empty-string default.
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}
