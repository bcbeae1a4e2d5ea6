/*
 * Builds its whole layout in code in onCreate from the values the constructor stores: a white
 * rounded card with a 48dp icon, title, message and two equal buttons. The window background is
 * made transparent and its width set to 80% of the screen. Each button dismisses first, then calls
 * the listener.
 */
package com.dralabex.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;

/**
 * Explains a permission before the system asks for it: icon, title, message, "取消" and "去开启".
 * Either button closes the dialog and then tells the listener.
 */
public class PermissionDialog extends Dialog {

    private final String title;
    private final String message;
    private final int iconRes;
    /**
     * Required: both button clicks call it without a null check, while onCancel may stay the
     * default no-op.
     */
    private final PermissionClickListener listener;

    public PermissionDialog(Context context, String title, String message, int iconRes, PermissionClickListener listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why it runs before the
        // content is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = ScreenUtils.dp2px(20);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // With 20dp, e.g. 60px at density 3.0, the bottom padding is 30px.
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(ScreenUtils.dp2px(10));
        root.setBackground(bg);

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        root.addView(icon, new LinearLayout.LayoutParams(ScreenUtils.dp2px(48), ScreenUtils.dp2px(48)));
        root.addView(text(title, 17, 0xff141922));
        root.addView(text(message, 14, 0xff666666));

        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancel = text("取消", 16, 0xff999999);
        TextView confirm = text("去开启", 16, 0xffff5000);
        // Zero width with weight 1 makes both buttons split the row's width equally.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ScreenUtils.dp2px(44), 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ScreenUtils.dp2px(44), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        setContentView(root);
        // Without the transparent window background the default dialog frame would show around the
        // rounded corners.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // E.g. on a 1080px-wide screen the dialog is 864px wide; the height wraps the card.
        getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8f), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        // Each text gets 10dp top padding, which spaces the stacked title, message and button row.
        tv.setPadding(0, ScreenUtils.dp2px(10), 0, 0);
        return tv;
    }

    public interface PermissionClickListener {
        void onConfirm();

        /**
         * Default no-op, so a listener written as a lambda only supplies onConfirm.
         */
        default void onCancel() {
        }
    }
}
