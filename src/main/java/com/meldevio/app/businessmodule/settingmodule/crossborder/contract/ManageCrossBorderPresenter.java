/*
 * Drives the customs-clearance identity screens: it lists, deletes, marks as default and saves
 * entries through SettingHttpService, and uploads an ID photo for recognition. Each method builds
 * one request, subscribes through toSubscribe, registers the subscription with mRxManager, and
 * routes the response to a matching mView callback. Most endpoints report success as the string
 * code "0"; the OCR response compares an integer code with 0 instead.
 */
package com.meldevio.app.businessmodule.settingmodule.crossborder.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.businessmodule.settingmodule.api.SettingHttpService;
import com.meldevio.app.businessmodule.settingmodule.auth.bean.CustomerOcrBean;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.CrossBorderListBean;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ManageCrossBorderPresenter extends ManageCrossBorderContract.Presenter {

    @Override
    public void customer_cross_border_list(String page) {
        // On a code other than "0" the server message is passed through. A transport error runs
        // ThrowableConsumer's own handling first, then shows the generic error state.
        mRxManager.add(toSubscribe(SettingHttpService.getInstance().customer_cross_border_list(page), (Consumer<CrossBorderListBean>) bean -> {
            if ("0".equals(bean.getCode())) {
                mView.customer_cross_border_list_success(bean);
            } else {
                mView.customer_cross_border_list_failed(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseShowError();
            }
        }));
    }

    @Override
    public void customer_cross_border_del(String id) {
        // Transport errors go only to the plain ThrowableConsumer, so the view gets neither
        // showDeleteSuccess nor showDeleteFailed when the request itself fails. The same holds for
        // set_cross_border_default.
        mRxManager.add(toSubscribe(SettingHttpService.getInstance().customer_cross_border_del(id), (Consumer<CommonBaseBean>) bean -> {
            if ("0".equals(bean.getCode())) {
                mView.showDeleteSuccess();
            } else {
                mView.showDeleteFailed();
            }
        }, new ThrowableConsumer()));
    }

    @Override
    public void set_cross_border_default(String id) {
        mRxManager.add(toSubscribe(SettingHttpService.getInstance().set_cross_border_default(id), (Consumer<CommonBaseBean>) bean -> {
            if ("0".equals(bean.getCode())) {
                mView.changeDefaultSuccess();
            } else {
                mView.changeDefaultfailed();
            }
        }, new ThrowableConsumer()));
    }

    @Override
    public void cross_border_manage(Map<String, String> params) {
        // The commit loading shown here is hidden on both the response path and the error path.
        // Skipping either would leave it on screen.
        mView.baseShowCommitLoading("正在提交...");
        mRxManager.add(toSubscribe(SettingHttpService.getInstance().cross_border_manage(params), (Consumer<CommonBaseBean>) bean -> {
            mView.baseHiddenCommitLoading();
            // The view receives "1" for code "0" and "0" otherwise, with the server message in
            // both cases.
            mView.cross_border_manage_result("0".equals(bean.getCode()) ? "1" : "0", bean.getMsg());
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
            }
        }));
    }

    /**
     * Same upload as the real-name check (UploadIDsPresenter.new_ocr).
     */
    @Override
    public void new_ocr(File file, String type) {
        mView.baseShowCommitLoading("正在上传...");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The image goes as form part "image" with a fixed file name and the image/jpeg type,
        // whatever the file holds. "type" is sent alongside as a plain form field.
        builder.addFormDataPart("image", "123.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), file));
        builder.addFormDataPart("type", type);
        mRxManager.add(toSubscribe(SettingHttpService.getInstance().customer_ocr(builder.build().parts()),
                (Consumer<CommonBaseResponse<CustomerOcrBean>>) response -> {
                    mView.baseHiddenCommitLoading();
                    if (response.getCode() == 0) {
                        mView.OnNewOcrResult(response.getData());
                    } else {
                        mView.OnNewOcrResultFail(response.getMsg());
                    }
                }, (Consumer<Throwable>) throwable -> {
                    mView.baseHiddenCommitLoading();
                    mView.OnNewOcrResultFail("网络异常，请重试");
                }));
    }
}
