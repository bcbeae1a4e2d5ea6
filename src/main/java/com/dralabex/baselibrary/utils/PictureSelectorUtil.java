/*
 * Sets up and launches the PictureSelector gallery. weChatStyle builds a PictureParameterStyle
 * whose colours and icons come from this library's resources. openPictureSelector starts the
 * gallery from an Activity with mostly fixed options; the caller supplies the style object, mime
 * type, theme, selection limit, mode and preselected items, and gets the choice back through the
 * result listener. Neither method keeps state, and each call to weChatStyle returns a new style
 * object.
 */
package com.dralabex.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import com.dralabex.baselibrary.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

/**
 * Holds only static helpers.
 */
public class PictureSelectorUtil {
    /**
     * Colours are resolved once, at call time, through context.getResources().getColor, so a style
     * built earlier does not pick up later resource changes. Most backgrounds and bars share the
     * picture_selector_theme colour.
     */
    public static PictureParameterStyle weChatStyle(Context context) {
        // 微信样式
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        //设置状态栏背景颜色
        mPictureParameterStyle.pictureStatusBarColor =context.getResources().getColor(R.color.picture_selector_theme);;
        //设置相册Activity背景色
        mPictureParameterStyle.pictureContainerBackgroundColor =context.getResources().getColor(R.color.picture_selector_theme);;
        //相册标题向上箭头图标
        mPictureParameterStyle.pictureTitleUpResId = R.mipmap.picture_select_up;
        //相册标题向下箭头图标
        mPictureParameterStyle.pictureTitleDownResId = R.mipmap.picture_select_down;
        // 相册文件夹选中标识样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_selector_orange_oval;
        // 标题栏左侧 关闭按钮图片
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.back_white;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = context.getResources().getColor(R.color.picture_color_white);
        // 相册右侧按钮字体默认、选中颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = context.getResources().getColor(R.color.picture_color_53575e);
        // The right-hand button's text switches between these two colours depending on whether
        // anything is selected.
        mPictureParameterStyle.pictureRightSelectedTextColor = context.getResources().getColor(R.color.picture_color_white);
        // 相册右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_selector_send_button_default_bg;
        // The right-hand button's background uses the same default-versus-selected pairing as its
        // text colour.
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_selector_send_button_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureAlbumStyle = R.color.picture_selector_theme;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_selector_num;;
        // 微信样式 标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.color.picture_selector_theme;
        // 微信样式 相册列表勾选图片样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_selector_wechat_select_cb;
        // The WeChat-style title bar's back icon uses the same white back image as
        // pictureLeftBackIcon.
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.mipmap.back_white;

        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = context.getResources().getColor(R.color.picture_selector_theme);
        // 数字背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.shape_round_f23051;
        // 预览、完成按钮字体颜色
        mPictureParameterStyle.picturePreviewTextColor = context.getResources().getColor(R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = context.getResources().getColor(R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = context.getResources().getColor(R.color.picture_color_white);
        // The only colour given as a literal instead of being read from resources.
        mPictureParameterStyle.pictureUnCompleteTextColor = Color.parseColor("#FFE0E0");
        // 预览界面底部及标题栏背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = context.getResources().getColor(R.color.picture_selector_theme);
        // The preview screen's bottom bar and title bar both use the theme colour.
        mPictureParameterStyle.pictureTitleBarBackgroundColor = context.getResources().getColor(R.color.picture_selector_theme);
        // 外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 外部预览是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // The navigation bar also takes the theme colour, matching the status bar and container
        // background.
        mPictureParameterStyle.pictureNavBarColor = context.getResources().getColor(R.color.picture_selector_theme);
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.back_white;
        return mPictureParameterStyle;
    }

    /**
     * mimeType and style are passed straight to openGallery and theme. mode true selects
     * multi-select (2) and false single-select (1); in single mode, isSingleDirectReturn returns
     * on the first tap. With minSelectNum 1 and isReturnEmpty false, the user must pick at least
     * one item before returning.
     */
    public static void openPictureSelector(Activity activity, int mimeType, int style, boolean isWeChatStyle,
                                           PictureParameterStyle mPictureParameterStyle, int maxSelectNum,
                                           boolean mode, List<LocalMedia> mSelectList,OnResultCallbackListener onClickListener){
        // The gallery shows images and videos together and allows picking both. maxSelectNum
        // bounds the total, but videos are capped at one. Items in mSelectList are passed as
        // selectionData so they start out checked, and queryMaxFileSize limits listed files to 30
        // MB. Images are compressed unless smaller than 100 KB, and the chosen items are delivered
        // through forResult.
        PictureSelector.create(activity)
                .openGallery(mimeType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(style)//主题样式设置
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)//是否使用自定义相机
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH( !SdkVersionUtils.checkedAndroid_Q() )//如果视频有旋转角度则对换宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 指定横竖屏
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(mode ? 2 : 1)// 多选(2) or 单选(1)
                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片preview
                .isPreviewVideo(true)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)//是否裁剪
                .isCompress(true)// 是否压缩
                .selectionData(mSelectList)
                .isEnableCrop(false)// 是否裁剪
                .queryMaxFileSize(30)// 只查多少M以内的图片、视频、音频，单位M
                .isGif(true)// 是否显示gif图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(onClickListener);//结果回调
    }
}
