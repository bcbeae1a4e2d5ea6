/*
 * A full-width bottom dialog with four buttons: save to album, moment and tv_we_chat each forward
 * to their own optional listener, while cancel dismisses. Listeners are read only when a button is
 * tapped, so they can be set before or after show(). None of the three forwarding buttons closes
 * the dialog itself; that is left to the listener.
 */
package com.meldevio.app.modules.goods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

/**
 * Shown once a material's copy is on the clipboard: save its pictures to the album, post to
 * moments, send to a friend, or cancel.
 */
public class MaterialCopyWritingDialog extends Dialog {
    /**
     * Any of these may stay null; its button then does nothing.
     */
    private onSaveAlbumClickListener saveAlbumListener;
    private onMomentClickListener momentListener;
    private onWeCartClickListener weCartListener;

    public MaterialCopyWritingDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_material_copy_writing);
        findViewById(R.id.tv_save_album).setOnClickListener(v -> {
            if (saveAlbumListener != null) saveAlbumListener.onSaveAlbumClick();
        });
        findViewById(R.id.tv_moment).setOnClickListener(v -> {
            if (momentListener != null) momentListener.onMomentClick();
        });
        findViewById(R.id.tv_we_chat).setOnClickListener(v -> {
            if (weCartListener != null) weCartListener.onWeCartClick();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, anchored to the bottom edge; the height is left to the layout.
        lp.width = ScreenUtils.getScreenWidth();
        window.setGravity(Gravity.BOTTOM);
        // The window background is made transparent, so only what the layout draws shows behind
        // its content.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setAttributes(lp);
    }

    public void setOnSaveAlbumClickListener(onSaveAlbumClickListener listener) {
        saveAlbumListener = listener;
    }

    public void setOnMomentClickListener(onMomentClickListener listener) {
        momentListener = listener;
    }

    public void setOnWeCartOnclickListener(onWeCartClickListener listener) {
        weCartListener = listener;
    }

    public interface onSaveAlbumClickListener {
        void onSaveAlbumClick();
    }

    public interface onMomentClickListener {
        void onMomentClick();
    }

    public interface onWeCartClickListener {
        void onWeCartClick();
    }
}
