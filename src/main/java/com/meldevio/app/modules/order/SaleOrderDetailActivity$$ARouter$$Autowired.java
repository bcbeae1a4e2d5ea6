/*
 * Fills SaleOrderDetailActivity.order_no from the "order_no" string extra of the Intent that
 * started it, after looking up ARouter's SerializationService; ARouter runs this through
 * ISyringe.inject.
 */
package com.meldevio.app.modules.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SaleOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SaleOrderDetailActivity substitute = (SaleOrderDetailActivity)target;
    // A missing extra leaves order_no null.
    substitute.order_no = substitute.getIntent().getStringExtra("order_no");
  }
}
