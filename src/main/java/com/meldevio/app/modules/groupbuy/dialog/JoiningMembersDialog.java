/*
 * Shows a bottom sheet for a group: the opener's avatar, name and opening time at the top, then a
 * row for each joined member with avatar, name and join time, or the tvNoGroupJoin text when there
 * are none. setData splits the incoming list. An entry whose is_opener is "1" fills the header,
 * other entries that have a nickname go into listBeans, and listBeans is then drawn into
 * llMembersDate. onCreate creates listBeans and binds the views, so setData must run after the
 * dialog has been created.
 */
package com.meldevio.app.modules.groupbuy.dialog;

import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.groupbuy.bean.CustomerListBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class JoiningMembersDialog extends Dialog {
    private Context context;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_opening_time)
    TextView tvHeadOpeningTime;
    @BindView(R.id.tv_no_group_join)
    TextView tvNoGroupJoin;
    @BindView(R.id.ll_members_date)
    LinearLayout llMembersDate;
    /**
     * Holds the non-opener members waiting to be drawn. setData never clears it, so a second call
     * draws the earlier members again alongside the new ones.
     */
    private List<CustomerListBean> listBeans;

    public JoiningMembersDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    /**
     * Example: for [A with is_opener "1", B with nickname "Bo", C with an empty nickname], A fills
     * the header, listBeans becomes [B], and one row is drawn.
     */
    public void setData(List<CustomerListBean> customerListBeans) {
        if (customerListBeans != null && customerListBeans.size() > 0) {
            for (int i = 0; i < customerListBeans.size(); i++) {
                // equals is called on getIs_opener(), so that field must be non-null, and if
                // several entries are openers, the last one fills the header.
                if (customerListBeans.get(i).getIs_opener().equals("1")) {
                    ViewTransformUtil.glideImageView(context, customerListBeans.get(i).getHeadimgurl(), ivHead, new CropCircleWithBorderTransformation(0, context.getResources().getColor(R.color.transparent)), R.mipmap.user_head_default_icon);
                    tvHeadName.setText(customerListBeans.get(i).getNick_name());
                    // The opening time goes into the initiate_a_group_time format string, while
                    // member rows show create_at unformatted.
                    tvHeadOpeningTime.setText(context.getString(R.string.initiate_a_group_time, customerListBeans.get(i).getCreate_at()));
                } else {
                    // Members without a nickname are dropped here, so they do not count toward the
                    // empty-state check below.
                    if (!TextUtils.isEmpty(customerListBeans.get(i).getNick_name())) {
                        listBeans.add(customerListBeans.get(i));
                    }
                }

            }
        }
        // If only the opener is present, listBeans stays empty and the no-members text shows in
        // place of the list.
        if (listBeans != null && listBeans.size() > 0) {
            llMembersDate.setVisibility(View.VISIBLE);
            tvNoGroupJoin.setVisibility(View.GONE);
            for (int i = 0; i < listBeans.size(); i++) {
                CustomerListBean listBean = listBeans.get(i);
                View view = View.inflate(context, R.layout.layout_joining_members_item, null);
                // Each row fills the width, wraps its height and asks for a 20dp bottom margin to
                // space it from the next row.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(20));
                view.setLayoutParams(layoutParams);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_avatar);
                TextView tvName = (TextView) view.findViewById(R.id.tv_members_name);
                TextView tvJoiningTime = (TextView) view.findViewById(R.id.tv_joining_time);
                ViewTransformUtil.glideImageView(context, listBean.getHeadimgurl(), imageView, new CropCircleWithBorderTransformation(0, context.getResources().getColor(R.color.transparent)), R.mipmap.user_head_default_icon);
                tvName.setText(listBean.getNick_name());
                tvJoiningTime.setText(listBean.getCreate_at());
                llMembersDate.addView(view);
            }
        } else {
            // Hides the list and shows the no-members text in its place.
            llMembersDate.setVisibility(View.GONE);
            tvNoGroupJoin.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_joining_members);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Created next to the binding, so setData can add to it once the dialog exists.
        listBeans = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width at the bottom, a transparent background, a panel window type and
        // fullscreen mode, written back through setAttributes.
        lp.width = ScreenUtils.getScreenWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setType((WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setAttributes(lp);
    }

    /**
     * Reached only through the close icon's debouncing listener set up by the binding class.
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
