/*
 * Copies the "product_id" string extra of the launching Intent into the target
 * MaterialDetailActivity's product_id field when ARouter injects it.
 */
package com.meldevio.app.modules.goods.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaterialDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaterialDetailActivity substitute = (MaterialDetailActivity)target;
    // If the Intent has no "product_id" extra, this is null, and that null is later sent to the
    // presenter as the product id.
    substitute.product_id = substitute.getIntent().getStringExtra("product_id");
  }
}
