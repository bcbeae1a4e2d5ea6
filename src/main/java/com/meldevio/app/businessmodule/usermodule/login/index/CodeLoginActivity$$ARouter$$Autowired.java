/*
 * Copies the "phone", "from" and "intentSource" string extras of the launching intent into the
 * matching fields of the CodeLoginActivity passed as target. The serialization service it fetches
 * is not used for these plain string reads.
 */
package com.meldevio.app.businessmodule.usermodule.login.index;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CodeLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CodeLoginActivity substitute = (CodeLoginActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.from = substitute.getIntent().getStringExtra("from");
    substitute.intentSource = substitute.getIntent().getStringExtra("intentSource");
  }
}
