/*
 * Copies the "activityId" string from the fragment's arguments into its activityId field when the
 * router injects it, after first looking up the router's serialization service.
 */
package com.meldevio.app.modules.cart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GatherGoodsFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GatherGoodsFragment substitute = (GatherGoodsFragment)target;
        substitute.activityId = substitute.getArguments().getString("activityId");
    }
}
