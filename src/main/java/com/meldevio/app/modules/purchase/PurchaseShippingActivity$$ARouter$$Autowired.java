/*
 * Fills the shipping activity's orderId and type fields from the "order_id" and "type" extras of
 * the activity's launch intent.
 */
package com.meldevio.app.modules.purchase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PurchaseShippingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchaseShippingActivity substitute = (PurchaseShippingActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("order_id");
    // When the extra is absent, type keeps its current value, 0 unless set earlier.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
