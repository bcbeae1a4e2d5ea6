/*
 * Fills PickGoodsActivity.position from the launching intent's int extra "position" when ARouter
 * injects the activity. The field's current value is passed as the default, so it stays unchanged
 * if the extra is absent.
 */
package com.meldevio.app.modules.pickgoods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PickGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickGoodsActivity substitute = (PickGoodsActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
