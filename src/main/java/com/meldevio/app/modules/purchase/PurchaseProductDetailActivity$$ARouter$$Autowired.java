/*
 * Copies the launching intent's "product_id" and "liveId" string extras into
 * PurchaseProductDetailActivity's productId and liveId, leaving either null when its extra is
 * absent. The target must be that activity, or the cast throws ClassCastException.
 */
package com.meldevio.app.modules.purchase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PurchaseProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchaseProductDetailActivity substitute = (PurchaseProductDetailActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("product_id");
    substitute.liveId = substitute.getIntent().getStringExtra("liveId");
  }
}
