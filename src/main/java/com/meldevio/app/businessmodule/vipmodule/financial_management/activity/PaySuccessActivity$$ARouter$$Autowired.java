/*
 * Copies the "is_lading" and "msg" string extras of the launching intent into the
 * PaySuccessActivity passed to inject, after fetching the router's SerializationService.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    // Missing extras become null, so isLading loses its empty-string default when "is_lading" is
    // absent.
    substitute.isLading = substitute.getIntent().getStringExtra("is_lading");
    substitute.msg = substitute.getIntent().getStringExtra("msg");
  }
}
