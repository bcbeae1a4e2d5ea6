/*
 * Shows a centred share card with the user's avatar and invite text, the product image, title,
 * price, a struck-through line price and a mini program QR code, and sends that card to WeChat as
 * an image. setData fills the card from a GroupShareBean.DataBean and UserDataManager, and it
 * needs onCreate to have bound the views first. The invite tap captures rlShare as a bitmap, adds
 * a 150x150 thumbnail and sends it in a SendMessageToWX request. show registers with
 * EventBusManager and dismiss unregisters, so the send-result events only reach the dialog while
 * it is shown, and each one shows a toast and closes it.
 */
package com.meldevio.app.modules.groupbuy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.managerlibrary.Tools;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.WXSendCancelEvent;
import com.dralabex.middlelib.eventbus.event.WXSendFailedEvent;
import com.dralabex.middlelib.eventbus.event.WXSendSuccessEvent;
import com.meldevio.app.R;
import com.meldevio.app.modules.groupbuy.bean.GroupShareBean;
import com.meldevio.app.utils.Helper;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupSharingDialog extends Dialog {
    /**
     * Used for strings, image loading, the app-installed check and the API and toast calls.
     */
    private Context context;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_invite_name)
    TextView tvInviteName;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_product_price)
    PriceIntegralLayout tvProductPrice;
    @BindView(R.id.tv_line_price)
    TextView tvLinePrice;
    @BindView(R.id.iv_invite_code)
    ImageView ivInviteCode;
    /**
     * The card area that becomes the shared image.
     */
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    public GroupSharingDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_sharing);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window takes the full screen width and full height, and the card is centred inside
        // it.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setType((WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setAttributes(lp);
    }

    /**
     * shareBean and its getShare() are read without a null check, so both must be non-null.
     */
    public void setData(final GroupShareBean.DataBean shareBean) {
        // The invite line is only set when the user has a nickname; otherwise tvInviteName keeps
        // the text from the layout.
        if (!TextUtils.isEmpty(UserDataManager.getInstance().getNickName())) {
            tvInviteName.setText(context.getString(R.string.invite_you_join_group, UserDataManager.getInstance().getNickName()));
        }
        tvCommodityName.setText(shareBean.getShare().getTitle());
        ViewTransformUtil.glideImageView(context, UserDataManager.getInstance().getHeadImgUrl(), ivHead, new CropCircleWithBorderTransformation(0, context.getResources().getColor(R.color.transparent)), R.mipmap.user_head_default_icon);
        ViewTransformUtil.glideImageView(context, shareBean.getShare().getImage(), ivCommodity, R.mipmap.defaults);
        ViewTransformUtil.glideImageView(getContext(), shareBean.getShare().getMini_program_qr_code(), ivInviteCode, R.mipmap.defaults_1);
        tvProductPrice.setData("", shareBean.getPrice());
        // The line price is put into the text_dollar_sign format string.
        tvLinePrice.setText(context.getString(R.string.text_dollar_sign, shareBean.getLine_price()));
        // setPaintFlags replaces the whole flag set, so only strike-through and anti-aliasing stay
        // on.
        tvLinePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Both the close icon and the invite row lead here, and the view id picks the action.
     */
    @OnClick({R.id.iv_close_dialog, R.id.ll_invite_buddy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            case R.id.ll_invite_buddy:
                // Checks that the com.tencent.mm package is installed and shows an install prompt
                // if it is not.
                if (Tools.isAppAvilible(context, "com.tencent.mm")) {
                    // Captures rlShare as it is drawn at the moment of the tap, so the shared
                    // image is exactly the card on screen.
                    Bitmap bmp = Helper.getCacheBitmapFromView(rlShare);
                    //初始化一个WXImageObject对象
                    WXImageObject imgObj = new WXImageObject(bmp);
                    //初始化一个WXMediaMessage对象
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    // Scales to exactly 150x150 with filtering, so a card that is not square is
                    // stretched in the thumbnail.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                    // The full bitmap is recycled only after the thumbnail is made from it, since
                    // a recycled bitmap can no longer be read.
                    bmp.recycle();
                    msg.thumbData = Helper.bmpToByteArray(thumbBmp, true);
                    //构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    //transaction用于唯一标识一个请求（必传，建议传入用WXEntryActivity中微信回调onResp中进行比对）
                    req.transaction = Helper.buildTransaction("img");
                    // The image message goes on the request, and the transaction tag is built from
                    // "img".
                    req.message = msg;
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    // sendReq hands the request off and returns at once, and the dialog stays open
                    // until a click, an outside touch or one of the event handlers below closes
                    // it.
                    wxApi.sendReq(req);
                } else {
                    ToastUtil.showToast(context.getString(R.string.please_install_weChat_first));
                }
                break;
        }
    }


    /**
     * Runs on the main thread, so the toast and dismiss are safe UI calls, and dismiss also
     * unregisters from the bus.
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

    /**
     * Registers before showing, so result events are received for the whole time the dialog is
     * visible.
     */
    @Override
    public void show() {
        EventBusManager.register(this);
        super.show();
    }


    @Override
    public void dismiss() {
        // Outside-touch and back-key cancels also end here, so they unregister from the bus too.
        super.dismiss();
        EventBusManager.unRegister(this);
    }
}
