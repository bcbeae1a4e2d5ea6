/*
 * Fills PromoteOrderDetailActivity's routed parameters from the Intent that started it: inject
 * casts the target and copies the "order_no" and "profit_type" string extras into orderNo and
 * profitType.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromoteOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromoteOrderDetailActivity substitute = (PromoteOrderDetailActivity)target;
    // An extra the caller did not supply leaves the field null, and the activity passes that null
    // on unchanged to its presenter.
    substitute.orderNo = substitute.getIntent().getStringExtra("order_no");
    substitute.profitType = substitute.getIntent().getStringExtra("profit_type");
  }
}
