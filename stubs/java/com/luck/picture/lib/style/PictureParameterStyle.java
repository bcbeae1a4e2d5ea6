/* Stand-in for PictureSelector v2 (com.github.LuckSiege:PictureSelector, JitPack only): the album's look, given as colours and resource ids. The stand-in's album keeps one plain look. */
package com.luck.picture.lib.style;

public class PictureParameterStyle {
    public boolean isChangeStatusBarFontColor, isOpenCompletedNumStyle, isOpenCheckNumStyle, pictureExternalPreviewGonePreviewDelete;
    public int pictureStatusBarColor, pictureContainerBackgroundColor, pictureTitleUpResId, pictureTitleDownResId,
            pictureFolderCheckedDotStyle, pictureLeftBackIcon, pictureTitleTextColor, pictureRightDefaultTextColor,
            pictureRightSelectedTextColor, pictureUnCompleteBackgroundStyle, pictureCompleteBackgroundStyle, pictureAlbumStyle,
            pictureCheckedStyle, pictureWeChatTitleBackgroundStyle, pictureWeChatChooseStyle, pictureWeChatLeftBackStyle,
            pictureBottomBgColor, pictureCheckNumBgStyle, picturePreviewTextColor, pictureUnPreviewTextColor,
            pictureCompleteTextColor, pictureUnCompleteTextColor, picturePreviewBottomBgColor, pictureTitleBarBackgroundColor,
            pictureExternalPreviewDeleteStyle, pictureNavBarColor;
}
