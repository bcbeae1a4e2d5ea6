package com.meldevio.app.modules.shop.contract;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


public class DealerStoreInfoPresenter extends DealerStoreInfoContract.Presenter {
    @Override
    public void getStoreInfo() {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().dealerStoreInfo(), response -> {
            if (response.getCode() == 0) {
                mView.showStoreInfo(response.getData());
            } else {
                ToastUtil.showToast(response.getMsg());
            }
        }, new ThrowableConsumer()));
    }

    @Override
    public void uploadImage(File file) {
        // A multipart form, so the file and the text field travel in one request.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file goes under the part name imgfile, always labelled image/png whatever the file's
        // real type.
        builder.addFormDataPart("imgfile", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        // The type field tags the upload as a dealer logo.
        builder.addFormDataPart("type", "dealer_logo");
        // Passes the form's parts rather than the built body to the upload call.
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().uploadImage(builder.build().parts()), bean -> {
            // This response's code is a String, so it is compared with "0" as text.
            if ("0".equals(bean.getCode())) {
                mView.uploadImgResult(true, bean.getData());
            } else {
                ToastUtil.showToast(bean.getMsg());
            }
        }, new ThrowableConsumer()));
    }

    @Override
    public void updateInfo(String logo, String name, String isDefault) {
        // The body holds logo, name and is_default_logo as String pairs.
        RequestBody body = json("logo", logo, "name", name, "is_default_logo", isDefault);
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().updateDealerInfo(body), response -> {
            if (response.getCode() == 0) {
                mView.updateResult(true);
            } else {
                ToastUtil.showToast(response.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                // Unlike the two calls above, a network failure here also shows a fixed retry
                // message.
                ToastUtil.showToast("网络异常，请重试");
            }
        }));
    }
}
