/*
 * Shows a picker of shipment companies at the bottom of the screen and reports the chosen
 * company's name and code to a listener. The constructor stores the list. onCreate fills a
 * LoopView with the company names, starts on the first entry, and updates the selection fields on
 * each scroll. Confirm passes that selection to the listener, if one is set, and then closes;
 * cancel only closes. onStart runs after onCreate and restyles the window as a full-width sheet
 * anchored to the bottom.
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

import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ShipmentDialog extends Dialog {

    private LoopView loopView;
    /**
     * Never null after construction, because a null argument is replaced by an empty list. Its
     * order matches the picker's item order, so a picker index selects the bean at the same index.
     */
    List<ShipmentsBean.DataBean.ShShipmentCompanysBean> list;
    private TextView tv_cancle, tv_confirm;
    private OnConfirmListener onConfirmListener;
    /**
     * companyName and dataBean hold the current selection and are always set together, so the name
     * and the code sent on confirm come from the same entry.
     */
    private String companyName;
    private ShipmentsBean.DataBean.ShShipmentCompanysBean dataBean;

    public ShipmentDialog(@NonNull Context context, List<ShipmentsBean.DataBean.ShShipmentCompanysBean> list) {
        super(context, R.style.MyDialog);
        if(list == null){
            this.list = new ArrayList<>();
        }else {
            this.list = list;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_return_reason);

        tv_cancle = findViewById(R.id.tv_cancle);
        tv_confirm = findViewById(R.id.tv_confirm);
        loopView = findViewById(R.id.loopView);
        List<String> companys = new ArrayList<>();
        for(ShipmentsBean.DataBean.ShShipmentCompanysBean bean :list){
            companys.add(bean.getSh_name());
        }
        // The first company is the default selection, so confirm works without any scrolling; the
        // list must hold at least one entry by the time the dialog is created.
        companyName = companys.get(0);
        dataBean = list.get(0);
        loopView.setItems(companys);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                companyName = companys.get(index);
                dataBean = list.get(index);
            }
        });
        // Cancel closes the dialog without notifying the listener.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    // Sends the selected name together with the code of the matching bean.
                    onConfirmListener.onConfirm(companyName, dataBean.getSh_code());
                }
                dismiss();
            }
        });
    }

    /**
     * Can be set before or after the dialog is shown, because the listener is only read when
     * confirm is tapped.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The width is set to the screen width so the sheet spans the screen. Bottom gravity and a
        // transparent window background leave only the layout's own drawing visible.
        layoutParams.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
    }

    public interface OnConfirmListener {
        void onConfirm(String content,String sh_code);
    }
}
