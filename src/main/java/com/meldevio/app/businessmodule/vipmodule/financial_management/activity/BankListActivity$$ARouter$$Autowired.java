/*
 * Fills BankListActivity's two routed string fields from its launching intent, using the keys
 * bank_card_id and fromPageType.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankListActivity substitute = (BankListActivity)target;
    // getStringExtra returns null for a missing key, which replaces the field's empty-string
    // default; the activity's isEmpty and equals checks treat that null the same as empty.
    substitute.bankCardId = substitute.getIntent().getStringExtra("bank_card_id");
    substitute.fromPageType = substitute.getIntent().getStringExtra("fromPageType");
  }
}
