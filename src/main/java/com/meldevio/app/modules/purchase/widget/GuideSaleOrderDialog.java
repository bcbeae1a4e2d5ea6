/*
 * Shows the shared order guide layout full screen, with the guide image pushed down by a pixel
 * offset the caller supplies. A tap on the root view dismisses it.
 */
package com.meldevio.app.modules.purchase.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meldevio.app.R;

/**
 * 销售订单首次进入的引导：提示图放在 top 像素之下（订单说明之下），点任意处关闭
 */
public class GuideSaleOrderDialog extends Dialog {
    /**
     * Top margin in pixels for the guide image. For example, 300 puts the image 300 px below the
     * top of the window.
     */
    private final int top;

    public GuideSaleOrderDialog(@NonNull Activity context, int top) {
        super(context, R.style.MyDialog);
        this.top = top;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_order);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ((FrameLayout.LayoutParams) findViewById(R.id.dialog_guide_order_iv).getLayoutParams()).topMargin = top;
        findViewById(R.id.dialog_guide_order_root).setOnClickListener(v -> dismiss());
    }
}
