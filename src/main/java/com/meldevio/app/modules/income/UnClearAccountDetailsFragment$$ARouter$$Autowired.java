/*
 * Copies the "transId" string from an UnClearAccountDetailsFragment's arguments Bundle into its
 * transId field whenever ARouter injects into that fragment.
 */
package com.meldevio.app.modules.income;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnClearAccountDetailsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnClearAccountDetailsFragment substitute = (UnClearAccountDetailsFragment)target;
    // Bundle.getString gives null when there is no "transId" key, so the field is then null.
    substitute.transId = substitute.getArguments().getString("transId");
  }
}
