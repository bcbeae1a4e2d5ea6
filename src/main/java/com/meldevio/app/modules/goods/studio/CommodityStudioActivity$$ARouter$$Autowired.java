/*
 * Fills CommodityStudioActivity.roomId from the launching intent's "room_id" string extra when
 * ARouter injects the activity; the serialization service is fetched but not used for this string
 * extra.
 */
package com.meldevio.app.modules.goods.studio;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommodityStudioActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommodityStudioActivity substitute = (CommodityStudioActivity)target;
    // Yields null when the intent carries no "room_id" extra.
    substitute.roomId = substitute.getIntent().getStringExtra("room_id");
  }
}
