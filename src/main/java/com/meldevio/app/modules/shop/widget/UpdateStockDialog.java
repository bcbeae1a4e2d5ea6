/*
 * Lets the user pick a new stock quantity between a held amount and the current stock, then passes
 * the chosen number and a short description to a listener supplied by the caller. The constructor
 * only stores the raw strings, and onCreate parses them and fills the views. The quantity can then
 * change through the minus and plus icons, or through a separate text-input dialog opened by
 * tapping the number field. Each path clamps the value into the range from the held amount up to
 * the current stock, and greys the icon at whichever end was reached.
 */
package com.meldevio.app.modules.shop.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.modules.purchase.widget.PurchaseShopCartEditDialog;

public class UpdateStockDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept as an Activity because showInputDialog builds the number-entry dialog on it.
     */
    private final Activity mContext;
    private String tip;
    private EditText etNum,etDes;
    private ImageView ivAdd,ivSub;
    /**
     * Working quantity shared by the plus, minus and text-input paths; it starts at the current
     * stock and is what the number field displays.
     */
    private int homeStockNum;
    private String homeStock;
    private String homeHoldStock;
    /**
     * Lower bound for the working quantity, parsed from homeHoldStock in onCreate.
     */
    private int homeHoldStockNum;
    /**
     * Must be set before the confirm button is tapped, since onClick calls it without a null
     * check.
     */
    private OnUpdateStockListener onUpdateStockListener;

    public void setOnUpdateStockListener(OnUpdateStockListener onUpdateStockListener) {
        this.onUpdateStockListener = onUpdateStockListener;
    }

    /**
     * Both stock strings are parsed in onCreate, so they must hold decimal integers or
     * Integer.parseInt throws NumberFormatException there.
     */
    public UpdateStockDialog(@NonNull Activity context,String tip,String homeStock,String homeHoldStock) {
        super(context, R.style.MyDialog);
        mContext = context;
        this.tip = tip;
        this.homeStock = homeStock;
        this.homeHoldStock = homeHoldStock;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_stock);
        setCanceledOnTouchOutside(true);
        etNum = findViewById(R.id.et_num);
        etDes = findViewById(R.id.et_des);
        TextView tvLimit = findViewById(R.id.tv_limit);
        TextView tvTip = findViewById(R.id.tv_tip);
        TextView tv_home_stock = findViewById(R.id.tv_home_stock);
        TextView tv_hold_stock = findViewById(R.id.tv_hold_stock);
        TextView tv_usable_stock = findViewById(R.id.tv_usable_stock);
        ivSub = findViewById(R.id.iv_sub);
        ivAdd = findViewById(R.id.iv_add);


        // Every method that reads these ints relies on onCreate having run first.
        homeStockNum = Integer.parseInt(homeStock);
        homeHoldStockNum = Integer.parseInt(homeHoldStock);

        tvTip.setText(tip);
        tv_home_stock.setText(homeStock);
        tv_hold_stock.setText(homeHoldStock);

        // Usable stock is the difference, e.g. homeStock "10" and homeHoldStock "3" display 7.
        tv_usable_stock.setText(""+(Integer.parseInt(homeStock) - Integer.parseInt(homeHoldStock)));

        // The quantity starts at the upper bound, which is why the plus icon begins greyed on the
        // next line.
        etNum.setText(homeStock);
        ivAdd.setImageResource(R.mipmap.icon_update_stock_add_grey);
        // Tapping the number opens a separate input dialog seeded with the current text, rather
        // than editing in place.
        etNum.setOnClickListener(v -> {
            showInputDialog(etNum.getText().toString());
        });

        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the description length out of 30, e.g. 12 characters gives "12/30"; the
                // count is read from etDes itself, not from the callback arguments.
                tvLimit.setText(String.format("%d/30",etDes.getText().toString().length()));
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        ivSub.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
    }

    /**
     * Opens a full-width input dialog with the keyboard forced visible; the text it sends back
     * replaces the quantity after clamping.
     */
    public void showInputDialog(String text) {
        PurchaseShopCartEditDialog inputDialog = new PurchaseShopCartEditDialog(mContext, R.style.InputDialog,text);
        inputDialog.setmOnTextSendListener(s -> {
            inputDialog.dismiss();

            // parseInt throws on empty or non-numeric text, so the input dialog has to send back
            // digits.
            homeStockNum = Integer.parseInt(s);

            // Lower clamp first, then upper: with stock 10 and held 3, entering 1 becomes 3 with
            // minus greyed, and entering 12 becomes 10 with plus greyed and a toast.
            if (homeStockNum<=homeHoldStockNum){
                homeStockNum = homeHoldStockNum;
                ivSub.setImageResource(R.mipmap.icon_update_stock_sub_grey);
            }else {
                ivSub.setImageResource(R.mipmap.icon_update_stock_sub);
            }

            // The test is >=, so entering exactly the current stock also shows the toast.
            if (homeStockNum>= Integer.parseInt(homeStock)){
                homeStockNum = Integer.parseInt(homeStock);
                ivAdd.setImageResource(R.mipmap.icon_update_stock_add_grey);
                ToastUtil.showToast("修改数量不能大于等于当前库存数量");
            }else {
                ivAdd.setImageResource(R.mipmap.icon_update_stock_add);
            }

            etNum.setText(String.valueOf(homeStockNum));

        });
        // Width is widened after the dialog is built and before it is shown, so its window spans
        // the screen.
        Window dialogWindow = inputDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        inputDialog.setCancelable(true);
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the dialog starts: full screen width, wrap-content height, centred, over
        // a transparent window background so only the layout draws.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        int width = ScreenUtils.getScreenWidth();

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 控制对话框的宽度
        lp.width = width;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_sub:

                // Step down, then clamp: with stock 10 and held 3, pressing minus at 4 gives 3 and
                // greys minus, and any value below the top re-enables plus.
                homeStockNum --;

                if (homeStockNum<=homeHoldStockNum){
                    homeStockNum = homeHoldStockNum;
                    ivSub.setImageResource(R.mipmap.icon_update_stock_sub_grey);
                }else {
                    ivSub.setImageResource(R.mipmap.icon_update_stock_sub);
                }

                if (homeStockNum>= Integer.parseInt(homeStock)){
                    homeStockNum = Integer.parseInt(homeStock);
                    ivAdd.setImageResource(R.mipmap.icon_update_stock_add_grey);
                }else {
                    ivAdd.setImageResource(R.mipmap.icon_update_stock_add);
                }
                etNum.setText(String.valueOf(homeStockNum));

                break;
            case R.id.iv_add:
                // Step up, upper clamp first: pressing plus at 9 with stock 10 gives 10 and greys
                // plus; when the held amount exceeds the stock, the lower clamp runs last and its
                // value wins.
                homeStockNum ++;

                if (homeStockNum>= Integer.parseInt(homeStock)){
                    homeStockNum = Integer.parseInt(homeStock);
                    ivAdd.setImageResource(R.mipmap.icon_update_stock_add_grey);
                }else {
                    ivAdd.setImageResource(R.mipmap.icon_update_stock_add);
                }
                if (homeStockNum<=homeHoldStockNum){
                    homeStockNum = homeHoldStockNum;
                    ivSub.setImageResource(R.mipmap.icon_update_stock_sub_grey);
                }else {
                    ivSub.setImageResource(R.mipmap.icon_update_stock_sub);
                }
                etNum.setText(String.valueOf(homeStockNum));
                break;
            case R.id.tv_confirm:
                // Sends the displayed text rather than homeStockNum, and this method does not
                // dismiss the dialog.
                onUpdateStockListener.updateStock(etNum.getText().toString(),etDes.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Receives the chosen quantity and the description, both as raw text.
     */
    public interface OnUpdateStockListener{
        void updateStock(String num,String des);
    }
}
