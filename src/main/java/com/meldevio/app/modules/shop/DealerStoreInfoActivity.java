/*
 * Lets a dealer edit the store name and choose between the server's default logo and a custom
 * uploaded one. onCreate sets up the image picker and title bar, then asks the presenter for the
 * store info. showStoreInfo fills that info into the views and keeps both logo URLs. Picking a
 * custom image goes from onViewClicked to the picker. onActivityResult then compresses the first
 * chosen file off the main thread and hands it to the presenter, and uploadImgResult stores the
 * new URL. The title bar's right button saves the name with the URL that isSelectDefault points
 * to, and updateResult closes the screen.
 */
package com.meldevio.app.modules.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.baselibrary.bean.shop.DealerStoreInfoBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.shop.contract.DealerStoreInfoContract;
import com.meldevio.app.modules.shop.contract.DealerStoreInfoPresenter;
import com.meldevio.app.widget.TitlebarView;
import com.meldevio.app.widget.imagepick.PicassoImageLoader;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import top.zibin.luban.Luban;

@Route(path = "/shop/DealerStoreInfoActivity")
public class DealerStoreInfoActivity extends BaseActivity<DealerStoreInfoPresenter> implements DealerStoreInfoContract.View {
    @BindView(R.id.dealer_store_info_titlebar)
    TitlebarView dealerStoreInfoTitlebar;
    @BindView(R.id.dealer_store_info_address)
    TextView dealerStoreInfoAddress;
    @BindView(R.id.dealer_store_info_name)
    EditText dealerStoreInfoName;
    @BindView(R.id.dealer_store_info_name_desc)
    TextView dealerStoreInfoNameDesc;
    @BindView(R.id.dealer_store_info_radio)
    ImageView dealerStoreInfoRadio;
    @BindView(R.id.dealer_store_info_default_radio)
    ImageView dealerStoreInfoDefaultRadio;
    @BindView(R.id.dealer_store_info_default_logo)
    ImageView dealerStoreInfoDefaultLogo;
    @BindView(R.id.dealer_store_info_logo_update)
    TextView dealerStoreInfoLogoUpdate;
    @BindView(R.id.dealer_store_info_logo)
    ImageView dealerStoreInfoLogo;
    private ProgressLoginDialog progressDialog;
    /**
     * Starts true, so the default logo is chosen. Only switchDefaultLogo changes it, and
     * rightClick reads it to pick both the URL and the "1"/"0" flag.
     */
    private boolean isSelectDefault = true;
    /**
     * The custom logo URL, set from the server in showStoreInfo or from an upload in
     * uploadImgResult. An empty value means there is no custom logo yet.
     */
    private String logoUrl;
    private String defaultLogoUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_store_info);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();

        // Set before any pick: the camera is offered, and the image is cropped to an 800 by 800
        // rectangular focus area that is saved as a rectangle.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);

        dealerStoreInfoTitlebar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                String nameStr = dealerStoreInfoName.getText().toString().trim();

                // The name is trimmed first, so " a " becomes "a" with length 1. It is refused
                // with a toast, and the presenter is not called.
                if (nameStr.length() < 2) {
                    ToastUtil.showToast("店铺名称在2-15个字以内");
                } else {
                    showProgress();
                    // Sends the default URL with flag "1" when the default is chosen, and the
                    // custom URL with "0" otherwise. The progress dialog stays up until
                    // updateResult dismisses it.
                    mPresenter.updateInfo(isSelectDefault ?defaultLogoUrl: logoUrl, nameStr, isSelectDefault ? "1" : "0");
                }
            }
        });
        mPresenter.getStoreInfo();
    }

    private void showProgress() {
        // The dialog is created on the first save and reused on later ones.
        if (progressDialog == null) {
            progressDialog = new ProgressLoginDialog(this);
        }
        progressDialog.show();
        progressDialog.setDesc("");
    }

    private void dismissProgres() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showStoreInfo(DealerStoreInfoBean storeInfoBean) {
        // has_address "1" gives the first label and the darker colour. Any other value, including
        // null, gives the second label in lighter grey.
        dealerStoreInfoAddress.setText("1".equals(storeInfoBean.getHas_address()) ? "去查看" : "去添加");
        dealerStoreInfoAddress.setTextColor(Color.parseColor("1".equals(storeInfoBean.getHas_address()) ? "#141922" : "#999FAA"));

        dealerStoreInfoName.setText(storeInfoBean.getName());
        dealerStoreInfoNameDesc.setText(storeInfoBean.getSample_name());

        logoUrl = storeInfoBean.getLogo();
        defaultLogoUrl = storeInfoBean.getDefault_logo();
        // Both logos are centre-cropped with 7dp rounded corners. The custom logo gets a separate
        // placeholder resource for when it has no image.
        ViewTransformUtil.glideImageView(mContext, defaultLogoUrl, dealerStoreInfoDefaultLogo, new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0)}, R.mipmap.defaults);
        ViewTransformUtil.glideImageView(mContext, logoUrl, dealerStoreInfoLogo, new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0)}, R.mipmap.dealer_bench_setting_avatar_add);

        // With no custom logo, its radio and update link are hidden and the default stays
        // selected. With one, the custom logo starts selected.
        dealerStoreInfoRadio.setVisibility(TextUtils.isEmpty(logoUrl) ? View.GONE : View.VISIBLE);
        switchDefaultLogo(TextUtils.isEmpty(logoUrl));
        dealerStoreInfoLogoUpdate.setVisibility(TextUtils.isEmpty(logoUrl) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void uploadImgResult(boolean isSuccess, UploadImgBean.DataBean dataBean) {
        // The uploaded image becomes the custom logo, so its radio and update link become visible
        // and the selection moves to it.
        logoUrl = dataBean.getSh_image_url();
        ViewTransformUtil.glideImageView(mContext, logoUrl, dealerStoreInfoLogo, new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0)}, R.mipmap.defaults);
        dealerStoreInfoRadio.setVisibility(View.VISIBLE);
        dealerStoreInfoLogoUpdate.setVisibility(View.VISIBLE);
        if (isSelectDefault) switchDefaultLogo(false);
    }

    @Override
    public void updateResult(boolean isSuccess) {
        // Dismisses the dialog, shows a toast and closes the screen.
        dismissProgres();
        ToastUtil.showToast("店铺设置成功");
        finish();
    }

    @OnClick({R.id.dealer_store_info_address_layout, R.id.dealer_store_info_logo_update, R.id.dealer_store_info_logo, R.id.dealer_store_info_radio, R.id.dealer_store_info_default_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dealer_store_info_address_layout:
                ARouter.getInstance().build("/mine/address_manager").withString("form", "dealer").navigation(this, new FCBaseIntercept());
                break;
            case R.id.dealer_store_info_logo_update:
            case R.id.dealer_store_info_logo:
                //设置logo
                startActivityForResult(new Intent(mContext, ImageGridActivity.class), 103);
                break;
            case R.id.dealer_store_info_radio:
                // Clicking the option already selected does nothing. Otherwise switchDefaultLogo
                // flips the choice.
                if (!isSelectDefault) return;
                switchDefaultLogo(false);
                break;
            case R.id.dealer_store_info_default_layout:
                if (isSelectDefault) return;
                switchDefaultLogo(true);
                break;
        }
    }

    /**
     * Stores the choice and gives the two radio icons opposite images, so the two options never
     * show the same icon.
     */
    private void switchDefaultLogo(boolean isSelectDefault) {
        this.isSelectDefault = isSelectDefault;
        if (this.isSelectDefault) {
            dealerStoreInfoRadio.setImageResource(R.mipmap.dealer_bench_radio_default);
            dealerStoreInfoDefaultRadio.setImageResource(R.mipmap.dealer_bench_radio);
        } else {
            dealerStoreInfoRadio.setImageResource(R.mipmap.dealer_bench_radio);
            dealerStoreInfoDefaultRadio.setImageResource(R.mipmap.dealer_bench_radio_default);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, or with another request code, are ignored.
        if (data != null && requestCode == 103) {
            List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
            // Only the first picked image is used.
            if (images.size() > 0) {
                // Luban compresses the file inside map on the io scheduler. The compressed file
                // reaches uploadImage on the main thread. An error anywhere in the chain shows a
                // failure toast instead.
                Observable.just(new File(images.get(0).path)).map(new Function<File, File>() {
                    @Override
                    public File apply(@NonNull File file) throws Exception {
                        return Luban.with(mContext).load(file).get();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        mPresenter.uploadImage(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        ToastUtil.showToast("图片上传失败");
                    }
                });
            }
        }
    }
}
