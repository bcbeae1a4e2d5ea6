/*
 * Shows a full-width sheet at the bottom of the screen that lists group members, one row each with
 * a round avatar, a nickname and a phone number, and a tap on a phone number copies it to the
 * clipboard. show() triggers onCreate, which sets the layout and binds llMembersDate through
 * ButterKnife, so setData has to be called after that or the container is still null. onStart
 * sizes and places the window each time the dialog becomes visible, and the close icon dismisses
 * it.
 */
package com.meldevio.app.modules.groupbuy.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.groupbuy.bean.CustomerListBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class GroupMembersDialog extends Dialog {
    /**
     * Kept for inflating rows, loading avatars, getting the clipboard service and showing toasts.
     */
    private Context context;
    @BindView(R.id.ll_members_date)
    LinearLayout llMembersDate;

    public GroupMembersDialog(@NonNull Context context) {
        // The MyDialog style is the theme given to the base Dialog.
        super(context, R.style.MyDialog);
        this.context = context;
    }

    /**
     * Inflates one row per bean and appends it to llMembersDate in list order, and a null or empty
     * list adds nothing. Rows are only added, never removed, so a second call places its rows
     * after the ones already there.
     */
    public void setData(List<CustomerListBean> customerListBeans) {
        if (customerListBeans != null && customerListBeans.size() > 0) {
            for (int i = 0; i < customerListBeans.size(); i++) {
                CustomerListBean listBean = customerListBeans.get(i);
                View view = View.inflate(context, R.layout.layout_group_members_item, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_avatar);
                TextView tvName = (TextView) view.findViewById(R.id.tv_members_name);
                TextView tvPhone = (TextView) view.findViewById(R.id.tv_members_phone);
                // The avatar gets a circle crop with a zero-width transparent border, and
                // user_head_default_icon is passed as the default image.
                ViewTransformUtil.glideImageView(context, listBean.getHeadimgurl(), imageView, new CropCircleWithBorderTransformation(0, context.getResources().getColor(R.color.transparent)), R.mipmap.user_head_default_icon);
                tvName.setText(listBean.getNick_name());
                tvPhone.setText(listBean.getMobile());
                // The listener captures this iteration's listBean, so each row copies its own
                // member's number.
                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null or empty mobile does nothing: no clip is set and no toast is
                        // shown.
                        if (!TextUtils.isEmpty(listBean.getMobile())) {
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // A plain-text clip with a null label, holding only the number.
                            ClipData clipData = ClipData.newPlainText(null, listBean.getMobile());
                            cmb.setPrimaryClip(clipData);
                            Toast.makeText(context, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                llMembersDate.addView(view);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_members);
        ButterKnife.bind(this);
        // A touch outside the panel cancels the dialog.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width becomes the full screen width, and the height keeps whatever the window
        // already had.
        lp.width = ScreenUtils.getScreenWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setType((WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        // The fullscreen flag keeps the status bar hidden while the panel is up.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Writes the edited params back to the window so the new width takes effect.
        window.setAttributes(lp);
    }

    /**
     * Reached through the debouncing listener that the binding class attaches to the close icon.
     */
    @OnClick(R.id.iv_close_dialog)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
        }
    }
}
