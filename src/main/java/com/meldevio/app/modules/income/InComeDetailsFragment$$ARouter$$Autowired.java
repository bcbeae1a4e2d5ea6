/*
 * Fills an InComeDetailsFragment's bookId and bizType from the "book_id" and "bizType" entries of
 * its arguments bundle when ARouter injects it. The fragment calls ARouter inject in initOnlyOnce,
 * before it reads either field.
 */
package com.meldevio.app.modules.income;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InComeDetailsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InComeDetailsFragment substitute = (InComeDetailsFragment)target;
    substitute.bookId = substitute.getArguments().getString("book_id");
    substitute.bizType = substitute.getArguments().getString("bizType");
  }
}
