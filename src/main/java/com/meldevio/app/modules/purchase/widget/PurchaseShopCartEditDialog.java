/*
 * Shows a quantity editor anchored to the bottom of the screen. It opens with the given text and
 * the cursor at the end. On confirm, it rejects an empty or zero entry and passes any other number
 * to the listener in normal form. Cancel only dismisses, and a valid confirm does not dismiss the
 * dialog, so the listener must close it.
 */
package com.meldevio.app.modules.purchase.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.R;

/**
 * 修改数量的输入框（采购清单、库存修改共用），确定后把输入的整数交给监听
 */
public class PurchaseShopCartEditDialog extends Dialog {
    private final String text;
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {
        void onTextSend(String text);
    }

    public PurchaseShopCartEditDialog(@NonNull Activity context, int themeResId, String text) {
        super(context, themeResId);
        this.text = text;
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchase_cart_edit);
        getWindow().setGravity(Gravity.BOTTOM);
        EditText etNum = findViewById(R.id.et_num);
        etNum.setText(text);
        // Puts the cursor after the prefilled number, so typing adds to it.
        etNum.setSelection(etNum.getText().length());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String num = etNum.getText().toString().trim();
            // The field takes digits only; an empty or all-zero entry is not a quantity.
            if (TextUtils.isEmpty(num) || Long.parseLong(num) < 1) {
                ToastUtil.showToast("请输入数量");
                return;
            }
            // Parsing and printing the number again drops leading zeros, so "007" is sent as "7".
            // With no listener set, a valid confirm does nothing.
            if (mOnTextSendListener != null) mOnTextSendListener.onTextSend(String.valueOf(Long.parseLong(num)));
        });
    }
}
