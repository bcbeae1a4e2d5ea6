/*
 * When ARouter injects a RefundDetailsFragment, this copies the "refundNo", "order_id" and
 * "order_product_id" strings from the fragment's arguments Bundle into its fields. A key missing
 * from the Bundle leaves its field null.
 */
package com.meldevio.app.modules.aftersale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefundDetailsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundDetailsFragment substitute = (RefundDetailsFragment)target;
    substitute.refundNo = substitute.getArguments().getString("refundNo");
    substitute.orderId = substitute.getArguments().getString("order_id");
    substitute.orderProductId = substitute.getArguments().getString("order_product_id");
  }
}
