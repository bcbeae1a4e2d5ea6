/*
 * Sends an ID image to the recognition endpoint and sends the entered name and ID number to the
 * submission endpoint, passing each outcome to the view. Each request goes through toSubscribe,
 * and its disposable is added to mRxManager. new_ocr shows a loading indicator and hides it on
 * both success and error. ocr_info_send shows none.
 */
package com.meldevio.app.businessmodule.vipmodule.auth.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.businessmodule.settingmodule.api.SettingHttpService;
import com.meldevio.app.businessmodule.settingmodule.auth.bean.OcrBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadIDsPresenter extends UploadIDsContract.Presenter {
    @Override
    public void new_ocr(File file_image, String type) {
        mView.baseShowCommitLoading("正在上传...");
        Map<String,String> params = new HashMap<>();
        //使用MultipartBody.Builder构建 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file_image);
        //上传文件
        MultipartBody.Builder builder = new MultipartBody.Builder() .setType(MultipartBody.FORM);
        // The form part is always named image with a fixed file name and type image/jpeg, whatever
        // the real file is; a second part carries the recognition type.
        builder.addFormDataPart("image","123.jpeg", RequestBody.create(MediaType.parse("image/jpeg"),file_image));
        builder.addFormDataPart("type", type);
        // The service takes the list of multipart parts rather than the built body, so each part
        // is sent as its own form field.
        Disposable disposable = toSubscribe(SettingHttpService.getInstance().new_ocr(builder.build().parts()),
                new Consumer<CommonBaseResponse<OcrBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<OcrBean> ocr_result) throws Exception {
                mView.baseHiddenCommitLoading();
                // Success is a numeric code of 0; any other code goes to the failure callback with
                // the server's message.
                if (ocr_result.getCode() == 0){
                    mView.OnNewOcrResult(ocr_result.getData());
                    return;
                }
                mView.OnNewOcrResultFail(ocr_result.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Transport or parsing errors also hide the loading indicator first, so it never
                // stays up; the exception message passed on can be null.
                throwable.printStackTrace();
                mView.baseHiddenCommitLoading();
                mView.OnNewOcrResultFail(throwable.getMessage());
            }
        });
        // Tracking the disposable lets mRxManager cancel the request together with the presenter's
        // other work.
        mRxManager.add(disposable);
    }

    @Override
    public void ocr_info_send(String name, String card_id) {
        JSONObject jsonObject = new JSONObject();
        // With constant keys these puts do not throw; if they did, the error is printed and a
        // partial or empty JSON object is still sent.
        try {
            jsonObject.put("real_name", name);
            jsonObject.put("identity_card", card_id);
        } catch ( JSONException e) {
            e.printStackTrace();
        }
        RequestBody mbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManager.add(toSubscribe(
                SettingHttpService.getInstance().ocr_info_send(mbody),
                (Consumer<CommonBaseBean>) (CommonBaseBean obj) -> {
                    // Here the code is compared as the string "0", unlike the numeric check in
                    // new_ocr.
                    if ("0".equals(obj.getCode())) {
                        mView.onIDOcrSuccess();
                    } else {
                        mView.OnIDOcrFail(obj.getCode(), obj.getMsg());
                    }
                }, (Consumer<Throwable>) (throwable -> {
                    throwable.printStackTrace();
                    // Network failures are reported with the fixed code "4" and a fixed retry
                    // message instead of the exception text.
                    mView.OnIDOcrFail("4", "网络异常，请重试");
                })));
    }
}
