package com.meldevio.app.modules.order;

import android.content.Context;

/**
 * Picks the VAT kind of a company paper invoice: special ("1") or plain ("2").
 */
public class PaperInvoiceTypeDialog extends InvoiceTypeDialog {

    public PaperInvoiceTypeDialog(Context context, String vatType) {
        super(context, vatType, "发票种类", "增值税专用发票", "增值税普通发票");
    }
}
