/*
 * Shows a centred dialog that asks for a phone number and an SMS code, with title and button texts
 * passed to the constructor. set_sms_mobile must be called before the dialog is first shown,
 * because onCreate reads it. setOneButton and setTime touch views, so they work only after
 * onCreate has run. The listener gets cancel from the cancel or close view, confirm once both
 * fields are filled, and get_code when the code button shows its request text. dismiss stops any
 * countdown and puts the button back into its resend state.
 */
package com.meldevio.app.modules.income.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

//确认和取消二次确认弹框
public class IncomerSecondUpdateDialog extends Dialog {

    String title, cancel, confirm,sms_mobile;
    Context context;
    int type;
    private OnChooseListerner onChooseListerner;
    private TextView tv_title, tv_cancel, tv_confirm,get_code_btn,sms_mobile_txt;
    EditText code_input,et_phone;
    View line, close;
    CountDownTimer timer;
    /**
     * Leaves type at 0. The second constructor sets it.
     */
    public IncomerSecondUpdateDialog(@NonNull Context context, String title, String cancel, String confirm) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
        this.context=context;
    }
    public IncomerSecondUpdateDialog(@NonNull Context context, String title, String cancel, String confirm,int type) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
        this.type = type;
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_incomer_second_update);
        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        get_code_btn=findViewById(R.id.get_code_btn);
        sms_mobile_txt=findViewById(R.id.sms_mobile_txt);
        et_phone=findViewById(R.id.et_phone);
        code_input=findViewById(R.id.code_input);
        line=findViewById(com.sobot.chat.R.id.line);
        close=findViewById(R.id.close);

        tv_title.setText(title);
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);
        // sms_mobile is read only here, when the dialog is created. If set_sms_mobile was not
        // called first, string concatenation shows "null".
        sms_mobile_txt.setText("验证码将发送至 "+sms_mobile);
        tv_cancel.setOnClickListener(view -> {
            if (onChooseListerner != null) {
                onChooseListerner.cancel();
            }
        });
        // Nothing happens unless a listener is set. The phone is checked before the code, both are
        // trimmed, and the dialog does not close itself after confirm.
        tv_confirm.setOnClickListener(view -> {
            if (onChooseListerner != null) {
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())){
                    Toast.makeText(context, "手机号输入错误，请重新输入", Toast.LENGTH_LONG).show();
                    return;
                }else if (TextUtils.isEmpty(code_input.getText().toString().trim())){
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                onChooseListerner.confirm(et_phone.getText().toString().trim(),code_input.getText().toString().trim());
            }
        });
        close.setOnClickListener(view -> {
            if (onChooseListerner != null) {
                onChooseListerner.cancel();
            }
        });
        get_code_btn.setOnClickListener(view -> {
            // The phone check runs before the listener check, so an empty phone shows the toast
            // even without a listener.
            if (TextUtils.isEmpty(et_phone.getText().toString().trim())){
                Toast.makeText(context, "手机号输入错误，请重新输入", Toast.LENGTH_LONG).show();
                return;
            }
            // True only when the label is exactly the request text or the resend text. During a
            // countdown the label reads like "42s", so taps do nothing until onFinish resets it.
            boolean boo = "获取验证码".equals(get_code_btn.getText().toString().trim())|"重新获取".equals(get_code_btn.getText().toString().trim());
            if (onChooseListerner != null && boo) {
                onChooseListerner.get_code(et_phone.getText().toString().trim());
            }
        });

    }


    /**
     * Needs the views from onCreate, so calling it before the dialog is shown throws a
     * NullPointerException.
     */
    public void setOneButton() {
        tv_cancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Sets the width to the full screen width, centres the window and makes its background
        // transparent, so only the layout's own shapes show.
        layoutParams.width = ScreenUtils.getScreenWidth();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(layoutParams);
    }

    public void setOnChooseListerner(OnChooseListerner onChooseListerner) {
        this.onChooseListerner = onChooseListerner;
    }

    /**
     * Counts down 60 seconds in 1-second ticks. Integer division truncates the remaining
     * milliseconds, so 42700 ms shows as "42s". The button is greyed at the start, and onFinish
     * turns it red again with the resend text, which lets get_code fire again.
     */
    public void setTime(){
        get_code_btn.setTextColor(0xFFC1C1C1);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                get_code_btn.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                get_code_btn.setTextColor(0xFFF23051);
                get_code_btn.setBackground(null);
                get_code_btn.setText("重新获取");
            }
        };
        timer.start();
    }

    public void set_sms_mobile(String sms_mobile){
        this.sms_mobile=sms_mobile;
    }

    @Override
    public void dismiss() {
        // Calling onFinish by hand after cancel puts the button in its resend state, so the dialog
        // is usable if it is shown again.
        super.dismiss();
        if (timer != null){
            timer.cancel();
            timer.onFinish();
        }
    }

    /**
     * The mobile and code are passed trimmed and never empty, because the confirm handler checks
     * both first.
     */
    public interface OnChooseListerner {
        void cancel();

        void confirm(String mobile,String code);
        void get_code(String mobile);
    }

}
