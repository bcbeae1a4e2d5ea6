/*
 * Fills UserSignatureActivity's content field from the string extra named "content" in the intent
 * that started it.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserSignatureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetches ARouter's serialization service first; the target must be a UserSignatureActivity or
    // the cast below throws ClassCastException.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserSignatureActivity substitute = (UserSignatureActivity)target;
    // Null when the intent carries no such extra.
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
