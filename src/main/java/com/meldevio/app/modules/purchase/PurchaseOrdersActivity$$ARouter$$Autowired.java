/*
 * Fills PurchaseOrdersActivity's routed fields from its launching Intent's extras when ARouter
 * injects it.
 */
package com.meldevio.app.modules.purchase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PurchaseOrdersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchaseOrdersActivity substitute = (PurchaseOrdersActivity)target;
    // getStringExtra returns null when the extra is absent.
    substitute.fromType = substitute.getIntent().getStringExtra("from_type");
    // Passes the field's current value as the default, so position stays 0 when no extra is given.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
