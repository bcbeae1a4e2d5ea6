/*
 * When ARouter injection runs for the after-sale detail screen, reads the "order_id" and
 * "order_product_id" string extras from the activity's launching intent into its orderId and
 * orderProductId fields, after looking up the serialization service.
 */
package com.meldevio.app.modules.aftersale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AfterSalePurchaseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AfterSalePurchaseDetailActivity substitute = (AfterSalePurchaseDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("order_id");
    substitute.orderProductId = substitute.getIntent().getStringExtra("order_product_id");
  }
}
