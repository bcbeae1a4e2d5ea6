/*
 * Shows the order guide layout as a full-screen dialog in the MyDialog style, and a tap anywhere
 * on its root view dismisses it.
 */
package com.meldevio.app.modules.purchase.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.meldevio.app.R;

/**
 * 采购订单首次进入的引导，点任意处关闭
 */
public class GuidePurchaseOrderDialog extends Dialog {
    public GuidePurchaseOrderDialog(@NonNull Activity context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_order);
        // This runs after setContentView, so the overlay fills the whole window instead of
        // wrapping the layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        findViewById(R.id.dialog_guide_order_root).setOnClickListener(v -> dismiss());
    }
}
