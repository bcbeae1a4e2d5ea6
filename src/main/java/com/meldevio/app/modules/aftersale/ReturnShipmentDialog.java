/*
 * Bottom-sheet picker that shows the sh_status_text of each item in a supplied list on a scrolling
 * wheel. When confirm is pressed, it reports the chosen item's id and text to a listener. The list
 * is read in onCreate, where each entry is also indexed by its position as a string key. The
 * wheel's selection callback updates selectedPosition, and the confirm handler uses it to find the
 * chosen entry. Both cancel and confirm dismiss the dialog.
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
import java.util.HashMap;
import java.util.List;

public class ReturnShipmentDialog extends Dialog {
    List<ReturnGoodsBean.DataBean.ShReceiveStatusListBean> list;
    private TextView tv_cancle, tv_confirm;
    private LoopView loopView;
    /**
     * Keys are the position written as a decimal string, for example "0" and "1", so list entry 2
     * is stored under "2". The lookup on confirm builds its key the same way from
     * selectedPosition.
     */
    private HashMap<String, ReturnGoodsBean.DataBean.ShReceiveStatusListBean> hashMap;
    private List<String> strList;
    /**
     * Starts at 0, so confirming without scrolling the wheel reports the first item of the list.
     */
    private int selectedPosition;
    private OnConfirmListener onConfirmListener;
    public ReturnShipmentDialog(@NonNull Context context,List<ReturnGoodsBean.DataBean.ShReceiveStatusListBean> list) {
        super(context, R.style.MyDialog);
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_return_reason);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_confirm = findViewById(R.id.tv_confirm);
        loopView = findViewById(R.id.loopView);
        hashMap = new HashMap<>();
        strList = new ArrayList<>();
        // The wheel labels and the map are filled in one loop, so wheel index i and map key i
        // always refer to the same list entry.
        for (int i = 0; i < list.size(); i++) {
            strList.add(list.get(i).getSh_status_text());
            hashMap.put(i+"",list.get(i));
        }
        loopView.setItems(strList);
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
                // With no listener set, confirm simply closes the dialog without reporting
                // anything.
                if(onConfirmListener != null) {
                    onConfirmListener.onConfirm(hashMap.get(selectedPosition+"").getSh_status_id(),hashMap.get(selectedPosition+"").getSh_status_text());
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
        Window window = getWindow();
        // Window settings are applied in onStart, once the window exists. The dialog is anchored
        // to the bottom at full screen width, with a transparent window background so the layout's
        // own background shows, and uses the bottomShow animation.
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }
    public interface OnConfirmListener{
        /**
         * Receives the selected item's sh_status_id and sh_status_text, in that order.
         */
        void onConfirm(String shstatusid,String shstatustext);
    }
}
