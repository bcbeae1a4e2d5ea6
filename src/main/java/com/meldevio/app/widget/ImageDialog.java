/*
 * Full-width dialog showing one image with a close icon. The constructors store the image URL and
 * navigation target. onCreate inflates the layout, binds both views and loads the URL, and onStart
 * stretches the window to screen width with a transparent background. Tapping the image notifies
 * the optional listener and navigates via CommonUtil.goAnyWhere. Tapping the close icon dismisses
 * the dialog and notifies cancel.
 */
package com.meldevio.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.utils.CommonUtil;

public class ImageDialog extends Dialog {
    @BindView(R.id.dialog_vip_img)
    ImageView dialogVipImg;
    @BindView(R.id.dialog_vip_close)
    ImageView dialogVipClose;
    private String imgUrl;
    private String target;
    private String targetId;
    private String title;
    private String source;
    private Context context;
    /**
     * This is null when the six-argument constructor is used, and every callback call checks for
     * that.
     */
    private OnChooseListerner onChooseListerner;

    public ImageDialog(String source, @NonNull Context context, String imgUrl, String target, String targetId, String title) {
        super(context, R.style.MyDialog);
        this.imgUrl = imgUrl;
        this.target = target;
        this.targetId = targetId;
        this.context = context;
        this.title = title;
        this.source = source;
    }

    public ImageDialog(String source, @NonNull Context context, String imgUrl, String target, String targetId, String title, OnChooseListerner onChooseListerner) {
        this(source, context, imgUrl, target, targetId, title);
        this.onChooseListerner = onChooseListerner;
    }

    /**
     * 加载图片
     */
    public void setImageResource(@DrawableRes int res) {
        Glide.with(context)
                .load(res)
                .apply(new RequestOptions()
                        .error(R.color.transparent)
                        .placeholder(R.color.transparent))
                .into(dialogVipImg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip);
        ButterKnife.bind(this);
        ViewTransformUtil.glideImageView(context, imgUrl, dialogVipImg, R.color.transparent);
        dialogVipClose.setVisibility(View.VISIBLE);
        dialogVipImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Window dialogWindow = getWindow();
        // Only the width is overridden, set to the full screen width from ScreenUtils. The
        // modified attributes take effect once they are written back with setAttributes below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.dialog_vip_img, R.id.dialog_vip_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_vip_img:
                // For the "live_list" and "live_room" targets with no stored "customer_id", the
                // dialog stays open; every other case dismisses it. Either way, the confirm
                // callback and the navigation below still run.
                if (("live_list".equals(target) || "live_room".equals(target)) && TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                } else {
                    dismiss();
                }
                if (onChooseListerner != null)
                    onChooseListerner.confirm();
                // Empty strings fill the fourth and sixth arguments, while target, targetId and
                // title come from the constructor.
                CommonUtil.goAnyWhere(context, target, targetId, "", title, "");
                break;
            case R.id.dialog_vip_close:
                // Dismissing happens before notifying, so cancel runs with the dialog already
                // closing.
                dismiss();
                if (onChooseListerner != null)
                    onChooseListerner.cancel();
                break;
        }
    }

    /**
     * Callbacks for the two taps: confirm fires after an image tap and before navigation, and
     * cancel fires after the close tap.
     */
    public interface OnChooseListerner {
        void confirm();

        void cancel();
    }
}
