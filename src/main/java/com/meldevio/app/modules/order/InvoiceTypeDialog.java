/*
 * Shows a two-option radio dialog built from three labels (title, first option, second option) and
 * reports the pick as "1" or "2" through OnConfirmListener when confirm is tapped, then dismisses.
 * The public constructor supplies the invoice-type labels; the package-private varargs one lets a
 * subclass reuse the layout with other labels.
 */
package com.meldevio.app.modules.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldevio.app.R;

/**
 * Picks the invoice type: electronic ("1") or paper ("2").
 */
public class InvoiceTypeDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(String type);
    }

    private final String type;
    private final String[] labels;
    private OnConfirmListener onConfirmListener;

    public InvoiceTypeDialog(Context context, String type) {
        this(context, type, "发票类型", "电子发票", "纸质发票");
    }

    /**
     * labels must hold at least three strings, since onCreate reads indices 0 to 2.
     */
    InvoiceTypeDialog(Context context, String type, String... labels) {
        super(context, R.style.MyDialog);
        this.type = type;
        this.labels = labels;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invoice_type);
        RadioButton first = findViewById(R.id.rb_first);
        RadioButton second = findViewById(R.id.rb_second);
        ((TextView) findViewById(R.id.tv_title)).setText(labels[0]);
        first.setText(labels[1]);
        second.setText(labels[2]);
        // Any type other than "2", including null, preselects the first option.
        first.setChecked(!"2".equals(type));
        second.setChecked("2".equals(type));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                // Confirm dismisses the dialog even when no listener is set.
                onConfirmListener.onConfirm(second.isChecked() ? "2" : "1");
            }
            dismiss();
        });
    }
}
