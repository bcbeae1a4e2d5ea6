/*
 * Copies the string extras product_id, update and order_id from the target activity's launching
 * Intent into its fields of the same names; ARouter runs this when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.meldevio.app.modules.aftersale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReturnRedeliverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReturnRedeliverActivity substitute = (ReturnRedeliverActivity)target;
    // getStringExtra returns null for a key the caller did not put, so an omitted extra leaves its
    // field null.
    substitute.product_id = substitute.getIntent().getStringExtra("product_id");
    substitute.update = substitute.getIntent().getStringExtra("update");
    substitute.order_id = substitute.getIntent().getStringExtra("order_id");
  }
}
