/*
 * Shows a dialog docked at the bottom of the screen where the user picks one of two receiving
 * options, and hands the chosen code to a listener. onCreate inflates the layout and binds its
 * views through ButterKnife, and onStart sizes the window to full screen width. onViewClicked
 * stores the current choice in custodyType and swaps the two option icons, and confirm passes that
 * choice to the SelectGoodsListener.
 */
package com.meldevio.app.modules.purchase.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

public class SelectGoodsDialog extends Dialog {

    private Activity mContext;
    private SelectGoodsListener selectGoodsListener;
    /**
     * Null until one of the two option frames is tapped, then "1" or "0"; nothing here resets it,
     * so a reshown instance keeps its last choice.
     */
    private String custodyType;

    //托管收货
    @BindView(R.id.iv_custody)
    ImageView ivCustody;

    @BindView(R.id.iv_send)
    ImageView ivSend;

    public interface SelectGoodsListener {
        void onSelectGoods(String custodyType);
    }

    public SelectGoodsDialog(@NonNull Activity context, SelectGoodsListener selectGoodsListener) {
        super(context, R.style.MyDialog);
        mContext = context;
        this.selectGoodsListener = selectGoodsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_goods);//设置内容
        // Binding must follow setContentView, because the views are looked up under the window's
        // decor view.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // Set in onStart rather than onCreate so the layout is applied again each time the dialog
        // is shown; params is the window's own attribute object, and setAttributes pushes the
        // edited width and height back.
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }

    @OnClick({R.id.fl_purchase_sku_close, R.id.fl_custody, R.id.fl_send, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_custody:
                custodyType = "1";
                ivCustody.setImageResource(R.mipmap.icon_select_goods_yellow_selected);
                ivSend.setImageResource(R.mipmap.icon_select_goods_grey_unselect);
                break;
            case R.id.fl_send:
                custodyType = "0";
                ivSend.setImageResource(R.mipmap.icon_select_goods_yellow_selected);
                ivCustody.setImageResource(R.mipmap.icon_select_goods_yellow_unselect);
                break;
            case R.id.fl_purchase_sku_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm with no option picked only shows a toast asking for a receiving method;
                // otherwise the listener gets the code, and the dialog stays open because nothing
                // on this path dismisses it.
                if (TextUtils.isEmpty(custodyType)) {
                    ToastUtil.showToast("请选择收货方式");
                } else {
                    selectGoodsListener.onSelectGoods(custodyType);
                }
                break;
        }
    }


}
