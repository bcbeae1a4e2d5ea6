/*
 * Injects the route argument into a LivePlaybackActivity: inject looks up a SerializationService
 * through ARouter, casts the target and copies the "room_id" string extra from its launching
 * Intent into roomId, which stays null when that extra is absent.
 */
package com.meldevio.app.modules.goods.studio;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LivePlaybackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivePlaybackActivity substitute = (LivePlaybackActivity)target;
    substitute.roomId = substitute.getIntent().getStringExtra("room_id");
  }
}
