/*
 * When ARouter injects DealerShippingDetailActivity, this copies the "id" extra of its launching
 * intent into the activity's id field.
 */
package com.meldevio.app.modules.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DealerShippingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DealerShippingDetailActivity substitute = (DealerShippingDetailActivity)target;
    // If the intent has no "id" extra, id stays null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
