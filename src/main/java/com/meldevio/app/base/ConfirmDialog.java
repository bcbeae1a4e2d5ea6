/*
 * Centered confirm dialog whose content is set through many constructor overloads and applied in
 * onCreate. Optional parts: a confirm text color, single-button mode (type 1), a heading title0
 * and a subtitle. The main title can have a "%s" placeholder filled with highlighted specialTitle
 * text. Literal "\n" sequences in titles become line breaks. After layout, the title is
 * left-aligned if it wraps and centered otherwise.
 */
package com.meldevio.app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldevio.app.R;

public class ConfirmDialog extends Dialog {

    private TextView tv_title, tv_cancel, tv_confirm, tv_title0, tv_sub_title;
    private OnChooseListerner onChooseListerner;

    View vLine;

    String title;
    String cancel;
    String confirm;
    /**
     * Only 1 has an effect: it hides cancel and the divider.
     */
    int type;
    /**
     * A color string for Color.parseColor, e.g. "#FF0000"; empty or null leaves the layout's
     * color.
     */
    private String confirmColor;
    String title0;
    String subTitle;

    /**
     * When true and title contains "%s", specialTitle is substituted there and colored.
     */
    boolean specialStyle;
    String specialTitle;

    public ConfirmDialog(@NonNull Context context, String title, String cancel, String confirm) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    public ConfirmDialog(@NonNull Context context, String title, String cancel, String confirm, String confirmColor) {
        this(context, title, cancel, confirm);
        this.confirmColor = confirmColor;
    }

    public ConfirmDialog(@NonNull Context context, boolean specialStyle, String title, String title0, String specialTitle, String cancel, String confirm) {
        super(context, R.style.MyDialog);
        this.specialStyle = specialStyle;
        this.title = title;
        this.title0 = title0;
        this.specialTitle = specialTitle;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    /**
     * Note the order here: title0, title, subTitle. The eight-argument constructor takes title0,
     * subTitle, title. This one delegates with specialStyle false.
     */
    public ConfirmDialog(@NonNull Context context, String title0, String title, String subTitle, String cancel, String confirm, String confirmColor) {
        this(context, false, title, title0, "", cancel, confirm);
        this.subTitle = subTitle;
        this.confirmColor = confirmColor;
    }


    public ConfirmDialog(@NonNull Context context, String title, String cancel, String confirm, int type) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
        this.type = type;
    }

    public ConfirmDialog(@NonNull Context context, String title, String cancel, String confirm, int type, String confirmColor) {
        this(context, title, cancel, confirm, type);
        this.confirmColor = confirmColor;
    }

    /**
     * Differs from the five-argument int overload only by the leading title0.
     */
    public ConfirmDialog(@NonNull Context context, String title0, String title, String cancel, String confirm, int type) {
        super(context, R.style.MyDialog);
        this.title0 = title0;
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
        this.type = type;
    }

    public ConfirmDialog(@NonNull Context context, String title0, String subTitle, String title, String cancel, String confirm, int type, String confirmColor) {
        super(context, R.style.MyDialog);
        this.title0 = title0;
        this.subTitle = subTitle;
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
        this.type = type;
        this.confirmColor = confirmColor;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Tapping outside does not close it; the listener must handle cancel.
        setCanceledOnTouchOutside(false);
        tv_title0 = findViewById(R.id.tv_title0);
        tv_sub_title = findViewById(R.id.tv_sub_title);
        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        vLine = findViewById(com.sobot.chat.R.id.line);

        if (!TextUtils.isEmpty(confirmColor)) {
            // Color.parseColor throws IllegalArgumentException for an unrecognised string.
            tv_confirm.setTextColor(Color.parseColor(confirmColor));
        }

        if (type == 1) {
            tv_cancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            tv_confirm.setBackgroundResource(R.drawable.cash_common_dialog_confirm1_bkg);
        }

        if (!TextUtils.isEmpty(title0)) {
            tv_title0.setText(title0);
        }

        if (specialTitle != null && specialTitle.length() > 0) {
            // Turns the two-character sequence backslash-n into a real newline.
            specialTitle = specialTitle.replace("\\n", "\n");
        }

        // A null title hides the view; an empty one keeps it visible with the layout's text.
        if (title != null) {
            tv_title.setVisibility(View.VISIBLE);
            if (specialStyle) {
                if (!TextUtils.isEmpty(title) && title.length() > 0 && title.contains("%s")) {
                    title = title.replace("\\n", "\n");
                    // Example: title "Pay %s now", specialTitle "$5" gives "Pay $5 now", with the
                    // span covering indexes 4 to 6. Newlines are converted before indexOf, so the
                    // offsets match the final text. Any later "%s" is simply removed.
                    SpannableString spannableString = new SpannableString(title.substring(0, title.indexOf("%s")) + specialTitle + (title.substring(title.indexOf("%s")).replace("%s", "")));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F23051")), title.substring(0, title.indexOf("%s")).length(), title.substring(0, title.indexOf("%s")).length() + specialTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_title.setText(spannableString);
                } else {
                    if (!TextUtils.isEmpty(title) && title.length() > 0) {
                        tv_title.setText(title.replace("\\n", "\n"));
                    }
                }
            } else {
                if (!TextUtils.isEmpty(title) && title.length() > 0) {
                    tv_title.setText(title.replace("\\n", "\n"));
                }
            }

            // Line count is known only after layout, so gravity is set here. The listener is never
            // removed, so it re-runs on each layout pass.
            tv_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (tv_title.getLineCount() > 1) {
                        tv_title.setGravity(Gravity.LEFT);
                    } else {
                        tv_title.setGravity(Gravity.CENTER);
                    }
                }
            });
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // A null or empty subtitle hides its view.
        if (!TextUtils.isEmpty(subTitle)) {
            tv_sub_title.setVisibility(View.VISIBLE);
            tv_sub_title.setText(subTitle);
        } else {
            tv_sub_title.setVisibility(View.GONE);
        }
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);
        tv_cancel.setOnClickListener(view -> {
            if (onChooseListerner != null) {
                onChooseListerner.cancel();
            }
        });
        tv_confirm.setOnClickListener(view -> {
            if (onChooseListerner != null) {
                onChooseListerner.confirm();
            }
        });
    }

    /**
     * Needs the views from onCreate, so call it after the dialog has been created.
     */
    public void setOneButton() {
        tv_cancel.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams attributes;
        Window window = getWindow();
        attributes = window.getAttributes();
        // Centered with a transparent window so only the layout's background shows.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
    }

    public void setOnChooseListerner(OnChooseListerner onChooseListerner) {
        this.onChooseListerner = onChooseListerner;
    }

    public interface OnChooseListerner {
        void cancel();

        void confirm();
    }
}
