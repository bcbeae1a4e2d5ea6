/*
 * Full-width dialog showing a promotional image taken from bean, with the image and a close button
 * as its only controls. A tap on the image sends the user to the bean's target through
 * CommonUtil.goAnyWhere and then closes the dialog. Window width and gravity are applied in
 * onStart, so they apply each time the dialog starts.
 */
package com.meldevio.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.commonbean.popup.CommonPopUpBean;
import com.meldevio.app.R;
import com.meldevio.app.utils.CommonUtil;

/**
 * Newcomer-product popup image shown on leaving the web page: a tap opens its target, and closing
 * the dialog either way calls onCloseListener.
 */
public class NewcomerProductDialog extends Dialog {
    private final Context context;
    private final CommonPopUpBean bean;

    public NewcomerProductDialog(Context context, CommonPopUpBean bean, OnCloseListener onCloseListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.bean = bean;
        // onCloseListener must be non-null, since every dismissal calls it without a check.
        setOnDismissListener(dialog -> onCloseListener.onClose());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip);
        ImageView img = findViewById(R.id.dialog_vip_img);
        ViewTransformUtil.glideImageView(context, bean.getImage(), img, R.color.transparent);
        img.setOnClickListener(v -> {
            // Navigation starts before dismiss, so onClose runs after the target has been opened.
            CommonUtil.goAnyWhere(context, bean.getTarget(), bean.getTarget_id(), "", "", "");
            dismiss();
        });
        findViewById(R.id.dialog_vip_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window takes the full screen width and is centred; onStart runs on each show, so
        // this is applied every time.
        lp.width = ScreenUtils.getScreenWidth();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
    }

    public interface OnCloseListener {
        void onClose();
    }
}
