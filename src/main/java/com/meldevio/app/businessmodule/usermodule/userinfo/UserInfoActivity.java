/*
 * Shows the user's profile and lets each row be edited. Data comes from a forced refresh in
 * UserDataManager and is drawn by showUserInfo. Nickname, gender, birthday, region and avatar
 * edits are sent as small maps to the presenter's updateUserInfo; onUpdateHeadImgSucccess then
 * re-fetches and redraws the profile. The avatar path runs from the photo dialog through a
 * permission check and an EasyPhotos camera or album crop to Luban compression off the main
 * thread, uploadImage, and onUploadSuccess, which saves the returned URL as headimgurl. Region
 * choice is a cascade: each pick requests the next level, and getAddressList feeds it into the
 * open AddressSelectDialog.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.City;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.baselibrary.utils.GlideEngineUtil;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.commonbean.user.CustomerBean;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.managerlibrary.user.callback.UserDataCallBack;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.meldevio.app.R;
import com.meldevio.app.base.CashTakePhotoDialog;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.base.SelectSexDialog;
import com.meldevio.app.businessmodule.minemodule.address.AddressSelectDialog;
import com.meldevio.app.businessmodule.usermodule.userinfo.contract.UserInfoContract;
import com.meldevio.app.businessmodule.usermodule.userinfo.contract.UserInfoPresenter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import top.zibin.luban.Luban;

@Route(path = "/user/personal")
public class UserInfoActivity extends FCBusinessActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.rl_user_head)
    RelativeLayout rlUserHead;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.rl_nick)
    RelativeLayout rlNick;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.rl_birth)
    RelativeLayout rlBirth;
    @BindView(R.id.rl_live_place)
    RelativeLayout rlLivePlace;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_live_place)
    TextView tvLivePlace;
    @BindView(R.id.tv_invite_phone)
    TextView tvInvitePhone;
    @BindView(R.id.tv_invite_nickname)
    TextView tvInviteNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    String address1;
    String address2;
    String address3;
    /**
     * Grade stamped onto every City built in getAddressList. It is "3" for the top-level list,
     * then whatever grade the dialog reported for the last pick.
     */
    private String mPositon="3";
    private SelectSexDialog sexDialog;
    private AddressSelectDialog dialog;
    /**
     * Request code for the nickname screen; its result is matched by result code, not by this
     * value.
     */
    public static final int  REQUEST_CODE_SELECT=100;
    /**
     * Region ids collected across picks in the area dialog and sent together by onSelected.
     * openAreaDialog does not clear them, so ids from an earlier opening stay until they are
     * overwritten.
     */
    String cityId;
    String provinceId;
    String area_id;

    public static final int IMAGE_PICKER=102;

    private CashTakePhotoDialog photoDialog;
    /**
     * Launch extra "user_type"; the value "head" opens the avatar dialog as soon as the screen
     * starts.
     */
    String fromType;

    RxPermissions rxPermissions;

    //个人信息
    private CustomerBean mCustomerBean;

    /**
     * Shared by the camera and album flows; only the file paths are used, and uploadImg takes the
     * first of them.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
            uploadImg(paths);
        }
    };


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bottom) {
        bottom.setTitle("个人信息");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        fromType = getIntent().getStringExtra("user_type");
        rxPermissions = new RxPermissions(this);
        // Must run before any photoDialog.show(), since the dialog is created here and is null
        // until then.
        show_photo_dialog();
        if ("head".equals(fromType)){
            photoDialog.show();
        }

        // A forced refresh, so the screen draws newly fetched data. mCustomerBean stays null until
        // it succeeds, which the birthday and signature rows check for.
        UserDataManager.getInstance().requestCustomerInfoForceUpdate(new UserDataCallBack() {
            @Override
            public void onSuccess(CustomerBean customerInfo) {
                mCustomerBean = customerInfo;
                showUserInfo(customerInfo);
            }
        });
    }

    private void show_photo_dialog() {
        // The null check means the dialog and its listener are built once and reused on later
        // calls.
        if(photoDialog==null){
            photoDialog=new CashTakePhotoDialog(mContext);

            photoDialog.setOnChooseListerner(new CashTakePhotoDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    photoDialog.dismiss();
                }

                @Override
                public void take_photo() {
                    photoDialog.dismiss();
                    // The camera flow needs both camera and storage permission. If either is
                    // missing, an explainer dialog is shown first, and its confirm action runs
                    // requestPermissions.
                    boolean boo=rxPermissions.isGranted(Manifest.permission.CAMERA)&&rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!boo){
                        PermissionDialog dialog = new PermissionDialog(UserInfoActivity.this, "开启摄像头、相册权限", "拍摄头像需要相机、相册权限，请在下一个页面点击“允许”", R.mipmap.gengxin, () -> requestPermissions());
                        dialog.show();
                    }else {
                        EasyPhotos.createCamera(UserInfoActivity.this)
                                .isCrop(true)
                                .setFreeStyleCropEnabled(true)
                                .enableSingleCheckedBack(true)
                                .start(callback);
                    }
                }

                @Override
                public void select_photo() {
                    photoDialog.dismiss();
                    // The album needs storage permission only. When it is missing, the explainer's
                    // action opens the album directly without calling requestPermissions.
                    boolean  b=rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!b){
                        PermissionDialog dialog = new PermissionDialog(UserInfoActivity.this, "开启相册权限", "上传头像需要从相册上传权限，请在下一个页面点击“允许”", R.mipmap.gengxin, () -> EasyPhotos.createAlbum(UserInfoActivity.this, false, GlideEngineUtil.getInstance())
                                .isCrop(true)
                                .setFreeStyleCropEnabled(true)
                                .enableSingleCheckedBack(true)
                                .start(callback));
                        dialog.show();
                    }else {
                        EasyPhotos.createAlbum(UserInfoActivity.this, false, GlideEngineUtil.getInstance())
                                .isCrop(true)
                                .setFreeStyleCropEnabled(true)
                                .enableSingleCheckedBack(true)
                                .start(callback);
                    }
                }
            });
        }
    }

    private void requestPermissions(){
        // RxPermissions emits true only when every requested permission is granted, so denying
        // either one ends in the toast.
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean){
                            EasyPhotos.createCamera(UserInfoActivity.this)
                                    .isCrop(true)
                                    .setFreeStyleCropEnabled(true)
                                    .enableSingleCheckedBack(true)
                                    .start(callback);
                        }else {
                            Toast.makeText(UserInfoActivity.this, "文件权限或照相机权限申请失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }
    private void showUserInfo(CustomerBean customerBean) {
        // Phone, nickname and avatar URL are read from UserDataManager, while the remaining rows
        // come from the fetched bean.
        tvPhone.setText(UserDataManager.getInstance().getMobile());
        tvInviteNickname.setText(customerBean.getData().getInvite_nick_name());
        tvInvitePhone.setText(customerBean.getData().getInvite_mobile());
        // The avatar is drawn with a circular crop whose border width is 0.
        ViewTransformUtil.glideImageView(this,UserDataManager.getInstance().getHeadImgUrl(),ivUserHead,new CropCircleWithBorderTransformation(0,0xA3D2529),R.mipmap.user_head_default_icon);
        tvNick.setText(UserDataManager.getInstance().getNickName());
        // Sex codes "0", "1" and "2" map to labels; any other value leaves the previous text in
        // place.
        if ("0".equals(customerBean.getData().getSex())){
            tvGender.setText("保密");
        }else if ("1".equals(customerBean.getData().getSex())){
            tvGender.setText("男");
        }else if ("2".equals(customerBean.getData().getSex())){
            tvGender.setText("女");
        }
        // Each non-empty part is appended with a leading space, e.g. province A, city B and area C
        // give " A B C". If all three are empty, the row shows the not-filled text.
        String place = "";
        if (!TextUtils.isEmpty(customerBean.getData().getProvince_name())){
            place = place.concat(" " + customerBean.getData().getProvince_name());
        }
        if (!TextUtils.isEmpty(customerBean.getData().getCity_name())){
            place = place.concat(" " + customerBean.getData().getCity_name());
        }
        if (!TextUtils.isEmpty(customerBean.getData().getArea_name())){
            place = place.concat(" " + customerBean.getData().getArea_name());
        }
        if (TextUtils.isEmpty(place)){
            tvLivePlace.setText("未填写");
            tvLivePlace.setTextColor(Color.parseColor("#999999"));
        }else {
            tvLivePlace.setText(place);
            tvLivePlace.setTextColor(Color.parseColor("#999999"));
        }
        if (!TextUtils.isEmpty(customerBean.getData().getIntroduce())){
            tvSignature.setText(customerBean.getData().getIntroduce());
            tvSignature.setTextColor(Color.parseColor("#999999"));
        }else {
            tvSignature.setText("未填写");
            tvSignature.setTextColor(Color.parseColor("#999999"));
        }

        /**
         * 设置出生日期
         */
        if (TextUtils.isEmpty(customerBean.getData().getBirthday())){
            tvBirth.setText("未填写");
            tvBirth.setTextColor(Color.parseColor("#999999"));
        }else {
            tvBirth.setText(customerBean.getData().getBirthday());
            tvBirth.setTextColor(Color.parseColor("#999999"));
        }
    }

    @OnClick({R.id.rl_nick,R.id.rl_user_head,R.id.rl_gender,R.id.rl_live_place,R.id.rl_birth,R.id.signature_layout,R.id.phone_layout})
    void onClick(View view){
        switch (view.getId()){
            case R.id.rl_nick:
                // Started for a result, so the returned nickname reaches onActivityResult.
                ARouter.getInstance().build("/user/modify_nickName").navigation(this, REQUEST_CODE_SELECT, new FCBaseIntercept());
                break;
            case R.id.rl_user_head:
                photoDialog.show();
                break;
            case R.id.rl_gender:
                showBottomDialog();
                break;
            case R.id.rl_live_place:
                openAreaDialog();
                break;
            case R.id.rl_birth:
                String defaultDate = "";
                // The picker starts at the stored birthday when one is loaded, otherwise at
                // today's date formatted by TimeUtil.fmt.
                if (mCustomerBean != null && mCustomerBean.getData() != null && mCustomerBean.getData().getBirthday() != null) {
                    defaultDate = mCustomerBean.getData().getBirthday();
                }
                // Years run from 1900 to the current year plus one. The current year is taken as
                // the first '-'-separated field of TimeUtil.fmt's output. The picked date string
                // is sent unchanged as birthday.
                new DatePickerPopWin.Builder(this,
                        new DatePickerPopWin.OnDatePickedListener() {
                            @Override
                            public void onDatePickCompleted(int year, int month, int day, String dataChoose) {
                                Map<String, String> map = new HashMap<>();
                                map.put("birthday", dataChoose);
                                mPresenter.updateUserInfo(map);
                            }
                        }).textConfirm("确定").textCancel("取消").btnTextSize(16).viewTextSize(16).colorCancel(Color.parseColor("#999999")).colorConfirm(Color.parseColor("#333333")).minYear(1900).maxYear(1+ Integer.parseInt(TimeUtil.fmt.format(new Date()).toString().split("-")[0])).showDayMonthYear(false).dateChose(TextUtils.isEmpty(defaultDate) ? TimeUtil.fmt.format(new Date()).toString() : defaultDate).build().showPopWin(this);
                break;
            case R.id.signature_layout:
                // Request code 87 marks the signature screen; the current text, or an empty string
                // when none is loaded, is passed as "content".
                if (mCustomerBean != null && mCustomerBean.getData() != null && mCustomerBean.getData().getIntroduce() != null) {
                    ARouter.getInstance().build("/user/signature").withString("content", mCustomerBean.getData().getIntroduce()).navigation(UserInfoActivity.this,87);
                }else {
                    ARouter.getInstance().build("/user/signature").withString("content", "").navigation(UserInfoActivity.this,87);
                }
                break;
            case R.id.phone_layout:
                // The presenter checks whether the number may be changed; the answer arrives in
                // mobile_change_state_result.
                mPresenter.mobile_change_state(UserDataManager.getInstance().getMobile());
                break;
        }
    }

    private void showBottomDialog(){
        // A new dialog is built on each tap; only the male ("1") and female ("2") choices send a
        // gender update.
        sexDialog =new SelectSexDialog(this);
        sexDialog.setClickListener(new SelectSexDialog.ClickListenerInterface() {
            @Override
            public void onManClick() {
                Map<String, String> map = new HashMap<>();
                map.put("gender", "1");
                mPresenter.updateUserInfo(map);
                sexDialog.dismiss();
            }

            @Override
            public void onFemaleClick() {
                Map<String, String> map = new HashMap<>();
                map.put("gender", "2");
                mPresenter.updateUserInfo(map);
                sexDialog.dismiss();
            }
        });
        sexDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改昵称
        if (UpdateNameActivity.RESULRCODE == resultCode) {
            // Matched on result code alone, so any screen returning 1111 lands here. The name is
            // then sent to updateUserInfo again from this side.
            if (data != null) {
                Map<String, String> map = new HashMap<>();
                map.put("nick_name", data.getStringExtra("nickname"));
                mPresenter.updateUserInfo(map);
            }
        } else if (87 == requestCode && resultCode == RESULT_OK) {
            //个性签名
            String introduce = data.getStringExtra("introduce");
            // The signature result only updates the cached bean and the row; no updateUserInfo
            // call is made from here.
            if (mCustomerBean != null && mCustomerBean.getData() != null) {
                mCustomerBean.getData().setIntroduce(introduce);
                tvSignature.setText(mCustomerBean.getData().getIntroduce());
                tvSignature.setTextColor(Color.parseColor("#999999"));
            } else {
                if (introduce != null) {
                    tvSignature.setText(introduce);
                }
                tvSignature.setTextColor(Color.parseColor("#999999"));
            }
        }

    }

    /**
     * An empty path list does nothing. Only the first file is compressed with Luban and uploaded.
     * The map step runs on an io thread, and uploadImage is called on the main thread.
     */
    private void uploadImg(ArrayList<String> images){
        List<File> files = new ArrayList<>();
        for (String image : images) {
            files.add(new File(image));
        }
        if(files.size()>0){
            Observable.just(files.get(0))
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(@NonNull File file) throws Exception {
                            // Luban's get() blocks while compressing; an exception from it goes to
                            // the error consumer below and shows the failure toast.
                            return Luban.with(UserInfoActivity.this).load(file).get();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(@NonNull File file) throws Exception {
                            mPresenter.uploadImage(file,"customer");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            showToast("图片上传失败");
                        }
                    });
        }
    }
    @Override
    public void onUploadSuccess(UploadImgBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        // The URL from the upload response becomes the new headimgurl, sent as a second request
        // after the upload itself.
        map.put("headimgurl", dataBean.getSh_image_url());
        mPresenter.updateUserInfo(map);
    }

    @Override
    public void onUpdateHeadImgSucccess() {
        // The profile is fetched again rather than patched locally, so every row is redrawn from
        // freshly fetched data.
        UserDataManager.getInstance().requestCustomerInfoForceUpdate(new UserDataCallBack() {
            @Override
            public void onSuccess(CustomerBean customerInfo) {
                mCustomerBean = customerInfo;
                showUserInfo(customerInfo);
            }
        });
        // The "head" event goes out through the presenter's RxBus right after the refresh starts,
        // without waiting for it.
        mPresenter.mRxManager.mRxBus.post("head", "head");
    }
    @Override
    public void getAddressList(AddressListBean.DataBean dataBean) {
        // Each returned item becomes a City tagged with the current mPositon, and the list
        // replaces what the dialog shows. The dialog must already exist, which openAreaDialog
        // ensures before requesting.
        ArrayList<City> list = new ArrayList<>();
        for (AddressListBean.DataBean.ShItemsBean shItemsBean : dataBean.getSh_items()) {
            City city = new City();
            city.setGrade(mPositon);
            city.setId(shItemsBean.getSh_id());
            city.setName(shItemsBean.getSh_name());
            list.add(city);
        }
        dialog.setCities(list);
    }
    @Override
    public void mobile_change_state_result(String mobile_change_state, String mobile_change_msg) {
        // "1" means the number may be changed, and the change screen receives the number currently
        // shown; any other state shows the returned message.
        if ("1".equals(mobile_change_state)) {
            ARouter.getInstance().build("/user/modify_mobile").withString("old_mobile_str", tvPhone.getText().toString().trim()).navigation();
        } else {
            showToast(mobile_change_msg);
        }
    }

    private void openAreaDialog() {
        dialog =new AddressSelectDialog(this);
        dialog.setOnSelectListener(new AddressSelectDialog.OnSelectListener() {
            @Override
            public void onSelect( String grade,String province_id,  String name) {
                // Each pick records the grade and asks for the children of the picked id. Grade
                // "4" stores the province, "5" the city, and any other grade the area.
                mPositon=grade;
                mPresenter.getRegionList(province_id);
                if ("4".equals(grade)){
                    provinceId=province_id;
                    address1=name;
                }else if ("5".equals(grade)){
                    cityId=province_id;
                    address2=name;
                }else{
                    area_id=province_id;
                    address3=name;
                }
            }

            @Override
            public void onSelected(String areaId,String areaName) {
                // The final area id replaces any stored one. The update sends all three ids
                // together, and a level never picked in any opening is still null.
                area_id=areaId;
                Map<String, String> map = new HashMap<>();
                map.put("city_id",cityId);
                map.put("province_id",provinceId);
                map.put("area_id",area_id);
                mPresenter.updateUserInfo(map);
                dialog.dismiss();
            }
        });
        dialog.show();
        // The reset to "3" comes before the top-level request with parent "0", so that list is
        // tagged "3" even after an earlier opening moved mPositon.
        mPositon="3";
        mPresenter.getRegionList("0");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The phone number is re-read from UserDataManager on each resume, so the row shows it
        // again after returning from another screen.
        tvPhone.setText(UserDataManager.getInstance().getMobile());
    }
}
