/*
 * Copies the "from" string from the fragment's arguments Bundle into ShopCartFragment.from. inject
 * reads getArguments() directly, so the fragment needs an arguments Bundle when inject runs.
 */
package com.meldevio.app.modules.cart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopCartFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopCartFragment substitute = (ShopCartFragment)target;
    substitute.from = substitute.getArguments().getString("from");
  }
}
