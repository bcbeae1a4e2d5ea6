/*
 * Offers a bottom-anchored wheel picker that lists either return reasons or receive statuses; the
 * wheel's selection callback tracks the chosen index, and confirm hands that index to the
 * registered listener before dismissing, while cancel only dismisses. The views and the backing
 * string list are created in onCreate, which runs when the dialog is first shown, so setList or
 * setReceiveList must come after show, since earlier calls reach a null list. onStart stretches
 * the window to screen width at the bottom each time it appears.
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
import android.widget.TextView;

import com.dralabex.baselibrary.bean.aftersale.ReturnGoodsBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ReturnReasonDialog extends Dialog {

    private LoopView loopView;
    private TextView tv_cancle;
    private TextView tv_confirm;
    /**
     * Stays 0 until the wheel reports a selection. It is reset when the list is replaced.
     */
    private int selectedPosition;
    private List<String> strList;
    private OnConfirmListener onConfirmListener;

    /**
     * Replaces the wheel's items with each reason's name in list order, so a confirmed index maps
     * straight back into this list.
     */
    public void setList(List<ReturnGoodsBean.DataBean.ShReasonBean> list) {
        strList.clear();
        for (int i = 0; i < list.size(); i++) {
            strList.add(list.get(i).getSh_reason_name());
        }
        loopView.setItems(strList);
        // Both the wheel and selectedPosition go back to 0, so confirming without scrolling picks
        // the first entry.
        loopView.setCurrentPosition(0);
        selectedPosition = 0;
    }
    /**
     * Same as setList but fills the wheel with receive status texts; only one kind of item is held
     * at a time, since each call clears the shared list.
     */
    public void setReceiveList(List<ReturnGoodsBean.DataBean.ShReceiveStatusListBean> list) {
        strList.clear();
        for (int i = 0; i < list.size(); i++) {
            strList.add(list.get(i).getSh_status_text());
        }
        loopView.setItems(strList);
        loopView.setCurrentPosition(0);
        selectedPosition = 0;
    }

    public ReturnReasonDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_return_reason);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_confirm = findViewById(R.id.tv_confirm);
        loopView = findViewById(R.id.loopView);
        strList = new ArrayList<>();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedPosition = index;
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm just closes the dialog.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(selectedPosition);
                }
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Done in onStart so the bottom gravity, full screen width and bottomShow animation are
        // applied again each time the dialog is shown.
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenUtils.getScreenWidth();
        //消除边距
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    /**
     * The index passed is a position in the list most recently given to setList or setReceiveList.
     */
    public interface OnConfirmListener {
        void onConfirm(int selectedPosition);
    }
}
