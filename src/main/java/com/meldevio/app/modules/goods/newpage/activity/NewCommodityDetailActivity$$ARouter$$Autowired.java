/*
 * Copies the extras of the Intent that launched NewCommodityDetailActivity into that activity's
 * package-visible fields when ARouter injects into it. The activity calls inject in onCreate, and
 * that must happen before it first reads these fields. String fields take the extra as given.
 * Boolean fields fall back to their current value when the extra is absent.
 */
package com.meldevio.app.modules.goods.newpage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Implements ISyringe, so ARouter.inject(target) is what calls inject, and target must be a
 * NewCommodityDetailActivity or the cast below throws ClassCastException.
 */
public class NewCommodityDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewCommodityDetailActivity substitute = (NewCommodityDetailActivity)target;
        // getStringExtra returns null for a missing key, so each String field ends up null, not
        // empty, when the launcher did not supply it.
        substitute.id = substitute.getIntent().getStringExtra("id");
        substitute.gradeType = substitute.getIntent().getStringExtra("gradeType");
        substitute.groupType = substitute.getIntent().getStringExtra("groupType");
        // The extra keys come from the @Autowired names, not the field names, so "zone_id" fills
        // zoneId and "source_page_id" fills sourcePageId.
        substitute.zoneId = substitute.getIntent().getStringExtra("zone_id");
        substitute.anchor_id = substitute.getIntent().getStringExtra("anchor_id");
        substitute.button_name = substitute.getIntent().getStringExtra("button_name");
        // Passing the field itself as the default keeps its initial value when the extra is
        // missing. For example, isFormDealer stays false unless the caller put "isFormDealer".
        substitute.isAnalytics = substitute.getIntent().getBooleanExtra("isAnalytics", substitute.isAnalytics);
        substitute.isPlayBack = substitute.getIntent().getBooleanExtra("isPlayBack", substitute.isPlayBack);
        substitute.product_sourcepage = substitute.getIntent().getStringExtra("product_sourcepage");
        substitute.sourcePageId = substitute.getIntent().getStringExtra("source_page_id");
        substitute.sourcePage = substitute.getIntent().getStringExtra("source_page");
        substitute.sourceModule = substitute.getIntent().getStringExtra("source_module");
        substitute.sourceElement = substitute.getIntent().getStringExtra("source_element");
        substitute.sourcePosition = substitute.getIntent().getStringExtra("source_position");
        substitute.ad_id = substitute.getIntent().getStringExtra("ad_id");
        substitute.ad_name = substitute.getIntent().getStringExtra("ad_name");
        substitute.key_word = substitute.getIntent().getStringExtra("key_word");
        substitute.key_word_type = substitute.getIntent().getStringExtra("key_word_type");
        substitute.isFromLive = substitute.getIntent().getBooleanExtra("isFromLive", substitute.isFromLive);
        substitute.liveId = substitute.getIntent().getStringExtra("liveId");
        substitute.isFormDealer = substitute.getIntent().getBooleanExtra("isFormDealer", substitute.isFormDealer);
        substitute.extraParams = substitute.getIntent().getStringExtra("extra_params");
    }
}
