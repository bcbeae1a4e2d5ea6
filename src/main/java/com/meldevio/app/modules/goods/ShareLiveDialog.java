/*
 * Bottom-anchored dialog that renders a live-room invitation card from a RoomShareBean and lets
 * the user send the card to WeChat as an image or save it to the gallery. onCreate fills the card
 * views, and onViewClicked dispatches the three buttons. Saving first passes a storage-permission
 * check; then getBitmap draws the card into a bitmap and savePic writes a copy of it. show
 * registers the dialog with EventBusManager and dismiss unregisters it, and the three WeChat
 * result subscribers each show a toast and close the dialog.
 */
package com.meldevio.app.modules.goods;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.UIUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.managerlibrary.Tools;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.WXSendCancelEvent;
import com.dralabex.middlelib.eventbus.event.WXSendFailedEvent;
import com.dralabex.middlelib.eventbus.event.WXSendSuccessEvent;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.beans.RoomShareBean;
import com.meldevio.app.utils.Helper;
import com.meldevio.app.widget.CornersLinearLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareLiveDialog extends Dialog {
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_invite_watch)
    TextView tvInviteWatch;
    @BindView(R.id.tv_share_tip)
    TextView tvShareTip;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.iv_share_image)
    ImageView ivShareImage;
    @BindView(R.id.iv_live_bg)
    ImageView ivLiveBg;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.mCornersLinearLayout)
    CornersLinearLayout mCornersLinearLayout;

    private Activity context;
    /**
     * Read only in onCreate, where every nested getter chain is dereferenced without null checks,
     * so share_info, inviter, room_info and streamer_info must all be present.
     */
    private RoomShareBean mBean;
    private RxPermissions rxPermissions;

    public ShareLiveDialog(@NonNull Activity context, RoomShareBean mBean) {
        super(context, R.style.MyDialog);
        rxPermissions = new RxPermissions(context);
        this.context = context;
        this.mBean = mBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_live);

        ButterKnife.bind(this);
        // Tapping outside does not close the dialog. Closing goes through iv_close, the permission
        // callback, the WeChat result events or the back key.
        setCanceledOnTouchOutside(false);

        tvUserName.setText(mBean.getShare_info().getInviter().getNick_name());
        tvInviteWatch.setText(mBean.getShare_info().getInviter_desc());
        tvShareTip.setText(mBean.getRoom_info().getTitle());
        tvAnchorName.setText(mBean.getRoom_info().getStreamer_info().getNick_name());

        // Statuses 0, 1 and 2 select the streaming, preview and playback texts; any other value
        // leaves tvLiveStatus with whatever the layout sets.
        switch (mBean.getRoom_info().getLive_status()) {
            case 0:
                tvLiveStatus.setText(context.getString(R.string.live_streaming));
                break;
            case 1:
                tvLiveStatus.setText(context.getString(R.string.live_preview));
                break;
            case 2:
                tvLiveStatus.setText(context.getString(R.string.live_playback));
                break;
        }


        // The share image is requested only when its URL is non-empty, while the cover image is
        // always requested, both with product_default passed as the fallback.
        if (!TextUtils.isEmpty(mBean.getShare_info().getMini_program_image())) {

            GlideUtil.displayImage(context, mBean.getShare_info().getMini_program_image(), ivShareImage, R.drawable.product_default);
        }
        GlideUtil.displayImage(context, mBean.getRoom_info().getCover_image(), ivLiveBg, R.drawable.product_default);
        ViewTransformUtil.glideImageView(context, mBean.getShare_info().getInviter().getHeadimgurl(), ivUserHead, new CropCircleWithBorderTransformation(0, 0x0A3D2529), R.mipmap.user_head_default_icon);


    }

    @OnClick({R.id.ll_share_wechat, R.id.ll_save_pic, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wechat:
                // Checks for the WeChat package by name first, so no bitmap is captured when
                // WeChat is not installed.
                if (Tools.isAppAvilible(context, "com.tencent.mm")) {
                    Bitmap originBitmap = Helper.getCacheBitmapFromView(mCornersLinearLayout);
                    WXImageObject imgObj = new WXImageObject(originBitmap);

                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;

                    // The thumbnail is scaled to 150x150 before the source is recycled, because a
                    // recycled bitmap can no longer be read; the full image was handed to
                    // WXImageObject before this point.
                    Bitmap thumbBitmap = Bitmap.createScaledBitmap(originBitmap, 150, 150, true);
                    originBitmap.recycle();
                    msg.thumbData = Helper.bmpToByteArray(thumbBitmap, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = Helper.buildTransaction("img");
                    req.message = msg;
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    // sendReq does not close the dialog; the subscriber methods below close it
                    // when a success, cancel or failure event arrives.
                    iwxapi.sendReq(req);
                } else {
                    ToastUtil.showToast(context.getString(R.string.please_install_weChat_first));
                }
                break;
            case R.id.ll_save_pic:
                // Without storage permission, an explanation dialog is shown first, and the system
                // request starts only from its confirm callback.
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionDialog permissionDialog = new PermissionDialog(context, context.getString(R.string.open_photo_album_permission), context.getString(R.string.please_allow_permission), R.mipmap.gengxin, () -> {
                        requestPermissions();
                    });
                    permissionDialog.show();
                } else {
                    savePic();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    private void requestPermissions() {
        // requestEach emits one result per permission, and the dialog is dismissed after any
        // outcome. A denial the system will no longer prompt for (rationale false) shows the
        // unable-to-save toast, while an ordinary denial just closes the dialog.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        savePic();
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        Toast.makeText(context, context.getString(R.string.unable_to_save_picture), Toast.LENGTH_SHORT).show();
                    }
                    dismiss();
                });

    }

    private void savePic() {
        // The copy from toCompositeBitmap is the one saved and then recycled at the end.
        Bitmap bitmap = toCompositeBitmap(getBitmap());
        if (bitmap == null) return;
        boolean success = UIUtils.saveImageToGallery(context, bitmap);
        if (success) {
            Toast.makeText(context, context.getString(R.string.save_succeed), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
        }
        bitmap.recycle();
    }

    /**
     * Height is the sum of the children's heights rather than the container's own: children of
     * 120, 400 and 80 px give a 600 px tall bitmap at the container's width. The layout must
     * already be laid out, because a zero width or height makes createBitmap throw. When the
     * background is a plain ColorDrawable, the whole canvas is filled with that colour before the
     * layout draws itself.
     */
    public Bitmap getBitmap() {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < mCornersLinearLayout.getChildCount(); i++) {
            h += mCornersLinearLayout.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(mCornersLinearLayout.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = mCornersLinearLayout.getBackground();
        if (bgDrawable instanceof ColorDrawable)
            canvas.drawColor(((ColorDrawable) bgDrawable).getColor());
        mCornersLinearLayout.draw(canvas);
        return bitmap;
    }

    public Bitmap toCompositeBitmap(Bitmap topBitmap) {
        // Returns a new ARGB_8888 bitmap of the same size with topBitmap drawn at the origin; the
        // input bitmap is not recycled here.
        Bitmap outputBitmap = Bitmap.createBitmap(topBitmap.getWidth(), topBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        canvas.drawBitmap(topBitmap, 0, 0, null);
        canvas.save();
        return outputBitmap;
    }


    @Override
    protected void onStart() {
        super.onStart();

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomShow);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        dialogWindow.setGravity(Gravity.BOTTOM);

        // The width change takes effect only through setAttributes below. Bottom gravity plus full
        // screen width makes the dialog span the bottom edge.
        lp.width = ScreenUtils.getScreenWidth(); // 宽度

        // Replaces the theme's window background so that only the layout's own drawing is visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Each WeChat result event shows its own toast and closes the dialog, and closing also
     * unregisters the dialog through dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendSuccess(WXSendSuccessEvent event) {
        Toast.makeText(context, context.getString(R.string.share_succeed), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendCancel(WXSendCancelEvent event) {
        Toast.makeText(context, context.getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendFailed(WXSendFailedEvent event) {
        Toast.makeText(context, context.getString(R.string.share_fail), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void show() {
        // Registration is tied to show and removal to dismiss, so the subscriber methods stay
        // registered only from showing until dismissal.
        EventBusManager.register(this);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBusManager.unRegister(this);
    }
}
