/*
 * Copies the order_id and biz_type string arguments of a SendLogisticInfoFragment into its orderId
 * and bizType fields when ARouter injects it.
 */
package com.meldevio.app.modules.aftersale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendLogisticInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendLogisticInfoFragment substitute = (SendLogisticInfoFragment)target;
    // Requires the fragment to have an arguments bundle. A missing key simply leaves the field
    // null.
    substitute.orderId = substitute.getArguments().getString("order_id");
    substitute.bizType = substitute.getArguments().getString("biz_type");
  }
}
