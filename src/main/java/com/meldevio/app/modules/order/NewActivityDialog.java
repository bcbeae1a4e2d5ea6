package com.meldevio.app.modules.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.meldevio.app.R;

/**
 * Explains one option of the order confirmation page (wallet, gold coins, coins): a title, the
 * text the server sent and "我知道了".
 */
public class NewActivityDialog extends Dialog {
    private final String title;
    private final String content;

    public NewActivityDialog(Context context, String title, String content) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_activity);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}
