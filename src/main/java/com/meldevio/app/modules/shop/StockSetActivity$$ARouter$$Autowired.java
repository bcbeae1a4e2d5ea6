/*
 * Fills StockSetActivity.productId from the launching intent's "productId" string extra. The field
 * becomes null when the extra is missing, and the cast fails if the target is not a
 * StockSetActivity.
 */
package com.meldevio.app.modules.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StockSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StockSetActivity substitute = (StockSetActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("productId");
  }
}
