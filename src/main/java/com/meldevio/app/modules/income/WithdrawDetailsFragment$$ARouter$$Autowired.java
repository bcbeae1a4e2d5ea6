/*
 * Copies the four routing arguments from WithdrawDetailsFragment's argument bundle into its
 * annotated fields. This runs when the fragment calls ARouter inject. The arguments must be set
 * because getArguments() is dereferenced directly.
 */
package com.meldevio.app.modules.income;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawDetailsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawDetailsFragment substitute = (WithdrawDetailsFragment)target;
    // A key missing from the bundle leaves its field null.
    substitute.pageType = substitute.getArguments().getString("page_type");
    substitute.frozenId = substitute.getArguments().getString("frozen_id");
    substitute.frozenStatus = substitute.getArguments().getString("frozen_status");
    substitute.withdrawId = substitute.getArguments().getString("withdraw_id");
  }
}
