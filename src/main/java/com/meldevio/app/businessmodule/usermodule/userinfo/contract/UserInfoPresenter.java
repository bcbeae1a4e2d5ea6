/*
 * Carries out the profile screen's requests through RetrofitUtil and adds each subscription to
 * mRxManager. Server code "0" counts as success and calls the view; any other code shows the
 * server message as a toast instead. uploadImage builds a multipart form from the file and the
 * type. It surrounds the request with a loading indicator, which both the reply path and the error
 * path hide.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.personal.MobileChangeStateBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    @Override
    public void updateUserInfo(Map<String, String> params) {
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().updateUserInfo(params), (Consumer<CommonBaseBean>) bean -> {
            if ("0".equals(bean.getCode())) {
                // A successful update is reported through onUpdateHeadImgSucccess, whatever fields
                // params held.
                mView.onUpdateHeadImgSucccess();
            } else {
                ToastUtil.showToast(bean.getMsg());
            }
        }, new ThrowableConsumer()));
    }

    @Override
    public void uploadImage(File file, String type) {
        // UserInfoActivity calls this from an io thread; the indicator is a view, shown on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> mView.baseShowCommitLoading("正在上传..."));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file goes out as form part "imgfile" under its own name, declared image/jpeg
        // whatever its extension.
        builder.addFormDataPart("imgfile", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        builder.addFormDataPart("type", type);
        // parts() passes Retrofit the individual form parts rather than the whole body.
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().uploadImage(builder.build().parts()), (Consumer<UploadImgBean>) bean -> {
            // Hidden before the code is checked, so a refused upload also clears the indicator.
            mView.baseHiddenCommitLoading();
            if ("0".equals(bean.getCode())) {
                mView.onUploadSuccess(bean.getData());
            } else {
                ToastUtil.showToast(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
            }
        }));
    }

    @Override
    public void getRegionList(String regionId) {
        // A refused request shows only a toast; getAddressList is called only for code "0".
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().getRegionList(regionId), (Consumer<AddressListBean>) bean -> {
            if ("0".equals(bean.getCode())) {
                mView.getAddressList(bean.getData());
            } else {
                ToastUtil.showToast(bean.getMsg());
            }
        }, new ThrowableConsumer()));
    }

    /**
     * Code "0" means the phone may be changed ("1"); otherwise the server's reason is shown.
     */
    @Override
    public void mobile_change_state(String mobile) {
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().mobile_change_state(mobile), (Consumer<MobileChangeStateBean>) bean ->
                mView.mobile_change_state_result("0".equals(bean.getCode()) ? "1" : "0", bean.getMsg()), new ThrowableConsumer()));
    }
}
