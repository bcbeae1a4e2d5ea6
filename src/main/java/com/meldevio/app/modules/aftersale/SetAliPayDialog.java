/*
 * Bottom dialog with two text fields, each with a clear button, plus a close icon and a submit
 * button, all handled by one onClick. setAccount prefills both fields, and submit hands their
 * trimmed contents to the listener. onStop hides the soft keyboard when the dialog goes away.
 */
package com.meldevio.app.modules.aftersale;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

public class SetAliPayDialog extends Dialog implements View.OnClickListener {
    EditText et_username;
    EditText et_zfb_count;
    RelativeLayout rl_clear_zfb;
    RelativeLayout rl_clear;
    ImageView ivClose;
    TextView tv_submit;
    private OnSubmitListener onSubmitListener;
    public SetAliPayDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_zifubao);

        // The dialog registers itself as the listener for every clickable view, so onClick has to
        // switch on the view id.
        findViewById(R.id.iv_close).setOnClickListener(this);

        et_username = findViewById(R.id.et_username);
        findViewById(R.id.rl_clear).setOnClickListener(this);
        et_zfb_count = findViewById(R.id.et_zfb_count);
        findViewById(R.id.rl_clear_zfb).setOnClickListener(this);

        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied in onStart, once the window exists: the dialog sits at the bottom at full screen
        // width, with a transparent window background and the bottomShow animation.
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }

    /**
     * The two EditTexts are assigned in onCreate, so call this only after the dialog has been
     * shown. Before that, et_username and et_zfb_count are still null.
     */
    public void setAccount(String name, String code) {
        et_username.setText(name);
        et_zfb_count.setText(code);
    }

    @Override
    protected void onStop() {
        // Both fields live in the same window, so using et_username's window token hides the
        // keyboard whichever field currently has focus.
        hideSoftInput(et_username);
        super.onStop();
    }

    public void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_clear:
                et_username.setText("");
                break;
            case R.id.rl_clear_zfb:
                et_zfb_count.setText("");
                break;
            case R.id.tv_submit:
                // Values are trimmed, so input made only of spaces arrives as an empty string. No
                // other check is made before calling the listener.
                String name = et_username.getText().toString().trim();
                String code = et_zfb_count.getText().toString().trim();
                // The dialog stays open after submit. Closing it is left to the listener or to the
                // close icon.
                if(onSubmitListener != null) {
                    onSubmitListener.onSubmit(name,code);
                }
                break;
        }
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener{
        void onSubmit(String name, String count);
    }
}
