/*
 * Copies the launching intent's "position" int extra into GoldCardOrderActivity.position. When the
 * extra is absent, the field keeps its current value, which is 0 by default.
 */
package com.meldevio.app.businessmodule.minemodule.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoldCardOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoldCardOrderActivity substitute = (GoldCardOrderActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
