/*
 * Copies the "store_id", "is_dealer" and "is_agent" string extras of the launching intent into
 * StoreActivity. An absent extra gives null, which StoreActivity.onCreate turns into "0" for the
 * two flags only.
 */
package com.meldevio.app.modules.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreActivity substitute = (StoreActivity)target;
    substitute.store_id = substitute.getIntent().getStringExtra("store_id");
    substitute.isDealer = substitute.getIntent().getStringExtra("is_dealer");
    substitute.isAgent = substitute.getIntent().getStringExtra("is_agent");
  }
}
