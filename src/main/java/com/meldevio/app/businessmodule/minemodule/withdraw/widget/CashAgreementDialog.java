/*
 * Shows a centered confirmation dialog for a cooperation agreement, with cancel and confirm
 * buttons and a link that opens the agreement page. The caller sets agree_url and an
 * OnChooseListerner before showing it. Cancel and confirm only forward to that listener, so the
 * dialog stays open unless the listener dismisses it. The link starts BridgeActivity with
 * agree_url and a fixed title.
 */
package com.meldevio.app.businessmodule.minemodule.withdraw.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.BridgeActivity;

/**
 * 兼职协议弹窗
 */
public class CashAgreementDialog extends Dialog {
    private Context context;
    private TextView tv_cancel,tv_confirm;
    private TextView agree_btn;
    /**
     * Read when the link is tapped, not when the dialog is built, so setAgree_url can be called
     * any time before that tap; if it is never set, the url extra is null.
     */
    private String agree_url;
    View line;

    public CashAgreementDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_agreement);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        line = findViewById(com.sobot.chat.R.id.line);
        agree_btn = (TextView) findViewById(R.id.agree_btn);

        tv_cancel.setOnClickListener((view)->{
            // Because of these null checks the dialog can be shown without a listener; cancel and
            // confirm then do nothing.
            if (onChooseListerner != null) {
                onChooseListerner.cancel();
            }
        });
        tv_confirm.setOnClickListener((view)->{
            if (onChooseListerner != null) {
                onChooseListerner.confirm();
            }
        });
        agree_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BridgeActivity.class);
                intent.putExtra("url",agree_url);
                intent.putExtra("title","自由职业者合作协议");
                context.startActivity(intent);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // The attributes are read and written back unchanged, so only the gravity and the
        // transparent background take effect; the transparent background lets the layout's own
        // shape show.
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //设置背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);

    }

    public String getAgree_url() {
        return agree_url;
    }

    public void setAgree_url(String agree_url) {
        this.agree_url = agree_url;
    }

    /**
     * Optional; onCreate checks it for null on every tap.
     */
    private OnChooseListerner onChooseListerner;
    public void setOnChooseListerner(OnChooseListerner onChooseListerner) {
        this.onChooseListerner = onChooseListerner;
    }

    public interface OnChooseListerner {
        void cancel();
        void confirm();
    }
}
