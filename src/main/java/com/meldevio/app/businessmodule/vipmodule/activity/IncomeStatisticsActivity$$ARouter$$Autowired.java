/*
 * During ARouter injection, copies the "type" int extra from the launching intent into
 * IncomeStatisticsActivity.type.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IncomeStatisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IncomeStatisticsActivity substitute = (IncomeStatisticsActivity)target;
    // The field's current value is the default, so a missing extra leaves type unchanged, which is
    // 0 unless something set it earlier.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
