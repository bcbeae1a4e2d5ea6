/*
 * On inject, fills ForgetPwdFragment's mobile field from the "mobile" string in its arguments,
 * which is null when that key is absent. target must be a ForgetPwdFragment with arguments set.
 */
package com.meldevio.app.businessmodule.usermodule.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPwdFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetPwdFragment substitute = (ForgetPwdFragment)target;
    substitute.mobile = substitute.getArguments().getString("mobile");
  }
}
