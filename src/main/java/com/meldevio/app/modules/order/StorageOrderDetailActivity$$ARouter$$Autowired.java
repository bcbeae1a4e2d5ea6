/*
 * Fills StorageOrderDetailActivity's orderNo from the launching intent's "order_no" string extra
 * when ARouter.inject is called on that activity.
 */
package com.meldevio.app.modules.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StorageOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StorageOrderDetailActivity substitute = (StorageOrderDetailActivity)target;
    // getStringExtra returns null when the extra is missing, so orderNo is null then.
    substitute.orderNo = substitute.getIntent().getStringExtra("order_no");
  }
}
