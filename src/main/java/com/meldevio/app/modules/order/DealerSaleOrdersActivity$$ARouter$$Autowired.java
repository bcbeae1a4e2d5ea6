/*
 * Copies the "auto_type" and "position" intent extras into the matching fields of the
 * DealerSaleOrdersActivity passed to inject. Each field's current value is the default, so when an
 * extra is missing that field keeps its initial 0.
 */
package com.meldevio.app.modules.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DealerSaleOrdersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DealerSaleOrdersActivity substitute = (DealerSaleOrdersActivity) target;
    substitute.autoType = substitute.getIntent().getIntExtra("auto_type", substitute.autoType);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
