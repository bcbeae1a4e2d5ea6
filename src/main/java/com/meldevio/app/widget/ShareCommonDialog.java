/*
 * Builds a full-screen share dialog with two modes: sharing a link card to WeChat chat or Moments,
 * or rendering a poster inside a scroll view and capturing it as an image to save to the gallery
 * or send to WeChat. The bound views exist only after onCreate, which Dialog runs on the first
 * show() or create(). So the poster methods and setHide_url_friend_circle must come after that,
 * and setSData and setShareData before them, because those methods read title, url, imgUrl and the
 * parameter map when they run. isLink picks the active tab, and the WeChat buttons route on it.
 * WeChat results arrive as EventBus events, registered in show() and unregistered in dismiss(),
 * and are forwarded to ShareCallback.
 */
package com.meldevio.app.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.LoadCallBack;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.baselibrary.utils.UIUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.dralabex.managerlibrary.Tools;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.managerlibrary.weixin.WeiXinManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.WXSendCancelEvent;
import com.dralabex.middlelib.eventbus.event.WXSendFailedEvent;
import com.dralabex.middlelib.eventbus.event.WXSendSuccessEvent;
import com.meldevio.app.R;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.modules.goods.beans.ShareProductBean;
import com.meldevio.app.modules.shop.beans.DealerBean;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareCommonDialog extends Dialog {

    @BindView(R.id.share_pic_rl)
    RelativeLayout sharePicRl;
    @BindView(R.id.share_line)
    View shareLine;
    @BindView(R.id.share_close)
    ImageView shareClose;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.share_scroll)
    ScrollView shareScroll;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.ll_qr)
    LinearLayout llQr;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.share_link_tv)
    TextView shareLinkTv;
    @BindView(R.id.share_link_line)
    View shareLinkLine;
    @BindView(R.id.share_link_fl)
    FrameLayout shareLinkFl;
    @BindView(R.id.share_pic_tv)
    TextView sharePicTv;
    @BindView(R.id.share_pic_line)
    View sharePicLine;
    @BindView(R.id.share_pic_fl)
    FrameLayout sharePicFl;
    @BindView(R.id.share_tab_ll)
    LinearLayout shareTabLl;
    @BindView(R.id.share_product_img)
    ImageView shareProductImg;
    @BindView(R.id.share_product_title)
    TextView shareProductTitle;
    @BindView(R.id.share_product_pricegold)
    PriceIntegralLayout shareProductPricegold;
    @BindView(R.id.share_product_common_priceline)
    TextView shareProductCommonPriceline;
    @BindView(R.id.share_product_avatar)
    ImageView shareProductAvatar;
    @BindView(R.id.share_product_name)
    TextView shareProductName;
    @BindView(R.id.share_product_name_desc)
    TextView mShareProductNameDesc;
    @BindView(R.id.share_product_qr)
    ImageView shareProductQr;
    @BindView(R.id.share_goodsdetail_ll)
    View shareGoodsdetailLl;
    @BindView(R.id.share_vip_avatar_bg)
    LinearLayout shareVipAvatarBg;
    @BindView(R.id.share_vip_head)
    ImageView shareVipHead;
    @BindView(R.id.share_vip_name)
    TextView shareVipName;
    @BindView(R.id.share_vip_qr)
    ImageView shareVipQr;
    @BindView(R.id.share_vip_bg)
    ImageView shareVipBg;
    @BindView(R.id.share_vip_fl)
    FrameLayout shareVipFl;
    @BindView(R.id.share_h5_life)
    ImageView shareH5Life;
    @BindView(R.id.share_h5_logo)
    ImageView shareH5Logo;
    @BindView(R.id.share_h5_name)
    TextView shareH5Name;
    @BindView(R.id.share_h5_qr)
    ImageView shareH5Qr;
    @BindView(R.id.share_h5_image)
    ImageView shareH5Image;
    @BindView(R.id.share_h5_rl)
    RelativeLayout shareH5Rl;
    @BindView(R.id.share_h5_bigqr)
    ImageView shareH5Bigqr;
    @BindView(R.id.share_h5_bigll)
    LinearLayout shareH5Bigll;

    @BindView(R.id.share_h5bottom_life)
    ImageView shareH5bottomLife;
    @BindView(R.id.share_h5bottom_logo)
    ImageView shareH5bottomLogo;
    @BindView(R.id.share_h5bottom_name)
    TextView shareH5bottomName;
    @BindView(R.id.share_h5bottom_qr)
    ImageView shareH5bottomQr;

    @BindView(R.id.share_h5bottom_rl)
    RelativeLayout shareH5bottomRl;

    @BindView(R.id.share_h5_ll)
    LinearLayout shareH5Ll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.share_dealer_ll)
    LinearLayout shareDealerView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * Sent as the mini program userName in shareToWx's jump_type "2" branch.
     */
    private static final String ORIGINAL_ID = "YOUR_MINI_PROGRAM_ORIGINAL_ID";

    /**
     * App id handed to WXAPIFactory.createWXAPI for every request this dialog sends.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private String title;
    private String url;

    private String imgUrl;
    private String subTitle;
    /**
     * Receives onShare(0) on success, 1 on cancel and 2 on failure from the EventBus handlers
     * below; it may stay null, and each handler checks for that.
     */
    public ShareCallback shareCallback;
    private Activity context;
    /**
     * True while the link tab is active; switchTab sets it false and the share_link_fl click sets
     * it back. shareToWx and shareToPyq choose link or picture sharing by it.
     */
    private boolean isLink = true;
    private RxPermissions rxPermissions;

    private String sPageId, sPageName, sProductId, sProductName, sPageUrl, sPageType;
    /**
     * Extra query parameters that urlAddParameters appends to shared URLs and generated QR codes;
     * a QR built before setSData runs will not carry them.
     */
    private Map<String, String> map;
    /**
     * Records which poster was built: 0 goods detail, 1 VIP, 2 long H5, 3 bottom H5, 5 dealer, and
     * -1 if none. Only taskShare reads it, and only the value 0 lets the task request go out.
     */
    private int shareType = -1;

    /**
     * Set by shareGoodsDetail from the bean, where 2 and 4 select price and caption variants; a
     * value from setProduct_type is overwritten when shareGoodsDetail runs.
     */
    private int product_type;

    /**
     * When "1", the Moments button is hidden in link mode; switchTab always shows it on the
     * picture tab.
     */
    private String hide_url_friend_circle = "0";
    @BindView(R.id.share_bottom_ll)
    LinearLayout shareBottomLl;

    /**
     * "2" makes the link-mode chat share send a mini program card, and makes wxSendFailed ignore
     * failure events.
     */
    private String jump_type;

    /**
     * Mini program page path; the map parameters are appended before it is sent.
     */
    private String path;

    /**
     * Cover image for the mini program card; shareToWx falls back to imgUrl and writes that
     * fallback back into this field.
     */
    private String mini_program_url;

    /**
     * Text that the copy button puts on the clipboard; when it is empty, the button does nothing.
     */
    private String mini_program_share_content;

    /**
     * Stores the page-tracking values and rebuilds the parameter map from them, so earlier entries
     * never linger; null values go into the HashMap as they are.
     */
    public void setSData(String sPageType, String sPageId,
                         String sProductId, String sProductName, String sPageName, String sPageUrl) {
        this.sPageType = sPageType;
        this.sPageId = sPageId;
        this.sProductId = sProductId;
        this.sProductName = sProductName;
        this.sPageName = sPageName;
        this.sPageUrl = sPageUrl;
        // These become the extra query parameters that urlAddParameters appends to every shared
        // URL and QR code, under the names the H5 pages give them (SShareData).
        map.clear();
        map.put("s_page_type", sPageType);
        map.put("s_page_id", sPageId);
        map.put("s_product_id", sProductId);
        map.put("s_product_name", sProductName);
        map.put("s_page_name", sPageName);
        map.put("s_page_url", sPageUrl);
    }

    /**
     * Sets the text, link and thumbnail used by link sharing and by the poster methods; the mini
     * program fields keep whatever values they had.
     */
    public void setShareData(String title, String url, String subTitle, String imgUrl) {
        this.title = title;
        this.url = url;
        this.subTitle = subTitle;
        this.imgUrl = imgUrl;
    }

    /**
     * Four-argument form plus the mini program fields; mini_program_share_content is left
     * untouched.
     */
    public void setShareData(String title, String url, String subTitle, String imgUrl, String jump_type, String path, String mini_program_url) {
        setShareData(title, url, subTitle, imgUrl);
        this.jump_type = jump_type;
        this.path = path;
        this.mini_program_url = mini_program_url;
    }

    /**
     * Full form that also sets the clipboard text used by the copy button.
     */
    public void setShareData(String title, String url, String subTitle, String imgUrl, String jump_type, String path, String mini_program_url, String mini_program_share_content) {
        setShareData(title, url, subTitle, imgUrl);
        this.jump_type = jump_type;
        this.path = path;
        this.mini_program_url = mini_program_url;
        this.mini_program_share_content = mini_program_share_content;
    }

    /**
     * Shows the H5 poster and chooses its layout by styleKey, recording shareType 2 or 3. Both
     * layouts load productImg with rounded corners and draw the user's avatar only when a head
     * image URL is stored. QR codes are built from url plus the map parameters, with the launcher
     * icon bitmap passed to createQRImage.
     */
    public void shareH5(String styleKey,String productImg, String shopName) {
        shareH5Ll.setVisibility(View.VISIBLE);
        shareH5Ll.setBackgroundResource(R.drawable.shape_white_14);
        ((LinearLayout.LayoutParams)shareLl.getLayoutParams()).setMargins(0,0,0,ScreenUtils.dp2px(14));
        // Only the exact key "shareProductLongMap" selects the long-image layout; any other key,
        // null included, falls to the bottom-bar layout.
        if("shareProductLongMap".equals(styleKey)){
            //长图样式
            shareType = 2;
            shareH5Bigll.setVisibility(View.GONE);
            shareH5Rl.setVisibility(View.VISIBLE);
            shareH5bottomRl.setVisibility(View.GONE);

            // Here only the bottom corners are rounded; the default mipmap loads as a thumbnail
            // with the same rounding while productImg downloads.
            RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(ScreenUtils.dp2px(14), 0, RoundedCornersTransformation.CornerType.BOTTOM);
            Glide.with(context).load(productImg).apply(
                            new RequestOptions().transform(roundedCorners))
                    .thumbnail(Glide.with(context)
                            .load(R.mipmap.defaults)
                            .apply(new RequestOptions().transform(roundedCorners)))
                    .into(shareH5Image);
            //渲染头像
            if (!TextUtils.isEmpty(UserDataManager.getInstance().getHeadImgUrl())) {
                ViewTransformUtil.glideImageView(context,
                        UserDataManager.getInstance().getHeadImgUrl(), shareH5Logo,new CropCircleWithBorderTransformation(0,
                                context.getResources().getColor(R.color.transparent)), R.mipmap.user_head_default_icon,ScreenUtils.dp2px(42),ScreenUtils.dp2px(42));
            }
            // In the long layout the name line shows the share title, not the nickname.
            shareH5Name.setText(title);
            shareH5Bigqr.setImageBitmap(Tools.createQRImage(StringsUtils.urlAddParameters(url,map),
                    ScreenUtils.dp2px(60),ScreenUtils.dp2px(60), BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)));
            // Both QR views encode the same URL and differ only in size, 60dp against 52dp.
            shareH5Qr.setImageBitmap(Tools.createQRImage(StringsUtils.urlAddParameters(url,map),
                    ScreenUtils.dp2px(52),ScreenUtils.dp2px(52), BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)));
        }else{
            shareType = 3;
            shareH5Rl.setVisibility(View.GONE);
            shareH5bottomRl.setVisibility(View.VISIBLE);
            //渲染圆角
            ViewTransformUtil.glideImageView(context,
                    productImg, shareH5Image, new RoundedCornersTransformation(ScreenUtils.dp2px(14),0, RoundedCornersTransformation.CornerType.TOP),R.color.transparent
                    ,ScreenUtils.dp2px(299),ScreenUtils.dp2px(344));
            //渲染头像
            if (!TextUtils.isEmpty(UserDataManager.getInstance().getHeadImgUrl())) {
                ViewTransformUtil.glideImageView(context,
                        UserDataManager.getInstance().getHeadImgUrl(), shareH5bottomLogo,new CropCircleWithBorderTransformation(0,
                                context.getResources().getColor(R.color.transparent)), R.mipmap.user_head_default_icon,ScreenUtils.dp2px(42),ScreenUtils.dp2px(42));
            }

            // The nickname followed by a space and the shop name, or the shop name alone when no
            // nickname is stored; nickname "A" and shop "B" give "A B".
            shareH5bottomName.setText((!TextUtils.isEmpty(UserDataManager.getInstance().getNickName())?
                    UserDataManager.getInstance().getNickName()+" ":"") + shopName);

            shareH5bottomQr.setImageBitmap(Tools.createQRImage(StringsUtils.urlAddParameters(url,map),
                    ScreenUtils.dp2px(52),ScreenUtils.dp2px(52), BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)));
        }

    }

    /**
     * Builds the VIP poster: circular avatar, a background that is center-cropped and then rounded
     * at 14dp, the name, and a 37dp QR of qrUrl plus the map parameters.
     */
    public void shareVip(String name, String qrUrl, String headUrl, String bgUrl, String level) {
        ((LinearLayout.LayoutParams)shareLl.getLayoutParams()).setMargins(0,0,0,ScreenUtils.dp2px(14));
        shareType = 1;
        shareVipFl.setVisibility(View.VISIBLE);
        shareVipFl.setBackgroundResource(R.drawable.shape_white_14);

        //渲染头像
        ViewTransformUtil.glideImageView(context,
                headUrl, shareVipHead,new CropCircleWithBorderTransformation(0,
                        context.getResources().getColor(R.color.transparent)), R.mipmap.user_head_default_icon);
        //渲染bg
        ViewTransformUtil.glideImageView(context,
                bgUrl, shareVipBg, new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(14), 0)}, R.mipmap.defaults);
        // Only the "member" level switches to the member colours; other levels keep the layout
        // defaults.
        if ("member".equals(level)) {
            shareVipAvatarBg.setBackgroundResource(R.drawable.shape_round_d37961d3);
            shareVipName.setTextColor(context.getResources().getColor(R.color.white));
            shareVipHead.setBackgroundResource(R.drawable.shape_round_line_ddd4ff);
        }
        shareVipName.setText(name);
        shareVipQr.setImageBitmap(Tools.createQRImage(StringsUtils.urlAddParameters(qrUrl,map),
                ScreenUtils.dp2px(37),ScreenUtils.dp2px(37), BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)));
    }

    /**
     * Fills the goods poster from the bean plus the title, url and imgUrl fields, so setShareData
     * must have run first.
     */
    public void shareGoodsDetail(ShareProductBean productBean) {
        shareType = 0;
        // An empty type defaults to 1; any other text goes through Integer.parseInt, which throws
        // NumberFormatException on non-numeric input.
        product_type = TextUtils.isEmpty(productBean.getSh_product_type()) ? 1 : Integer.parseInt(productBean.getSh_product_type());
        shareGoodsdetailLl.setVisibility(View.VISIBLE);
        shareProductPricegold.setVisibility(View.VISIBLE);
        shareProductPricegold.setData("", productBean.getSh_show_price());
        shareProductPricegold.floadSize(0.655f);
        // For types other than 2, the struck-through market price is set only when there is no
        // activity price tag and a market price tag exists; otherwise the view keeps the text the
        // layout gave it.
        if (product_type != 2) {
            if (!TextUtils.isEmpty(productBean.getSh_activity_price_tag()) || TextUtils.isEmpty(productBean.getSh_market_price_tag())) {
                //隐藏 展示活动价
            } else {
                shareProductCommonPriceline.setText(context.getString(R.string.text_dollar_sign, productBean.getSh_market_price()));
                // Setting the flags replaces the existing paint flags, so ANTI_ALIAS is ORed back
                // in alongside STRIKE_THRU.
                shareProductCommonPriceline.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            shareProductPricegold.setVisibility(View.VISIBLE);
            shareProductPricegold.setData("", productBean.getSh_show_price());
            shareProductPricegold.floadSize(0.655f);
        }
        // Type 4 gets the membership invitation caption; every other type gets the recommendation
        // caption.
        if (product_type != 4) {
            mShareProductNameDesc.setText(context.getString(R.string.recommend_good_things_for_you));
        } else {
            mShareProductNameDesc.setText(context.getString(R.string.invite_you_to_become_member));
        }
        if (!TextUtils.isEmpty(UserDataManager.getInstance().getHeadImgUrl())) {
            ViewTransformUtil.glideImageView(context, UserDataManager.getInstance().getHeadImgUrl(), shareProductAvatar, new CropCircleWithBorderTransformation(0,
                    context.getResources().getColor(R.color.transparent)), R.mipmap.user_head_default_icon);
        }
        shareProductName.setText(UserDataManager.getInstance().getNickName());
        shareProductTitle.setText(title);
        // A server-provided mini program code image takes precedence; without one, a 64dp QR is
        // generated locally from url and the map parameters.
        if (!TextUtils.isEmpty(productBean.getSh_mini_program_qr_code())) {
            ViewTransformUtil.glideImageView(getContext(), productBean.getSh_mini_program_qr_code(), shareProductQr, R.mipmap.defaults_1);
        } else {
            shareProductQr.setImageBitmap(Tools.createQRImage(StringsUtils.urlAddParameters(url, map),
                    ScreenUtils.dp2px(64), ScreenUtils.dp2px(64), BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)));
        }
        //加载商品图片
        ViewTransformUtil.glideImageView(context, imgUrl, shareProductImg, R.mipmap.defaults);
    }

    /**
     * Dealer poster: round shop logo, title and description text, and a QR image loaded from a URL
     * instead of generated.
     */
    public void shareDealerData(DealerBean.InviteInfoBean.ShareShopBean.ShareInfoBean shareShopBean) {
        shareType = 5;
        shareDealerView.setVisibility(View.VISIBLE);
        //加載头像
        ViewTransformUtil.glideImageView(context, shareShopBean.shopLogo, ivHead,
                new CropCircleWithBorderTransformation(0,
                        0x0A3D2529), R.mipmap.user_head_default_icon);
        tvShopName.setText(shareShopBean.shareTitle);
        // The description goes into tvTitle, while tvShopName carries the share title.
        tvTitle.setText(shareShopBean.shareDesc);
        ViewTransformUtil.glideImageView(context, shareShopBean.shareQrCode, ivQrCode,
                new RoundedCornersTransformation(ScreenUtils.dp2px(14), 0), R.mipmap.defaults);

    }

    /**
     * Uses the MyDialog theme; the Activity is kept for resources, runtime permissions, toasts,
     * the clipboard and WeChat API creation.
     */
    public ShareCommonDialog(@NonNull Activity context) {
        super(context, R.style.MyDialog);
        this.context = context;
        rxPermissions = new RxPermissions(context);
        map = new HashMap<>();
    }

    /**
     * Chains to the single-argument constructor and then stores the callback.
     */
    public ShareCommonDialog(@NonNull Activity context, ShareCallback shareCallback) {
        this(context);
        this.context = context;
        this.shareCallback = shareCallback;
        rxPermissions = new RxPermissions(context);
        map = new HashMap<>();
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    /**
     * Forces the picture tab and hides the tab row and its divider. With the tab row hidden,
     * shareToWx and shareToPyq skip taskShare, because they call it only while that row is
     * visible.
     */
    public void setOnlyPicShare() {
        switchTab();
        shareLine.setVisibility(View.GONE);
        shareTabLl.setVisibility(View.GONE);
    }

    /**
     * commission must parse as a double. Exactly zero hides the message and clears shareLl's
     * background. Otherwise the message shows maxCommission when it is non-empty and commission is
     * positive, and commission itself in every other case, with the amount coloured.
     */
    public void setCommission(String commission, String maxCommission) {
        if (0.0 == Double.valueOf(commission)) {
            tvMsg.setVisibility(View.GONE);
            shareLl.setBackgroundResource(R.color.transparent);
            ((LinearLayout.LayoutParams) shareLl.getLayoutParams()).setMargins(0, 0, 0, ScreenUtils.dp2px(14));
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(maxCommission) && Double.valueOf(commission) > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder("通过您的链接购买，您最高可获得 " + maxCommission + " 元佣金");
                // 高亮金额部分
                builder.setSpan(new ForegroundColorSpan(0xFFF23051), 16, maxCommission.length() + 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvMsg.setText(builder);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder("通过您的链接购买，您最高可获得 " + commission + " 元佣金");
                builder.setSpan(new ForegroundColorSpan(0xFFF23051), 16, commission.length() + 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvMsg.setText(builder);
            }
        }
    }

    /**
     * Inflates the layout and binds the views, which is why the poster methods depend on this
     * having run. A tap outside dismisses, and the close button's top margin is set to the status
     * bar height so it clears the bar in this full-screen window, with 8dp on the right.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_common);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        ((FrameLayout.LayoutParams) shareClose.getLayoutParams()).setMargins(0, ImmersionBar.getStatusBarHeight(context), ScreenUtils.dp2px(8), 0);
    }

    /**
     * On each start the window takes the full screen width, is centered, is typed as an
     * application panel and is flagged fullscreen; the width and height edits take effect only
     * through setAttributes at the end.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        // The window fills the screen height.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setAttributes(lp);
    }

    @OnClick({R.id.ll_wx, R.id.ll_pyq, R.id.ll_qr, R.id.share_pic_rl, R.id.share_close
            , R.id.share_link_fl, R.id.share_pic_fl, R.id.ll_copy, R.id.share_bottom_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returning to the link tab hides the QR save button, the close button and the poster
            // preview, shows copy, and shows Moments unless hide_url_friend_circle is "1"; a tap
            // while already on the link tab does nothing.
            case R.id.share_link_fl:
                if (isLink) {
                    return;
                }
                isLink = true;
                shareLinkTv.setTextColor(Color.parseColor("#EED29C"));
                sharePicTv.setTextColor(Color.parseColor("#CCCCCC"));
                shareLinkTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                sharePicTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                shareLinkLine.setVisibility(View.VISIBLE);
                sharePicLine.setVisibility(View.GONE);
                llQr.setVisibility(View.GONE);

                shareClose.setVisibility(View.GONE);
                shareScroll.setVisibility(View.GONE);

                llCopy.setVisibility(View.VISIBLE);
                llPyq.setVisibility("1".equals(hide_url_friend_circle) ? View.GONE : View.VISIBLE);

                break;
            case R.id.share_pic_fl:
                switchTab();
                break;
            case R.id.ll_wx:
                // Sharing goes ahead only when the WeChat package is installed; otherwise a toast
                // is the only effect.
                if (Tools.isAppAvilible(context, "com.tencent.mm")) {
                    shareToWx();
                } else {
                    ToastUtil.showToast(context.getString(R.string.please_install_weChat_first));
                }
                break;
            case R.id.ll_pyq:
                if (Tools.isAppAvilible(context, "com.tencent.mm")) {
                    shareToPyq();
                } else {
                    ToastUtil.showToast(context.getString(R.string.please_install_weChat_first));
                }
                break;
            case R.id.ll_qr:
                // Without storage permission a PermissionDialog appears first, and its confirm
                // action starts the runtime request; saving then happens inside
                // requestPermissions.
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new PermissionDialog(context, context.getString(R.string.open_photo_album_permission), context.getString(R.string.please_allow_permission), R.mipmap.gengxin, () -> ShareCommonDialog.this.requestPermissions()).show();
                } else {
                    savePic();
                }
                break;
            // A tap on the poster area or on the close icon dismisses the dialog.
            case R.id.share_pic_rl:
            case R.id.share_close:
                dismiss();
                break;
            case R.id.ll_copy:
                // Copies only when there is share text; an empty value leaves the clipboard
                // unchanged and shows no toast.
                if (!TextUtils.isEmpty(mini_program_share_content)){
                    ClipboardManager manager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setPrimaryClip(ClipData.newPlainText(null,mini_program_share_content));
                    ToastUtil.showToast("小程序链接已复制");
                }
                break;
        }
    }

    /**
     * Requests storage permission. On grant it saves the poster; on a denial with no rationale
     * left to show it toasts; in every outcome it dismisses the dialog afterwards.
     */
    private void requestPermissions() {
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        savePic();
                    } else {
                        if (!permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(context, context.getString(R.string.unable_to_save_picture), Toast.LENGTH_SHORT).show();
                        }
                    }
                    dismiss();
                });
    }

    /**
     * Captures the scroll content, copies it into a new bitmap, saves that copy to the gallery and
     * reports the result by toast before recycling the copy.
     */
    private void savePic() {
        Bitmap bitmap = getBitmap();
        bitmap = toCompositeBitmap(bitmap);
        if (bitmap == null) {
            return;
        }
        if (UIUtils.saveImageToGallery(context, bitmap)) {
            Toast.makeText(context, context.getString(R.string.save_succeed), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
        }

        bitmap.recycle();
    }

    /**
     * Same permission flow as requestPermissions() but continues into savePic(b) for WeChat
     * sharing and does not dismiss, so the dialog stays open until a WeChat result event arrives.
     */
    private void requestPermissions(boolean b) {
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        savePic(b);
                    } else {
                        if (!permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(context, context.getString(R.string.unable_to_save_picture), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Captures and copies the poster, writes it to a file path and shares that image to WeChat
     * chat when b is true or to Moments when false.
     */
    private void savePic(boolean b) {
        Bitmap bitmap = getBitmap();
        bitmap = toCompositeBitmap(bitmap);
        if (bitmap == null) {
            return;
        }
        String imgPath = UIUtils.getSaveImagePath(context, bitmap);
        //符合条件的微信版本需使用文件uri
        if (WeiXinManager.checkVersionValid(this.context) && WeiXinManager.checkAndroidNotBelowN()) {
            imgPath = WeiXinManager.getFileUri(context, new File(imgPath));
        }
        // An empty path from either step aborts the share with a save-failure toast.
        if (!TextUtils.isEmpty(imgPath)) {
            wxSharePic("he" + System.currentTimeMillis(), b, bitmap, imgPath);
        } else {
            Toast.makeText(context, context.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
        }
        bitmap.recycle();
    }

    /**
     * Sends the image with a 200x200 thumbnail. imagePath is used when it is not blank; otherwise
     * the bitmap itself is embedded. The transaction id is preStr followed by the current millis,
     * and type true targets the chat scene, false the Moments timeline.
     */
    private void wxSharePic(String preStr, boolean type, Bitmap bitmap, String imgPath) {
        WXImageObject imgObj = null;
        if (!StringUtil.isBlank(imgPath)) {
            imgObj = new WXImageObject();
            imgObj.imagePath = imgPath;
        } else {
            imgObj = new WXImageObject(bitmap);
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail has to be scaled before the source is recycled on the next line, since a
        // recycled bitmap can no longer be read.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        msg.thumbData = Utils.bmpToByteArray(thumbBmp, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = preStr + Long.toString(System.currentTimeMillis());
        req.message = msg;
        req.scene = type ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.sendReq(req);
    }

    /**
     * Stores the flag and applies it to the Moments button at once; because it touches llPyq, it
     * also needs onCreate to have run.
     */
    public void setHide_url_friend_circle(String hide_url_friend_circle) {
        this.hide_url_friend_circle = hide_url_friend_circle;
        llPyq.setVisibility("1".equals(hide_url_friend_circle) ? View.GONE : View.VISIBLE);
    }

    /**
     * Switches to the picture tab and does nothing if it is already active. It shows the close
     * button, the QR save button and the poster preview, always shows Moments, and hides copy.
     */
    private void switchTab() {
        if (!isLink) {
            return;
        }
        isLink = false;
        shareClose.setVisibility(View.VISIBLE);
        shareLinkTv.setTextColor(Color.parseColor("#CCCCCC"));
        sharePicTv.setTextColor(Color.parseColor("#EED29C"));
        shareLinkTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        sharePicTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shareLinkLine.setVisibility(View.GONE);
        sharePicLine.setVisibility(View.VISIBLE);
        llQr.setVisibility(View.VISIBLE);
        shareScroll.setVisibility(View.VISIBLE);
        llPyq.setVisibility(View.VISIBLE);
        llCopy.setVisibility(View.GONE);
    }

    /**
     * Shares to a WeChat chat. A stored customer_token with the tab row visible also triggers
     * taskShare. In link mode, jump_type "2" sends a mini program card and any other value a
     * webpage card; in picture mode the poster goes through the permission check to savePic(true).
     */
    private void shareToWx() {
        //请求分享任务接口
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_token")) && shareTabLl.getVisibility() == View.VISIBLE) {
            taskShare();
        }
        if (isLink) {
            if ("2".equals(jump_type)) {
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = StringsUtils.urlAddParameters(this.url, map);//当小程序打开失败调用
                miniProgramObj.userName = ORIGINAL_ID;     // 小程序原始id
                miniProgramObj.path = StringsUtils.urlAddParameters(this.path, map); //小程序页面路径
                miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title; // 小程序消息title
                msg.description = ""; // 小程序消息desc
                // When mini_program_url is empty, the cover falls back to imgUrl; if both are
                // empty, shareBitMap sends nothing.
                if (TextUtils.isEmpty(mini_program_url)) {
                    mini_program_url = imgUrl;    // 小程序消息封面图片
                }
                shareBitMap(mini_program_url, msg);
            } else {
                // The thumbnail is fetched off the main thread, then the request is built and sent
                // on the main looper; a missing or failed image still sends the card, only without
                // thumbData.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        byte[] imgByte = null;
                        if (!TextUtils.isEmpty(imgUrl)) {
                            Bitmap bitmap = Utils.getSharePic(imgUrl);
                            if (bitmap != null) {
                                imgByte = Utils.bmpToByteArray(bitmap, 32);
                            }
                        }
                        final byte[] finalImgByte = imgByte;
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                WXWebpageObject wx = new WXWebpageObject();
                                wx.webpageUrl = StringsUtils.urlAddParameters(url, map);
                                WXMediaMessage msg = new WXMediaMessage(wx);
                                msg.title = title;
                                msg.description = subTitle;
                                if (finalImgByte != null) {
                                    msg.thumbData = finalImgByte;
                                }
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
                                api.sendReq(req);
                            }
                        });
                    }
                }).start();
            }

        } else {
            shareAndSavePic(true);
        }
    }

    /**
     * Picture-mode share entry. When storage permission is missing, a PermissionDialog leads to
     * the runtime request; otherwise the share starts at once. toSession picks chat (true) or
     * Moments (false).
     */
    @SuppressLint("CheckResult")
    private void shareAndSavePic(boolean toSession) {
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new PermissionDialog(context, context.getString(R.string.open_photo_album_permission), context.getString(R.string.please_allow_permission), R.mipmap.gengxin, () -> ShareCommonDialog.this.requestPermissions(toSession)).show();
        } else {
            savePic(toSession);
        }
    }

    /**
     * Moments counterpart of shareToWx with no mini program branch: link mode always sends a
     * webpage card to the timeline, whatever jump_type is.
     */
    private void shareToPyq() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_token")) && shareTabLl.getVisibility() == View.VISIBLE) {
            taskShare();
        }
        if (isLink) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] imgByte = null;
                    if (!TextUtils.isEmpty(imgUrl)) {
                        Bitmap bitmap = Utils.getSharePic(imgUrl);
                        if (bitmap != null) {
                            imgByte = Utils.bmpToByteArray(bitmap, 32);
                        }
                    }
                    final byte[] finalImgByte = imgByte;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            WXWebpageObject wx = new WXWebpageObject();
                            wx.webpageUrl = StringsUtils.urlAddParameters(url, map);
                            WXMediaMessage msg = new WXMediaMessage(wx);
                            msg.title = title;
                            msg.description = subTitle;
                            if (finalImgByte != null) {
                                msg.thumbData = finalImgByte;
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
                            api.sendReq(req);
                        }
                    });
                }
            }).start();
        } else {
            shareAndSavePic(false);
        }
    }

    /*** 分享小程序图片*/
    public void shareBitMap(final String uri, WXMediaMessage msg) {
        // Loads the cover through Utils.getBitmapResources. A non-null bitmap becomes the
        // thumbnail and the card goes to the chat scene; a null bitmap sends nothing; a load
        // failure shows a centered toast on the UI thread. An empty uri skips all of it without
        // feedback.
        if (!TextUtils.isEmpty(uri)) {
            Utils.getBitmapResources(context, uri, new LoadCallBack<Bitmap>() {
                @Override
                public void loadSuccess(Bitmap mBitmap) {
                    //处理图片资源
                    if (mBitmap != null) {
                        msg.thumbData = Utils.bmpToByteArray(mBitmap, false);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
                        api.sendReq(req);
                    }
                }

                @Override
                public void loadFail() {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(context, context.getString(R.string.share_image_fail), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });

                }
            });
        }

    }

    /**
     * 获取分享内容的截图
     *
     * @return Bitmap
     */
    public Bitmap getBitmap() {
        // The height is the sum of the children's heights, so the whole scroll content is
        // captured, not just the visible viewport, and the width is the scroll view's own. Both
        // must be non-zero, since createBitmap rejects zero sizes, so the view has to be laid out
        // first.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < shareScroll.getChildCount(); i++) {
            h += shareScroll.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(shareScroll.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = shareScroll.getBackground();
        // Only a solid ColorDrawable background is painted across the whole bitmap first; other
        // drawable types are left to draw(), and with no background the bitmap starts transparent.
        if (bgDrawable != null) {
            if (bgDrawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) bgDrawable;
                canvas.drawColor(colorDrawable.getColor());
            }
        }
        shareScroll.draw(canvas);
        return bitmap;
    }

    /**
     * Status is 0 for success, 1 for cancel and 2 for failure, as sent by the event handlers
     * below.
     */
    public interface ShareCallback {
        void onShare(int status);
    }

    /**
     * Invoked from dismiss() after the window has been dismissed.
     */
    public interface DismissCallback {
        void dismiss();
    }

    DismissCallback dismissCallback;

    public void setOnDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }


    /**
     * Delivered on the main thread, and only between show() and dismiss(), when the dialog is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendSuccess(WXSendSuccessEvent wxSendSuccessEvent) {
        if (shareCallback != null) {
            shareCallback.onShare(0);
        }
        Toast.makeText(context, context.getString(R.string.share_succeed), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendCancel(WXSendCancelEvent wxSendCancelEvent) {
        if (shareCallback != null) {
            shareCallback.onShare(1);
        }
        Toast.makeText(context, context.getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendFailed(WXSendFailedEvent wxSendFailedEvent) {
        // With jump_type "2" a failure event is ignored completely: no callback, no toast, and the
        // dialog stays open.
        if ("2".equals(jump_type)) {
            return; //小程序分享不处理失败回调
        }
        if (shareCallback != null) {
            shareCallback.onShare(2);
        }
        Toast.makeText(context, context.getString(R.string.share_fail), Toast.LENGTH_LONG).show();
        dismiss();
    }

    /**
     * Registration here pairs with the unregister in dismiss(), so WeChat result events reach this
     * dialog only while it is showing.
     */
    @Override
    public void show() {
        EventBusManager.register(this);
        super.show();
    }

    /**
     * Also disposes any pending taskShare request so its result is not handled after the dialog is
     * gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBusManager.unRegister(this);
        if (dismissCallback != null) {
            dismissCallback.dismiss();
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Holds the latest taskShare request; each new request replaces it.
     */
    private Disposable disposable;

    /**
     * Reports share task "9" at most ten times per day. SPUtils stores the last success in millis
     * under task_time_share_goods and the day's count under task_time_share_count. The request
     * fires only for the goods poster, and only when no time is stored, the stored time is another
     * day, or it is today with a count below 10.
     */
    public void taskShare() {
        String time = SPUtils.getInstance().getString("task_time_share_goods", "");
        // A single-element array so the anonymous Consumer below can update the count.
        int[] count = {SPUtils.getInstance().getInt("task_time_share_count", 0)};
        if (shareType == 0) {
            if (TextUtils.isEmpty(time) || (!TimeUtil.isSameDay(System.currentTimeMillis() + "", time) ||
                    (TimeUtil.isSameDay(System.currentTimeMillis() + "", time) && count[0] < 10))) {
                disposable = RetrofitUtil.getInstance().taskComplete("9")
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CommonBaseBean>() {
                            @Override
                            public void accept(CommonBaseBean commonBean) throws Exception {
                                // On code "0" the count goes up, or restarts at 1 on a new day,
                                // and the time is refreshed. Example: stored today with 9, a
                                // success stores 10 and the next share today is skipped; stored
                                // yesterday with 10, a success stores 1. Any other code clears the
                                // time, so the next call asks again.
                                if ("0".equals(commonBean.getCode())) {
                                    count[0]++;
                                    if (!TimeUtil.isSameDay(System.currentTimeMillis() + "", time)) {
                                        count[0] = 1;
                                    }
                                    SPUtils.getInstance().put("task_time_share_count", count[0]);
                                    SPUtils.getInstance().put("task_time_share_goods", System.currentTimeMillis() + "");
                                } else {
                                    SPUtils.getInstance().put("task_time_share_goods", "");
                                }
                            }
                        }, new ThrowableConsumer());
            }

        }
    }

    /**
     * 生成合成长图
     *
     * @param bitmap 分享内容的截图
     * @return 合成后的Bitmap
     */
    public Bitmap toCompositeBitmap(Bitmap bitmap) {
        // Copies the screenshot into a fresh ARGB_8888 bitmap of the same size; the input bitmap
        // is not recycled here.
        Bitmap bmCom = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmCom);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.save();
        return bmCom;
    }

}
