/*
 * Fills a StoreSearchActivity's routed fields from its launch Intent extras when ARouter injects
 * it. store_id, tag and title are read as strings, which are null when the extra is missing.
 * isSearch is read as a boolean and keeps its current field value when absent.
 */
package com.meldevio.app.modules.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreSearchActivity substitute = (StoreSearchActivity)target;
    substitute.storeId = substitute.getIntent().getStringExtra("store_id");
    substitute.isSearch = substitute.getIntent().getBooleanExtra("isSearch", substitute.isSearch);
    substitute.tag = substitute.getIntent().getStringExtra("tag");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
